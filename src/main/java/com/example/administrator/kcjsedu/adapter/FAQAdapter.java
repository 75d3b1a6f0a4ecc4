/*
 * Lists FAQBean questions with a 1-based number and opens FAQDetailActivity for the tapped row.
 * The intent carries the question's id, the adapter's search keyword and the row's number. addData
 * appends to the list given to the constructor, so the numbering simply continues down the list.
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
import com.example.administrator.kcjsedu.activity.FAQDetailActivity;
import com.example.administrator.kcjsedu.modle.FAQBean;

import java.util.List;

/**
 * 常见问题列表：序号和问题；problem 是搜索的关键字（问题详情按它翻上一条/下一条）。点一行打开问题详情。
 */
public class FAQAdapter extends BaseAdapter {
    private Context context;
    private List<FAQBean> list;
    private LayoutInflater inflater;
    /**
     * Passed unchanged to every detail screen opened from this list; it is not used to filter rows
     * here.
     */
    private String problem;

    public FAQAdapter(Context context, List<FAQBean> list, String problem) {
        this.context = context;
        this.list = list;
        this.problem = problem;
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
            convertView = inflater.inflate(R.layout.item_faq, null);
            holder = new ViewHolder();
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_problem = (TextView) convertView.findViewById(R.id.tv_problem);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FAQBean bean = list.get(position);
        // Position 0 shows "1、"; the numbers follow list order, not any id.
        holder.tv_number.setText((position + 1) + "、");
        holder.tv_problem.setText(bean.getProblem());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FAQDetailActivity.class);
                intent.putExtra("question_id", bean.getQuestion_id());
                intent.putExtra("problem", problem);
                // Sent as a String, e.g. "5" for the fifth row; position is the final parameter
                // captured at bind time.
                intent.putExtra("number", (position + 1) + "");
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    public void addData(List<FAQBean> list) {
        // Appends without clearing, so existing rows keep their numbers.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_number, tv_problem;
    }
}
