/*
 * Reuses MentionListdapter as it stands, forwarding the constructor arguments and overriding only
 * getMarkNames to supply three labels.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;

import com.example.administrator.kcjsedu.modle.MentionListBean;

import java.util.List;

/**
 * 回家点到名单：与返校点到相同，只有三种状态
 * state: "0" 未点, "1" 到家, "2" 留校, "3" 未到
 */
public class GoHomeListdapter extends MentionListdapter {

    public GoHomeListdapter(Context context, List<MentionListBean> list, int type) {
        super(context, list, type);
    }

    @Override
    protected String[] getMarkNames() {
        return new String[]{"到家", "留校", "未到"};
    }
}
