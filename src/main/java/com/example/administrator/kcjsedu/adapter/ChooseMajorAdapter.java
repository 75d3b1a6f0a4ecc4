/*
 * A major-choice list whose tapped direction is packed into a ChooseBean and returned with code
 * 200, closing the screen.
 */
package com.example.administrator.kcjsedu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.administrator.kcjsedu.modle.ChooseBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 选专业：专业名为 group，其培养方向（listFoster）为 children；点一个方向把它（foster_name、foster_id）
 * 作为 "bean" 以结果码 200 交回报名表。
 */
public class ChooseMajorAdapter extends ExpandableAdapter {

    public ChooseMajorAdapter(Context context, ArrayList<String> parents, ArrayList<JSONArray> datas) {
        super(context, parents, datas);
    }

    /**
     * context must be an Activity, because it is cast to one to set the result and finish;
     * optString gives empty text when a field is missing.
     */
    @Override
    protected void onFoster(JSONObject foster) {
        Intent intent = new Intent();
        intent.putExtra("bean", new ChooseBean(foster.optString("foster_name"), foster.optString("foster_id")));
        ((Activity) context).setResult(200, intent);
        ((Activity) context).finish();
    }
}
