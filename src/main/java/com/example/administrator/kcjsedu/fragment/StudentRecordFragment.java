/*
 * Shows a vertical stack of RecordLayout rows, one for each object in a JSON array that the caller
 * passes to setDate once the view has been created.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.RecordLayout;

import org.json.JSONArray;

public class StudentRecordFragment extends android.support.v4.app.Fragment {
    private LinearLayout layout_number;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_studentrecord,null);
        initView(v);
        return v;
    }
    private void initView(View v){
        layout_number = (LinearLayout) v.findViewById(R.id.layout_number);
    }
    /**
     * Clears the old rows and then adds one RecordLayout per element. If an element cannot be
     * read, the exception is printed and the loop stops, so the rows added before it stay on
     * screen.
     */
    public void setDate(JSONArray array){
        Log.i("intstudent",array.toString());
        try {
            layout_number.removeAllViews();
            for (int i = 0; i < array.length(); i++) {
                RecordLayout layout = new RecordLayout(getActivity(),array.getJSONObject(i));
                layout_number.addView(layout);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
