/*
 * Shows the entries of one class for one date, sorts them into four mark groups, and allows them
 * to be edited and submitted. The class id, name, date and Mark flag come from Intent extras, and
 * a missing clazzId closes the screen at once. onResume requests the list; the reply fills the
 * header labels, moves entries with state "0" to the front, builds the main adapter and four group
 * adapters, and shows their counts. Tapping a group tile shows that group in the second list. Edit
 * mode sorts the main adapter, submit sends its JSON, and a successful update regroups locally and
 * sets result code 300.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.MentionListdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.MentionListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MentionListActivity extends Activity implements View.OnClickListener, AbstractManager.OnDataListener, CompoundButton.OnCheckedChangeListener {
    private ListView mlistView;
    private ListView mlistView2;
    private ImageView img_alter_head;
    private WorkManager manage;
    private TextView tv_week;
    private TextView tv_date;
    private TextView tv_weekday;
    private TextView tv_week2;
    private TextView tv_date2;
    private TextView tv_weekday2;
    private TextView tv_title;
    private TextView tv_edit;
    private String clazzId;
    private String clazzName;
    private String mentionDate;
    /**
     * When Mark is "0" the summary strip and the edit button stay hidden; any other value shows
     * them.
     */
    private String Mark;
    private MentionListdapter adapter;
    private LinearLayout layout_mark;
    private LinearLayout layout_realy;
    private LinearLayout layout_levave;
    private LinearLayout layout_dlay;
    private LinearLayout layout_later;
    private MentionListdapter realy_adapter;
    private MentionListdapter levave_adapter;
    private MentionListdapter dlay_adapter;
    private MentionListdapter later_adapter;
    private TextView tv_count;
    private TextView tv_realy;
    private TextView tv_levave;
    private TextView tv_dlay;
    private TextView tv_later;
    private CheckBox cb_all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mentionlist);
        manage=(WorkManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        manage.registeListener(this);
        clazzId=getIntent().getStringExtra("clazzId");
        clazzName=getIntent().getStringExtra("clazzName");
        mentionDate=getIntent().getStringExtra("mentionDate");
        Mark=getIntent().getStringExtra("Mark");


       // Per the Android lifecycle, finishing inside onCreate goes straight to onDestroy, so
       // onResume never sends a request with a null id; returning also skips initview.
       if (clazzId==null){
            finish();
            return;
        }
        initview();
    }

    private void initview() {
        mlistView=(ListView)findViewById(R.id.listview);
        mlistView2=(ListView)findViewById(R.id.listview2);
        img_alter_head=(ImageView)findViewById(R.id.img_alter_head);
        tv_title=(TextView)findViewById(R.id.tv_title);
        tv_week=(TextView)findViewById(R.id.tv_week);
        tv_date=(TextView)findViewById(R.id.tv_date);
        tv_weekday=(TextView)findViewById(R.id.tv_weekday);
        tv_week2=(TextView)findViewById(R.id.tv_week2);
        tv_date2=(TextView)findViewById(R.id.tv_date2);
        tv_weekday2=(TextView)findViewById(R.id.tv_weekday2);
        tv_edit=(TextView)findViewById(R.id.tv_edit);
        tv_count=(TextView)findViewById(R.id.tv_count);
        tv_realy=(TextView)findViewById(R.id.tv_realy);
        tv_levave=(TextView)findViewById(R.id.tv_levave);
        tv_dlay=(TextView)findViewById(R.id.tv_dlay);
        tv_later=(TextView)findViewById(R.id.tv_later);
        layout_mark=(LinearLayout)findViewById(R.id.layout_mark);
        layout_realy=(LinearLayout)findViewById(R.id.layout_realy);
        layout_levave=(LinearLayout)findViewById(R.id.layout_levave);
        layout_dlay=(LinearLayout)findViewById(R.id.layout_dlay);
        layout_later=(LinearLayout)findViewById(R.id.layout_later);
        cb_all=(CheckBox)findViewById(R.id.cb_all);
        cb_all.setOnCheckedChangeListener(this);
        img_alter_head.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
        layout_realy.setOnClickListener(this);
        layout_levave.setOnClickListener(this);
        layout_dlay.setOnClickListener(this);
        layout_later.setOnClickListener(this);
        // The title is the class name followed by a fixed suffix.
        tv_title.setText(clazzName+"点名详细");

        if (Mark.equals("0")){
            layout_mark.setVisibility(View.GONE);
            tv_edit.setVisibility(View.GONE);
        }else {
            layout_mark.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the highlight from all four tiles, so after a tile's handler runs only that tile is
     * highlighted.
     */
    public void setdefault(){
        layout_realy.setBackground(null);
        layout_levave.setBackground(null);
        layout_dlay.setBackground(null);
        layout_later.setBackground(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.tv_edit:
                // Edit mode cannot start until the first list reply has created the adapter.
                if (adapter==null){
                    break;
                }
                // Entering edit mode hides the summary and the edit button, clears the tile
                // highlights, sorts the main list and empties the group list; the summary comes
                // back only after a successful update.
                layout_mark.setVisibility(View.GONE);
                tv_edit.setVisibility(View.GONE);
                setdefault();
                adapter.sort();
                mlistView2.setAdapter(null);
                break;
            case R.id.layout_realy:
                // Before the first reply the group adapters are null, so tapping a tile then just
                // clears the second list.
                setdefault();
                layout_realy.setBackgroundResource(R.drawable.bg_mark_blue);
                mlistView2.setAdapter(realy_adapter);
                break;
            case R.id.layout_levave:
                setdefault();
                layout_levave.setBackgroundResource(R.drawable.bg_mark_blue);
                mlistView2.setAdapter(levave_adapter);
                break;
            case R.id.layout_dlay:
                setdefault();
                layout_dlay.setBackgroundResource(R.drawable.bg_mark_blue);
                mlistView2.setAdapter(dlay_adapter);
                break;
            case R.id.layout_later:
                setdefault();
                layout_later.setBackgroundResource(R.drawable.bg_mark_blue);
                mlistView2.setAdapter(later_adapter);
                break;
        }
    }

    @Override
    public void onSuccessUpdate(String type, Object msg) {
        if (type.equals("work_type_getmentionlist")){
            if (msg!=null){
                JSONObject json= (JSONObject) msg;
                // Both header rows get the same values, with periodName placed inside the "第…周"
                // label; optString gives an empty string for a missing key.
                tv_week.setText("第"+json.optString("periodName")+"周");
                tv_date.setText(json.optString("mentionDate"));
                tv_weekday.setText(json.optString("weekday"));
                tv_week2.setText("第"+json.optString("periodName")+"周");
                tv_date2.setText(json.optString("mentionDate"));
                tv_weekday2.setText(json.optString("weekday"));

                JSONArray array=json.optJSONArray("list");
                if (array!=null){
                    List<MentionListBean> list= JSONTools.jsonToList(array.toString(),new TypeToken<List<MentionListBean>>(){}.getType());
                    List<MentionListBean> nowlist=new ArrayList<MentionListBean>();
                    // Removing an item shifts the later ones left, so i-- checks the same index
                    // again. Example: states [0,1,0] for a,b,c: a is moved out, b stays, c is
                    // moved out, and addAll gives [a,c,b], keeping the order among state "0"
                    // entries.
                    for (int i=0;i<list.size();i++){//entries with state "0" go to the front of the list
                        if (list.get(i).getState().equals("0")){
                            MentionListBean bean=list.remove(i);
                            nowlist.add(bean);
                            i--;
                        }

                    }
                    list.addAll(0,nowlist);
                    // The main list is built with mode 0; the group lists below use 2 to 5, one
                    // value per group.
                    adapter=new MentionListdapter(this,list,0);
                    mlistView.setAdapter(adapter);
                    //split the entries into the four mark groups
                    Map<String,List<MentionListBean>> map=adapter.getMarkCount();

                    // Each group adapter takes its entries from the map key of the same name; the
                    // counts are shown with a "人" suffix.
                    realy_adapter=new MentionListdapter(this,map.get("realy"),2);
                    levave_adapter=new MentionListdapter(this,map.get("levave"),3);
                    dlay_adapter=new MentionListdapter(this,map.get("dlay"),4);
                    later_adapter=new MentionListdapter(this,map.get("later"),5);
                    tv_count.setText(adapter.getCount()+"人");
                    tv_realy.setText(realy_adapter.getCount()+"人");
                    tv_levave.setText(levave_adapter.getCount()+"人");
                    tv_dlay.setText(dlay_adapter.getCount()+"人");
                    tv_later.setText(later_adapter.getCount()+"人");



                }

            }

        }else if (type.equals("work_type_updatementionname")){
            // No new request is made; the groups and counts are rebuilt from the main adapter's
            // current entries, so they reflect the edits just submitted.
            Map<String,List<MentionListBean>> map=adapter.getMarkCount();
            realy_adapter=new MentionListdapter(this,map.get("realy"),2);
            levave_adapter=new MentionListdapter(this,map.get("levave"),3);
            dlay_adapter=new MentionListdapter(this,map.get("dlay"),4);
            later_adapter=new MentionListdapter(this,map.get("later"),5);
            tv_count.setText(adapter.getCount()+"人");
            tv_realy.setText(realy_adapter.getCount()+"人");
            tv_levave.setText(levave_adapter.getCount()+"人");
            tv_dlay.setText(dlay_adapter.getCount()+"人");
            tv_later.setText(later_adapter.getCount()+"人");
            layout_mark.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.VISIBLE);

            // Result code 300 is set only after an update succeeds, with no data Intent attached.
            setResult(300);
        }

    }

    @Override
    public void onFailed(String type, String msg) {
        ToastUtils.showShort(this,msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from the server and replaces the adapter, so unsubmitted edits in
        // the old adapter are replaced.
        manage.getMentionList(clazzId,mentionDate);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    /**
     * Submitting does nothing until the first reply has created the adapter; the result comes back
     * as "work_type_updatementionname".
     */
    public void submit(View view) {
        if (adapter!=null){
            String data=adapter.getJSonDate();
            manage.updateMentionName(data);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The check-all box has no effect before data arrives; checking calls setAllCheck and
        // unchecking calls setAllNot on the main adapter only.
        if (adapter==null){
            return;
        }
        if (isChecked){
            adapter.setAllCheck();
        }else {
            adapter.setAllNot();
        }
    }
}
