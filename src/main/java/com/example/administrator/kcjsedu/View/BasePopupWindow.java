/*
 * Base for pop-up menus: the constructor inflates the given layout and sets it up as a
 * wrap-content, focusable window that closes on outside touches. It then calls the subclass's
 * initViewEvent, which wires the views listed in mIds through getView.
 */
package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A pop-up menu made from a layout; the subclass wires the views whose ids it passes in mIds.
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected Context mContext;
    protected View mContentView;
    protected int[] mIds;

    public BasePopupWindow(Context context, int layoutId, int[] ids) {
        super(context);
        mContext = context;
        mIds = ids;
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        initPopupWindow();
        // initViewEvent runs inside this constructor, before any subclass field initializers or
        // constructor body, so it may only rely on the fields set here.
        initViewEvent();
    }

    protected void initPopupWindow() {
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    protected View getView(int id) {
        return mContentView.findViewById(id);
    }

    protected abstract void initViewEvent();
}
