/*
 * Binds a list of ClassjouryBean entries to list rows. Each row shows a log date, the class and
 * teacher, the content, a special event, a result and an optional grid of photos. Rows are
 * recycled through a ViewHolder stored as the view tag, so every bind must reset each view's text,
 * visibility and listener. The adapter holds the caller's list itself, and addData appends to it
 * and triggers a redraw. Tapping the content opens a dialog with the full log text.
 */
package com.example.administrator.kcjsedu.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.InnerGridView;
import com.example.administrator.kcjsedu.modle.ClassjouryBean;
import com.example.administrator.kcjsedu.modle.PhotoItemBean;

import java.util.List;

public class ClassJouryAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list itself, not a copy, so addData grows it in place and the caller sees the
     * appended entries too.
     */
    private List<ClassjouryBean> list;
    private LayoutInflater inflater;
    public ClassJouryAdapter(Context context, List<ClassjouryBean> list) {
        this.context = context;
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
        // Ids are just positions, so they change when items move and do not stay fixed for an
        // entry.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row inflates the layout and looks up its views; a recycled row reuses the
        // holder saved in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_classjoury, null);
            holder = new ViewHolder();
            holder.tv_date= convertView.findViewById(R.id.tv_date);
            holder.tv_class = convertView.findViewById(R.id.tv_class);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_special_event = convertView.findViewById(R.id.tv_special_event);
            holder.tv_result = convertView.findViewById(R.id.tv_result);
            holder.gridview = convertView.findViewById(R.id.gridview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ClassjouryBean info = list.get(position);
        // The date is prefixed with a fixed label, while the other fields are set exactly as they
        // come from the bean.
        holder.tv_date.setText("日志"+info.getLog_date());
        holder.tv_class.setText(info.getClazz_name()+"   "+info.getTeacher_name());
        holder.tv_content.setText(info.getLog_content());
        holder.tv_special_event.setText(info.getSpecial_event());
        holder.tv_result.setText(info.getResult());

        List<PhotoItemBean> imgList=info.getImgList();
        // A null or empty photo list hides the grid with GONE, so it takes no space. Otherwise the
        // grid is made visible again, which matters because an earlier bind may have hidden it on
        // this recycled row.
        if (imgList==null||imgList.size()==0){
            holder.gridview.setVisibility(View.GONE);
        }else {
            holder.gridview.setVisibility(View.VISIBLE);
            // A new photo adapter is built on every bind, with an empty string as its third
            // argument.
            holder.gridview.setAdapter(new PhotoClassJouryAdapter(context,imgList,""));
        }
        // Set on every bind so the listener captures this row's bean; on a recycled row it
        // replaces the listener from the previous item.
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context).setTitle("日志内容")
                        .setMessage(info.getLog_content())
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });
        return convertView;
    }
    /**
     * Appends to the shared list, then notifies the view so the new rows are drawn.
     */
    public void addData(List<ClassjouryBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Caches the row's views so findViewById runs only once per inflated row.
     */
    private class ViewHolder {
        private TextView tv_date, tv_class,tv_content,tv_special_event,tv_result;
        private InnerGridView gridview;
    }
}
