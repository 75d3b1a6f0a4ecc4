/*
 * Loads and shows details of one courseware whose id comes from the fragment arguments, and opens
 * its two attached documents. The detail request is sent from onCreateView. The manager answers
 * through onSuccessUpdate, whose "data" object fills the text and image views and stores the two
 * document paths. Tapping a document link hands its path to an external viewer through an
 * ACTION_VIEW intent, after checking that some activity can handle it. Any failed request shows
 * the server's message as a toast.
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.util.StrUtil;
import com.example.administrator.kcjsedu.util.ToastUtils;

import in.srain.cube.image.CubeImageView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 课件详情
 */
public class CourseDetail2Fragment extends Fragment implements View.OnClickListener,AbstractManager.OnDataListener{
    private TextView tv_name,tv_teacher,tv_subject,tv_gradeName,tv_careflag,tv_doc,tv_xls,tv_courseware_desc;
    private DatumManager manage;
    private int careFlag;
    private String courseware_id,courseware_name;
    /**
     * Paths are empty until details load, and the click handler treats empty as not uploaded.
     */
    private String doc_path,xls_path;
    private CubeImageView img_dautm;
    public CourseDetail2Fragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_coursedetail2,null);
        manage = (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        manage.registeListener(this);
        // The caller must supply "courseware_id" in the arguments; without an arguments bundle
        // this line throws.
        courseware_id = getArguments().getString("courseware_id");
        initview(v);
        manage.getNewCoursewareDetail(courseware_id);
        return v;
    }

    private void initview(View v){
        tv_name = (TextView)v.findViewById(R.id.tv_name);
        tv_teacher = (TextView)v.findViewById(R.id.tv_teacher);
        tv_subject = (TextView)v.findViewById(R.id.tv_subject);
        tv_gradeName = (TextView)v.findViewById(R.id.tv_gradeName);
        tv_careflag = (TextView)v.findViewById(R.id.tv_careflag);
        tv_doc = (TextView)v.findViewById(R.id.tv_doc);
        tv_xls = (TextView)v.findViewById(R.id.tv_xls);
        img_dautm = (CubeImageView)v.findViewById(R.id.img_dautm);
        tv_courseware_desc = (TextView)v.findViewById(R.id.tv_courseware_desc);
        tv_doc.setOnClickListener(this);
        tv_xls.setOnClickListener(this);
    }

    private void refush(JSONObject content){
        if (content == null){
            return;
        }
        // optString returns an empty string for a missing key, so absent fields show blank text or
        // a bare label instead of throwing.
        tv_name.setText(content.optString("coursewareName"));
        courseware_name = content.optString("coursewareName");
        tv_subject.setText("学科："+content.optString("subjectName"));
        tv_gradeName.setText("课件级别："+content.optString("stageName"));
        // The image path from the response is relative and is appended to the file site base to
        // form the full URL.
        img_dautm.loadImage(MyApplication.getImageLoaderInstance(getActivity()),URLConstant.FILE_SITE+content.optString("coursewareImagePath"));
        // The description is converted from HTML to plain text, and left as the layout default
        // when empty.
        if (!StrUtil.isEmpty(content.optString("coursewareDesc"))){
            tv_courseware_desc.setText(StrUtil.Html2Text(content.optString("coursewareDesc")));
        }
        doc_path = content.optString("doc_path");
        xls_path = content.optString("xls_path");
    }

    @Override
    public void onSuccessUpdate(String tag, Object result) {
        if (tag.equals("datum_type_getcoursewareinfobyuserid")){
            if (result!= null){
                Log.i("youga",result.toString());
                try {
                    JSONObject json = new JSONObject(result.toString());
                    // A response without a "data" object throws JSONException, which is only
                    // logged, so the views keep their previous text.
                    refush(json.getJSONObject("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailed(String tag, String result) {
        ToastUtils.showShort(getActivity(), result);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView so the manager stops calling back into a
        // destroyed view.
        manage.unRegisteListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (v == tv_doc){
            if (StrUtil.isEmpty(doc_path)){
                ToastUtils.showShort(getActivity(),"该课件还没有上传课件大纲");
                return;
            }

            Intent intent =new Intent(Intent.ACTION_VIEW);   //预定义的行为
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The stored path is used as is as the URI, so it must be a full URL or other URI an
            // external viewer can open.
            Uri content_url = Uri.parse(doc_path);
            intent.setDataAndType(content_url, "application/msword"); //打开office的指定文件
            if (isIntentAvailable(getActivity(),intent)){
                startActivity(intent);
            }else {
                // setData clears the MIME type set above, so the second check looks for any
                // activity that can view this URI regardless of type.
                intent.setData(content_url);
                intent.setAction(Intent.ACTION_VIEW);
                if (isIntentAvailable(getActivity(),intent)){
                    startActivity(intent);
                }
                ToastUtils.showShort(getActivity(), "请安装office");
            }
        }else if (v == tv_xls){
            if (StrUtil.isEmpty(xls_path)){
                ToastUtils.showShort(getActivity(),"该课件还没有上传课件设计");
                return;
            }

            Intent intent =new Intent(Intent.ACTION_VIEW);   //预定义的行为
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri content_url = Uri.parse(xls_path);
            // The same Word MIME type is used here as for the outline link.
            intent.setDataAndType(content_url, "application/msword"); //打开office的指定文件
            if (isIntentAvailable(getActivity(),intent)){
                startActivity(intent);
            }else {
                intent.setData(content_url);
                intent.setAction(Intent.ACTION_VIEW);
                if (isIntentAvailable(getActivity(),intent)){
                    startActivity(intent);
                }
                ToastUtils.showShort(getActivity(), "请安装office");
            }
        }
    }

    /**
     * Returns true only when at least one installed activity matches the intent, so startActivity
     * is not called with nothing to handle it.
     */
    private boolean isIntentAvailable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        return list.size() > 0;
    }

}
