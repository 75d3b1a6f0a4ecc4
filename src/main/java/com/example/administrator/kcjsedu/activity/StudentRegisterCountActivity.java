/*
 * Shows the school-wide count of new-student applications and check-ins, broken down in a list,
 * filtered by semester and by an optional date range. onCreate registers for manager callbacks,
 * binds the views, arms pull-to-refresh (which fires once on its own shortly after) and asks for
 * the semester list. Pull-to-refresh and the search button both send the current semesterId,
 * startDate and endDate through intentionStudentNumberList. Every answer comes back in
 * onSuccessUpdate, keyed by a type string, which either rebuilds the summary line and list or
 * stores the semesters for the picker popup. The date fields are filled by one shared picker that
 * writes to whichever text view tv_time points at.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.RegisterCountAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.ApprovalPersonBean;
import com.example.administrator.kcjsedu.modle.RegisterCountBean;
import com.example.administrator.kcjsedu.pop.CityPopWindow;
import com.example.administrator.kcjsedu.util.DateTools;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.LogUtil;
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
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentRegisterCountActivity extends Activity implements View.OnClickListener,AbstractManager.OnDataListener, DatePickerDialog.OnDateSetListener {
    private ListView mlistView;
    private ImageView img_alter_head;
    private PtrFrameLayout         ptrFrameLayout;
    private LoadMoreListViewContainer moreListViewContainer;
    private StudentManager manager;
    private RegisterCountAdapter adapter;
    private int page = 1;
    private int pagesize = 15;

    private LinearLayout layout_semester;//切换学期的
    private CityPopWindow semesterPopWindow;
    /**
     * The popup is built once, on the first tap, with whatever this holds then; a later
     * reassignment does not reach an existing popup.
     */
    private ArrayList<ApprovalPersonBean> semsterList;//学期的集合

    private TextView tv_count;
    private TextView tv_semester;
    private TextView tv_startdate;
    private TextView tv_enddate;
    private TextView tv_search;

    /**
     * An empty string is sent when no semester or date filter is chosen. startDate and endDate
     * change only when search is pressed, so a pull-to-refresh reuses the last searched range.
     */
    private String semesterId = "";
    private String startDate = "";
    private String endDate = "";
    /**
     * The date text view the next onDateSet writes into; it is set just before the picker is
     * shown.
     */
    private TextView tv_time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentregister_count);
        manager = (StudentManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        // From here until onDestroy unregisters, replies for both request types arrive in
        // onSuccessUpdate or onFailed.
        manager.registeListener(this);
        initview();
        refresh();
        manager.getIntStudentSemster();
    }
    private void refresh(){
        ptrFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down starts only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mlistView, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                LogUtil.i("test","-----onRefreshBegin-----");
                // The request is sent after one second, matching the minimum loading time. The
                // spinner stops in onSuccessUpdate or onFailed.
                ptrFrameLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter = null;
                        manager.intentionStudentNumberList(MyApplication.userBean.getUser_name(), semesterId, startDate, endDate);
                    }
                }, 1000);
            }
        });
        moreListViewContainer.setAutoLoadMore(true);
        moreListViewContainer.useDefaultHeader();
        // Load-more only closes its footer after a second without fetching anything, because each
        // count response carries the whole list.
        moreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                moreListViewContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        moreListViewContainer.loadMoreFinish(false, false);
                    }
                }, 1000);
            }
        });
        // Starts the first load automatically 200 ms after setup, so the screen fills without a
        // manual pull.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh(false);
            }
        }, 200);
    }
    private void initview(){
        mlistView = (ListView) findViewById(R.id.listview);
        // A 20 dp blank header spaces the first row; as a header it shifts item positions in the
        // list by one.
        View view=new View(this);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LocalDisplay.dp2px(20)));
        mlistView.addHeaderView(view);

        ptrFrameLayout = (PtrFrameLayout) findViewById(R.id.ptr_classic_header_rotate_view);
        moreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.cube_views_load);
        ptrFrameLayout.setLoadingMinTime(1000);
        ptrFrameLayout.setResistance(2.0f);

        img_alter_head=(ImageView)findViewById(R.id.img_alter_head);
        layout_semester=(LinearLayout)findViewById(R.id.layout_semester);

        tv_count=(TextView)findViewById(R.id.tv_count);
        tv_semester=(TextView)findViewById(R.id.tv_semester);
        tv_startdate =(TextView)findViewById(R.id.tv_startdate);
        tv_enddate=(TextView)findViewById(R.id.tv_enddate);
        tv_search=(TextView)findViewById(R.id.tv_search);

        tv_startdate.setOnClickListener(this);
        tv_enddate.setOnClickListener(this);
        img_alter_head.setOnClickListener(this);
        layout_semester.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        // This placeholder also serves as the "no date chosen" marker that the search case checks
        // for.
        tv_startdate.setText("--年--月--日");
        tv_enddate.setText("--年--月--日");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.layout_semester://选择学期
                if (null==semesterPopWindow){
                    // Built lazily. Choosing an item shows the label, takes the popup's id as
                    // semesterId and triggers a refresh with it.
                    semesterPopWindow=new CityPopWindow(getApplicationContext(),semsterList);
                    semesterPopWindow.setOnCityListener(new CityPopWindow.PopCityWindow() {
                        @Override
                        public void SaveData(String str) {
                            tv_semester.setText(str);
                            semesterId=semesterPopWindow.getTypeId();
                            ptrFrameLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ptrFrameLayout.autoRefresh(false);
                                }
                            }, 200);
                        }
                    });
                }
                semesterPopWindow.showAtLocation(tv_semester, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
                break;
            case  R.id.tv_startdate:
                tv_time = tv_startdate;
                showTimePicker();
                break;
            case R.id.tv_enddate:
                tv_time = tv_enddate;
                showTimePicker();
                break;
            case R.id.tv_search:
                startDate = tv_startdate.getText().toString();
                endDate = tv_enddate.getText().toString();
                // A range is applied only when both ends are picked. If either is still the
                // placeholder, both filters are cleared and the request goes out with no date
                // range.
                if ("--年--月--日".equals(startDate) || "--年--月--日".equals(endDate)){
                    startDate = "";
                    endDate = "";
                    tv_startdate.setText("--年--月--日");
                    tv_enddate.setText("--年--月--日");
                }else {
                    // onDateSet writes dates as yyyy-MM-dd, so parsing them with the same pattern
                    // gives comparable times. If the start is later than the end, a toast is shown
                    // and no request is sent.
                    long stime = DateTools.StringToTime(startDate,"yyyy-MM-dd");
                    long etime = DateTools.StringToTime(endDate,"yyyy-MM-dd");
                    if (stime > etime){
                        ToastUtils.showShort(this,"开始时间不能大于结束时间");
                        return;
                    }
                }
                manager.intentionStudentNumberList(MyApplication.userBean.getUser_name(), semesterId, startDate, endDate);
                break;
            default:
                break;
        }

    }


    @Override
    public void onSuccessUpdate(String type, Object object) {
        // Runs for every success type, so the spinner and footer also reset when only the semester
        // list arrives.
        ptrFrameLayout.refreshComplete();
        moreListViewContainer.loadMoreFinish(false, true);
        if (type.equals("student_type_intentionstudentnumberlist")){
            if (null!=object){
                try {
                    // The expected shape is a "number" object holding applyAllNumber and
                    // registerAllNumber, plus a "list" array of RegisterCountBean rows. Each
                    // response builds a new adapter, replacing the whole list.
                    JSONObject obj=new JSONObject(object.toString());
                    JSONObject resultObject=obj.getJSONObject("number");
                    tv_count.setText("全校新生报名人数"+resultObject.getString("applyAllNumber")+"人，已报到人数"+resultObject.getString("registerAllNumber")+"人，详细如下：");
                    ArrayList<RegisterCountBean> mlist = JSONTools.jsonToList(obj.getJSONArray("list").toString(), new TypeToken<List<RegisterCountBean>>() {}.getType());
                    adapter=new RegisterCountAdapter(StudentRegisterCountActivity.this,mlist);
                    mlistView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if (type.equals("student_type_getintstudentsemster")){
            if (null!=object){
                semsterList=JSONTools.jsonToList(object.toString(), new TypeToken<List<ApprovalPersonBean>>() {}.getType());
            }
        }
    }


    @Override
    public void onFailed(String type, String msg) {
        // Only the pull-to-refresh spinner is stopped here; the load-more footer is left as it is.
        ptrFrameLayout.refreshComplete();
        ToastUtils.showShort(this,msg);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    /**
     * Opens a Holo date dialog set to today. Its result goes to onDateSet on this activity.
     */
    public void showTimePicker(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(
                new ContextThemeWrapper(this,android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                // 绑定监听器(How the parent is notified that the date is set.)
                this
                // 设置初始日期
                , year, month, day){
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The picker container and the year, month and day spinners are looked up by their
                // platform resource names. If the container is not found, the default order is
                // kept.
                LinearLayout containerView = (LinearLayout) findViewById(
                        getContext().getResources().getIdentifier(
                                "android:id/pickers", null, null));

                // 按年、月、日的顺序重新排列选择器
                if (containerView != null){
                    NumberPicker numberPicker_month = (NumberPicker)findViewById(getContext().getResources().getIdentifier("android:id/month",null,null));
                    NumberPicker numberPicker_year = (NumberPicker)findViewById(getContext().getResources().getIdentifier("android:id/year",null,null));
                    NumberPicker numberPicker_day = (NumberPicker)findViewById(getContext().getResources().getIdentifier("android:id/day",null,null));
                    // Every child is removed and only the spinners that were found are added back,
                    // in year, month, day order; any that were not found are simply left out.
                    containerView.removeAllViews();
                    if (numberPicker_year !=null){
                        containerView.addView(numberPicker_year);
                    }
                    if (numberPicker_month !=null){
                        containerView.addView(numberPicker_month);
                    }
                    if (numberPicker_day !=null){
                        containerView.addView(numberPicker_day);
                    }
                }
            }

            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                // The base call can retitle the dialog with the picked date; setting it again
                // keeps the fixed prompt.
                setTitle("请选择查询的月份");
            }
        };
        datePickerDialog.setTitle("请选择查询的月份");
        datePickerDialog.show();
    }



    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        String m = "";
        String d = "";
        if (month >= 9){
            m = (month +1) + "";
        }else {
            m = "0" + (month +1);
        }

        if (day >= 10){
            d = day + "";
        }else {
            d = "0" + day;
        }
        tv_time.setText(year+"-"+m+"-"+d);
    }
}
