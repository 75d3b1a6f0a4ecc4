/*
 * Shows an expandable list whose groups and children come from ExpandableListViewAdapter, and
 * closes when the back image is tapped; group and child taps get the list's default handling, with
 * child taps also logged.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.adapter.ExpandableListViewAdapter;

public class MailListActivity extends Activity implements View.OnClickListener{

    private ImageView img_alter_head;

    ExpandableListView mExpandableListView;
    ExpandableListViewAdapter mExpandableListViewAdapter;

    /**
     * TAG labels the log lines written for child taps.
     */
    private static final String TAG = "Main";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maillist);

        initview();

    }

    private void initview(){

        mExpandableListView = (ExpandableListView)findViewById(R.id.expandableListView);
        img_alter_head = (ImageView)findViewById(R.id.img_alter_head);

        img_alter_head.setOnClickListener(this);
        mExpandableListViewAdapter = new ExpandableListViewAdapter(this);
        mExpandableListView.setAdapter(mExpandableListViewAdapter);

        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the tap unhandled, so the list does its default expand or
                // collapse.
                return false;
            }
        });
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Child taps are only logged with their group and child positions; returning false
                // does not mark them handled.
                Log.e(TAG, "groupPosition=" + groupPosition + ",childPosition=" + childPosition);
                return false;
            }
        });

    }
    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.img_alter_head:
                finish();
                break;
            case R.id.calendar:
                // Opens CalendarActivity expecting a result under request code 1.
                startActivityForResult(new Intent(MailListActivity.this,CalendarActivity.class),1);
                break;


        }
    }

}
