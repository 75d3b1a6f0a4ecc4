/*
 * Shows one summary row per class of graduate outcomes from AllclassJob2Bean. Each row carries a
 * 1-based index, the class name, the teacher name and a three-line text built from the bean's
 * counts: employed, further study, family-arranged, other, highest wage and average wage. Tapping
 * a row opens ClassJob2Activity with the class id as "clazzId" and an empty "title". addData
 * appends to the caller's list and refreshes the view.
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
import com.example.administrator.kcjsedu.modle.AllclassJob2Bean;

import java.util.List;

public class AllClassJob2Adapter extends BaseAdapter {
    private List<AllclassJob2Bean> list;
    private Context context;
    private LayoutInflater inflater;

    public AllClassJob2Adapter(Context context, List<AllclassJob2Bean> lists) {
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
            view = inflater.inflate(R.layout.item_allclassjob2, null);
            holder = new ViewHolder();
            holder.tv_index = (TextView) view.findViewById(R.id.tv_index);
            holder.text_number = (TextView) view .findViewById(R.id.text_number);
            holder.text_class = (TextView) view.findViewById(R.id.text_class);
            holder.tv_info= (TextView) view .findViewById(R.id.tv_info);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final AllclassJob2Bean bean=list.get(i);
//就业信息，升学信息，家里安排，其他，最高工资，平均工资
        String info="就业人数："+bean.getJobNumber()
                + "人                       升学人数：" + bean.getUpgradeNumber() + "人\r\n"
                +"家里安排：" + bean.getHomeNumber()
                + "人                       其他：" + bean.getOtherNumber() + "人\r\n"
                +"最高工资：" +bean.getMaxNumber()+ "元          平均工资："
                ;
        // The average wage is the only value checked: when it is null the text ends at its label
        // with no unit, otherwise the value and the "元" unit are added, e.g. "3500" gives
        // "平均工资：3500元". The other values are concatenated as they are, so a null among them
        // renders as the text "null".
        if (bean.getAvgNumber() == null){
            info=info+"";
        }else{
            info=info+bean.getAvgNumber()+"元";
        }

        // Evaluated left to right, so i+1 is integer addition before the string join: position 0
        // shows "1", position 9 shows "10".
        holder.tv_index.setText(i+1+"");
        holder.text_class.setText(bean.getClazz_name());
        // The field named text_number receives the teacher's name here.
        holder.text_number.setText(bean.getTeacher_name());
        holder.tv_info.setText(info);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,ClassJob2Activity.class);
                intent.putExtra("clazzId",bean.getClazz_id());
                // An empty title is passed, the same as in AllClassJobAdapter, which opens the
                // same screen.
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
     * Appends to the shared list and triggers a redraw; the rows' displayed indices follow the new
     * positions.
     */
    public void addData(List<AllclassJob2Bean> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }
}
