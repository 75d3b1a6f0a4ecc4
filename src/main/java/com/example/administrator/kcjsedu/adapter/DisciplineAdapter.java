/*
 * Lists discipline and reward records from DisciplineBean, one row per record with title, time,
 * student and recorder. Two flags fixed at construction decide whether every row shows a "处理"
 * button, a "删除" button, both or neither. Their taps report the row position to a DeleteListener
 * set through setListener. addData appends later pages to the shared list.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.listener.DeleteListener;
import com.example.administrator.kcjsedu.modle.DisciplineBean;

import java.util.List;

/**
 * 违纪 / 奖励 记录列表
 */
public class DisciplineAdapter extends BaseAdapter {
    private List<DisciplineBean> list;
    private LayoutInflater inflater;
    /**
     * It must be set before any button is tapped, because both click handlers call it directly
     * without a null check.
     */
    private DeleteListener listener;
    private boolean showSure;      //显示“处理”
    private boolean showDelete;    //显示“删除”

    /**
     * The listener is read only at tap time, so it can also be set after the adapter has been
     * attached to the list.
     */
    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    /**
     * recordState、type、checkType、disposeStatus、detailShowDelete（SHOW_DELETE）是详情页（DisciplineDetailActivity /
     * ClassDisciplineDetailActivity）要的参数，详情页还没有编进来，行暂时不打开详情
     */
    public DisciplineAdapter(Context context, List<DisciplineBean> list, String recordState, String type, String checkType,
                             String disposeStatus, boolean showSure, boolean detailShowDelete, boolean showDelete) {
        // Only the list and the two visibility flags are kept from the constructor arguments, and
        // the context is used only to get the inflater.
        this.list = list;
        this.showSure = showSure;
        this.showDelete = showDelete;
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

    /**
     * position is final so the button listeners can pass it back to the listener when tapped.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_disc_discipline, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_creatby = (TextView) view.findViewById(R.id.tv_creatby);
            holder.tv_sure = (TextView) view.findViewById(R.id.tv_sure);
            holder.tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        DisciplineBean info = list.get(position);
        holder.tv_title.setText(info.getDisciplineinfo_name());
        holder.tv_time.setText(info.getDiscipline_time());
        holder.tv_name.setText(info.getStudentName());
        // Each value is written on every bind, so a recycled row never shows an earlier record's
        // details.
        holder.tv_creatby.setText("记录人：" + info.getCreate_by());

        // showSure never changes after construction, so every row makes the same choice.
        // Visibility is still set both ways on each bind, to match the view that was inflated.
        if (showSure) {
            holder.tv_sure.setVisibility(View.VISIBLE);
            holder.tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position is reported; the handler is expected to look the record up
                    // in the same list, which stays valid only while the list is unchanged between
                    // bind and tap.
                    listener.onMakesure(position);
                }
            });
        } else {
            holder.tv_sure.setVisibility(View.GONE);
        }
        // This works the same way as the sure button: visible with a fresh listener when
        // showDelete is set, GONE otherwise.
        if (showDelete) {
            holder.tv_delete.setVisibility(View.VISIBLE);
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A delete tap calls onDelete with this row's position. Removing the record
                    // and refreshing the view is left to the listener.
                    listener.onDelete(position);
                }
            });
        } else {
            holder.tv_delete.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Appends a further page and calls notifyDataSetChanged. Positions of rows already shown stay
     * the same, because new records only go at the end.
     */
    public void addData(List<DisciplineBean> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView tv_title, tv_time, tv_name, tv_creatby, tv_sure, tv_delete;
    }
}
