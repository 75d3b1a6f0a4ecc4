/*
 * Displays one school's recruitment details: a tracking status, three name and phone pairs, a
 * per-status student count list and a set of totals. onCreateView inflates the layout and binds
 * every view in initView. setDate later fills those views from a JSONObject, so it only works
 * after the view has been created; before that the view fields are null. setId stores the school
 * id, which the tv_cat click handler reads when it opens GrowSchoolActivity.
 */
package com.example.administrator.kcjsedu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.StudentCountLayout;
import com.example.administrator.kcjsedu.activity.GrowSchoolActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecruitFragment extends Fragment {

    private TextView tv_cat;

    private TextView tv_status;
    private TextView tv_count;
    private TextView tv_name1;
    private TextView tv_phone1;
    private TextView tv_name2;
    private TextView tv_phone2;
    private TextView tv_name3;
    private TextView tv_phone3;
    private LinearLayout layout_person;
    private TextView tv_allcount;
    private TextView atCount;
    private TextView sCount;
    private TextView xCount;
    private TextView bCount;
    private TextView lCount;
    /**
     * Set through setId and read only at click time, so it may be set before or after the view is
     * created.
     */
    private String school_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_recruit,null);
        initView(view);
        return view;
    }

    public void setId(String school_id)
    {
        this.school_id=school_id;
    }

    private void initView(View view) {

        tv_status = (TextView)view.findViewById(R.id.tv_status);
        tv_count = (TextView)view.findViewById(R.id.tv_count);
        tv_name1 = (TextView)view.findViewById(R.id.tv_name1);
        tv_phone1 = (TextView)view.findViewById(R.id.tv_phone1);
        tv_name2 = (TextView)view.findViewById(R.id.tv_name2);
        tv_phone2 = (TextView)view.findViewById(R.id.tv_phone2);
        tv_name3 = (TextView)view.findViewById(R.id.tv_name3);
        tv_phone3 = (TextView)view.findViewById(R.id.tv_phone3);
        layout_person = (LinearLayout)view.findViewById(R.id.layout_person);

        tv_allcount = (TextView)view.findViewById(R.id.tv_allcount);
        atCount = (TextView)view.findViewById(R.id.atCount);
        sCount = (TextView)view.findViewById(R.id.sCount);
        xCount = (TextView)view.findViewById(R.id.xCount);
        bCount = (TextView)view.findViewById(R.id.bCount);
        lCount = (TextView)view.findViewById(R.id.lCount);
        tv_cat = (TextView) view.findViewById(R.id.tv_cat);
        // Opening GrowSchoolActivity passes the current school_id as the "school_id" extra; if
        // setId was never called, that extra is null.
        tv_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), GrowSchoolActivity.class);
                intent.putExtra("school_id",school_id);
                startActivity(intent);

            }
        });

    }
    /**
     * optString returns an empty string for a missing key, so absent status and contact fields
     * show as blank text instead of failing.
     */
    public void setDate(JSONObject json) {
        tv_status.setText(json.optString("trackStatus"));
        tv_name1.setText(json.optString("peopleName"));
        tv_phone1.setText(json.optString("resTelephone"));
        tv_name2.setText(json.optString("firstName"));
        tv_phone2.setText(json.optString("firstTelephone"));
        tv_name3.setText(json.optString("secondName"));
        tv_phone3.setText(json.optString("secondTelephone"));
        // getJSONObject and getJSONArray throw when a key is missing, and the catch stops the work
        // at that point. For example, a missing "studentStatistcs" leaves the rebuilt list shown
        // while the six totals keep their previous text.
        try {
            JSONObject count=json.getJSONObject("buCountMessage");
            tv_count.setText(count.optString("studentCount"));
            JSONArray array=count.getJSONArray("statusStudent");
            // Cleared first so repeated setDate calls replace the rows instead of stacking them;
            // one StudentCountLayout is added per array element.
            layout_person.removeAllViews();
            for(int i=0;i<array.length();i++)
            {
                JSONObject sob=array.getJSONObject(i);
                layout_person.addView(new StudentCountLayout(getActivity(),sob));
            }

            JSONObject total=json.getJSONObject("studentStatistcs");
            // optInt yields 0 for a missing key. The int is turned into a String because
            // TextView.setText(int) would treat it as a resource id.
            tv_allcount.setText(total.optInt("allCount")+"");

            atCount.setText(total.optInt("atCount")+"");
            sCount.setText(total.optInt("sCount")+"");
            xCount.setText(total.optInt("xCount")+"");
            bCount.setText(total.optInt("bCount")+"");
            lCount.setText(total.optInt("lCount")+"");
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
