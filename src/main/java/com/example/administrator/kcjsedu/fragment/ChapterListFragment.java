/*
 * Shows a course's chapters and their videos in an expandable list and tells the hosting
 * NewCourseDetailActivity what to show. onCreateView registers with the shared DatumManager and
 * requests the chapter list for the "courseware_id" argument. onSuccessUpdate parses the reply,
 * builds the adapter and restores the last selection from shared preferences under "group_" and
 * "child_" plus that id. Group and child clicks write those same keys and pass the chosen chapter
 * or video to the activity, so the preferences are the state shared between clicks and the next
 * load. The listener is removed in onDestroyView.
 */
package com.example.administrator.kcjsedu.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.activity.NewCourseDetailActivity;
import com.example.administrator.kcjsedu.adapter.ChapterListExpandableListViewAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.modle.ChapterBean;
import com.example.administrator.kcjsedu.modle.ChapterVideoBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ChapterListFragment extends Fragment implements AbstractManager.OnDataListener,ExpandableListView.OnChildClickListener,ExpandableListView.OnGroupClickListener {
    private DatumManager manage;
    private ChapterListExpandableListViewAdapter adapter;

    private ExpandableListView expendlist;
    private String courseware_id;//课程的ID

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.fragment_chapterlist,null);

       // The manager comes from ManagerFactory and is shared, so the listener is registered before
       // getChapterList runs and removed again in onDestroyView.
       manage= (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        manage.registeListener(this);
        // getArguments() must carry "courseware_id". The id also forms the preference keys, which
        // keeps the remembered selection separate for each course.
        courseware_id=getArguments().getString("courseware_id");

        initview(v);

        manage.getChapterList(courseware_id);
        return v;
    }

    private void initview(View v) {
        expendlist= (ExpandableListView) v.findViewById(R.id.expendlist);

    }

    @Override
    public void onSuccessUpdate(String tag, Object data) {
        // Replies with other tags from the shared manager are ignored, and a null payload leaves
        // the list without an adapter.
        if(tag.equals("datum_type_chapterlist") &&data!=null){
            Log.i("youga",data.toString());
            List<ChapterBean> list= JSONTools.jsonToList(data.toString(), new TypeToken<List<ChapterBean>>(){}.getType());
            adapter=new ChapterListExpandableListViewAdapter(getActivity(),list);
            expendlist.setAdapter(adapter);
            expendlist.setOnGroupClickListener(this);
            expendlist.setOnChildClickListener(this);
            // With the default of 0, a first visit selects the first chapter, and its first video
            // if it has one.
            int group=MyApplication.getSharePreferences(getActivity()).getInt("group_"+courseware_id,0);
            int child=MyApplication.getSharePreferences(getActivity()).getInt("child_"+courseware_id,0);
            // Stored indices are checked against the new list because the chapter count may have
            // changed. Example: a stored group 3 with a list of 2 chapters restores nothing.
            if(group>=0&&group<list.size()){

                ChapterBean bean_group= (ChapterBean) adapter.getGroup(group);

                // A child index that fits the chapter's videos expands the chapter and marks that
                // video. Otherwise, for example when the chapter has no video list, the chapter
                // itself is selected and passed to the activity.
                if(bean_group.getVideoList()!=null&&child>=0&&child<bean_group.getVideoList().size()){
                    expendlist.expandGroup(group);
                    ChapterVideoBean bean=bean_group.getVideoList().get(child);
                    adapter.setChildSelected(group,bean.getVideo_id());
                    //显示播放器当前视频的提示
                    if(bean_group!=null){

                        ((NewCourseDetailActivity)getActivity()).setVideo(bean);
                    }
                }else{
                    expendlist.setSelectedGroup(group);
                    adapter.setGroupSelected(group);



                    //显示播放器当前的章节的提示
                    ((NewCourseDetailActivity)getActivity()).setChapter(bean_group.getChapters_id());
                }
            }
        }
    }

    @Override
    public void onFailed(String tag, String msg) {
        ToastUtils.showShort(getActivity(), msg);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        manage.unRegisteListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Only the child index is stored here; the group index read on reload is written by
        // onGroupClick.
        MyApplication.getSharePreferences(getActivity()).edit().putInt("child_"+courseware_id,childPosition).commit();
        ChapterVideoBean bean= (ChapterVideoBean) adapter.getChild(groupPosition, childPosition);
        adapter.setChildSelected(groupPosition,bean.getVideo_id());
        //显示播放器当前视频的提示
        if(bean!=null){

            ((NewCourseDetailActivity)getActivity()).setVideo(bean);
            //打点
            manage.addChaptersVisit(bean.getChapters_id(), "3");
        }


        // Returning false lets the list go on with its default handling of the click.
        return false;

    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        MyApplication.getSharePreferences(getActivity()).edit().putInt("group_" + courseware_id, groupPosition).commit();
        ChapterBean bean = (ChapterBean) adapter.getGroup(groupPosition);
        adapter.setGroupSelected(groupPosition);

        //显示播放器当前的章节的提示
        ((NewCourseDetailActivity)getActivity()).setChapter(bean.getChapters_id());
        // Returning false keeps the list's default expand and collapse on a group tap.
        return false;
    }
}
