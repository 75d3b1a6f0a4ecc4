/*
 * Fetches a list of mention entries through the shared work manager and shows them in a list, with
 * a placeholder when the list is empty. onCreate registers this activity as a data listener and
 * binds the views. onResume starts a request each time the screen comes to the front, and the
 * reply arrives in onSuccessUpdate under the "work_type_getmention" tag. onDestroy removes the
 * listener, and any failure is shown as a short toast.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.MentionAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.control.WorkManager;
import com.example.administrator.kcjsedu.modle.MentionBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MentionClassActivity extends Activity implements AbstractManager.OnDataListener {
    private ListView mlistView;
    private ImageView img_alter_head;
    private WorkManager manage;
    private MentionAdapter adapter;
    private FrameLayout lin_null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mentionclass);
        manage=(WorkManager)ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_WORK);
        // The manager comes from a factory, so it can be shared with other screens; the listener
        // stays registered until onDestroy.
        manage.registeListener(this);
        initview();
    }

    private void initview() {

        mlistView=(ListView)findViewById(R.id.listview);
        lin_null=(FrameLayout)findViewById(R.id.layout_null_flag);
        img_alter_head=(ImageView)findViewById(R.id.img_alter_head);

        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onSuccessUpdate(String type, Object msg) {
        // Replies of other types can reach this listener, so only this tag is handled here.
        if (type.equals("work_type_getmention")){
            if (msg!=null){
                // A reply without a "list" array leaves the current adapter and placeholder as
                // they were.
                JSONObject json= (JSONObject) msg;
                JSONArray array=json.optJSONArray("list");

                if (array!=null){
                    List<MentionBean> list= JSONTools.jsonToList(array.toString(),new TypeToken<List<MentionBean>>(){}.getType());
                    // Each reply builds a new adapter that replaces the previous one instead of
                    // updating it.
                    adapter=new MentionAdapter(this,list);
                    mlistView.setAdapter(adapter);
                    // The placeholder is shown only when the parsed list has zero entries.
                    if (adapter.getCount()==0){
                        lin_null.setVisibility(View.VISIBLE);
                    }else {
                        lin_null.setVisibility(View.GONE);
                    }
                }
            }

        }

    }

    @Override
    public void onFailed(String type, String msg) {
        ToastUtils.showShort(this,msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here, not in onCreate, reloads the list every time the user returns to this
        // screen.
        manage.getMention();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the manager from calling back into a destroyed activity.
        manage.unRegisteListener(this);
    }
}
