/*
 * One list row that shows a numbered work name; tapping the row opens the work detail screen and
 * passes that work's id as the "work_id" extra. The XML constructor only inflates the row, so a
 * row built that way shows no name and has no click handler.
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
import com.example.administrator.kcjsedu.activity.WeekWorkDetailActivity;
import com.example.administrator.kcjsedu.modle.WeekWorkBean;

//单条工作项，点击进入工作详情
public class SectionWorkLayout extends LinearLayout {

    private TextView tv_contacts_telephone;
    private TextView tv_name;
    private WeekWorkBean info;


    public SectionWorkLayout(final Context context, final WeekWorkBean newInfo, int position) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_sectionworklayout, this);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        // position is printed as given, so a caller passing 1 gets "1. " followed by the work
        // name.
        tv_name.setText(position+". "+newInfo.getWork_name());
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the final context and newInfo, so the id is read from the
                // bean when the row is tapped.
                Intent i=new Intent(context,WeekWorkDetailActivity.class);
                i.putExtra("work_id",newInfo.getWork_id());
                context.startActivity(i);
            }
        });
    }

    public SectionWorkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_sectionworklayout, this);
    }
}
