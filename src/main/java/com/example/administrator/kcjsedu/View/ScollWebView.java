/*
 * WebView that is offered effectively unlimited height when measured, so it grows to fit its whole
 * content instead of scrolling within the bounds its parent gives. Width measuring is passed
 * through unchanged.
 */
package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class ScollWebView extends WebView {


    public ScollWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ScollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScollWebView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the size must fit in the low 30.
        // Shifting Integer.MAX_VALUE right by 2 gives a huge value that fits there without
        // touching the mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
