/*
 * Renders one chapter row, showing its number, its name, and its update date with the teacher
 * name, and opens ChapterDetailActivity when the row is tapped. The full constructor fills the
 * texts from the ChapterBean and keeps the courseware name and id. The click handler sends these
 * with the chapter id as intent extras. The XML constructor only inflates layout_parent and sets
 * up no texts or click handling.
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
import com.example.administrator.kcjsedu.activity.ChapterDetailActivity;
import com.example.administrator.kcjsedu.modle.ChapterBean;
import com.example.administrator.kcjsedu.util.StrUtil;

public class ChapterLayout extends LinearLayout{
    private TextView tv_number,tv_name,tv_time;
    private ChapterBean bean;
    private String courseware_id,courseware_name;
    private Context context;
    public ChapterLayout(Context context,  ChapterBean bean,String courseware_name,String courseware_id) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_chapter, this);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        this.bean = bean;
        this.courseware_name = courseware_name;
        this.courseware_id = courseware_id;
        // StrUtil.numToZh converts the chapter number, which is then wrapped in the fixed prefix
        // and suffix characters.
        tv_number.setText("第"+StrUtil.numToZh(bean.getChapters_num())+"章");
        tv_name.setText(bean.getChapters_name());
        // Joins the date and teacher name with four spaces; a null value appears as the text null
        // through string concatenation.
        tv_time.setText(bean.getUpdateDate()+"    "+bean.getTeacherName());
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(
                        context, ChapterDetailActivity.class);
                // These three extra keys, chapters_id, courseware_name and courseware_id, are the
                // ones ChapterDetailActivity receives, so renaming one here breaks the hand-off.
                intent.putExtra("chapters_id",bean.getChapters_id());
                intent.putExtra("courseware_name",courseware_name);
                intent.putExtra("courseware_id",courseware_id);
                context.startActivity(intent);
            }
        });


    }

    public ChapterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(
                R.layout.layout_parent, this);


    }



}
