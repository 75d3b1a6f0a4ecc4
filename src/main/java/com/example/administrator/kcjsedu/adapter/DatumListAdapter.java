/*
 * Lists coursewares page by page from CoursewareListBean. Each row shows a cover image, the
 * subject, the name with optional coloured marks, and the document, slide and video counts. A tap
 * on the row starts NewCourseDetailActivity. addData appends a further page to the same list and
 * refreshes the view, so the list grows in place across loads.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.NewCourseDetailActivity;
import com.example.administrator.kcjsedu.modle.CoursewareListBean;

import java.util.List;

import in.srain.cube.image.CubeImageView;

/**
 * The older courseware lists, page by page: cover, subject, name with its [研]/[协] marks and the counts of
 * documents, slides and videos; a courseware opens its chapters, slides and details.
 */
public class DatumListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is stored by reference, so addData's addAll also changes that caller's
     * list.
     */
    private List<CoursewareListBean> list;

    public DatumListAdapter(Context context, List<CoursewareListBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_datumlist, null);
            holder = new ViewHolder();
            // The image view is a CubeImageView, which loads its picture itself through the
            // application's image loader.
            holder.img_dautm = (CubeImageView) convertView.findViewById(R.id.img_dautm);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_subject = (TextView) convertView.findViewById(R.id.tv_subject);
            holder.tv_file = (TextView) convertView.findViewById(R.id.tv_file);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CoursewareListBean info = list.get(position);
        // The cover is loaded from the bean's shrink path, using the loader instance MyApplication
        // provides for this context.
        holder.img_dautm.loadImage(MyApplication.getImageLoaderInstance(context), info.getShrink_path());
        String name = info.getCourseware_name();
        // Each mark is prepended to the name, so the later one ends up first. A courseware with
        // both grade "1" and teacherStatus "1" shows as "[协][研]name". Only the exact string "1"
        // adds a mark, and "1".equals is also false for null.
        if ("1".equals(info.getGrade())) {
            name = "<font color='red'>[研]</font>" + name;
        }
        if ("1".equals(info.getTeacherStatus())) {
            name = "<font color='blue'>[协]</font>" + name;
        }
        // Html.fromHtml turns the font tags into coloured spans, so the marks appear in red and
        // blue, not as tag text.
        holder.tv_name.setText(Html.fromHtml(name));
        holder.tv_subject.setText(info.getType_name());
        // &nbsp; keeps each label next to its number, and each count is wrapped in a red font tag.
        // For example, counts 3, 1 and 0 read "doc 3 ppt 1 tv 0", with the numbers in red.
        holder.tv_file.setText(Html.fromHtml("doc&nbsp;<font color='red'>" + info.getWordCount()
                + "</font>&nbsp;ppt&nbsp;<font color='red'>" + info.getPptCount()
                + "</font>&nbsp;tv&nbsp;<font color='red'>" + info.getVideoCount() + "</font>"));
        // The listener is reset on each bind so a recycled row opens the courseware now at its
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewCourseDetailActivity.class);
                intent.putExtra("courseware_id", info.getCourseware_id());
                intent.putExtra("courseware_name", info.getCourseware_name());
                // The cover path is passed on as "photo" along with the id and name, so the detail
                // screen can show the same image.
                intent.putExtra("photo", info.getShrink_path());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Appends a loaded page to the end and calls notifyDataSetChanged so the list view requests
     * rows again. An empty page changes nothing but still triggers the refresh.
     */
    public void addData(List<CoursewareListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private CubeImageView img_dautm;
        private TextView tv_name;
        private TextView tv_subject;
        private TextView tv_file;
    }
}
