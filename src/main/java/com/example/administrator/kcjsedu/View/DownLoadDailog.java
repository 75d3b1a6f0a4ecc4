/*
 * Update dialog: the constructor makes a relative url absolute with URLConstant.BASE_SITE, and
 * onCreate shows the release notes and blocks closing with Back. The first confirm tap starts an
 * OkHttp download on a background thread into kcjsedu.apk in the external cache dir. Progress,
 * completion and failure are posted to the main thread, where the done flag turns the same button
 * into install. Cancel stops any running call and closes.
 */
package com.example.administrator.kcjsedu.View;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 发现新版本: shows the new edition's notes; 立即更新 downloads the apk to the app's external cache dir with
 * progress, then 安装 opens it in the package installer.
 */
public class DownLoadDailog extends Dialog implements View.OnClickListener {
    private Context context;
    private String url;
    private String content;
    /**
     * Target file, set when a download starts; install uses it once done is true.
     */
    private File apk;
    private Call call;
    /**
     * Written only on the main thread in finished(); decides whether the confirm button downloads
     * or installs.
     */
    private boolean done = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    private TextView tv_content;
    private TextView tv_progress;
    private ProgressBar progressbar;
    private Button bt_cancel;
    private Button bt_sure;

    public DownLoadDailog(Context context, String url, String content) {
        super(context, R.style.customdialog);
        this.context = context;
        // Any url not starting with http, e.g. /app/new.apk, gets BASE_SITE put in front.
        this.url = url.startsWith("http") ? url : URLConstant.BASE_SITE + url;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        setCancelable(false);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_progress = (TextView) findViewById(R.id.tv_progress);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        bt_cancel = (Button) findViewById(R.id.bt_cancel);
        bt_sure = (Button) findViewById(R.id.bt_sure);
        tv_content.setText(content);
        bt_cancel.setOnClickListener(this);
        bt_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == bt_cancel) {
            if (call != null) {
                call.cancel();
            }
            dismiss();
        } else if (v == bt_sure) {
            if (done) {
                install();
            } else {
                download();
            }
        }
    }

    private void download() {
        // Disabled until the call ends, so a second tap cannot start a parallel download.
        bt_sure.setEnabled(false);
        progressbar.setVisibility(View.VISIBLE);
        tv_progress.setVisibility(View.VISIBLE);
        progressbar.setProgress(0);
        tv_progress.setText("正在下载 0%");
        // Every attempt writes to the same file name, overwriting an earlier download.
        apk = new File(context.getExternalCacheDir(), "kcjsedu.apk");
        call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Also reached when cancel stops the call; failed() then sees isCanceled and
                // changes nothing.
                failed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        failed();
                        return;
                    }
                    // contentLength is -1 when the server sends no length; the check below then
                    // skips progress updates and the bar stays at 0 until done.
                    long total = response.body().contentLength();
                    InputStream in = response.body().byteStream();
                    FileOutputStream out = new FileOutputStream(apk);
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // sum is a long, so sum*100 does not overflow at file sizes; e.g.
                            // 3,000,000 of 12,000,000 bytes gives 25.
                            progress((int) (sum * 100 / total));
                        }
                    }
                    out.close();
                    finished();
                } catch (IOException e) {
                    failed();
                } finally {
                    // Closes the response on every path: success, a failure status or an IO error.
                    response.close();
                }
            }
        });
    }

    /**
     * Called on OkHttp's thread; the handler bound to the main looper moves the view updates onto
     * the UI thread.
     */
    private void progress(final int percent) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressbar.setProgress(percent);
                tv_progress.setText("正在下载 " + percent + "%");
            }
        });
    }

    private void finished() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                done = true;
                progressbar.setProgress(100);
                tv_progress.setText("下载完成");
                bt_sure.setText("安装");
                bt_sure.setEnabled(true);
            }
        });
    }

    private void failed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A user cancel arrives here through onFailure; returning keeps a closed dialog
                // from showing a failure.
                if (call.isCanceled()) {
                    return;
                }
                tv_progress.setText("下载失败");
                // The re-enabled button runs download() again, since done is still false.
                bt_sure.setText("重新下载");
                bt_sure.setEnabled(true);
            }
        });
    }

    private void install() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        dismiss();
    }
}
