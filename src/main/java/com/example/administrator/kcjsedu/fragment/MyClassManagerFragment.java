/*
 * Shows the teacher's class list and, once a class is picked, a scrollable panel of that class's
 * details and shortcuts to per-class screens. When the view is created it sets up pull-to-refresh
 * and a load-more footer and registers itself as listener with a work manager and a student
 * manager from ManagerFactory. The class list itself is requested each time the fragment resumes.
 * Replies come back through onSuccessUpdate, told apart by their url string: the list reply
 * rebuilds the adapter and re-selects the stored class, and the detail reply fills the header
 * text. Tapping a row stores that class's fields, which onClick copies into the intents it starts,
 * and showClassList hides the panel again.
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.Build2Activity;
import com.example.administrator.kcjsedu.activity.ClassAddSeatActivity;
import com.example.administrator.kcjsedu.activity.ClassCheck2Activity;
import com.example.administrator.kcjsedu.activity.ClassCheckRankActivity;
import com.example.administrator.kcjsedu.activity.ClassDiscipline2Activity;
import com.example.administrator.kcjsedu.activity.ClassDyListActivity;
import com.example.administrator.kcjsedu.activity.ClassHomeCountActivity;
import com.example.administrator.kcjsedu.activity.ClassHortation2Activity;
import com.example.administrator.kcjsedu.activity.ClassInfoCountActivity;
import com.example.administrator.kcjsedu.activity.ClassJobActivity;
import com.example.administrator.kcjsedu.activity.ClassJouryActivity;
import com.example.administrator.kcjsedu.activity.ClassMarkCountActivity;
import com.example.administrator.kcjsedu.activity.ClassPlanoActivity;
import com.example.administrator.kcjsedu.activity.ClassRealTimeActivity;
import com.example.administrator.kcjsedu.activity.ClassReportActivity;
import com.example.administrator.kcjsedu.activity.ClassSeatActivity;
import com.example.administrator.kcjsedu.activity.ClassSeatListActivity;
import com.example.administrator.kcjsedu.activity.ContentActivity;
import com.example.administrator.kcjsedu.activity.Course2Activity;
import com.example.administrator.kcjsedu.activity.Discipline2Activity;
import com.example.administrator.kcjsedu.activity.DisciplineDynamicListActivity;
import com.example.administrator.kcjsedu.activity.GoHomeListActivity;
import com.example.administrator.kcjsedu.activity.HomeActivity;
import com.example.administrator.kcjsedu.activity.Hortation2Activity;
import com.example.administrator.kcjsedu.activity.Journal2Activity;
import com.example.administrator.kcjsedu.activity.MentionListActivity;
import com.example.administrator.kcjsedu.activity.StuLeave2Activity;
import com.example.administrator.kcjsedu.activity.StudentMessageActivity;
import com.example.administrator.kcjsedu.activity.WorkManager2Activity;
import com.example.administrator.kcjsedu.adapter.HomeClassAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ClassListBean;
import com.example.administrator.kcjsedu.modle.ClassesBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.util.LocalDisplay;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyClassManagerFragment extends Fragment implements AbstractManager.OnDataListener,
        AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Its first visible position holds a 20dp blank header, so data rows start at position 1.
     */
    private ListView mlistView;
    /**
     * tv_classann only becomes clickable after an announcement reply arrives, and tv_zcount shows
     * the combined at-school and practice counts.
     */
    private TextView tv_classann, tv_zcount, tv_major, tv_methon, tv_teacher, tv_person, tv_stuinfo, tv_more;
    /**
     * Shortcut rows inside the detail panel, each mapped to a target screen in onClick;
     * layout_discann is a container whose children are rebuilt from a reply and gets no click
     * listener.
     */
    private LinearLayout layout_discann, layout_joury, layout_leave, layout_course, layout_build, layout_classhortaion, layout_classdiscipline, layout_hortain, layout_discipline, layout_work
            , layout_metion, layout_gohome, layout_checkclass, layout_homecount, layout_classmarkcount, layout_realtime, layout_class_report, layout_content, layout_class_job, layout_class_joury
            , layout_checkrank, layout_plano, layout_seat, layout_count;
    /**
     * Issues the class-list and class-detail requests; its replies reach this fragment through the
     * same listener methods as manage's.
     */
    StudentManager smanage;
    /**
     * Detail panel, made visible by refushClass and hidden by showClassList.
     */
    private ScrollView layout_scroll;
    private WorkManager manage;
    private HomeClassAdapter adapter;
    /**
     * Reset to 1 before every list request; nothing here ever moves it past 1.
     */
    private int page = 1;
    /**
     * Rows per page, sent as a string together with page.
     */
    private int pagesize = 10;
    private LoadMoreListViewContainer moreListViewContainer;
    private PtrFrameLayout ptrFrameLayout;
    private FrameLayout lin_null;
    /**
     * Selection state copied from the chosen ClassListBean by refushClass (clazzId by onItemClick)
     * and read by onClick; each one is null until a class has been chosen.
     */
    private String clazzId, title, isMention, mention_date, mark, isGoHome, markHome, mention_homeDate, seatStatus, seatId, demo_path;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root layout params from the XML are not applied, and the fragment
        // returns the view itself.
        View v = inflater.inflate(R.layout.fragment_myclassmanager, null);
        mlistView = (ListView) v.findViewById(R.id.listview);
        lin_null = (FrameLayout) v.findViewById(R.id.layout_null_flag);
        //20dp空白头部
        View headerView = new View(getActivity());
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        // Because of this header the adapter index is one less than the list position, which
        // onItemClick compensates for.
        mlistView.addHeaderView(headerView);
        ptrFrameLayout = (PtrFrameLayout) v.findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) v.findViewById(R.id.cube_views_load);
        layout_scroll = (ScrollView) v.findViewById(R.id.layout_scroll);

        // The refresh indicator stays up for at least 1000 ms, even if the reply arrives sooner.
        ptrFrameLayout.setLoadingMinTime(1000);
        // With resistance 2.0 the header moves half as far as the finger drags.
        ptrFrameLayout.setResistance(2.0f);

        // Both managers call back into this fragment, so the url checks in onSuccessUpdate and
        // onFailed decide which reply is being handled; onDestroyView removes both registrations.
        manage = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        smanage = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        smanage.registeListener(this);


        mlistView.setOnItemClickListener(this);
        initview(v);

        // Only installs the pull and load-more handlers; the first list request is made by
        // onResume.
        refresh();
        return v;
    }

    /**
     * Binds every header text and shortcut row and routes their clicks to onClick. tv_classann is
     * left out here on purpose, since it gets its listener when the announcement reply is handled.
     */
    private void initview(View v) {
        tv_classann = (TextView) v.findViewById(R.id.tv_classann);
        tv_zcount = (TextView) v.findViewById(R.id.tv_zcount);
        tv_major = (TextView) v.findViewById(R.id.tv_major);
        tv_methon = (TextView) v.findViewById(R.id.tv_methon);
        tv_teacher = (TextView) v.findViewById(R.id.tv_teacher);
        tv_person = (TextView) v.findViewById(R.id.tv_person);
        tv_stuinfo = (TextView) v.findViewById(R.id.tv_stuinfo);
        tv_more = (TextView) v.findViewById(R.id.tv_more);
        layout_discann = (LinearLayout) v.findViewById(R.id.layout_discann);
        layout_joury = (LinearLayout) v.findViewById(R.id.layout_joury);
        layout_leave = (LinearLayout) v.findViewById(R.id.layout_leave);
        layout_course = (LinearLayout) v.findViewById(R.id.layout_course);
        layout_build = (LinearLayout) v.findViewById(R.id.layout_build);
        layout_classhortaion = (LinearLayout) v.findViewById(R.id.layout_classhortaion);
        layout_classdiscipline = (LinearLayout) v.findViewById(R.id.layout_classdiscipline);
        layout_hortain = (LinearLayout) v.findViewById(R.id.layout_hortain);
        layout_discipline = (LinearLayout) v.findViewById(R.id.layout_discipline);
        layout_work = (LinearLayout) v.findViewById(R.id.layout_work);
        layout_metion = (LinearLayout) v.findViewById(R.id.layout_metion);
        layout_gohome = (LinearLayout) v.findViewById(R.id.layout_gohome);
        layout_checkclass = (LinearLayout) v.findViewById(R.id.layout_checkclass);
        layout_homecount = (LinearLayout) v.findViewById(R.id.layout_homecount);
        layout_classmarkcount = (LinearLayout) v.findViewById(R.id.layout_classmarkcount);
        layout_realtime = (LinearLayout) v.findViewById(R.id.layout_realtime);
        layout_class_report = (LinearLayout) v.findViewById(R.id.layout_class_report);
        layout_content = (LinearLayout) v.findViewById(R.id.layout_content);
        layout_class_job = (LinearLayout) v.findViewById(R.id.layout_class_job);
        layout_class_joury = (LinearLayout) v.findViewById(R.id.layout_class_joury);
        layout_checkrank = (LinearLayout) v.findViewById(R.id.layout_checkrank);
        layout_plano = (LinearLayout) v.findViewById(R.id.layout_plano);
        layout_seat = (LinearLayout) v.findViewById(R.id.layout_seat);
        layout_count = (LinearLayout) v.findViewById(R.id.layout_count);

        layout_joury.setOnClickListener(this);
        layout_leave.setOnClickListener(this);
        layout_course.setOnClickListener(this);
        layout_build.setOnClickListener(this);
        layout_classhortaion.setOnClickListener(this);
        layout_classdiscipline.setOnClickListener(this);
        layout_hortain.setOnClickListener(this);
        layout_discipline.setOnClickListener(this);
        layout_work.setOnClickListener(this);
        layout_metion.setOnClickListener(this);
        layout_gohome.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        tv_stuinfo.setOnClickListener(this);
        layout_checkclass.setOnClickListener(this);
        layout_homecount.setOnClickListener(this);
        layout_classmarkcount.setOnClickListener(this);
        layout_realtime.setOnClickListener(this);
        layout_class_report.setOnClickListener(this);
        layout_content.setOnClickListener(this);
        layout_class_job.setOnClickListener(this);
        layout_class_joury.setOnClickListener(this);
        layout_checkrank.setOnClickListener(this);
        layout_plano.setOnClickListener(this);
        layout_seat.setOnClickListener(this);
        layout_count.setOnClickListener(this);
    }

    /**
     * Despite the name, nothing is loaded here; it only wires the handlers that later trigger or
     * finish loading.
     */
    private void refresh() {
        ptrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Pulling is allowed only when the list cannot scroll further up, so a drag in the
                // middle of the list scrolls it instead of starting a refresh. The list is passed
                // as the content view rather than the callback's own argument.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mlistView, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout layout) {
                // After a 1 s delay the page is reset and the adapter dropped, so onItemClick
                // ignores taps until the new list is set. Then page 1 is requested again, the same
                // request onResume makes.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        adapter = null;
                        smanage.getClass("" + page, "" + pagesize);
                    }
                }, 1000);
            }
        });
        // load more
        moreListViewContainer.setAutoLoadMore(true);
        // Uses the library's default footer view for the loading and finished states.
        moreListViewContainer.useDefaultHeader();
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // After 1 s it only reports the load as finished, as not empty and with more to
                // come; no further page is requested, so the list only ever holds the first page.
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moreListViewContainer.loadMoreFinish(false, true);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String url, Object object) {
        // Every reply, whatever its url, ends both the pull indicator and the footer state, so
        // neither stays spinning.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        // Class-list reply: a JSON object whose "list" array is turned into ClassListBean items; a
        // null object or missing array changes nothing.
        if (url.equals("student_type_getclass")) {
            if (object != null) {
                JSONObject obj = (JSONObject) object;
                JSONArray array = obj.optJSONArray("list");
                if (array != null) {
                    // The anonymous TypeToken subclass keeps the generic List<ClassListBean> type,
                    // which Gson needs to build the right element class.
                    ArrayList<ClassListBean> classes = JSONTools.jsonToList(array.toString(), new TypeToken<List<ClassListBean>>() {
                    }.getType());
                    // The reply can arrive after the fragment has left its activity; without an
                    // activity no adapter can be built, so handling stops here.
                    if (this.getActivity() == null) return;
                    // A fresh adapter replaces any earlier one on every list reply, since page is
                    // always 1 and no rows are appended.
                    adapter = new HomeClassAdapter(this.getActivity(), classes);
                    mlistView.setAdapter(adapter);
                    // Re-selects the class stored in clazzId from the new data, so the detail
                    // panel and the fields used by onClick pick up values that changed on the
                    // server.
                    ClassListBean listBean = adapter.getItemByClassId(clazzId);
                    if (listBean != null) {
                        refushClass(listBean);
                    }
                    // The empty-state overlay is shown when the reply parsed to zero classes and
                    // hidden otherwise.
                    if (adapter.getCount() == 0) {
                        lin_null.setVisibility(View.VISIBLE);
                    } else {
                        lin_null.setVisibility(View.GONE);
                    }
                }
            }
        } else if (url.equals("work_type_getclazzdynamiclist1")) {
            if (object != null) {
                try {
                    JSONArray array = new JSONArray(object.toString());
                    if (array.length() > 0) {
                        tv_classann.setText("" + array.getJSONObject(0).optString("dynamic_desc"));
                    }
                    // The label becomes clickable even when the array was empty, which opens the
                    // full announcement list in onClick.
                    tv_classann.setOnClickListener(this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (url.equals("work_type_getdisciplinedynamiclist3")) {
            // Discipline-dynamics reply, a bare JSON array rendered as one item_message row per
            // entry; a parse error stops the loop and keeps the rows added so far.
            try {
                JSONArray array = new JSONArray(object.toString());
                // Clearing first keeps repeated replies from stacking duplicate rows.
                layout_discann.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                for (int i = 0; i < array.length(); i++) {
                    View convertView = inflater.inflate(R.layout.item_message, null);
                    TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    tv_name.setText("" + array.getJSONObject(i).optString("dynamic_desc"));
                    TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                    String time = array.getJSONObject(i).optString("create_date");
                    // A value longer than 10 characters is cut to characters 5 to 9, so a
                    // yyyy-MM-dd HH:mm:ss value shows as its MM-dd part; a value of 10 characters
                    // or fewer is shown whole.
                    if (time.length() > 10) {
                        time = time.substring(5, 10);
                    }
                    tv_time.setText(time);
                    layout_discann.addView(convertView);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (url.equals("work_type_getclassdetail")) {
            // Class-detail reply, parsed into ClassesBean and passed to refush to fill the header
            // labels.
            if (object != null) {
                ClassesBean classesBean = JSONTools.jsonToObject(object.toString(), ClassesBean.class);
                refush(classesBean);
            }
        }
    }

    /**
     * Fills the header labels from the detail bean; a null bean leaves the labels from the
     * previous class showing.
     */
    private void refush(ClassesBean classesBean) {
        if (classesBean == null) {
            return;
        }
        tv_major.setText(classesBean.getMajor_name());
        tv_methon.setText(classesBean.getFoster_name());
        tv_teacher.setText(classesBean.getCourseTeacher());
        tv_person.setText(classesBean.getClazzHead());
        // With 40 students at school and 5 in practice the text reads "(在校:40人,实习:5)".
        tv_zcount.setText("(在校:" + classesBean.getStudentAtCount() + "人,实习:" + classesBean.getStudentPracticeCount() + ")");
    }

    /**
     * A failure ends both indicators just as a success does, but only the getannounlist url shows
     * the message as a toast; other failures leave the screen silently as it was.
     */
    @Override
    public void onFailed(String url, String message) {
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (url.equals("work_type_getannounlist")) {
            ToastUtils.showShort(getActivity(), message);
        }
    }

    /**
     * Runs on first display and on every return, including after the activities opened from
     * onClick, so the list and the re-selected class show current values.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // Dropping the adapter makes onItemClick ignore taps until the reply builds a new one.
        adapter = null;
        smanage.getClass("" + page, "" + pagesize);

    }

    /**
     * Undoes both registrations made in onCreateView, so no callback reaches this fragment's views
     * after they are destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manage.unRegisteListener(this);
        smanage.unRegisteListener(this);
    }

    /**
     * Position 0 is the blank header and positions past the adapter's count are not data rows, so
     * both are ignored, as is any tap while no adapter is set.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapter == null || i < 1 || i > adapter.getCount()) {
            return;
        }
        // Shifts the list position by one for the header; position 1 maps to adapter item 0.
        ClassListBean listBean = (ClassListBean) adapter.getItem(i - 1);
        // Set before refushClass because refushClass requests the detail by this field, not by the
        // bean.
        clazzId = listBean.getClazz_id();
        refushClass(listBean);
    }

    /**
     * Copies the chosen class's fields into the selection state, shows the detail panel, asks for
     * the class detail, and puts the class name in the hosting activity's title. The caller must
     * have set clazzId to this bean's class first. onItemClick does so, and onSuccessUpdate only
     * passes the bean it found under that id.
     */
    public void refushClass(ClassListBean listBean) {
        title = listBean.getClassName();
        mark = listBean.getMark();
        isMention = listBean.getIsMention();
        isGoHome = listBean.getIsGoHome();
        markHome = listBean.getMarkHome();
        mention_homeDate = listBean.getMention_homeDate();
        mention_date = listBean.getMention_date();
        seatStatus = listBean.getSeatStatus();
        seatId = listBean.getSeatId();
        demo_path = listBean.getDemo_path();
        //展示班级详情
        layout_scroll.setVisibility(View.VISIBLE);
        // The reply arrives later in onSuccessUpdate and is shown by refush.
        smanage.getClassDetail(clazzId);
        ((HomeActivity)getActivity()).setF1Title(title);
    }

    /**
     * Opens the screen mapped to the tapped view, passing the selected class's id and name; both
     * are null if no class has been chosen yet.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_work:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), WorkManager2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_joury:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), Journal2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_leave:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), StuLeave2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_course:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), Course2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_build:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), Build2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_classhortaion:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), ClassHortation2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            //班级惩罚
            case R.id.layout_classdiscipline:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), ClassDiscipline2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_hortain:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), Hortation2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_discipline:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), Discipline2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_metion:
                // When isMention is "1" a toast replaces the screen. Any other value opens the
                // return roll-call list with request code 300, sending the name as clazzName and
                // the date and mark as mentionDate and Mark.
                if (isMention.equals("1")) {
                    ToastUtils.showShort(getActivity(), "没有安排返校点到");
                } else {
                    intent = new Intent(MyClassManagerFragment.this.getActivity(), MentionListActivity.class);
                    intent.putExtra("clazzId", clazzId);
                    intent.putExtra("clazzName", title);
                    intent.putExtra("mentionDate", mention_date);
                    intent.putExtra("Mark", mark);
                    startActivityForResult(intent, 300);
                }
                break;
            case R.id.layout_gohome:
                // Same pattern as the return roll call, but with the go-home fields and request
                // code 200.
                if (isGoHome.equals("1")) {
                    ToastUtils.showShort(getActivity(), "没有安排回家点到");
                } else {
                    intent = new Intent(MyClassManagerFragment.this.getActivity(), GoHomeListActivity.class);
                    intent.putExtra("clazzId", clazzId);
                    intent.putExtra("clazzName", title);
                    intent.putExtra("mentionDate", mention_homeDate);
                    intent.putExtra("Mark", markHome);
                    startActivityForResult(intent, 200);
                }
                break;
            //纪律动态
            case R.id.tv_more:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), DisciplineDynamicListActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_checkclass:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), ClassCheck2Activity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            //公告列表
            case R.id.tv_classann:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), ClassDyListActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_homecount:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), ClassHomeCountActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_classmarkcount:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), ClassMarkCountActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_realtime:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), ClassRealTimeActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_class_report:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), ClassReportActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_content:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), ContentActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_class_job:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), ClassJobActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            //班级日志
            case R.id.layout_class_joury:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), ClassJouryActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_checkrank:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), ClassCheckRankActivity.class);
                // An empty semester_id is always sent here, so the rank screen gets no semester
                // from this fragment.
                intent.putExtra("semester_id", "");
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_plano:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), ClassPlanoActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                // The plan screen is always opened with isNow set to "y".
                intent.putExtra("isNow", "y");
                startActivity(intent);
                break;
            //综合信息
            case R.id.layout_count:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), ClassInfoCountActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            //学生信息
            case R.id.tv_stuinfo:
                intent = new Intent(MyClassManagerFragment.this.getActivity(), StudentMessageActivity.class);
                intent.putExtra("clazzId", clazzId);
                intent.putExtra("title", title);
                startActivity(intent);
                break;
            case R.id.layout_seat:
                // seatStatus picks one of three seat screens, "0", "-1" or "1", each sent the same
                // five extras; any other value opens nothing.
                if (seatStatus.equals("0")) {
                    intent = new Intent(MyClassManagerFragment.this.getActivity(), ClassSeatActivity.class);
                    intent.putExtra("clazzId", clazzId);
                    intent.putExtra("title", title);
                    intent.putExtra("demo_path", demo_path);
                    intent.putExtra("seatId", seatId);
                    intent.putExtra("seatStatus", seatStatus);
                    startActivity(intent);
                } else if (seatStatus.equals("-1")) {
                    intent = new Intent(MyClassManagerFragment.this.getActivity(), ClassAddSeatActivity.class);
                    intent.putExtra("clazzId", clazzId);
                    intent.putExtra("title", title);
                    intent.putExtra("demo_path", demo_path);
                    intent.putExtra("seatId", seatId);
                    intent.putExtra("seatStatus", seatStatus);
                    startActivity(intent);
                } else if (seatStatus.equals("1")) {
                    intent = new Intent(MyClassManagerFragment.this.getActivity(), ClassSeatListActivity.class);
                    intent.putExtra("clazzId", clazzId);
                    intent.putExtra("title", title);
                    intent.putExtra("demo_path", demo_path);
                    intent.putExtra("seatId", seatId);
                    intent.putExtra("seatStatus", seatStatus);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Returns to the plain list by hiding the detail panel; the selection fields keep their values
     * until another class is chosen.
     */
    public void showClassList() {
        layout_scroll.setVisibility(View.GONE);
    }
}
