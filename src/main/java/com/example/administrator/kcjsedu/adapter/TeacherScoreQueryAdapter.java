/*
 * Keeps TeacherScoreArrangeAdapter's rows, delete handling and paging, and changes only where a
 * row tap leads. Its open starts ArrangeScoreDetailActivity with both the arrange id and the
 * title.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;

import com.example.administrator.kcjsedu.activity.ArrangeScoreDetailActivity;
import com.example.administrator.kcjsedu.listener.DelListener;
import com.example.administrator.kcjsedu.modle.TeacherScoreArrangeBean;

import java.util.List;

/**
 * 评教查看：标题与起止日期，可删除（交给 DelListener）；一条打开各班各科的评教结果。
 */
public class TeacherScoreQueryAdapter extends TeacherScoreArrangeAdapter {

    public TeacherScoreQueryAdapter(Context context, List<TeacherScoreArrangeBean> list, DelListener listener) {
        super(context, list, listener);
    }

    /**
     * The parent's getView calls this on every row tap. Besides the id, it adds an "arrange_title"
     * extra, which the parent's own open does not send.
     */
    @Override
    protected void open(TeacherScoreArrangeBean info) {
        Intent intent = new Intent(context, ArrangeScoreDetailActivity.class);
        intent.putExtra("arrange_id", info.getArrange_id());
        intent.putExtra("arrange_title", info.getArrange_title());
        context.startActivity(intent);
    }
}
