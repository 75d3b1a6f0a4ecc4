/*
 * Holds one class's roll-call list of MentionListBean rows and either edits their states or shows
 * them read-only, depending on the type passed to the constructor. In edit mode (type 0) each row
 * has four radio buttons matched to MARK_STATES by index. Clicking a button writes that state
 * straight into the bean the row currently shows, so the list itself is the edited data. The
 * caller can then group the list by state with getMarkCount, move unmarked rows first with sort,
 * set every state at once, and serialize the whole list to JSON with Gson.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.MentionListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 返校点到名单
 * type 0: 可编辑的全部名单（每行: 姓名 + 点名状态）
 * type 2,3,4,5: 只读名单（实到、请假、未到、迟到）
 * state: "0" 未点, "1" 实到, "2" 请假, "3" 未到, "4" 迟到（type = state + 1）
 */
public class MentionListdapter extends BaseAdapter {
    public static final String STATE_NONE = "0";
    public static final String STATE_REALY = "1";
    public static final String STATE_LEVAVE = "2";
    public static final String STATE_DLAY = "3";
    public static final String STATE_LATER = "4";

    /**单选按钮依次对应的状态*/
    private static final String[] MARK_STATES = {STATE_REALY, STATE_LEVAVE, STATE_DLAY, STATE_LATER};

    private Context context;
    private List<MentionListBean> list;
    private LayoutInflater inflater;
    /**
     * type never changes after construction, so every recycled view carries the holder type its
     * branch expects. The casts from getTag in getEditView and getShowView rely on that.
     */
    private int type;

