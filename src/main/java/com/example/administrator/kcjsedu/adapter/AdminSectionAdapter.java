/*
 * Feeds a list view with one row per SectionListBean, showing only the section name in a recycled
 * list_studentlistmessage row. Tapping a row starts MentionWeekwork2Activity with the section's id
 * and name as the "sectionId" and "section_name" extras. The adapter keeps the caller's list
 * itself, so addData appends to that same list and asks the view to redraw.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.MentionWeekwork2Activity;
import com.example.administrator.kcjsedu.modle.SectionListBean;

import java.util.List;

public class AdminSectionAdapter extends BaseAdapter {
    /**
     * Holds the caller's list instance, so anything the caller adds or removes directly also shows
     * up here once the data set is refreshed.
     */
    private List<SectionListBean> list;
    private Context context;
    private LayoutInflater inflater;

    public AdminSectionAdapter(Context context,List<SectionListBean> lists) {
        this.context=context;
        this.list=lists;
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
        // The row id is just the position, so an id follows the slot, not the section, if items
        // are inserted ahead of it.
        return i;
    }
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflating with a null root means the row's own root layout_* attributes are not
            // resolved against the list as parent.
            view = inflater.inflate(R.layout.list_studentlistmessage, null);
            holder = new ViewHolder();
            holder.relative= (RelativeLayout) view .findViewById(R.id.relative);
            holder.text_class = (TextView) view .findViewById(R.id.text_class);
            holder.text_number = (TextView) view .findViewById(R.id.text_number);
            holder.text_class= (TextView) view .findViewById(R.id.text_class);
            holder.image_phone= (ImageView) view .findViewById(R.id.image_phone);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups in
            // the else branch.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Declared final so the click listener can capture it; the listener is replaced on every
        // bind, so a recycled row always opens the section it currently shows.
        final SectionListBean classes = list.get(i);
        holder.text_class.setText(classes.getSection_name());
        view .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, MentionWeekwork2Activity.class);
                intent.putExtra("sectionId",classes.getSection_id());
                intent.putExtra("section_name",classes.getSection_name());
                context.startActivity(intent);
            }
        });
        return view;
    }
    private class ViewHolder {
        private RelativeLayout relative;
        private TextView text_class,text_number;
        private ImageView imageView,image_phone;
    }
    /**
     * Appends rather than replaces, then notifies so the list re-queries getCount and getView.
     */
    public void addData(List<SectionListBean> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }
}
