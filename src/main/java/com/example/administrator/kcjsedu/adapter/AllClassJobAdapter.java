/*
 * Shows one summary row per class from AllclassJobBean: a 1-based index, class name, teacher name
 * and a three-line block with employment count, employment rate, and highest, lowest and average
 * wage. Tapping a row opens ClassJob2Activity with "clazzId" and an empty "title", the same target
 * and extras as AllClassJob2Adapter uses. addData appends to the caller's list and refreshes the
 * view.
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
import com.example.administrator.kcjsedu.activity.ClassJob2Activity;
import com.example.administrator.kcjsedu.modle.AllclassJobBean;

import java.util.List;

public class AllClassJobAdapter extends BaseAdapter {
    private List<AllclassJobBean> list;
    private Context context;
    private LayoutInflater inflater;

    public AllClassJobAdapter(Context context, List<AllclassJobBean> lists) {
        this.context = context;
        this.list = lists;
        inflater = LayoutInflater.from(context);

    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_allclassjob, null);
            holder = new ViewHolder();
            holder.tv_index = (TextView) view.findViewById(R.id.tv_index);
            holder.text_number = (TextView) view .findViewById(R.id.text_number);
            holder.text_class = (TextView) view.findViewById(R.id.text_class);
            holder.tv_info= (TextView) view .findViewById(R.id.tv_info);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final AllclassJobBean bean=list.get(i);

        // All five values are joined without null checks or units; "\r\n" splits the block into
        // three lines, so a null value renders as the text "null" in its slot.
        String info="就业人数："+bean.getByNumber()
                + "               就业率：" + bean.getEmprate() + "\r\n"
                +"最高工资：" +bean.getMaxNumber()+ "          最低工资："
                +bean.getMinNumber()+ "\r\n平均工资："+bean.getAvgNumber();

        // Integer addition happens before the string join, so position 0 is shown as "1".
        holder.tv_index.setText(i+1+"");
        holder.text_class.setText(bean.getClazz_name());
        // The text_number field holds the teacher's name, not a count.
        holder.text_number.setText(bean.getTeacher_name());
        holder.tv_info.setText(info);
        // A fresh listener is set on every bind, so a recycled row always opens the class it is
        // currently showing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,ClassJob2Activity.class);
                intent.putExtra("clazzId",bean.getClazz_id());
                intent.putExtra("title","");
                context.startActivity(intent);
            }
        });
        return view;
    }
    private class ViewHolder {
        private TextView tv_index, text_class,text_number,tv_info;

    }
    /**
     * Appends to the shared list and notifies so the new rows are drawn.
     */
    public void addData(List<AllclassJobBean> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }
}
