/*
 * List row for one log entry. It shows the entry's content prefixed by the number i and opens
 * RecuritLogDetailActivity for that entry when tapped. The AttributeSet constructor inflates the
 * same layout but binds no text and no click handler.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.RecuritLogDetailActivity;
import com.example.administrator.kcjsedu.modle.RecruitLogDetailBean;

/**
 * 征兵日志
 *
 */
public class RecuritLogLayout extends LinearLayout {
    private RecruitLogDetailBean info;
    private TextView tv_name,tv_contacts_telephone;
    public RecuritLogLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater= LayoutInflater.from(context);
        View view =inflater.inflate(R.layout.item_sectionworklayout, this);
    }

    public RecuritLogLayout(final Context context, final RecruitLogDetailBean info, int i) {
        super(context);
        LayoutInflater inflater= LayoutInflater.from(context);
        View view =inflater.inflate(R.layout.item_sectionworklayout, this);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        // Example: i = 3 with content "Visit" displays "3. Visit". info must be non-null here,
        // since it is dereferenced both here and in the listener.
        tv_name.setText(i+". "+info.getContent());
        // The listener sits on the whole inflated row. The detail screen receives the entry's
        // record id under the "record_id" extra.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RecuritLogDetailActivity.class);
                intent.putExtra("record_id", info.getRecord_id());
                context.startActivity(intent);
            }
        });
    }
}