    public MentionListdapter(Context context, List<MentionListBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    /**单选按钮的文字，与 MARK_STATES 一一对应；少于4个时后面的按钮隐藏*/
    protected String[] getMarkNames() {
        return new String[]{"实到", "请假", "未到", "迟到"};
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
        if (type == 0) {
            return getEditView(position, convertView);
        }
        return getShowView(position, convertView);
    }

    /**可编辑的一行*/
    private View getEditView(int position, View convertView) {
        final EditHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mentionlist, null);
            holder = new EditHolder();
            holder.tv_index = (TextView) convertView.findViewById(R.id.tv_index);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_description = (TextView) convertView.findViewById(R.id.tv_description);
            holder.rg_state = (RadioGroup) convertView.findViewById(R.id.rg_state);
            // The button order here must match MARK_STATES: the i-th button both writes and
            // displays MARK_STATES[i].
            holder.buttons = new RadioButton[]{
                    (RadioButton) convertView.findViewById(R.id.rb_realy),
                    (RadioButton) convertView.findViewById(R.id.rb_levave),
                    (RadioButton) convertView.findViewById(R.id.rb_dlay),
                    (RadioButton) convertView.findViewById(R.id.rb_later)};
            String[] names = getMarkNames();
            // The loop runs over the four buttons, so if getMarkNames returns more than four names
            // the extras are ignored, and with fewer names the remaining buttons are hidden.
            for (int i = 0; i < holder.buttons.length; i++) {
                // Each button's state is fixed when the view is created, so the listener never
                // needs rebinding when the view is reused.
                final String state = MARK_STATES[i];
                if (i < names.length) {
                    holder.buttons[i].setText(names[i]);
                    holder.buttons[i].setVisibility(View.VISIBLE);
                } else {
                    holder.buttons[i].setVisibility(View.GONE);
                }
                // The listener reads holder.bean at click time instead of capturing a bean now. A
                // recycled row therefore writes into whichever bean the latest bind stored in the
                // holder.
                holder.buttons[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.bean != null) {
                            holder.bean.setState(state);
                        }
                    }
                });
            }
            convertView.setTag(holder);
        } else {
            holder = (EditHolder) convertView.getTag();
        }

        MentionListBean info = list.get(position);
        // Rebinding the holder's bean is what keeps the shared button listeners writing to the
        // student now shown.
        holder.bean = info;
        holder.tv_index.setText((position + 1) + "");
        holder.tv_name.setText(info.getStudent_name());
        setDescription(holder.tv_description, info);

        // Finds the button matching the stored state. For example, state "3" matches index 2, the
        // third button. A state of "0", null or an unknown value leaves -1, and the group is
        // cleared so a recycled row never shows the previous student's choice.
        int checked = -1;
        for (int i = 0; i < MARK_STATES.length; i++) {
            if (MARK_STATES[i].equals(info.getState())) {
                checked = i;
                break;
            }
        }
        if (checked >= 0) {
            holder.rg_state.check(holder.buttons[checked].getId());
        } else {
            holder.rg_state.clearCheck();
        }
        return convertView;
    }

    /**只读的一行*/
    private View getShowView(int position, View convertView) {
        ShowHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mentionlist_show, null);
            holder = new ShowHolder();
            holder.tv_index = (TextView) convertView.findViewById(R.id.tv_index);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_description = (TextView) convertView.findViewById(R.id.tv_description);
            convertView.setTag(holder);
        } else {
            holder = (ShowHolder) convertView.getTag();
        }

        MentionListBean info = list.get(position);
        holder.tv_index.setText((position + 1) + "");
        holder.tv_name.setText(info.getStudent_name());
        // type is constant, so every row in a read-only list gets the same name colour.
        holder.tv_name.setTextColor(getTypeColor());
        setDescription(holder.tv_description, info);
        return convertView;
    }

    /**
     * TextUtils.isEmpty covers both null and "", which hide the view. The view is made visible
     * again otherwise, so a row hidden earlier reappears when reused for a student with a
     * description.
     */
    private void setDescription(TextView tv, MentionListBean info) {
        if (TextUtils.isEmpty(info.getDescription())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(info.getDescription());
        }
    }

    /**只读名单中姓名的颜色*/
    private int getTypeColor() {
        // Types 3, 4 and 5 each get their own colour. Type 2 and any other value fall to the
        // default.
        switch (type) {
            case 3:
                return Color.parseColor("#FF9800");
            case 4:
                return Color.parseColor("#F44336");
            case 5:
                return Color.parseColor("#9C27B0");
            default:
                return Color.parseColor("#333333");
        }
    }

    /**按状态分组，键: realy、levave、dlay、later（都有，没有学生时为空列表）；未点的不在其中*/
    public Map<String, List<MentionListBean>> getMarkCount() {
        // The LinkedHashMap keeps keys in the order they are put, from realy through later. For
        // example, states ["1","0","2","1"] give realy 2 beans, levave 1, and dlay and later 0
        // each.
        Map<String, List<MentionListBean>> map = new LinkedHashMap<String, List<MentionListBean>>();
        List<MentionListBean> realy = new ArrayList<MentionListBean>();
        List<MentionListBean> levave = new ArrayList<MentionListBean>();
        List<MentionListBean> dlay = new ArrayList<MentionListBean>();
        List<MentionListBean> later = new ArrayList<MentionListBean>();
        for (MentionListBean bean : list) {
            String state = bean.getState();
            if (STATE_REALY.equals(state)) {
                realy.add(bean);
            } else if (STATE_LEVAVE.equals(state)) {
                levave.add(bean);
            } else if (STATE_DLAY.equals(state)) {
                dlay.add(bean);
            } else if (STATE_LATER.equals(state)) {
                later.add(bean);
            }
        }
        map.put("realy", realy);
        map.put("levave", levave);
        map.put("dlay", dlay);
        map.put("later", later);
        return map;
    }

    /**未点的学生排到最前，其余保持原来的顺序*/
    public void sort() {
        // Stable partition. For example, states [1,0,4,0] become [0,0,1,4], with each group
        // keeping its original relative order. Null or unknown states count as marked, because
        // only "0" equals STATE_NONE.
        List<MentionListBean> none = new ArrayList<MentionListBean>();
        List<MentionListBean> marked = new ArrayList<MentionListBean>();
        for (MentionListBean bean : list) {
            if (STATE_NONE.equals(bean.getState())) {
                none.add(bean);
            } else {
                marked.add(bean);
            }
        }
        // The caller's list is cleared and refilled in place, so anything else holding the same
        // list reference sees the new order too.
        list.clear();
        list.addAll(none);
        list.addAll(marked);
        notifyDataSetChanged();
    }

    /**全部设为实到（回家点到: 到家）*/
    public void setAllCheck() {
        for (MentionListBean bean : list) {
            bean.setState(STATE_REALY);
        }
        notifyDataSetChanged();
    }

    /**全部设为未点*/
    public void setAllNot() {
        for (MentionListBean bean : list) {
            bean.setState(STATE_NONE);
        }
        notifyDataSetChanged();
    }

    /**提交用的 JSON（menutionList）*/
    public String getJSonDate() {
        // Serializes the entire list in its current order, unmarked rows included. The anonymous
        // TypeToken subclass carries the generic List type to Gson.
        return new Gson().toJson(list, new TypeToken<List<MentionListBean>>() {
        }.getType());
    }

    private class EditHolder {
        private TextView tv_index;
        private TextView tv_name;
        private TextView tv_description;
        private RadioGroup rg_state;
        private RadioButton[] buttons;
        /**
         * Replaced on each bind and read by the radio button listeners when clicked.
         */
        private MentionListBean bean;
    }

    private class ShowHolder {
        private TextView tv_index;
        private TextView tv_name;
        private TextView tv_description;
    }
}
