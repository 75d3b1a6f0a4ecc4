/*
 * Shows one row per SectionListBean, with the section name in text_class. Rows are reused through
 * a ViewHolder kept in the view's tag. Tapping a row opens BookTeacherActivity with the section's
 * id under "sectionId" and its name under "title". addData appends more sections to the shared
 * list and redraws the rows.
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
import com.example.administrator.kcjsedu.activity.BookTeacherActivity;
import com.example.administrator.kcjsedu.modle.SectionListBean;

import java.util.List;

public class SectionListAdapter extends BaseAdapter {
    private Context context;
    private List<SectionListBean> list;
    private LayoutInflater inflater;

    public SectionListAdapter(Context context, List<SectionListBean> list) {
        this.context = context;
        this.list = list;
        // from is static, so it resolves on the class even though the field is still null.
        this.inflater = inflater.from(context);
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
        // The id is the position, not a section id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_sectionlist, null);
            holder = new ViewHolder();
            holder.relative = (RelativeLayout) convertView.findViewById(R.id.relative);
            holder.text_class = (TextView) convertView.findViewById(R.id.text_class);
            holder.text_number = (TextView) convertView.findViewById(R.id.text_number);
            holder.text_class = (TextView) convertView.findViewById(R.id.text_class);
            holder.image_phone = (ImageView) convertView.findViewById(R.id.image_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SectionListBean info = list.get(position);
        // Only the section name is bound; the holder's other views keep whatever the layout gives
        // them.
        holder.text_class.setText(info.getSection_name());

        // A new listener is set on every bind so that a reused row opens the section it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, BookTeacherActivity.class);
                // The receiving screen reads the extras under the keys "sectionId" and "title".
                intent.putExtra("sectionId", info.getSection_id());
                intent.putExtra("title", info.getSection_name());
                context.startActivity(intent);

            }
        });
        return convertView;
    }

    /**
     * Appends to the end without removing duplicates, then triggers a rebind.
     */
    public void addData(List<SectionListBean> list1) {
        this.list.addAll(list1);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views; only text_class is written in getView.
     */
    private class ViewHolder {
        private ImageView imageView;
        private TextView text_class;
        private TextView text_number;
        private RelativeLayout relative;
        private ImageView image_phone;
    }

}
