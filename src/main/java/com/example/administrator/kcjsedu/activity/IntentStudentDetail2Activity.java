/*
 * Shows the full detail of one student, the latest three records, and actions that act on the
 * loaded data. onResume requests the detail through getPurposeStudentDetails and the first three
 * records through listRecordStudent with type "1". onSuccessUpdate fills the text views from an
 * IntentStudentListBean and fills the list from the records. The bean field is the state shared
 * with the click handlers: the edit dialog, the dial buttons and the register screen all read it.
 * Saving in the reply dialog calls updatePurposeStudent, and when that succeeds the detail is
 * fetched again.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.AddReplyDailog;
import com.example.administrator.kcjsedu.View.WrapContentListView;
import com.example.administrator.kcjsedu.adapter.IntentRecordAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.StudentManager;
import com.example.administrator.kcjsedu.modle.IntentRecordBean;
import com.example.administrator.kcjsedu.modle.IntentStudentListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class IntentStudentDetail2Activity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener,
        AddReplyDailog.AddReplyListener{

    private StudentManager manager;
    private String studentId;
    /**
     * Each view shows one field of the loaded bean; tv_more, tv_edit and tv_sure are action
     * buttons.
     */
    private TextView tv_name,tv_sex,tv_phone,tv_idcardNumber,tv_native,tv_school,tv_classname,tv_hobby,tv_visit,tv_major,
        tv_father,tv_fatherphone,tv_mother,tv_motherphone,tv_fatheroption,tv_motheroption,tv_require,tv_visitoption,tv_teacheroption,
        tv_leaderoption,tv_more,tv_jaj,tv_edit,tv_sure;
    private WrapContentListView listview;
    private IntentRecordAdapter adapter;
    /**
     * Null until the first detail response arrives; while it is null, the edit and dial clicks do
     * nothing.
     */
    private IntentStudentListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intentstudent2);
        manager = (StudentManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_STUDENT);
        manager.registeListener(this);
        studentId = getIntent().getStringExtra("studentId");
        // Without an id the activity closes before any view is bound.
        if (StrUtil.isEmpty(studentId)){
            finish();
            return;
        }
        initView();
    }

    private void initView(){
        tv_name = (TextView)findViewById(R.id.tv_name);
        tv_sex = (TextView)findViewById(R.id.tv_sex);
        tv_phone = (TextView)findViewById(R.id.tv_phone);
        tv_idcardNumber = (TextView)findViewById(R.id.tv_idcardNumber);
        tv_native = (TextView)findViewById(R.id.tv_native);
        tv_school = (TextView)findViewById(R.id.tv_school);
        tv_classname = (TextView)findViewById(R.id.tv_classname);
        tv_hobby = (TextView)findViewById(R.id.tv_hobby);
        tv_visit = (TextView)findViewById(R.id.tv_visit);
        tv_major = (TextView)findViewById(R.id.tv_major);
        tv_father = (TextView)findViewById(R.id.tv_father);
        tv_fatherphone = (TextView)findViewById(R.id.tv_fatherphone);
        tv_mother = (TextView)findViewById(R.id.tv_mother);
        tv_jaj = (TextView)findViewById(R.id.tv_jaj);
        tv_motherphone = (TextView)findViewById(R.id.tv_motherphone);
        tv_fatheroption = (TextView)findViewById(R.id.tv_fatheroption);
        tv_motheroption = (TextView)findViewById(R.id.tv_motheroption);
        tv_require = (TextView)findViewById(R.id.tv_require);
        tv_visitoption = (TextView)findViewById(R.id.tv_visitoption);
        tv_teacheroption = (TextView)findViewById(R.id.tv_teacheroption);
        tv_leaderoption = (TextView)findViewById(R.id.tv_leaderoption);
        tv_more = (TextView)findViewById(R.id.tv_more);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        tv_sure = (TextView)findViewById(R.id.tv_sure);
        listview = (WrapContentListView)findViewById(R.id.listview);

        // Only these five views respond to clicks; the rest only display data.
        tv_more.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        tv_fatherphone.setOnClickListener(this);

    }

    /**
     * Public with a single View parameter, the signature Android requires for a method named in a
     * layout onClick attribute; it only closes the screen.
     */
    public void back(View v){
        finish();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound fields rather than by id.
        if (v == tv_more){
            // Opens the paged record list for the same student under the "studentId" key that
            // IntentRecordActivity reads.
            Intent intent = new Intent(this,IntentRecordActivity.class);
            intent.putExtra("studentId",studentId);
            startActivity(intent);
        }else if (v == tv_edit){
            if (bean != null){
                // The dialog starts from the current jaj state and leader opinion; what the user
                // saves comes back through addreply.
                AddReplyDailog dailog = new AddReplyDailog(this,this,bean.getJaj_state(),bean.getLead_idea());
                dailog.show();
            }
        }else if (v == tv_sure){
            // Passes the student id and the current bean under "info" to the register screen.
            Intent intent = new Intent(this,AddStudentRegister2Activity.class);
            intent.putExtra("studentId",studentId);
            intent.putExtra("info",bean);
            startActivity(intent);
        }else if (v == tv_phone){
            if (bean != null && !StrUtil.isEmpty(bean.getStudent_phone())){
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+bean.getStudent_phone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }else if (v == tv_fatherphone){
            if (bean != null && !StrUtil.isEmpty(bean.getFather_phone())){
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+bean.getFather_phone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onSuccessUpdate(String method, Object object) {
        if (method.equals("student_type_getpurposestudentdetails")){
            if (object != null){
                // If parsing gives no bean, the views keep what they showed before.
                bean = JSONTools.jsonToObject(object.toString(),IntentStudentListBean.class);
                if (bean != null){
                    tv_name.setText(bean.getStudent_name());
                    // "0" shows 男; any other value shows 女.
                    if (bean.getStudent_sex().equals("0")) tv_sex.setText("男");
                    else tv_sex.setText("女");
                    tv_phone.setText(bean.getStudent_phone());
                    tv_idcardNumber.setText(bean.getId_card_no());
                    tv_native.setText(bean.getNative_place());
                    tv_school.setText(bean.getGraduate_school());
                    tv_classname.setText(bean.getClazz_name());
                    tv_hobby.setText(bean.getInterest_hobby());
                    tv_visit.setText(bean.getVisit_school());
                    tv_major.setText(bean.getPurpose_major());
                    tv_father.setText(bean.getFather_name());
                    tv_fatherphone.setText(bean.getFather_phone());
                    tv_mother.setText(bean.getMother_name());
                    tv_motherphone.setText(bean.getMother_phone());
                    tv_fatheroption.setText(bean.getFather_idea());
                    tv_motheroption.setText(bean.getMother_idea());
                    tv_require.setText(bean.getSchool_idea());
                    tv_visitoption.setText(bean.getLook_idea());
                    tv_teacheroption.setText(bean.getTeacher_idea());
                    tv_leaderoption.setText(bean.getLead_idea());
                    // The jaj state is shown as a percentage by appending "%".
                    tv_jaj.setText(bean.getJaj_state()+"%");
                }
            }
        }else if (method.equals("student_type_listrecordstudent1")){
            if (object != null){
                ArrayList<IntentRecordBean> list = (ArrayList) JSONTools.jsonToList(object.toString(),
                        new TypeToken<List<IntentRecordBean>>() {
                        }.getType());
                // Each result replaces the adapter; this screen shows a single short page with no
                // paging.
                adapter = new IntentRecordAdapter(this,list);
                listview.setAdapter(adapter);
            }
        }else if (method.equals("student_type_updatepurposestudent")){
            // After a successful update the detail is requested again, so the leader opinion and
            // jaj state show the saved values.
            manager.getPurposeStudentDetails(studentId);
        }
    }

    @Override
    public void onFailed(String method, String object) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.unRegisteListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from the record list or the register
        // screen refreshes the data. Page "1" with size "3" limits the list to the latest three
        // records. This screen handles student_type_listrecordstudent1, while IntentRecordActivity
        // passes type "2" and handles ...2.
        manager.getPurposeStudentDetails(studentId);
        manager.listRecordStudent(studentId,"1","3","1");
    }

    @Override
    public void addreply(String reply, int jaj) {
        // The jaj value is sent as a string; success comes back as
        // student_type_updatepurposestudent.
        manager.updatePurposeStudent(studentId,reply,""+jaj);
    }
}
