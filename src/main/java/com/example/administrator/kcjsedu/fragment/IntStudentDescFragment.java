/*
 * Displays one student's detail record in sixteen TextViews. onCreateView looks up the views once,
 * and setDate then fills every view from a JSONObject. setDate must therefore run only after the
 * view has been created; before that, the TextView fields are still null.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;

import org.json.JSONObject;

public class IntStudentDescFragment extends Fragment {

    /**
     * Each view is filled from exactly one JSON key in setDate.
     */
    private TextView tv_name, tv_sex, tv_culture, tv_school, tv_class, tv_semester, tv_major, tv_biogen, tv_statue,
            tv_phone, tv_parentphone, tv_qq, tv_weixin, tv_people, tv_follow, tv_refer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intstudentdesc, null);
        initView(view);
        return view;
    }

    /**
     * Only caches the views; their text stays whatever the layout defines until setDate is called.
     */
    private void initView(View view) {
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_sex = (TextView) view.findViewById(R.id.tv_sex);
        tv_culture = (TextView) view.findViewById(R.id.tv_culture);
        tv_school = (TextView) view.findViewById(R.id.tv_school);
        tv_class = (TextView) view.findViewById(R.id.tv_class);
        tv_semester = (TextView) view.findViewById(R.id.tv_semester);
        tv_major = (TextView) view.findViewById(R.id.tv_major);
        tv_biogen = (TextView) view.findViewById(R.id.tv_biogen);
        tv_statue = (TextView) view.findViewById(R.id.tv_statue);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_parentphone = (TextView) view.findViewById(R.id.tv_parentphone);
        tv_qq = (TextView) view.findViewById(R.id.tv_qq);
        tv_weixin = (TextView) view.findViewById(R.id.tv_weixin);
        tv_people = (TextView) view.findViewById(R.id.tv_people);
        tv_follow = (TextView) view.findViewById(R.id.tv_follow);
        tv_refer = (TextView) view.findViewById(R.id.tv_refer);

    }

    /**
     * The object is logged first, so it must not be null. optString returns an empty string for a
     * missing key, so absent fields show as blank instead of throwing. Calling this again
     * overwrites all sixteen views.
     */
    public void setDate(JSONObject obj) {
        Log.i("intstudent", obj.toString());
        tv_name.setText(obj.optString("student_name"));
        tv_sex.setText(obj.optString("student_sex"));
        tv_culture.setText(obj.optString("stuCulture"));
        tv_school.setText(obj.optString("schoolName"));
        tv_class.setText(obj.optString("className"));
        tv_semester.setText(obj.optString("semesterName"));
        tv_major.setText(obj.optString("majorName"));
        tv_biogen.setText(obj.optString("stuBiogenesis"));
        // The key read here is trackStatus, shown in the view named tv_statue.
        tv_statue.setText(obj.optString("trackStatus"));
        tv_phone.setText(obj.optString("student_telephone"));
        // The second phone view reads patriarch_telephone, separate from the student's own number
        // above.
        tv_parentphone.setText(obj.optString("patriarch_telephone"));
        tv_qq.setText(obj.optString("qq"));
        tv_weixin.setText(obj.optString("wechat_id"));
        tv_people.setText(obj.optString("people_name"));
        tv_follow.setText(obj.optString("followPeople"));
        tv_refer.setText(obj.optString("referrer_name"));

    }
}
