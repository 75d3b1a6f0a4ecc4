/*
 * Shows one AddPlanoCheckBean per row with a name and a two-choice RadioGroup, and writes each
 * choice straight back into the bean. The list passed to the constructor is therefore itself the
 * working record of the roll call. getDate then normalizes every state and serializes the whole
 * list with Gson.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.AddPlanoCheckBean;
import com.google.gson.Gson;

import java.util.List;

/**
 * 特长班点名：每个学生一行，选到（state "1"）或未到（state "2"）。
 */
public class EditPlanoStudentCheckAdapter extends BaseAdapter {
    /**
     * Held by reference: edits from the radio buttons and from getDate land in the caller's list.
     */
    private List<AddPlanoCheckBean> list;
    private LayoutInflater inflater;

    public EditPlanoStudentCheckAdapter(Context context, List<AddPlanoCheckBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_editplanocheck, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.rg_state = (RadioGroup) convertView.findViewById(R.id.rg_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AddPlanoCheckBean bean = list.get(position);
        holder.tv_name.setText(bean.getStudent_name());
        // Detached before check() because RadioGroup.check fires the listener; on a recycled row
        // the old listener, bound to another bean, would otherwise receive this row's displayed
        // state.
        holder.rg_state.setOnCheckedChangeListener(null);
        // Only "2" shows as absent; null or any other value shows as present.
        holder.rg_state.check("2".equals(bean.getState()) ? R.id.rb_not : R.id.rb_at);
        holder.rg_state.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                bean.setState(checkedId == R.id.rb_not ? "2" : "1");
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
        private RadioGroup rg_state;
    }

    /**
     * 全部学生及其点名状态，JSON 数组（cis_id、student_name、state），提交用
     */
    public String getDate() {
        // Rewrites the beans in place before serializing: anything other than "2", including null
        // or "0", becomes "1", so rows never touched are submitted as present.
        for (AddPlanoCheckBean bean : list) {
            if (!"2".equals(bean.getState())) {
                bean.setState("1");
            }
        }
        return new Gson().toJson(list);
    }
}
