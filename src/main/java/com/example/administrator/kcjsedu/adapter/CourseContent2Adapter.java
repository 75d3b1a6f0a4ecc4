/*
 * Feeds a list view with student comments on a course, each showing the name, time, text and any
 * reply. A row shows either the reply block or a reply button, depending on whether the reply is
 * empty. Tapping the button hands the comment id to the ReplyListener given at construction. Rows
 * are recycled through a ViewHolder in the view tag, and addItems appends to the constructor's
 * list and redraws.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.listener.ReplyListener;
import com.example.administrator.kcjsedu.modle.CourseContentBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.List;

public class CourseContent2Adapter extends BaseAdapter {
    private Context context;
    private List<CourseContentBean> list;
    private LayoutInflater inflater;
    private ReplyListener listener;

    public CourseContent2Adapter(Context context, List<CourseContentBean> list, ReplyListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int i) {
        return list.get(i);
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (null == view) {
            view = inflater.inflate(R.layout.item_coursecontent2, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            holder.tv_reply =(TextView) view.findViewById(R.id.tv_reply);
            holder.bt_reply =(TextView) view.findViewById(R.id.bt_reply);
            holder.layout_reply =(LinearLayout) view.findViewById(R.id.layout_reply);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final CourseContentBean info =list.get(i);
        holder.tv_name.setText(info.getStudent_name());
        holder.tv_time.setText(info.getAdd_time());
        holder.tv_content.setText(info.getContent());
        holder.tv_reply.setText(info.getReply());
        // Both visibilities are set in each branch because a recycled row may carry the opposite
        // state from its last use. With an empty reply, the button shows and the reply block is
        // hidden.
        if(StrUtil.isEmpty(info.getReply())){
            holder.layout_reply.setVisibility(View.GONE);
            holder.bt_reply.setVisibility(View.VISIBLE);
        }else{
            holder.bt_reply.setVisibility(View.GONE);
            holder.layout_reply.setVisibility(View.VISIBLE);
        }
        // Bound on every call so the id passed is that of the current bean. The listener is called
        // without a null check, so one must be supplied.
        holder.bt_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReply(info.getComment_id());
            }
        });
        return view;
    }

    /**
     * Appends to the same list instance that was passed to the constructor, so the caller's list
     * changes as well.
     */
    public void addItems(List<CourseContentBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    // 封装
    private class ViewHolder{
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_content;
        private TextView tv_reply;
        private TextView bt_reply;
        private LinearLayout layout_reply;
    }
}
