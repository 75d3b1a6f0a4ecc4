/*
 * Lists the students of a course with their enrollment status. In the current view it also offers
 * add and remove actions, which are reported to a PlanoListener rather than carried out here. The
 * isNow flag picks the mode: only "y" shows the actions, and the student's state code decides
 * which one is visible. Tapping a name opens NotPlanoStudentActivity for that student. checkPlano
 * scans the held list for a duplicate course and student pair, and getStatue turns a state code
 * into its display text.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.NotPlanoStudentActivity;
import com.example.administrator.kcjsedu.listener.PlanoListener;
import com.example.administrator.kcjsedu.modle.ClassPlanoBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

public class ClassPlanoAdapter extends BaseAdapter {
    private Context context;
    private List<ClassPlanoBean> list;
    private LayoutInflater inflater;
    /**
     * Receives add and remove requests; the adapter never changes the list itself in response.
     */
    private PlanoListener listener;
    /**
     * Compared only with "y"; any other value, including null, gives a read-only list.
     */
    private String isNow;
    public ClassPlanoAdapter(Context context, List<ClassPlanoBean> list,PlanoListener listener,String isNow) {
        this.context = context;
        this.list = list;
        this.listener=listener;
        this.isNow=isNow;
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_classplnao, null);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_class= convertView.findViewById(R.id.tv_class);
            holder.tv_statue = convertView.findViewById(R.id.tv_statue);
            holder.tv_add= convertView.findViewById(R.id.tv_add);
            holder.tv_yc= convertView.findViewById(R.id.tv_yc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClassPlanoBean info = list.get(position);
        holder.tv_name.setText(info.getStudent_name());
        holder.tv_class.setText(info.getCi_name());
        // The state code goes through getStatue, so an empty code and an unknown code each get
        // their own text.
        holder.tv_statue.setText(getStatue(info.getStudent_state()));

        // In the current view, state "0" shows only the remove action and "1" shows neither. Every
        // other state, including an empty one, shows only add.
        if ("y".equals(isNow)){
            if ("0".equals(info.getStudent_state())){
                holder.tv_add.setVisibility(View.GONE);
                holder.tv_yc.setVisibility(View.VISIBLE);
            }else if ("1".equals(info.getStudent_state())){
                holder.tv_add.setVisibility(View.GONE);
                holder.tv_yc.setVisibility(View.GONE);
            }else {
                holder.tv_add.setVisibility(View.VISIBLE);
                holder.tv_yc.setVisibility(View.GONE);
            }
            // Both listeners are attached whatever the visibility, and replaced on each bind so
            // they carry this row's bean.
            holder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onAdd receives student_id then stu_id, while onDelete receives ci_id then
                    // student_id, so the two argument orders differ.
                    listener.onAdd(info.getStudent_id(),info.getStu_id());
                }
            });
            holder.tv_yc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(info.getCi_id(),info.getStudent_id());
                }
            });
        }else {
            // Outside the current view both actions stay hidden, so a recycled row never shows
            // them.
            holder.tv_add.setVisibility(View.GONE);
            holder.tv_yc.setVisibility(View.GONE);
        }

        // The name tap opens the student screen, sending stu_id under the key "student_id".
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, NotPlanoStudentActivity.class);
                intent.putExtra("student_id",info.getStu_id());
                intent.putExtra("student_name",info.getStudent_name());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    // False when another entry already has this course and student under a different record id
    public boolean checkPlano(String ci_id,String stu_id,String student_id){
        // A linear scan, so an empty list returns true. An entry that matches on all three ids,
        // such as the entry being checked, does not make the result false.
        for (int i = 0; i < list.size(); i++) {
            ClassPlanoBean bean=list.get(i);
            // The arguments are the receivers of equals. Passing null for ci_id throws, and so
            // does null for stu_id or student_id once a course matches.
            if (ci_id.equals(bean.getCi_id())){
                if (stu_id.equals(bean.getStu_id())&&!student_id.equals(bean.getStudent_id())){
                    return false;
                }
            }
        }
        return true;
    }
    private String getStatue(String str){
        // The default text is kept for any non-empty code other than "0", "1" or "2", for example
        // "3"; an empty code is checked first through StrUtil.isEmpty.
        String info="取消报名";
        if (StrUtil.isEmpty(str)){
            info="未报名";
        }else {
            if (str.equals("0")){
                info="已报名";
            }else if (str.equals("1")){
                info="已上课";
            }else if (str.equals("2")) {
                info = "被移除";
            }
        }
        return info;
    }
    /**
     * Appends to the held list, which checkPlano then also scans.
     */
    public void addData(List<ClassPlanoBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    private class ViewHolder {
        private TextView tv_name, tv_class,tv_statue,tv_add,tv_yc;
    }
}
