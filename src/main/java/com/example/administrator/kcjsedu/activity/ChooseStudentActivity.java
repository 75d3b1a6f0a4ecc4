/*
 * Lets the user pick students from one class in a grid, filter them by name, and return the picks
 * to the caller as a JSON array string. onCreate reads the class id, class name and optional
 * dormitory sex from the intent, then asks the shared work manager for either the plain class list
 * or the dormitory list. The answer comes back in onSuccessUpdate, which fills `list` and builds
 * the adapter. Typing, the search button and the select-all box all act on that adapter. On
 * confirm, the selection is read through MoreChooseAdapter's static getMap().
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.MoreChooseAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.ChooseBean;
import com.example.administrator.kcjsedu.modle.RoonStudentBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseStudentActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, CompoundButton.OnCheckedChangeListener {

    private GridView mlistView;
    private MoreChooseAdapter adapter;

    private EditText et_search;
    private TextView tv_title;
    /**
     * Required: an empty or null id closes the screen before any view is set up.
     */
    private String class_id;
    private String class_name;


    private TextView tv_cancel;
    private TextView tv_sure;
    private Button bt_search;
    /**
     * Full, unfiltered result of the last response; null until data arrives, and search always
     * filters against it rather than against what is currently shown.
     */
    private ArrayList<ChooseBean> list;
    private WorkManager manager;
    private CheckBox ck_all;
    /**
     * When non-empty, the dormitory student request is made instead of the plain class request.
     */
    private String room_sex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morechoose);
        // Registration happens before the early finish below, so onDestroy's unregister stays
        // balanced even when the screen closes at once.
        manager = (WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manager.registeListener(this);
        class_id = getIntent().getStringExtra("class_id");//班级id
        class_name = getIntent().getStringExtra("class_name");//班级名称
        room_sex = getIntent().getStringExtra("room_sex");//宿舍性别
        if (StrUtil.isEmpty(class_id)){
            finish();
            return;
        }
        initview();
        tv_title.setText(class_name);
        // Only one of the two requests is sent; each answers with its own type string, handled in
        // onSuccessUpdate.
        if (StrUtil.isEmpty(room_sex)){
            manager.getChossesStudent(class_id);//学生列表
        }else{
            manager.getChossesRoonStudent(class_id,room_sex);//宿舍学生列表
        }

    }

    private void initview() {
        mlistView = (GridView) findViewById(R.id.listview);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        bt_search = (Button) findViewById(R.id.bt_search);
        ck_all = (CheckBox) findViewById(R.id.ck_all);

        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        bt_search.setOnClickListener(this);

        // Every keystroke re-filters, so the search button only repeats what the watcher has
        // already done.
        et_search.addTextChangedListener(textWatcher);
        ck_all.setOnCheckedChangeListener(this);



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // The adapter is null until the server answers, so cancel works even before any
                // data is shown.
                if (adapter != null) {
                    adapter.clear();
                }
                finish();
                break;
            case R.id.tv_sure:
                // Keys are student ids and values are names, as the loop below uses them; an empty
                // map shows a toast and keeps the screen open.
                Map<String, String> map = MoreChooseAdapter.getMap();
                if (map.size()==0){
                    ToastUtils.showShort(this,"您还没有选择学生");
                    return;
                }
                // Each selected student becomes one object, e.g.
                // {"u_name":name,"u_student_id":id,"u_class":class_name,"u_multiplier":1}.
                JSONArray arry = new JSONArray();
                for(String key  : map.keySet()){
                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("u_name",map.get(key));
                        obj.put("u_student_id",key);
                        obj.put("u_class",class_name);//班级名称
                        obj.put("u_multiplier",1);//式份
                        arry.put(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after the array is fully built, so the selections are already copied out.
                adapter.clear();
                Intent intent = new Intent();
                intent.putExtra("data",arry.toString());
                // The caller receives result code 100 with the JSON array string under "data".
                setResult(100,intent);
                finish();
                break;
            case R.id.bt_search://点击搜索
                if (adapter == null) {
                    break;
                }
                String etStr_search = et_search.getText().toString();
                adapter.setData(search(etStr_search));
                break;

        }
    }


    /**
     * Created as a field initializer, so it already exists when initview attaches it in onCreate.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Text typed before the list has loaded is ignored here; it is applied later only
            // through the button or another keystroke.
            if (adapter == null) {
                return;
            }
            String etStr_search = et_search.getText().toString();
            adapter.setData(search(etStr_search));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * 按姓名搜索学生
     */
    public ArrayList<ChooseBean> search(String key) {

        // An empty key returns the same `list` object, not a copy, so the grid goes back to the
        // full list.
        if(StrUtil.isEmpty(key)){

            return list;
        }
        // Case-sensitive substring match that keeps the original order, e.g. key "an" over Ann,
        // Bob, Dan gives only [Dan].
        ArrayList<ChooseBean> mArr = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().contains(key)) {
                mArr.add(list.get(i));
            } else {
                continue;
            }
        }
        return mArr;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the shared manager would keep calling back into a destroyed activity.
        manager.unRegisteListener(this);
    }

    @Override
    public void onSuccessUpdate(String type, Object message) {
        // Plain class list: the parsed beans are used as they are and replace any previous
        // adapter.
        if (type.equals("work_type_getdisciplinestuden")) {
                list = (ArrayList<ChooseBean>) JSONTools.jsonToList(message.toString(), new TypeToken<List<ChooseBean>>() {}.getType());
                adapter = new MoreChooseAdapter(this, list);
                mlistView.setAdapter(adapter);
        }else if (type.equals("work_type_getroonstuden")){//宿舍人员
            // Dormitory list: each entry becomes a ChooseBean with the student name as name and
            // the student id as value, split by is_room.
            ArrayList<RoonStudentBean> list1 =  (ArrayList<RoonStudentBean>) JSONTools.jsonToList(message.toString(), new TypeToken<List<RoonStudentBean>>() {}.getType());
            list = new ArrayList<>();
            ArrayList<ChooseBean> listselect = new ArrayList<>();
            for(int i=0;i<list1.size();i++){
                ChooseBean chooseBean = new ChooseBean();
                chooseBean.setName(list1.get(i).getStudent_name());
                chooseBean.setValue(list1.get(i).getStudent_id());
                // Students with is_room "0" go to the main list; any other value goes to
                // listselect.
                if (list1.get(i).getIs_room().equals("0")){
                    list.add(chooseBean);
                }else{
                    listselect.add(chooseBean);
                }
            }
            // Puts the non-"0" students first, both groups keeping arrival order, e.g. A(0), B(1),
            // C(0), D(1) gives [B, D, A, C].
            list.addAll(0,listselect);
            adapter = new MoreChooseAdapter(this, list);
            mlistView.setAdapter(adapter);
        }
    }

    @Override
    public void onFailed(String type, String message) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggling select-all before data arrives does nothing, and the box keeps its state.
        if (adapter == null) {
            return;
        }
        adapter.setAllCheck(isChecked);
    }
}
