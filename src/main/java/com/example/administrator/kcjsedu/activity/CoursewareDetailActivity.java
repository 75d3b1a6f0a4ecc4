/*
 * Shows one courseware item with its name, author, description and follow state, plus a column of
 * chapter views, and lets the user follow or unfollow it and open chapters. onCreate registers
 * with the shared datum manager and reads the courseware id from the intent, finishing at once
 * when it is absent. It then sends a detail request and a chapter-list request. Replies come back
 * through onSuccessUpdate, keyed by a type string, and fill the header fields, rebuild the chapter
 * column, or restyle the follow button. onDestroy removes the listener again.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.ChapterLayout;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.modle.ChapterBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课件详情
 */
public class CoursewareDetailActivity extends Activity implements AbstractManager.OnDataListener{
    private String courseware_id,chapters_id,courseware_name;
    private TextView tv_name,tv_author,tv_careflag,tv_courseware_desc;
    private ImageView img_alter_head;
    private LinearLayout layout_chapter;
    private DatumManager manage;
    private ListView mlistView;
    /**
     * -1 means not followed; any other value is treated as followed.
     */
    private int careFlag;//关注标记


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coursedetail);
        // The listener is registered before the id check, so an early finish still reaches
        // onDestroy, which unregisters it.
        manage = (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        manage.registeListener(this);
        courseware_id = getIntent().getStringExtra("courseware_id");
        courseware_name = getIntent().getStringExtra("courseware_name");
        if(courseware_id == null) {
            finish();
            return;
        }
        initview();
        manage.getCoursewareDetail(courseware_id);
        manage.getChapterList(courseware_id);
    }
    private void initview() {
        mlistView = (ListView) findViewById(R.id.listview);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_author = (TextView) findViewById(R.id.tv_author);
        tv_careflag = (TextView) findViewById(R.id.tv_careflag);
        tv_courseware_desc = (TextView) findViewById(R.id.tv_courseware_desc);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        layout_chapter = (LinearLayout) findViewById(R.id.layout_chapter);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Missing keys read as empty text through optString. A missing careFlag reads as 0 through
     * optInt, which is not -1, so the button then shows the followed style.
     */
    private void refush(JSONObject json) {
        if(json==null)
            return;
        tv_name.setText(json.optString("courseware_name"));
        // Replaces the intent's name with the server's. Intents built later carry this value.
        courseware_name = json.optString("courseware_name");
        tv_author.setText(json.optString("create_by"));
        // The description is only replaced when non-empty, after converting its HTML to plain
        // text.
        if(!StrUtil.isEmpty(json.optString("courseware_content")))
            tv_courseware_desc.setText(StrUtil.Html2Text(json.optString("courseware_content")));
        careFlag = json.optInt("careFlag");
        if(careFlag == -1){
            tv_careflag.setText("关注");
            tv_careflag.setTextColor(Color.parseColor("#555555"));
            tv_careflag.setBackgroundColor(getResources().getColor(R.color.hui));
        }else{
            //关注
            tv_careflag.setText("取消关注");
            tv_careflag.setTextColor(Color.parseColor("#ffffff"));
            tv_careflag.setBackgroundColor(getResources().getColor(R.color.blue));
        }
    }
    public void catchapter(View view) {
        Intent it = new Intent(CoursewareDetailActivity.this, ChapterListActivity.class);
        it.putExtra("courseware_name",courseware_name);
        it.putExtra("courseware_id",courseware_id);
        startActivity(it);
    }
    /**
     * Does nothing until the chapter-list reply has set chapters_id to the first chapter's id.
     */
    public void catcourse(View view){
        if(!StrUtil.isEmpty(chapters_id)) {
            Intent it = new Intent(CoursewareDetailActivity.this, ChapterDetailActivity.class);
            // A value saved in shared preferences under this courseware id takes priority. The
            // first chapter's id is used only when nothing is stored.
            it.putExtra("chapters_id", MyApplication.getSharePreferences(this).getString(courseware_id, chapters_id));
            it.putExtra("courseware_name", courseware_name);
            it.putExtra("courseware_id", courseware_id);
            startActivity(it);
        }
    }
    public void careflag(View view){
        // Sends the current flag with the id. The new flag arrives later through the careflag
        // callback.
        manage.getCareFlag(courseware_id,careFlag);
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if(type.equals("datum_type_coursewaredetail")){
            if(data != null){
                Log.i("youga", data.toString());
                try {
                    refush(new JSONObject(data.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if(type.equals("datum_type_chapterlist")){
            if(data != null){
                Log.i("youga", data.toString());
                List<ChapterBean> lists = (List<ChapterBean>) JSONTools.jsonToList(data.toString(),new TypeToken<List<ChapterBean>>(){}.getType());
                // Clearing first keeps a repeated reply from duplicating chapter views.
                layout_chapter.removeAllViews();
                for(int i = 0;i < lists.size() ; i++){
                    // Only the first chapter's id is kept. An empty list leaves chapters_id
                    // unchanged, so catcourse stays inert.
                    if(i == 0)
                        chapters_id = lists.get(i).getChapters_id();
                    // Each chapter view gets the name known at this moment. If the detail reply
                    // has not arrived yet, that is still the intent's name.
                    layout_chapter.addView(new ChapterLayout(this, lists.get(i), courseware_name, courseware_id));
                }
            }
        }else if(type.equals("datum_type_careflag")){//加关注
            if(data != null){

                // The payload must be an Integer here, or the cast throws. It is styled the same
                // way refush styles it.
                careFlag = (Integer) data;
                if(careFlag == -1){
                    tv_careflag.setText("关注");
                    tv_careflag.setTextColor(Color.parseColor("#555555"));
                    tv_careflag.setBackgroundColor(getResources().getColor(R.color.hui));
                }else{
                    //关注
                    tv_careflag.setText("取消关注");
                    tv_careflag.setTextColor(Color.parseColor("#ffffff"));
                    tv_careflag.setBackgroundColor(getResources().getColor(R.color.blue));
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        // Every failure type is shown the same way, as a short toast of the message.
        ToastUtils.showShort(this, message);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);

    }
}
