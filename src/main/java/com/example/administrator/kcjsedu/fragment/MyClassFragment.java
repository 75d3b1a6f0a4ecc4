/*
 * Shows one class's dashboard: the latest class notice, a list of discipline notices, class facts
 * and headcounts, and tiles that open the class's feature screens. A setdate overload must be
 * called before the view is created, because onCreateView trims title and uses clazzId in three
 * requests: two notice lists from WorkManager and class detail from StudentManager. Replies from
 * both managers arrive in onSuccessUpdate, keyed by method name, and fill the views; failures
 * change nothing. onClick turns each tile into an Intent carrying clazzId and title, while the
 * return-roll-call and go-home tiles first check isMention or isGoHome and carry a date and mark
 * instead.
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.Build2Activity;
import com.example.administrator.kcjsedu.activity.ClassCheck2Activity;
import com.example.administrator.kcjsedu.activity.ClassCultrueActivity;
import com.example.administrator.kcjsedu.activity.ClassDiscipline2Activity;
import com.example.administrator.kcjsedu.activity.ClassDyListActivity;
import com.example.administrator.kcjsedu.activity.ClassHomeCountActivity;
import com.example.administrator.kcjsedu.activity.ClassHortation2Activity;
import com.example.administrator.kcjsedu.activity.ClassMarkCountActivity;
import com.example.administrator.kcjsedu.activity.ClassRealTimeActivity;
import com.example.administrator.kcjsedu.activity.ClassesStudentActivity;
import com.example.administrator.kcjsedu.activity.Course2Activity;
import com.example.administrator.kcjsedu.activity.Discipline2Activity;
import com.example.administrator.kcjsedu.activity.DisciplineDynamicListActivity;
import com.example.administrator.kcjsedu.activity.GoHomeListActivity;
import com.example.administrator.kcjsedu.activity.Hortation2Activity;
import com.example.administrator.kcjsedu.activity.Journal2Activity;
import com.example.administrator.kcjsedu.activity.MentionListActivity;
import com.example.administrator.kcjsedu.activity.StuLeave2Activity;
import com.example.administrator.kcjsedu.activity.StudentMessageActivity;
import com.example.administrator.kcjsedu.activity.WorkManager2Activity;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassListBean;
import com.example.administrator.kcjsedu.modle.ClassesBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class MyClassFragment  extends Fragment implements View.OnClickListener, AbstractManager.OnDataListener {

    private TextView tv_classann;
    private WorkManager manage;
    private LinearLayout layout_discann,layout_joury,layout_leave,layout_course,
            layout_build,layout_classhortaion,layout_classdiscipline,layout_hortain,
            layout_discipline,layout_work,layout_culture,layout_metion,layout_realtime,
            layout_gohome,layout_studentinfo,layout_checkclass,layout_homecount,layout_classmarkcount;
    /**
     * All filled by setdate before onCreateView. isMention and isGoHome are compared with "1" in
     * onClick, and the dates and marks are forwarded only to the two roll-call screens.
     */
    private String clazzId,title,mark,isMention,mention_date,isGoHome,markHome,mention_homeDate;
    /**
     * Second manager, used only for the class-detail request; it is registered and unregistered
     * together with manage.
     */
    StudentManager smanage;
    private TextView tv_zcount,tv_major,tv_methon,tv_teacher,tv_person,tv_stuinfo,tv_more;
    /**
     * The arguments are not in field order: the seventh, gohome, goes to mention_homeDate, and the
     * eighth, mention, goes to mention_date.
     */
    public void setdate(String clazzId, String title, String mark,String ismention,String isgohome,
                        String markhome,String gohome,String mention){
        this.clazzId=clazzId;
        this.title=title;
        this.mark=mark;
        this.isMention=ismention;
        this.isGoHome=isgohome;
        this.markHome=markhome;
        this.mention_homeDate=gohome;
        this.mention_date=mention;
    }
    /**
     * Takes the same eight values from a ClassListBean; calling either overload after onCreateView
     * changes only what later clicks send, not the requests already made.
     */
    public void setdate(ClassListBean bean){
        this.clazzId=bean.getClazz_id();
        this.title=bean.getClazz_name();
        this.mark=bean.getMark();
        this.isMention=bean.getIsMention();
        this.isGoHome=bean.getIsGoHome();
        this.markHome=bean.getMarkHome();
        this.mention_homeDate=bean.getMention_homeDate();
        this.mention_date=bean.getMention_date();
    }
    /**
     * Replaces the value sent as the "Mark" extra the next time the return roll-call tile is
     * tapped.
     */
    public void setMark(String mark) {
        this.mark = mark;
    }
    /**
     * Replaces the value sent as the "Mark" extra the next time the go-home tile is tapped.
     */
    public void setMarkHome(String markHome) {
        this.markHome = markHome;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_class_message,null);
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        smanage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        // Both managers call back into this same listener, so onSuccessUpdate tells their replies
        // apart only by method key.
        smanage.registeListener(this);
        // strip the " ( ..." suffix from the class name, if present
        if(title!=null && title.indexOf(" ( ")>=0){
            title= title.substring(0,title.indexOf(" ( "));
        }
        initview(view);
        // Latest class notice; the reply comes under the key work_type_getclazzdynamiclist1.
        manage.getclazzDynamicList(clazzId,"1","1");
        // Discipline notices; the reply comes under the key work_type_getdisciplinedynamiclist3.
        manage.getdisciplineDynamicList(clazzId,"1","3");
        // Class facts and headcounts; the reply comes under the key work_type_getclassdetail and
        // goes to refush.
        smanage.getClassDetail(clazzId);
        return view;
    }

    private void initview(View view) {
        tv_classann= (TextView) view.findViewById(R.id.tv_classann);
        tv_zcount= (TextView) view.findViewById(R.id.tv_zcount);
        tv_major= (TextView) view.findViewById(R.id.tv_major);
        tv_methon= (TextView) view.findViewById(R.id.tv_methon);
        tv_teacher= (TextView) view.findViewById(R.id.tv_teacher);
        tv_person= (TextView) view.findViewById(R.id.tv_person);
        tv_stuinfo= (TextView) view.findViewById(R.id.tv_stuinfo);
        tv_more= (TextView) view.findViewById(R.id.tv_more);
        layout_discann= (LinearLayout) view.findViewById(R.id.layout_discann);
        layout_joury= (LinearLayout) view.findViewById(R.id.layout_joury);
        layout_leave= (LinearLayout) view.findViewById(R.id.layout_leave);
        layout_course= (LinearLayout) view.findViewById(R.id.layout_course);
        layout_build= (LinearLayout) view.findViewById(R.id.layout_build);
        layout_classhortaion= (LinearLayout) view.findViewById(R.id.layout_classhortaion);
        layout_classdiscipline= (LinearLayout) view.findViewById(R.id.layout_classdiscipline);
        layout_hortain= (LinearLayout) view.findViewById(R.id.layout_hortain);
        layout_discipline= (LinearLayout) view.findViewById(R.id.layout_discipline);
        layout_work= (LinearLayout) view.findViewById(R.id.layout_work);
        layout_culture= (LinearLayout) view.findViewById(R.id.layout_culture);
        layout_metion= (LinearLayout) view.findViewById(R.id.layout_metion);
        layout_gohome= (LinearLayout) view.findViewById(R.id.layout_gohome);
        layout_studentinfo= (LinearLayout) view.findViewById(R.id.layout_studentinfo);
        layout_checkclass= (LinearLayout) view.findViewById(R.id.layout_checkclass);
        layout_homecount= (LinearLayout) view.findViewById(R.id.layout_homecount);
        layout_classmarkcount= (LinearLayout) view.findViewById(R.id.layout_classmarkcount);
        layout_realtime= (LinearLayout) view.findViewById(R.id.layout_realtime);

        // layout_discann gets no listener, because it only holds the discipline notice rows added
        // in onSuccessUpdate. tv_classann gets its listener later, once its reply has been parsed.
        layout_joury.setOnClickListener(this);
        layout_leave.setOnClickListener(this);
        layout_course.setOnClickListener(this);
        layout_build.setOnClickListener(this);
        layout_classhortaion.setOnClickListener(this);
        layout_classdiscipline.setOnClickListener(this);
        layout_hortain.setOnClickListener(this);
        layout_discipline.setOnClickListener(this);
        layout_work.setOnClickListener(this);
        layout_culture.setOnClickListener(this);
        layout_metion.setOnClickListener(this);
        layout_gohome.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        tv_stuinfo.setOnClickListener(this);
        layout_studentinfo.setOnClickListener(this);
        layout_checkclass.setOnClickListener(this);
        layout_homecount.setOnClickListener(this);
        layout_classmarkcount.setOnClickListener(this);
        layout_realtime.setOnClickListener(this);
    }

    @Override
    public void onSuccessUpdate(String method, Object t) {
        if (method.equals("work_type_getclazzdynamiclist1")) {
            if(t!=null){
                try {
                    JSONArray array=new JSONArray(t.toString());
                    if(array.length()>0){
                        // Only the first element's dynamic_desc is shown. An empty array leaves
                        // the notice text unchanged, but the notice still becomes clickable below.
                        tv_classann.setText(""+array.getJSONObject(0).optString("dynamic_desc"));
                    }
                    // The notice opens its list screen only after a reply parses as a JSON array;
                    // a parse failure leaves it without a listener.
                    tv_classann.setOnClickListener(this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if(method.equals("work_type_getdisciplinedynamiclist3")){
            try {
                JSONArray array=new JSONArray(t.toString());
                // Old rows are cleared first, so a repeated reply replaces the notices instead of
                // adding duplicates.
                layout_discann.removeAllViews();
                View view;
                LayoutInflater inflater=LayoutInflater.from(getActivity());
                for(int i=0;i<array.length();i++){
                    // One item_message row is added for each array element, in array order,
                    // showing that element's dynamic_desc.
                    view=inflater.inflate(R.layout.item_message,null);
                    TextView textView= (TextView) view.findViewById(R.id.tv_name);
                    textView.setText(""+array.getJSONObject(i).optString("dynamic_desc"));
                    layout_discann.addView(view);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(method.equals("work_type_getclassdetail")){
            if (t != null) {
                // A reply that parses to null is handled by refush, which returns without touching
                // the views.
                ClassesBean classinfo=JSONTools.jsonToObject(t.toString(), ClassesBean.class);
                refush(classinfo);
            }
        }
    }

    private void refush(ClassesBean classinfo) {
        if(classinfo==null)
            return;
        tv_major.setText(classinfo.getMajor_name());
        tv_methon.setText(classinfo.getFoster_name());
        tv_teacher.setText(classinfo.getCourseTeacher());
        tv_person.setText(classinfo.getClazzHead());
        // Builds text like "(在校:30人,实习:5)" from the two counts, with no unit after the practice
        // count.
        tv_zcount.setText("(在校:"+classinfo.getStudentAtCount()+"人"+",实习:"+classinfo.getStudentPracticeCount()+")");
    }

    /**
     * Failures from both managers are ignored, so the views keep their layout defaults or earlier
     * values.
     */
    @Override
    public void onFailed(String method, String error) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters both managers that onCreateView registered, in onDestroy rather than
        // onDestroyView.
        manage.unRegisteListener(this);
        smanage.unRegisteListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Ids not listed below do nothing, and startActivity is reached only inside a matching
        // case.
        switch (v.getId()){
            case R.id.layout_joury:
                //日报
                intent=new Intent(getActivity(), Journal2Activity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.layout_leave:
                //请假
                intent=new Intent(getActivity(), StuLeave2Activity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.layout_course:
                //课程表
                intent=new Intent(getActivity(), Course2Activity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.layout_build:
                //班级周报
                intent=new Intent(getActivity(), Build2Activity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.layout_classhortaion:
                //班级奖励
                intent=new Intent(getActivity(), ClassHortation2Activity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.layout_classdiscipline:
                //班级处罚
                intent=new Intent(getActivity(), ClassDiscipline2Activity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.layout_hortain:
                //奖励
                intent=new Intent(getActivity(), Hortation2Activity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.layout_discipline:
                //处罚
                intent=new Intent(getActivity(), Discipline2Activity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.layout_work:
                //工作
                intent=new Intent(getActivity(), WorkManager2Activity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.layout_culture:
                //周文化
                intent=new Intent(getActivity(), ClassCultrueActivity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.layout_metion:
                //返校点到
                if(isMention.equals("1")){
                    ToastUtils.showShort(getActivity(), "没有安排返校点到");
                }else {
                    intent=new Intent(getActivity(), MentionListActivity.class);
                    intent.putExtra("clazzId",clazzId);
                    // This screen gets the class name under "clazzName" instead of "title", plus
                    // mention_date and mark.
                    intent.putExtra("clazzName",title);
                    intent.putExtra("mentionDate",mention_date);
                    intent. putExtra("Mark", mark);
                    // Request code 300 marks results from the return roll-call screen, and 200
                    // below marks the go-home one.
                    startActivityForResult(intent,300);
                }
                break;
            case R.id.layout_gohome:
                //返家
                if(isGoHome.equals("1")){
                    ToastUtils.showShort(getActivity(), "没有安排回家点到");
                }else {
                    intent=new Intent(getActivity(), GoHomeListActivity.class);
                    intent.putExtra("clazzId",clazzId);
                    intent.putExtra("clazzName",title);
                    // Sends mention_homeDate and markHome, the home-side values set by setdate or
                    // setMarkHome.
                    intent.putExtra("mentionDate",mention_homeDate);
                    intent. putExtra("Mark", markHome);
                    startActivityForResult(intent,200);
                }
                break;
            // Opens the class student list, the same pair of extras as the student-information
            // tile, but a different screen.
            case R.id.tv_stuinfo:
                intent=new Intent(getActivity(), ClassesStudentActivity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.layout_studentinfo:
                //学生信息
                intent=new Intent(getActivity(), StudentMessageActivity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            // Reachable only after the class-notice reply was parsed, because the listener is
            // attached in onSuccessUpdate.
            case R.id.tv_classann:
                //班级通知
                intent=new Intent(getActivity(), ClassDyListActivity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.tv_more:
                //纪检动态
                intent=new Intent(getActivity(), DisciplineDynamicListActivity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.layout_checkclass://德育考核
                intent=new Intent(getActivity(), ClassCheck2Activity.class);
                intent.putExtra("clazzId",clazzId);;
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.layout_homecount://返家记分
                intent=new Intent(getActivity(), ClassHomeCountActivity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.layout_classmarkcount://考勤记分
                intent=new Intent(getActivity(), ClassMarkCountActivity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
            case R.id.layout_realtime:  //实时日志
                intent=new Intent(getActivity(), ClassRealTimeActivity.class);
                intent.putExtra("clazzId",clazzId);
                intent.putExtra("title",title);
                startActivity(intent);
                break;
        }
    }
}
