package com.example.administrator.kcjsedu.View;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * 网页用的 WebChromeClient，各界面继承后在 onProgressChanged 里等网页加载完成
 * 网页里选择文件（&lt;input type="file"&gt;）：Android 4.1 - 4.4 的 WebView 调 openFileChooser，
 * 5.0 起调 onShowFileChooser；要选图片的界面覆写这两个方法
 */
public class MyWebChromeClient extends WebChromeClient {

    /**
     * 网页选择文件（Android 4.1 - 4.4）。没有覆写时回传 null，网页的文件选择才能再次使用
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        valueCallback.onReceiveValue(null);
    }
}
