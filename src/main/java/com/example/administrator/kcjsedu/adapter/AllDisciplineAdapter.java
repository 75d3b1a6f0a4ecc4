/*
 * Lists discipline records (DisciplineBean) with a row layout picked from check_type: "1" selects
 * item_classdiscipline, any other value selects item_classhortation. Each row shows title, time,
 * student name and creator, and tapping it opens ClassDisciplineDetailActivity with the record id
 * and the three constructor strings. When recordState is "N", rows also show a confirm view, a
 * checkbox and a delete view; confirm and delete go to the DeleteListener by position. Checked
 * rows are tracked in a map keyed by record id, which the host reads with getMap and changes with
 * clear and selectAll.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.ClassDisciplineDetailActivity;
import com.example.administrator.kcjsedu.listener.DeleteListener;
import com.example.administrator.kcjsedu.modle.DisciplineBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllDisciplineAdapter extends BaseAdapter {
    private Context context;
    private List<DisciplineBean> list;
    private LayoutInflater inflater;
    /**
     * Used as a set of checked record ids (key and value are the same id), so the checked state
     * belongs to the record, not to a recycled row or its position.
     */
    private Map<String,String> map = new HashMap<>();
    private DeleteListener listener;
    /**
     * Fixed at construction: they choose the layout, are forwarded as extras, and recordState "N"
     * turns on the edit controls for every row.
     */
    private String recordState,type,check_type;
    private int layout;

    /**
     * Optional; while it is null, confirm and delete taps are ignored.
     */
    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    /**
     * check_type must be non-null because equals is called on it; recordState has the same need in
     * getView.
     */
    public AllDisciplineAdapter(Context context, List<DisciplineBean> listes, String recordState, String type, String check_type){
        this.context = context;
        this.list = listes;
        this.recordState = recordState;
        this.type = type;
        this.check_type = check_type;
        if (check_type.equals("1")){
            layout = R.layout.item_classdiscipline;
        }else{
            layout = R.layout.item_classhortation;
        }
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
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            // The layout is chosen once in the constructor, so every row uses the same one, which
            // fits BaseAdapter's default of a single view type.
            view = inflater.inflate(layout, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) view .findViewById(R.id.tv_title);
            holder.tv_time = (TextView) view .findViewById(R.id.tv_time);
            holder.tv_name = (TextView) view .findViewById(R.id.tv_name);
            holder.tv_creatby = (TextView) view .findViewById(R.id.tv_creatby);
            holder.tv_sure = (TextView) view .findViewById(R.id.tv_sure);
            holder.v_delete = view.findViewById(R.id.v_delete);
            holder.check = (CheckBox) view .findViewById(R.id.check);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final DisciplineBean info = list.get(position);
        holder.tv_title.setText(info.getDisciplineinfo_name());
        holder.tv_time.setText(info.getDiscipline_time());
        holder.tv_name.setText(info.getStudentName());
        holder.tv_creatby.setText(info.getCreate_by());
        view.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ClassDisciplineDetailActivity.class);
                intent.putExtra("disciplineinfoId",info.getDisciplineinfo_id());
                intent.putExtra("recordState",recordState);
                intent.putExtra("type",type);
                intent.putExtra("check_type",check_type);
                // SHOW_DELETE is a boolean from the same recordState test that shows the row
                // controls below.
                intent.putExtra("SHOW_DELETE",recordState.equals("N"));
                context.startActivity(intent);
            }
        });

//     确定 弹出删除列表   选择删除
        if (recordState.equals("N")){
            // The controls are only made visible, never hidden; this holds because recordState is
            // the same for every row during the adapter's lifetime.
            holder.tv_sure.setVisibility(View.VISIBLE);
            holder.tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null){
                        listener.onMakesure(position);
                    }
                }
            });
            holder.check.setVisibility(View.VISIBLE);
            // The old listener is removed before setChecked, otherwise restoring the box on a
            // recycled view would fire the previous row's listener and toggle that record's id in
            // the map.
            holder.check.setOnCheckedChangeListener(null);
            // Restores the box from the map, e.g. after selectAll every box is drawn checked.
            holder.check.setChecked(map.containsKey(info.getDisciplineinfo_id()));
            holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Toggles instead of reading isChecked, which works because the box was just
                    // synced to the map: id absent and box unchecked, a check adds the id; a
                    // second tap removes it.
                    if (map.containsKey(info.getDisciplineinfo_id())){
                        map.remove(info.getDisciplineinfo_id());
                    }else{
                        map.put(info.getDisciplineinfo_id(), info.getDisciplineinfo_id());
                    }
                }
            });
            // Delete, like confirm, reports only the position; the listener has to look up the
            // record in the list itself.
            holder.v_delete.setVisibility(View.VISIBLE);
            holder.v_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onDelete(position);
                    }
                }
            });
        }
        return view;
    }

    /**
     * Appends to the shared list; new rows start unchecked unless their ids are already in the
     * map.
     */
    public void addData(List<DisciplineBean> lists) {
        list.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, so the caller sees the current selection and its changes affect the
     * boxes on the next redraw.
     */
    public Map<String, String> getMap() {
        return map;
    }

    /**
     * Clears only the selection; the records stay and every box redraws unchecked.
     */
    public void clear(){
        map.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds every record id to the map; an id already present is just overwritten, so the map holds
     * at most one entry per id.
     */
    public void selectAll(){
        for (int i=0;i<list.size();i++){
            map.put(list.get(i).getDisciplineinfo_id(),list.get(i).getDisciplineinfo_id());
            notifyDataSetChanged();
        }
    }

    private class ViewHolder {
        private TextView tv_title,tv_time,tv_name,tv_creatby,tv_sure;
        private CheckBox check;
        private View v_delete;

    }
}
