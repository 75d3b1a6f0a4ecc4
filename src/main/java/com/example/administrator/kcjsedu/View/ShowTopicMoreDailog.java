package com.example.administrator.kcjsedu.View;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.administrator.kcjsedu.modle.TopicBean;

/**
 * A question that stops the lesson video and takes several answers; otherwise as ShowTopicDailog.
 */
public class ShowTopicMoreDailog extends ShowTopicDailog {

    public ShowTopicMoreDailog(Context context, View startButton, TopicBean bean, Handler handler) {
        super(context, startButton, bean, handler);
    }

    @Override
    protected CompoundButton newOption() {
        return new CheckBox(getContext());
    }
}
