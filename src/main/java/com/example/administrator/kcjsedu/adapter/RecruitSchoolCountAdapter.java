/*
 * Shows a numbered row per school from RecruitSchoolCountBean, reusing row views through a
 * ViewHolder in the view tag. Each row shows a 1-based rank, the school name, the intent and sign
 * counts, and two more counts that open their own screens. Tapping the third count opens
 * GrowSchoolActivity, tapping the fourth opens SchoolJobActivity, and tapping elsewhere opens
 * RecruitSchoolStudentActivity. All three screens receive the school id. addData appends rows to
 * the shared list.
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
import com.example.administrator.kcjsedu.activity.GrowSchoolActivity;
import com.example.administrator.kcjsedu.activity.RecruitSchoolStudentActivity;
import com.example.administrator.kcjsedu.activity.SchoolJobActivity;
import com.example.administrator.kcjsedu.modle.RecruitSchoolCountBean;

import java.util.List;

public class RecruitSchoolCountAdapter extends BaseAdapter {
    private Context context;
    private List<RecruitSchoolCountBean> list;
    private LayoutInflater inflater;

    public RecruitSchoolCountAdapter(Context context, List<RecruitSchoolCountBean> list) {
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
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflation and view lookup happen only for new rows; recycled rows reuse the holder
            // in the tag.
            convertView = inflater.inflate(R.layout.item_recuritschoolcount, null);
            holder = new ViewHolder();
            holder.tv_postion = (TextView) convertView.findViewById(R.id.tv_postion);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_number1 = (TextView) convertView.findViewById(R.id.tv_number1);
            holder.tv_number2 = (TextView) convertView.findViewById(R.id.tv_number2);
            holder.tv_number3 = (TextView) convertView.findViewById(R.id.tv_number3);
            holder.tv_number4 = (TextView) convertView.findViewById(R.id.tv_number4);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the three click listeners capture this position's school; all are reset on each
        // bind, so recycled rows target the school they now show.
        final RecruitSchoolCountBean info = list.get(position);
        // The rank is derived from the list position, so position 0 shows "1". Adding "" makes it
        // a String, because setText with a bare int would look up a string resource id.
        holder.tv_postion.setText((position+1)+"");
        holder.tv_name.setText(info.getSchool_name());
        // tv_number2 holds the sign count and tv_number1 the intent count; the column meaning
        // follows the layout ids, not the order of these lines.
        holder.tv_number2.setText(info.getSign());
        holder.tv_number1.setText(info.getIntent());
        holder.tv_number3.setText(info.getAtNumber());
        holder.tv_number4.setText(info.getByNumber());

        // These labels have their own listeners, so a tap on them opens their screen instead of
        // the row's student list.
        holder.tv_number3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GrowSchoolActivity.class);
                intent.putExtra("school_id", info.getSchool_id());
                context.startActivity(intent);
            }
        });
        holder.tv_number4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen gets the school id under "school_id", the same key
                // GrowSchoolActivity gets above.
                Intent intent = new Intent(context, SchoolJobActivity.class);
                intent.putExtra("school_id", info.getSchool_id());
                context.startActivity(intent);
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The school list screen uses different keys: "title" for the name and "id" for
                // the school id.
                Intent intent = new Intent(context, RecruitSchoolStudentActivity.class);
                intent.putExtra("title", info.getSchool_name());
                intent.putExtra("id", info.getSchool_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_postion, tv_name, tv_number1,tv_number2,tv_number3,tv_number4;
    }

    /**
     * Appends rows to the end of the shared list. Because ranks come from positions, the new rows
     * continue the numbering after the existing ones.
     */
    public void addData(List<RecruitSchoolCountBean> s1){
        this.list.addAll(s1);
        notifyDataSetChanged();
    }
}
