/*
 * Shows a school's description and rows of school numbers from a JSON object handed to setDate;
 * the fragment itself loads nothing.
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
import com.example.administrator.kcjsedu.View.layout.SchoolNumberLayout;
import com.example.administrator.kcjsedu.util.StrUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolDescFragment extends Fragment  {

    private TextView tv_desc;
    private LinearLayout layout_number;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schooldesc, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        layout_number = (LinearLayout) view.findViewById(R.id.layout_number);
    }

    /**
     * Needs "desc" holding the "school_desc" HTML, shown as plain text, and a "schoolNumber"
     * array; call it only after onCreateView, since the views are null before then.
     */
    public void setDate(JSONObject json) {
        try {
            JSONObject desc = json.getJSONObject("desc");
            String content = desc.optString("school_desc");
            tv_desc.setText(StrUtil.Html2Text(content));
            JSONArray schoolNumber = json.getJSONArray("schoolNumber");
            // Old rows are cleared so repeated calls do not stack; a row built without data goes
            // first, then one row per array element.
            layout_number.removeAllViews();
            SchoolNumberLayout layout = new SchoolNumberLayout(getActivity());
            layout_number.addView(layout);
            for (int i = 0; i < schoolNumber.length(); i++) {
                SchoolNumberLayout layout2 = new SchoolNumberLayout(getActivity(),schoolNumber.getJSONObject(i));
                layout_number.addView(layout2);
            }
        } catch (JSONException e) {
            // A missing "desc" or "schoolNumber" throws and is only printed; text set before the
            // failure stays shown.
            e.printStackTrace();
        }
    }
}
