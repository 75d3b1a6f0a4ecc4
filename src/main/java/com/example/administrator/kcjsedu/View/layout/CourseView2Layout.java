/*
 * Shows a day's timetable as nine numbered course slots and fills them from a list of
 * CourseItemBean. Both constructors inflate the layout into this view and then run initView, which
 * collects the nine slot containers and their text and icon views into parallel arrays. setDate
 * first calls setDefault to grey out every slot, then colours each slot whose course number is 1
 * to 9, shows its subject and class, and shows a tip icon when needed. Tapping the tip text at any
 * time opens MyCourseCheckActivity.
 */
package com.example.administrator.kcjsedu.View.layout;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.MyCourseCheckActivity;
import com.example.administrator.kcjsedu.modle.CourseItemBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseView2Layout extends LinearLayout {
    /**
     * Kept for reading colour resources and for starting the check activity from the tip click.
     */
    private Context context;
    /**
     * Array position 0 to 8 holds the view with id suffix 1 to 9, so a course number n maps to
     * index n - 1.
     */
    private LinearLayout[] layout_course=new LinearLayout[9];
    private TextView[] tv_index=new TextView[9];
    private TextView[] tv_subject=new TextView[9];
    private TextView[] tv_class=new TextView[9];
    private ImageView[] img_tip=new ImageView[9];
    private TextView tv_tip;
    private List<CourseItemBean> list;

    public CourseView2Layout(Context context) {
        super(context);
        this.context=context;
        // Inflating with this as the root attaches the layout as a child, which is what lets
        // initView find the slot ids.
        View view= LayoutInflater.from(context).inflate(R.layout.layout_courseview2,this);
        initView(view);
    }
    public CourseView2Layout(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context=context;
        View view= LayoutInflater.from(context).inflate(R.layout.layout_courseview2,this);
        initView(view);
    }
    /**
     * Must run before setDefault or setDate, because those loop over every array entry and would
     * hit null views otherwise.
     */
    public void initView(View view){
        tv_tip=view.findViewById(R.id.tv_tip);
        layout_course[0] =view.findViewById(R.id.layout_course1);
        layout_course[1] =view.findViewById(R.id.layout_course2);
        layout_course[2] =view.findViewById(R.id.layout_course3);
        layout_course[3] =view.findViewById(R.id.layout_course4);
        layout_course[4] =view.findViewById(R.id.layout_course5);
        layout_course[5] =view.findViewById(R.id.layout_course6);
        layout_course[6] =view.findViewById(R.id.layout_course7);
        layout_course[7] =view.findViewById(R.id.layout_course8);
        layout_course[8] =view.findViewById(R.id.layout_course9);

        tv_index[0] =view.findViewById(R.id.tv_index1);
        tv_index[1] =view.findViewById(R.id.tv_index2);
        tv_index[2] =view.findViewById(R.id.tv_index3);
        tv_index[3] =view.findViewById(R.id.tv_index4);
        tv_index[4] =view.findViewById(R.id.tv_index5);
        tv_index[5] =view.findViewById(R.id.tv_index6);
        tv_index[6] =view.findViewById(R.id.tv_index7);
        tv_index[7] =view.findViewById(R.id.tv_index8);
        tv_index[8] =view.findViewById(R.id.tv_index9);

        tv_subject[0] =view.findViewById(R.id.tv_subject1);
        tv_subject[1] =view.findViewById(R.id.tv_subject2);
        tv_subject[2] =view.findViewById(R.id.tv_subject3);
        tv_subject[3] =view.findViewById(R.id.tv_subject4);
        tv_subject[4] =view.findViewById(R.id.tv_subject5);
        tv_subject[5] =view.findViewById(R.id.tv_subject6);
        tv_subject[6] =view.findViewById(R.id.tv_subject7);
        tv_subject[7] =view.findViewById(R.id.tv_subject8);
        tv_subject[8] =view.findViewById(R.id.tv_subject9);

        tv_class[0] =view.findViewById(R.id.tv_class1);
        tv_class[1] =view.findViewById(R.id.tv_class2);
        tv_class[2] =view.findViewById(R.id.tv_class3);
        tv_class[3] =view.findViewById(R.id.tv_class4);
        tv_class[4] =view.findViewById(R.id.tv_class5);
        tv_class[5] =view.findViewById(R.id.tv_class6);
        tv_class[6] =view.findViewById(R.id.tv_class7);
        tv_class[7] =view.findViewById(R.id.tv_class8);
        tv_class[8] =view.findViewById(R.id.tv_class9);

        img_tip[0] =view.findViewById(R.id.img_tip1);
        img_tip[1] =view.findViewById(R.id.img_tip2);
        img_tip[2] =view.findViewById(R.id.img_tip3);
        img_tip[3] =view.findViewById(R.id.img_tip4);
        img_tip[4] =view.findViewById(R.id.img_tip5);
        img_tip[5] =view.findViewById(R.id.img_tip6);
        img_tip[6] =view.findViewById(R.id.img_tip7);
        img_tip[7] =view.findViewById(R.id.img_tip8);
        img_tip[8] =view.findViewById(R.id.img_tip9);
        tv_tip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,MyCourseCheckActivity.class);
                context.startActivity(intent);
            }
        });
    }
    public void setTip(String Tip){
        tv_tip.setText(Tip);
    }
    /**
     * Puts all nine slots back to the empty state: grey background, cleared tag, grey text, blank
     * subject, placeholder class text and hidden tip icon.
     */
    public void setDefault(){
        for(int i=0;i<layout_course.length;i++){
            layout_course[i].setBackgroundColor(context.getResources().getColor(R.color.hui));
            layout_course[i].setTag(null);
        }
        for(int i=0;i<tv_index.length;i++){
            tv_index[i].setTextColor(context.getResources().getColor(R.color.grey2));
        }
        for(int i=0;i<tv_subject.length;i++){
            tv_subject[i].setTextColor(context.getResources().getColor(R.color.grey2));
            tv_subject[i].setText("");
        }
        for(int i=0;i<tv_class.length;i++){
            tv_class[i].setTextColor(context.getResources().getColor(R.color.grey2));
            // setDate compares against this exact placeholder to tell whether a slot already holds
            // a class name.
            tv_class[i].setText("暂时无课");
        }
        for(int i=0;i<img_tip.length;i++){
            img_tip[i].setVisibility(GONE);
        }
    }
    /**
     * The list must not be null, since its size is read directly, and each call replaces whatever
     * the previous call drew.
     */
    public void setDate(List<CourseItemBean> list){
        this.list=list;
        setDefault();
        for(int i=0;i<list.size();i++){
            CourseItemBean bean=list.get(i);
            // A bean whose course number is outside 1 to 9 is skipped without any error; a course
            // number of 3, for example, fills index 2, the views with suffix 3.
            if(bean.getCourse_number()>=1&&bean.getCourse_number()<=9) {
                layout_course[bean.getCourse_number() - 1].setBackgroundColor(context.getResources().getColor(R.color.blue));
                tv_index[bean.getCourse_number() - 1].setTextColor(context.getResources().getColor(R.color.white));
                tv_subject[bean.getCourse_number() - 1].setTextColor(context.getResources().getColor(R.color.white));
                tv_class[bean.getCourse_number() - 1].setTextColor(context.getResources().getColor(R.color.white));
                // The subject is overwritten, so when several beans share a slot the last one in
                // the list decides the subject shown.
                tv_subject[bean.getCourse_number() - 1].setText(bean.getSubject_name());
                // The icon appears if either the roll-call value is 0 or the chapters id is empty,
                // and setDefault hides it again.
                if(bean.getRollcall()==0|| StrUtil.isEmpty(bean.getChapters_id())){
                    img_tip[bean.getCourse_number() - 1].setVisibility(VISIBLE);
                }
                String str=tv_class[bean.getCourse_number() - 1].getText().toString();
                // The first bean in a slot replaces the placeholder, and later beans are appended
                // on a new line, so classes A then B give "A\r\nB".
                if(!str.equals("暂时无课")) {
                    tv_class[bean.getCourse_number() - 1].setText(str + "\r\n" + bean.getClazz_name());
                }else{
                    tv_class[bean.getCourse_number() - 1].setText(bean.getClazz_name());
                }
                List<CourseItemBean> beans=(List<CourseItemBean>)layout_course[bean.getCourse_number() - 1].getTag();
                if(beans==null){
                    beans=new ArrayList<>();
                }
                // Writes the bean's position in the list onto the bean itself, which changes the
                // caller's objects.
                bean.setIndex(i);
                beans.add(bean);
            }
        }
    }
}
