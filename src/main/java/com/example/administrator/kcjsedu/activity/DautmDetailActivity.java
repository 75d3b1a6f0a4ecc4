/*
 * Shows the detail page for one courseware item whose id arrives in the launching Intent. onCreate
 * registers this activity with the datum manager and asks it for the detail record and the chapter
 * list. Replies come back through onSuccessUpdate, keyed by a type string, which fills the header
 * views, rebuilds the chapter rows or restyles the follow toggle. The detail reply also stores
 * doc_path, xls_path and careFlag, which the click handlers read later, so those stay empty until
 * it arrives. The listener is removed again in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import in.srain.cube.image.CubeImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DautmDetailActivity extends Activity implements AbstractManager.OnDataListener,View.OnClickListener {

    /**
     * Receives one ChapterLayout row per chapter; it is emptied before each rebuild.
     */
    private LinearLayout layout_chapter;
    /**
     * Document link taken from the detail reply; while it is empty or null, a click shows a toast
     * instead of launching a viewer.
     */
    private String doc_path;
    private String xls_path;
    private ImageView img_alter_head;
    private TextView tv_name,tv_teacher,tv_subject,tv_gradeName,tv_careflag,tv_doc,tv_xls;
    private CubeImageView img_dautm;
    private TextView tv_courseware_desc;
    private DatumManager manage;
    private String courseware_id,courseware_name;
    /**
     * Follow state from the server: -1 shows the follow label in grey, and any other value shows
     * the unfollow label in blue. It is sent back unchanged to getCareFlag when the toggle is
     * tapped.
     */
    private int careFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dautmdetail);

        manage= (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        // Registration happens before the id check below, so the unregister in onDestroy stays
        // matched even when the page closes at once.
        manage.registeListener(this);
        courseware_id=getIntent().getStringExtra("courseware_id");
        courseware_name=getIntent().getStringExtra("courseware_name");
        // Without an id neither request can be made, so returning skips initview and both network
        // calls.
        if(courseware_id==null){
            finish();
            return;
        }
        initview();
        // The two requests are independent and their replies may arrive in either order. Chapter
        // rows are built with courseware_name, which is the Intent value until the detail reply
        // overwrites it.
        manage.getCoursewareDetail(courseware_id);
        manage.getChapterList(courseware_id);
    }

    private void initview() {
        tv_name= (TextView) findViewById(R.id.tv_name);
        tv_teacher= (TextView) findViewById(R.id.tv_teacher);
        tv_subject= (TextView) findViewById(R.id.tv_subject);
        tv_gradeName= (TextView) findViewById(R.id.tv_gradeName);
        tv_careflag= (TextView) findViewById(R.id.tv_careflag);
        tv_doc= (TextView) findViewById(R.id.tv_doc);
        tv_xls= (TextView) findViewById(R.id.tv_xls);
        img_dautm= (CubeImageView) findViewById(R.id.img_dautm);
        tv_courseware_desc= (TextView) findViewById(R.id.tv_courseware_desc);
        img_alter_head= (ImageView) findViewById(R.id.img_alter_head);
        layout_chapter= (LinearLayout) findViewById(R.id.layout_chapter);
        // The header back image simply closes the page.
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_doc.setOnClickListener(this);
        tv_xls.setOnClickListener(this);
    }

    /**
     * Fills the header from the detail JSON; optString yields an empty string for a missing key,
     * so an absent field shows only its label prefix. The follow toggle's click listener is
     * installed here rather than in initview, so the toggle does nothing until a detail reply has
     * set careFlag.
     */
    private void refush(JSONObject json) {
        if (json==null){
            return;
        }
        tv_name.setText(json.optString("courseware_name"));
        tv_teacher.setText("作者："+json.optString("teacher_name"));
        courseware_name=json.optString("courseware_name");
        tv_subject.setText("学科："+json.optString("type_name"));
        tv_gradeName.setText("课件级别："+json.optString("gradeName"));
        img_dautm.loadImage(MyApplication.getImageLoaderInstance(this), json.optString("shrink_path"));
        // When the content is empty the description keeps its layout default; otherwise the HTML
        // is converted to plain text.
        if (!StrUtil.isEmpty(json.optString("courseware_content"))){
            tv_courseware_desc.setText(StrUtil.Html2Text(json.optString("courseware_content")));
        }
        // optInt returns 0 when the key is missing, which falls into the unfollow branch below.
        careFlag=json.optInt("careFlag");
        doc_path=json.optString("doc_path");
        xls_path=json.optString("xls_path");

        if (careFlag==-1){
            tv_careflag.setText("关注");
            tv_careflag.setTextColor(Color.parseColor("#555555"));
            tv_careflag.setBackgroundColor(getResources().getColor(R.color.hui));
        }else{
            tv_careflag.setText("取消关注");
            tv_careflag.setTextColor(Color.parseColor("#ffffff"));
            tv_careflag.setBackgroundColor(getResources().getColor(R.color.blue));
        }
        tv_careflag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manage.getCareFlag(courseware_id, careFlag);
            }
        });
    }

    @Override
    public void onSuccessUpdate(String type,Object data) {
        // Replies are routed by the type tag the manager sends; any other tag is ignored.
        if (type.equals("datum_type_coursewaredetail")){
            if (data!=null){
                Log.i("youga", data.toString());
                try {
                    refush(new JSONObject(data.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if(type.equals("datum_type_chapterlist")){
            if (data!=null){
                Log.i("youga", data.toString());
                // Gson's TypeToken keeps the generic element type so the JSON array becomes a list
                // of ChapterBean.
                List<ChapterBean> chapterlist = JSONTools.jsonToList(data.toString(),new TypeToken<List<ChapterBean>>(){}.getType());
                // Clearing old rows first keeps a repeated reply from duplicating chapters.
                layout_chapter.removeAllViews();
                for (int i=0;i<chapterlist.size();i++){
                    ChapterLayout chapter=new ChapterLayout(this,chapterlist.get(i),courseware_name,courseware_id);
                    layout_chapter.addView(chapter);
                }
            }
        }else if (type.equals("datum_type_careflag")){
            if (data!=null){
                // The manager returns the new flag as an Integer, and the same styling as refush
                // is reapplied so the label matches the server's state.
                careFlag=(Integer)data;
                if (careFlag==-1){
                    tv_careflag.setText("关注");
                    tv_careflag.setTextColor(Color.parseColor("#555555"));
                    tv_careflag.setBackgroundColor(getResources().getColor(R.color.hui));
                }else{
                    tv_careflag.setText("取消关注");
                    tv_careflag.setTextColor(Color.parseColor("#ffffff"));
                    tv_careflag.setBackgroundColor(getResources().getColor(R.color.blue));
                }
            }
        }
    }

    @Override
    public void onFailed(String type ,String errorMessage) {
        // Any failed request, whatever its type, only shows the error message.
        ToastUtils.showShort(this, errorMessage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
    }

    /**
     * Both buttons take the same path. An empty link is refused with a toast; otherwise the system
     * is asked for a VIEW activity that accepts the URL with a Word MIME type. If none resolves,
     * the intent is retried and a toast asks the user to install an office app; an
     * ActivityNotFoundException is only logged.
     */
    @Override
    public void onClick(View v) {
        if (v==tv_doc){
            if(StrUtil.isEmpty(doc_path)){
                ToastUtils.showShort(this,"该课件还没有上传课件大纲");
                return;
            }
            Intent it = new Intent("android.intent.action.VIEW");
            it.addCategory("android.intent.category.DEFAULT");
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri =Uri.parse(doc_path);
            it.setDataAndType(uri, "application/msword");
            if(isIntentAvailable(this, it)){
                this.startActivity(it);
            }else{
                // setData clears the MIME type set above, so this second attempt matches on the
                // URI alone, letting any viewer for that URL take it.
                it.setData(uri);
                it.setAction(Intent.ACTION_VIEW);
                try {
                    this.startActivity(it);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                ToastUtils.showShort(this, "请安装office");
            }
        }else if (v==tv_xls){
            if(StrUtil.isEmpty(xls_path)){
                ToastUtils.showShort(this,"该课件还没有上传课件设计");
                return;
            }
            Intent it = new Intent("android.intent.action.VIEW");
            it.addCategory("android.intent.category.DEFAULT");
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri =Uri.parse(xls_path);
            it.setDataAndType(uri, "application/msword");
            if(isIntentAvailable(this, it)){
                this.startActivity(it);
            }else{
                it.setData(uri);
                it.setAction(Intent.ACTION_VIEW);
                try {
                    this.startActivity(it);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                ToastUtils.showShort(this, "请安装office");
            }
        }
    }
    /**
     * Resolves the intent against installed activities and returns true when at least one can
     * handle it, so the first launch does not throw ActivityNotFoundException.
     */
    private boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        // 列表包含可以处理的资源
        return resolveInfo.size() > 0;
    }
}
