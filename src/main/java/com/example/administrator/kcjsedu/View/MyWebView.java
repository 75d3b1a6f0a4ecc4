package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web page inside a PullToRefreshLayout: it can be pulled down at the page's top and up at its bottom.
 */
public class MyWebView extends WebView implements PullToRefreshLayout.Pullable {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        return getScrollY() == 0;
    }

    @Override
    public boolean canPullUp() {
        return getScrollY() + getHeight() >= computeVerticalScrollRange();
    }
}
