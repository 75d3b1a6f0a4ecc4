/*
 * Lists the chapters of one courseware. It reads the courseware id and name from the Intent, asks
 * the shared datum manager for the chapter list, and rebuilds a vertical layout with one
 * ChapterLayout row per chapter when the reply arrives. Failures are shown as a toast with the
 * manager's message, and the listener is removed in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.View.layout.ChapterLayout;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.modle.ChapterBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ChapterListActivity extends Activity implements AbstractManager.OnDataListener {


    private DatumManager manage;
    private TextView tv_title;
    private ImageView img_alter_head;
    private LinearLayout layout_chapter;
    private String courseware_id;
    private String courseware_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);
        manage = (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        // Registering before getChapterList is called ensures the reply has a listener to reach.
        manage.registeListener(this);


        courseware_id = getIntent().getStringExtra("courseware_id");
        courseware_name = getIntent().getStringExtra("courseware_name");

        // Without a courseware id there is nothing to request, so the screen closes before any
        // view is wired.
        if (courseware_id == null) {
            this.finish();
            return;
        }
        initview();

        manage.getChapterList(courseware_id);
    }

    private void initview() {
        layout_chapter = (LinearLayout) findViewById(R.id.layout_chapter);
        tv_title = (TextView) findViewById(R.id.tv_title);

        // The title comes straight from the Intent extra.
        tv_title.setText(courseware_name);

        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChapterListActivity.this.finish();
            }
        });
    }

    @Override
    public void onSuccessUpdate(String type, Object data) {
        if (type.equals("datum_type_chapterlist")) {
            if (data != null) {
                // Logs the raw reply before it is parsed into chapter beans.
                Log.i("youga",data.toString());
                List<ChapterBean> grouplist =
                        JSONTools.jsonToList(data.toString(), new TypeToken<List<ChapterBean>>() {
                        }.getType());
                // Removes the old rows before adding new ones, so a repeated reply replaces the
                // list instead of duplicating it. Each row receives the courseware name and id to
                // pass on.
                layout_chapter.removeAllViews();
                for (int i = 0; i < grouplist.size(); i++) {
                    layout_chapter.addView(new ChapterLayout(this, grouplist.get(i), courseware_name, courseware_id));
                }
            }
        }
    }

    @Override
    public void onFailed(String type, String message) {
        // Shows the manager's failure message for any request type.
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the shared manager stops calling back into this finished activity.
        manage.unRegisteListener(this);
    }
}
