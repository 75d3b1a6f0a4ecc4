/*
 * Shows one course chapter: its title and HTML body in a WebView, buttons that open its Word file,
 * PowerPoint file, homework and up to three videos, and a comment list with a box for posting new
 * comments. In onCreate the screen registers with the shared datum manager and sends three
 * requests keyed by the chapter id. Every reply comes back through onSuccessUpdate, which
 * dispatches on the type string to refush, refushResource or the comment adapter. Posting a
 * comment triggers a reload of the comment list once the add reply arrives, and the listener is
 * removed in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.PullToRefreshLayout;
import com.example.administrator.kcjsedu.View.WrapContentListView;
import com.example.administrator.kcjsedu.adapter.ChapterConmentAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.modle.ChapterConmentBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the data listener, the click handler for the send button and a pull-to-refresh listener;
 * all three call into the same manager.
 */
public class ChapterDetailActivity extends Activity implements AbstractManager.OnDataListener, View.OnClickListener, PullToRefreshLayout.OnRefreshListener {

    /**
     * Shared manager instance from ManagerFactory; every request made here answers asynchronously
     * through onSuccessUpdate or onFailed while this activity stays registered.
     */
    private DatumManager manage;
    private WebView wv_consuilt;
    private TextView tv_title, tv_video;
    private ImageView img_alter_head;
    private ImageView img_word, img_ppt, img_work, img_v1, img_v2, img_v3;
    /**
     * Chapter id from the launching Intent; every request on this screen is keyed by it.
     */
    private String chapters_id;
    private String courseware_name;
    /**
     * Owning courseware id, used as the preference key in onCreate and as context when stepping to
     * a neighbouring chapter.
     */
    private String courseware_id;
    private EditText et_conment;
    private TextView tv_send;
    private WrapContentListView listview;
    private ChapterConmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapterdetail);
        // Registration comes before the requests at the end of onCreate so that their replies have
        // a listener to reach.
        manage = (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        manage.registeListener(this);


        chapters_id = getIntent().getStringExtra("chapters_id");
        courseware_name = getIntent().getStringExtra("courseware_name");
        courseware_id = getIntent().getStringExtra("courseware_id");
        // Stores the chapter id under the courseware id as key, so the value held is the chapter
        // most recently opened for that courseware; each visit overwrites it.
        MyApplication.getSharePreferences(this).edit().putString(courseware_id, chapters_id).commit();


        // Without a chapter id none of the requests can be formed, so the screen closes before any
        // view is wired.
        if (chapters_id == null) {
            this.finish();
            return;
        }
        initview();
        // The three requests run independently and their replies may arrive in any order; each
        // reply type updates a separate part of the screen.
        manage.getChapterDetail(chapters_id);
        manage.getResources(chapters_id);
        manage.chaptersCommenList(chapters_id);
    }

    private void initview() {
        wv_consuilt = (WebView) findViewById(R.id.wv_consuilt);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_video = (TextView) findViewById(R.id.tv_video);

        img_word = (ImageView) findViewById(R.id.img_word);
        img_ppt = (ImageView) findViewById(R.id.img_ppt);

        img_work = (ImageView) findViewById(R.id.img_work);

        img_v1 = (ImageView) findViewById(R.id.img_v1);
        img_v2 = (ImageView) findViewById(R.id.img_v2);
        img_v3 = (ImageView) findViewById(R.id.img_v3);


        et_conment = (EditText) findViewById(R.id.et_conment);
        tv_send = (TextView) findViewById(R.id.tv_send);
        listview = (WrapContentListView) findViewById(R.id.listview);


        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        // The header image acts as a back button and simply closes this screen.
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChapterDetailActivity.this.finish();
            }
        });
        tv_send.setOnClickListener(this);


        // The WebView renders chapter HTML sent by the server, so scripts are allowed and the page
        // is laid out as a single column scaled to the screen width.
        WebSettings ws = wv_consuilt.getSettings();
        ws.setJavaScriptEnabled(true);//设置使支持javascript脚本
        ws.setAllowContentAccess(true);
        ws.setAppCacheEnabled(false);

        ws.setBuiltInZoomControls(false);
        ws.setUseWideViewPort(true);              //将图片调整到适合wv_consuilt的大小
        ws.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // This re-enables the zoom controls after they were set to false just above, so zoom ends
        // up on.
        wv_consuilt.getSettings().setBuiltInZoomControls(true);
        wv_consuilt.getSettings().setSupportZoom(true);
        // Keeps link navigation inside this WebView instead of handing it to an external browser.
        wv_consuilt.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Initial content shown in the WebView, replaced when refush loads the chapter body.
        wv_consuilt.loadData(" <p class=\"MsoNormal\">2.设置环境变量：</p>", "text/html; charset=UTF-8", "utf-8");
    }


    /**
     * Fills the title and body from a chapter detail object. getString throws when chapters_name
     * is absent, which skips loading the body too, while optString gives an empty body for a
     * missing chapterDetails. The body is wrapped in a grey div and loaded against the base URL so
     * relative paths in the HTML resolve against the server.
     */
    private void refush(JSONObject data) {
        try {
            tv_title.setText(data.getString("chapters_name"));

            wv_consuilt.loadDataWithBaseURL(URLConstant.BASE_URL, "<div style='background:#efefef'>"+ data.optString("chapterDetails")+"</div>", "text/html", "utf-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches each manager reply on its type string, and types not listed here are ignored. For
     * detail and resource replies the data is first parsed from its string form, and a
     * JSONException there skips the update.
     */
    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("datum_type_chapterdetail")) {
            if (data != null) {
                try {
                    JSONObject all = new JSONObject(data.toString());
                    refush((JSONObject) data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (type.equals("datum_type_getresources")) {
            if (data != null) {
                try {
                    JSONObject all = new JSONObject(data.toString());
                    refushResource((JSONObject) data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }else if(type.equals("datum_type_chapterscommenlist")) {
            // Builds a new adapter on each reply, so reloading after a post shows the full fresh
            // list rather than appending to the old one.
            if (data != null) {
                List<ChapterConmentBean> grouplist =
                        JSONTools.jsonToList(data.toString(), new TypeToken<List<ChapterConmentBean>>() {
                        }.getType());
                adapter = new ChapterConmentAdapter(this, grouplist);
                listview.setAdapter(adapter);


            }
        }else if(type.equals("datum_type_addchapterscommen")) {
           manage.chaptersCommenList(chapters_id);
            et_conment.setText("");
        }


    }

    /**
     * Failures are not reported to the user on this screen.
     */
    @Override
    public void onFailed(String type, String message) {

    }

    /**
     * Wires the resource buttons from the resources reply. A value of "0" marks a missing Word or
     * PPT file or no homework. Values are captured as final locals, so each listener uses what
     * this reply contained. A missing key throws and stops the wiring at that point, which leaves
     * the later buttons without listeners.
     */
    private void refushResource(JSONObject data) {
        try {
            final String wordPath = data.getString("wordPath");
            img_word.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tries a Word viewer first; when none resolves, the Intent is retried and a
                    // toast suggests installing an office app.
                    if (!wordPath.equals("0")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri = Uri.parse(wordPath);
                        intent.setDataAndType(uri, "application/msword");

                        if (isIntentAvailable(ChapterDetailActivity.this, intent)) {
                            ChapterDetailActivity.this.startActivity(intent);
                        } else {
                            // setData clears the MIME type set above, so the retry matches any app
                            // that views this URI regardless of its type.
                            intent.setData(uri);
                            intent.setAction(Intent.ACTION_VIEW);
                            if (isIntentAvailable(ChapterDetailActivity.this, intent)) {
                                ChapterDetailActivity.this.startActivity(intent);
                            }
                            ToastUtils.showShort(ChapterDetailActivity.this, "请安装office");
                        }
                    } else {
                        ToastUtils.showShort(ChapterDetailActivity.this, "暂时没有word");
                    }
                }
            });

            final String pptPath = data.getString("pptPath");
            img_ppt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pptPath.equals("0")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri uri = Uri.parse(pptPath);
                        intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                        if (isIntentAvailable(ChapterDetailActivity.this, intent)) {
                            ChapterDetailActivity.this.startActivity(intent);
                            // Only the PPT button reports a visit, and only when a typed viewer
                            // was found; the "2" is passed to the manager as is.
                            manage.addChaptersVisit(chapters_id, "2");
                        } else {
                            intent.setData(uri);
                            intent.setAction(Intent.ACTION_VIEW);
                            if (isIntentAvailable(ChapterDetailActivity.this, intent)) {
                                ChapterDetailActivity.this.startActivity(intent);
                            }
                            ToastUtils.showShort(ChapterDetailActivity.this, "请安装office");
                        }
                    } else {
                        ToastUtils.showShort(ChapterDetailActivity.this, "暂时没有ppt");
                    }
                }
            });

            final String homeCount = data.getString("homeCount");
            img_work.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // homeCount is compared as a string, and any value other than "0" opens the
                    // chapter homework screen with this chapter id.
                    if (!homeCount.equals("0")) {
                        Intent intent = new Intent(ChapterDetailActivity.this, ChapterWorkActivity.class);
                        intent.putExtra("chapters_id", chapters_id);
                        ChapterDetailActivity.this.startActivity(intent);
                    } else {
                        ToastUtils.showShort(ChapterDetailActivity.this, "暂时没有作业");
                    }
                }
            });

            // Up to three videos get buttons: img_v1, img_v2 and img_v3 are made visible for
            // indexes 0, 1 and 2 when the array is long enough, so a list of two entries shows v1
            // and v2 only.
            final JSONArray videoList = data.getJSONArray("videoList");
            if (videoList.length() > 0) {
                img_v1.setVisibility(View.VISIBLE);
                img_v1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        try {
                            // The path is read at click time from the captured array; a missing
                            // videoPath only logs the exception and opens nothing.
                            Uri uri = Uri.parse(videoList.getJSONObject(0).getString("videoPath"));

                            it.setDataAndType(uri, "video/*");
                            ChapterDetailActivity.this.startActivity(it);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            }
            if (videoList.length() > 1) {
                img_v2.setVisibility(View.VISIBLE);
                img_v2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        try {
                            Uri uri = Uri.parse(videoList.getJSONObject(1).getString("videoPath"));
                            it.setDataAndType(uri, "video/*");
                            ChapterDetailActivity.this.startActivity(it);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            }
            if (videoList.length() > 2) {
                img_v3.setVisibility(View.VISIBLE);
                img_v3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        try {
                            Uri uri = Uri.parse(videoList.getJSONObject(2).getString("videoPath"));
                            it.setDataAndType(uri, "video/*");
                            ChapterDetailActivity.this.startActivity(it);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the shared manager so that replies stop reaching this destroyed
        // activity.
        manage.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the send button is routed here. Text that StrUtil.isEmpty rejects is refused with a
        // toast; otherwise the comment is posted, and the box is cleared when the add reply
        // arrives.
        if (v == tv_send) {
            String conment = et_conment.getText().toString();
            if (StrUtil.isEmpty(conment)) {
                ToastUtils.showShort(this, "评论内容不能为空");
            } else {
                manage.addChaptersCommen(chapters_id, conment);
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-down asks the manager for the chapter before this one in the same courseware,
        // passed as "last".
        manage.getOtherChapter(chapters_id, courseware_id, "last");
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-up asks for the chapter after this one, passed as "next".
        manage.getOtherChapter(chapters_id, courseware_id, "next");
    }

    /**
     * Returns true when at least one installed activity resolves for the Intent; the callers check
     * it before startActivity.
     */
    private boolean isIntentAvailable(Context contect, Intent paramIntent) {
        return contect.getPackageManager()
                .queryIntentActivities(paramIntent, 1).size() > 0;
    }
}
