/*
 * Lists teachers, one EditTeacherCheckBean per row, with a four-way RadioGroup whose choice is
 * written back into the bean as a state code from "1" to "4". Each row also has a delete button,
 * shown only in manager mode. A delete tap only hands the row's people_id and position to the
 * DeleteListener; the adapter removes nothing until deleteItem is called, and getIdIndex maps a
 * people_id back to a row. getDate fills in missing states and serializes the list with Gson.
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
import com.example.administrator.kcjsedu.modle.EditTeacherCheckBean;
import com.google.gson.Gson;

import java.util.List;

/**
 * 编辑教师考核：每人一行，选出勤/迟到/早退/缺勤；人员管理时可删除
 */
public class EditTeacherCheckAdapter extends BaseAdapter {
    private List<EditTeacherCheckBean> list;
    private LayoutInflater inflater;
    /**
     * Controls only the delete button's visibility; change it through setManager so the rows
     * re-bind.
     */
    private boolean isManager;
    private DeleteListener listener;

    public interface DeleteListener {
        /**
         * @param type     该人员的 people_id
         * @param position 行号
         */
        void ondelete(String type, int position);
    }

    public EditTeacherCheckAdapter(Context context, List<EditTeacherCheckBean> list, boolean isManager, DeleteListener listener) {
        this.list = list;
        this.isManager = isManager;
        this.listener = listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_check_editteacher, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.rg_state = (RadioGroup) convertView.findViewById(R.id.rg_state);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final EditTeacherCheckBean bean = list.get(position);
        holder.tv_name.setText(bean.getTeacher_name());
        // Cleared before check() so the recycled row's previous listener, bound to another bean,
        // does not receive this row's state.
        holder.rg_state.setOnCheckedChangeListener(null);
        // Mapping: "2" late, "3" early, "4" absent; null, "1" or any other value shows as present.
        if ("2".equals(bean.getState())) {
            holder.rg_state.check(R.id.rb_late);
        } else if ("3".equals(bean.getState())) {
            holder.rg_state.check(R.id.rb_early);
        } else if ("4".equals(bean.getState())) {
            holder.rg_state.check(R.id.rb_not);
        } else {
            holder.rg_state.check(R.id.rb_at);
        }
        holder.rg_state.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The reverse mapping; rb_at and any unexpected id both store "1".
                if (checkedId == R.id.rb_late) {
                    bean.setState("2");
                } else if (checkedId == R.id.rb_early) {
                    bean.setState("3");
                } else if (checkedId == R.id.rb_not) {
                    bean.setState("4");
                } else {
                    bean.setState("1");
                }
            }
        });
        holder.tv_delete.setVisibility(isManager ? View.VISIBLE : View.GONE);
        // position is captured at bind time; after deleteItem removes a row, notifyDataSetChanged
        // re-binds the rows so later rows get their new positions.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ondelete(bean.getPeople_id(), position);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_name;
        private RadioGroup rg_state;
        private TextView tv_delete;
    }

    /**
     * 人员管理模式：显示删除
     */
    public void setManager(boolean isManager) {
        this.isManager = isManager;
        // Re-binds every visible row so the delete buttons appear or disappear at once.
        notifyDataSetChanged();
    }

    /**
     * 该人员所在行，没有时 -1
     */
    public int getIdIndex(String people_id) {
        // Linear scan returning the first row whose people_id equals the argument; e.g. ids [a, b,
        // b] searched for "b" give 1.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPeople_id().equals(people_id)) {
                return i;
            }
        }
        return -1;
    }

    public void deleteItem(int position) {
        // Removes from the caller's list, since the list is held by reference; position must be in
        // range or List.remove throws.
        list.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 全部人员及其考核状态，JSON 数组，提交用
     */
    public String getDate() {
        for (EditTeacherCheckBean bean : list) {
            // Only a null state is filled in as "1"; any other value is serialized unchanged.
            if (bean.getState() == null) {
                bean.setState("1");
            }
        }
        return new Gson().toJson(list);
    }
}
