/*
 * Overrides only the cells hook, so each row keeps ApproveCountAdapter's layout and class name but
 * shows the graduate total, the approved count and the not-approved count.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;

import com.example.administrator.kcjsedu.modle.ApproveCountBean;

import java.util.List;

/**
 * 毕业证审核统计: the rows of ApproveCountAdapter with the graduation counts.
 */
public class ApproveCount2Adapter extends ApproveCountAdapter {

    public ApproveCount2Adapter(Context context, List<ApproveCountBean> list) {
        super(context, list);
    }

    @Override
    protected String[] cells(ApproveCountBean bean) {
        return new String[]{"毕业生总数\n" + bean.getAllNumber(), "准予毕业\n" + bean.getOnGraduateNumber(),
                "未准予毕业\n" + bean.getNotGraduateNumber()};
    }
}
