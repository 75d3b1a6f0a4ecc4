/*
 * Shows a courseware page with three featured cards and a short list, both filled from a shared
 * DatumManager. onCreateView registers the fragment as the manager's listener and binds the views.
 * onResume asks for two lists tagged "Datum2Fragment", and the manager's answers arrive in
 * onSuccessUpdate, which tells them apart by action string, parses the JSON with JSONTools and
 * fills either the cards or the list adapter. The card list is kept in a field so onClick can open
 * the detail screen for the tapped card, while other buttons open separate activities or show a
 * toast. onDestroyView drops the listener registered in onCreateView.
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.WrapContentListView;
import com.example.administrator.kcjsedu.activity.DatumClassActivity;
import com.example.administrator.kcjsedu.activity.DatumFreActivity;
import com.example.administrator.kcjsedu.activity.DatumHotActivity;
import com.example.administrator.kcjsedu.activity.DatumMyActivity;
import com.example.administrator.kcjsedu.activity.DatumOpenActivity;
import com.example.administrator.kcjsedu.activity.DatumTeachingActivity;
import com.example.administrator.kcjsedu.activity.DautmDetailActivity;
import com.example.administrator.kcjsedu.adapter.DatumListAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.modle.CoursewareListBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.List;

public class Datum2Fragment extends Fragment implements AbstractManager.OnDataListener,View.OnClickListener{
    /**
     * Shared manager obtained from ManagerFactory in onCreateView and used again in onResume and
     * onDestroyView, so those callbacks rely on onCreateView having run first.
     */
    private DatumManager manage;
    private TextView open_more,datum_main,datum_my,datum_new,datum_myclass,datum_hot,datum_common,teaching_more;
    private CubeImageView open_img1,open_img2,open_img3;
    private TextView open_subject1,open_subject2,open_subject3;
    private TextView open_name1,open_name2,open_name3;
    private TextView open_file1,open_file2,open_file3;
    private LinearLayout open_layout1,open_layout2,open_layout3;
    /**
     * Last parsed frequently-used courseware list, null until the first matching response; entries
     * 0 to 2 back the three cards and are read again in onClick to build the detail intents.
     */
    private ArrayList<CoursewareListBean> list;
    private WrapContentListView mlistView;
    /**
     * Registration happens before onResume sends any request, and initView runs before the view is
     * returned, so the widget fields that onSuccessUpdate writes to are already bound when a
     * response is handled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_datum2, null);
        manage = (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        manage.registeListener(this);
        initView(view);
        return view;
    }

    /**
     * Binds every widget field and makes this fragment the click listener of the eleven clickable
     * views; onClick later tells them apart by comparing references against these same fields.
     */
    private void initView(View view) {
        open_more = (TextView) view.findViewById(R.id.open_more);
        open_img1 = (CubeImageView) view.findViewById(R.id.open_img1);
        open_subject1 = (TextView) view.findViewById(R.id.open_subject1);
        open_name1 = (TextView) view.findViewById(R.id.open_name1);
        open_file1 = (TextView)view.findViewById(R.id.open_file1);

        open_img2 = (CubeImageView) view.findViewById(R.id.open_img2);
        open_subject2 = (TextView) view.findViewById(R.id.open_subject2);
        open_name2 = (TextView) view.findViewById(R.id.open_name2);
        open_file2 = (TextView)view.findViewById(R.id.open_file2);

        open_img3 = (CubeImageView) view.findViewById(R.id.open_img3);
        open_subject3 = (TextView) view.findViewById(R.id.open_subject3);
        open_name3 = (TextView) view.findViewById(R.id.open_name3);
        open_file3 = (TextView)view.findViewById(R.id.open_file3);
        datum_main = (TextView) view.findViewById(R.id.datum_main);
        datum_my = (TextView) view.findViewById(R.id.datum_my);
        datum_new = (TextView) view.findViewById(R.id.datum_new);
        datum_myclass = (TextView) view.findViewById(R.id.datum_myclass);
        datum_hot = (TextView) view.findViewById(R.id.datum_hot);
        datum_common = (TextView) view.findViewById(R.id.datum_common);
        teaching_more = (TextView) view.findViewById(R.id.teaching_more);
        open_layout1 = (LinearLayout) view.findViewById(R.id.open_layout1);
        open_layout2 = (LinearLayout) view.findViewById(R.id.open_layout2);
        open_layout3 = (LinearLayout) view.findViewById(R.id.open_layout3);
        mlistView = (WrapContentListView) view.findViewById(R.id.listview);

        open_more.setOnClickListener(this);
        datum_main.setOnClickListener(this);
        datum_my.setOnClickListener(this);
        datum_new.setOnClickListener(this);
        datum_myclass.setOnClickListener(this);
        datum_hot.setOnClickListener(this);
        datum_common.setOnClickListener(this);
        teaching_more.setOnClickListener(this);
        open_layout1.setOnClickListener(this);
        open_layout2.setOnClickListener(this);
        open_layout3.setOnClickListener(this);
    }

    /**
     * Dispatches on action_Type; both matched strings end with the tag "Datum2Fragment" that
     * onResume passes, and any other action is ignored.
     */
    @Override
    public void onSuccessUpdate(String action_Type, Object object) {
        if (action_Type.equals("datum_type_getfrequentlycoursewareDatum2Fragment")){
            // The field is replaced on every such response, whatever its size, so onClick always
            // sees the newest list.
            list = JSONTools.jsonToList(object.toString(), new TypeToken<List<CoursewareListBean>>() {}.getType());
            // Cards are filled only when at least three entries arrive; with fewer, the cards keep
            // their earlier content while list still changes, which is why onClick checks the size
            // per card.
            if (list != null && list.size() >= 3){
                CoursewareListBean hotBean = list.get(0);
                open_img1.loadImage(MyApplication.getImageLoaderInstance(getActivity()), hotBean.getShrink_path());
                // Html.fromHtml turns the font tag into a colored span, so the subject shows as
                // red text.
                String subject_html =  "<font color='red'>" + hotBean.getType_name()+ "</font>";
                open_subject1.setText(Html.fromHtml(subject_html));
                String name_html = hotBean.getCourseware_name();
                // getGrade and getTeacherStatus are called directly, so both must be non-null.
                // Each badge is prepended, so the later [协] lands first: name "A" with both flags
                // "1" shows as [协][研]A.
                if (hotBean.getGrade().equals("1")){
                    name_html = "<font color='red'>[研]</font>"+name_html;
                }
                if (hotBean.getTeacherStatus().equals("1")){
                    name_html = "<font color='blue'>[协]</font>"+name_html;
                }
                open_name1.setText(Html.fromHtml(name_html));

                // Counts render as doc N ppt N tv N with each number in red; &nbsp; keeps the gaps
                // from collapsing in HTML. Card 2 uses three &nbsp; per gap where cards 1 and 3
                // use one.
                String file_html = "doc&nbsp;<font color='red'>"+hotBean.getWordCount()+"</font>&nbsp;ppt&nbsp;<font color='red'>"+hotBean.getPptCount()+"</font>&nbsp;tv&nbsp;<font color='red'>"+hotBean.getVideoCount()+"</font>";
                open_file1.setText(Html.fromHtml(file_html));

                // Cards 2 and 3 repeat the card 1 steps with entries 1 and 2 of the same list.
                CoursewareListBean hotBean2 = list.get(1);
                open_img2.loadImage(MyApplication.getImageLoaderInstance(getActivity()), hotBean2.getShrink_path());
                String subject_html2 = "<font color='red'>" + hotBean2.getType_name() + "</font>";
                open_subject2.setText(Html.fromHtml(subject_html2));
                String name_html2 = hotBean2.getCourseware_name();
                if (hotBean2.getGrade().equals("1")){
                    name_html2 = "<font color='red'>[研]</font>"+name_html2;
                }
                if (hotBean2.getTeacherStatus().equals("1")){
                    name_html2 = "<font color='blue'>[协]</font>"+name_html2;
                }
                open_name2.setText(Html.fromHtml(name_html2));

                String file_html2 = "doc&nbsp;&nbsp;&nbsp;<font color='red'>"+hotBean2.getWordCount()+"</font>&nbsp;&nbsp;&nbsp;ppt&nbsp;&nbsp;&nbsp;<font color='red'>"+hotBean2.getPptCount()+"</font>&nbsp;&nbsp;&nbsp;tv&nbsp;&nbsp;&nbsp;<font color='red'>"+hotBean2.getVideoCount()+"</font>";
                open_file2.setText(Html.fromHtml(file_html2));

                CoursewareListBean hotBean3 = list.get(2);
                open_img3.loadImage(MyApplication.getImageLoaderInstance(getActivity()), hotBean3.getShrink_path());
                String subject_html3 = "<font color='red'>" + hotBean3.getType_name() + "</font>";
                open_subject3.setText(Html.fromHtml(subject_html3));
                String name_html3 = hotBean3.getCourseware_name();
                if (hotBean3.getGrade().equals("1")){
                    name_html3 = "<font color='red'>[研]</font>"+name_html3;
                }
                if (hotBean3.getTeacherStatus().equals("1")){
                    name_html3 = "<font color='blue'>[协]</font>"+name_html3;
                }
                open_name3.setText(Html.fromHtml(name_html3));

                String file_html3 = "doc&nbsp;<font color='red'>"+hotBean3.getWordCount()+"</font>&nbsp;ppt&nbsp;<font color='red'>"+hotBean3.getPptCount()+"</font>&nbsp;tv&nbsp;<font color='red'>"+hotBean3.getVideoCount()+"</font>";
                open_file3.setText(Html.fromHtml(file_html3));
            }
        }else if (action_Type.equals("datum_type_getdevelopcoursewarelistDatum2Fragment")){
            // The second request fills the list below the cards; a new DatumListAdapter replaces
            // the previous one on every response.
            ArrayList<CoursewareListBean> l = JSONTools.jsonToList(object.toString(), new TypeToken<List<CoursewareListBean>>() {}.getType());
            DatumListAdapter adapter = new DatumListAdapter(getActivity(), l);
            mlistView.setAdapter(adapter);
        }
    }

    /**
     * Shows the manager's error text for any failed request, whichever action it belongs to.
     */
    @Override
    public void onFailed(String action_Type, String error_info) {
        ToastUtils.showShort(getActivity(), error_info);
    }

    /**
     * Pairs with the registration in onCreateView, so this fragment stops being a listener once
     * its widgets are released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manage.unRegisteListener(this);
    }

    /**
     * Requests both lists each time the fragment resumes, so coming back from an opened activity
     * reloads the cards and the list; the last argument is the tag the action strings in
     * onSuccessUpdate end with.
     */
    @Override
    public void onResume() {
        super.onResume();
        manage.getFrequentlyCourseware("", "1", "3", "Datum2Fragment");
        manage.getDevelopCoursewareList("","1","3","Datum2Fragment");
    }

    /**
     * Matches the clicked view by reference against the fields bound in initView; datum_main and
     * datum_new only show a toast instead of starting an activity.
     */
    @Override
    public void onClick(View v) {
        if (v == open_more){
            Intent intent = new Intent(getActivity(), DatumFreActivity.class);
            startActivity(intent);
        }else if (v == teaching_more){
            Intent intent = new Intent(getActivity(), DatumTeachingActivity.class);
            startActivity(intent);
        }else if (v == datum_main){
            ToastUtils.showShort(getActivity(), "核心课件正在开发中......");
        }else if (v == datum_my){
            Intent intent = new Intent(getActivity(), DatumMyActivity.class);
            startActivity(intent);
        }else if (v == datum_new){
            ToastUtils.showShort(getActivity(), "最新课件正在开发中......");
        }else if (v == datum_myclass){
            Intent intent = new Intent(getActivity(), DatumClassActivity.class);
            startActivity(intent);
        }else if (v == datum_hot){
            Intent intent = new Intent(getActivity(), DatumHotActivity.class);
            startActivity(intent);
        }else if (v == datum_common){
            Intent intent = new Intent(getActivity(), DatumOpenActivity.class);
            startActivity(intent);
        }else if (v == open_layout1){
            // Each card opens DautmDetailActivity with the id and name of its own entry; the size
            // check covers a list that is null or too short for that card, in which case the tap
            // does nothing.
            if (list != null && list.size() >= 1){
                Intent intent = new Intent(getActivity(), DautmDetailActivity.class);
                intent.putExtra("courseware_id", list.get(0).getCourseware_id());
                intent.putExtra("courseware_name", list.get(0).getCourseware_name());
                startActivity(intent);
            }
        }else if (v == open_layout2){
            if (list != null && list.size() >= 2){
                Intent intent = new Intent(getActivity(), DautmDetailActivity.class);
                intent.putExtra("courseware_id", list.get(1).getCourseware_id());
                intent.putExtra("courseware_name", list.get(1).getCourseware_name());
                startActivity(intent);
            }
        }else if (v == open_layout3){
            if (list != null && list.size() >= 3){
                Intent intent = new Intent(getActivity(), DautmDetailActivity.class);
                intent.putExtra("courseware_id", list.get(2).getCourseware_id());
                intent.putExtra("courseware_name", list.get(2).getCourseware_name());
                startActivity(intent);
            }
        }
    }
}
