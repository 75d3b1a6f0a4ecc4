package com.example.administrator.kcjsedu.View;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinner shown while a request to the server is on its way.
 */
public class NetWorkProgressDailog extends ProgressDialog {

    public NetWorkProgressDailog(Context context) {
        super(context);
        setMessage("加载中...");
        setCanceledOnTouchOutside(false);
    }
}
