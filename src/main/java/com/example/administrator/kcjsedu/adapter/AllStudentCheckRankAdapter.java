/*
 * Reuses CheckRankAdapter's rows with the item_count_allcheckrank layout and uses the bind hook to
 * add each student's class name.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.modle.CheckRankBean;

import java.util.List;

/**
 * 考核排名 across the school: CheckRankAdapter's rows with each student's class.
 */
public class AllStudentCheckRankAdapter extends CheckRankAdapter {

    public AllStudentCheckRankAdapter(Context context, List<CheckRankBean> list) {
        super(context, list, R.layout.item_count_allcheckrank);
    }

    /**
     * Finds tv_clazz_name afresh each time, without a holder; the layout passed to super must
     * contain that id or setText fails on null.
     */
    @Override
    protected void bind(View row, CheckRankBean bean) {
        ((TextView) row.findViewById(R.id.tv_clazz_name)).setText(bean.getClazz_name());
    }
}
