/*
 * Shows a school's cooperation details, its property, way, relation and address, along with one
 * row for each contact. The host passes the data in through setDate, which only works after
 * onCreateView has found the views.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.SchoolPersonLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合作信息
 */
public class CooperFragment extends Fragment {
    private LinearLayout layout_person;
    private TextView tv_property,tv_way,tv_relation,tv_address;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cooper,null);
        initView(v);
        return v;
    }

    private void initView(View v){
        tv_property = (TextView)v.findViewById(R.id.tv_property);
        tv_way = (TextView)v.findViewById(R.id.tv_way);
        tv_relation = (TextView)v.findViewById(R.id.tv_relation);
        tv_address = (TextView)v.findViewById(R.id.tv_address);
        layout_person = (LinearLayout)v.findViewById(R.id.layout_person);
    }

    /**
     * optString gives an empty string for any missing key, so a missing text field shows blank
     * instead of throwing.
     */
    public void setDate(JSONObject object){
        tv_property.setText(object.optString("schoolProperty"));
        tv_way.setText(object.optString("cooperationWay"));
        tv_relation.setText(object.optString("schoolRelation"));
        tv_address.setText(object.optString("address"));
        try {
            // getJSONArray throws before removeAllViews when contactsList is missing, so the old
            // contact rows stay and the exception is only printed.
            JSONArray array = object.getJSONArray("contactsList");
            // Old rows are cleared first, so calling this again does not duplicate contacts; one
            // SchoolPersonLayout is built for each array element.
            layout_person.removeAllViews();
            for (int i = 0;i < array.length();i++){
                SchoolPersonLayout layout = new SchoolPersonLayout(getActivity(),array.getJSONObject(i));
                layout_person.addView(layout);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
