package com.example.administrator.kcjsedu.View;

import android.content.Context;

import com.example.administrator.kcjsedu.modle.NewMentionBean;

/**
 * The names behind one count of a class's roll call, titled with the class and the day.
 */
public class ShowMentionMarkDailog extends ShowNameDailog {

    public ShowMentionMarkDailog(Context context, NewMentionBean info, String names, String title) {
        super(context, info.getClazz_name() + info.getMention_date() + title, names);
    }
}
