/*
 * Shows a course detail screen: the courseware cover image, a two-page pager holding the chapter
 * list and the course detail, and a video player that setVideo loads with a chapter. setVideo also
 * requests that chapter's topic list from the datum manager, whose result arrives in
 * onSuccessUpdate. It then starts a handler loop that reads the playback position about once a
 * second. When that position, in whole seconds, equals a topic's check time, the loop clicks the
 * player's start button, shows a dialog chosen by topic type, removes the topic and stops polling.
 * The handler is passed to each dialog and cleared in onDestroy.
 */
package com.example.administrator.kcjsedu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.View.ShowTopicDailog;
import com.example.administrator.kcjsedu.View.ShowTopicMoreDailog;
import com.example.administrator.kcjsedu.View.layout.CourseDetail2TopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.fragment.CourseDetail2Fragment;
import com.example.administrator.kcjsedu.fragment.NewChapterListFragment;
import com.example.administrator.kcjsedu.modle.NewChapterVideoBean;
import com.example.administrator.kcjsedu.modle.TopicBean;
import com.example.administrator.kcjsedu.util.JSONTools;
import com.example.administrator.kcjsedu.util.MyUserActionStandard;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.List;

public class NewCourseDetail2Activity extends AppCompatActivity implements View.OnClickListener, AbstractManager.OnDataListener {

    private ImageView img_alter_head;
    CourseDetail2TopLayout layout;
    ViewPager viewPager;
    CourseDetail2Fragment detailFragment;
    NewChapterListFragment chapterListFragment;
    List<Fragment> fragment;
    MyFrageStatePagerAdapter adapter;
    private String courseware_id,courseware_name,photo;
    private JCVideoPlayerStandard videoplayer;
    private CubeImageView img_dautm;
    private DatumManager manage;
    private ShowTopicDailog showTopicDailog;
    /**
     * Message codes for the handler: START_VIDEO takes the first reading, PLAY__VIDEO is the
     * repeating poll, and END_VIDEO resets current.
     */
    private  final  int START_VIDEO=100;
    private  final  int PLAY__VIDEO=200;
    private  final  int END_VIDEO=300;

        /**
         * Topics for the current chapter video. The list is null until the first result, filled
         * when the topic request succeeds, and shrunk as each topic is shown.
         */
        private List<TopicBean> topicList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); //此方法要在setContentView之前被调用
        setContentView(R.layout.activity_newcoursedetail2);
        manage = (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        manage.registeListener(this);
        courseware_id=getIntent().getStringExtra("courseware_id");
        courseware_name=getIntent().getStringExtra("courseware_name");
        photo=getIntent().getStringExtra("photo");

        // Only courseware_id is checked here; the name and photo are used as given.
        if (courseware_id==null) {
            finish();
            return;
        }
        initView();
        videoplayer= (JCVideoPlayerStandard) findViewById(R.id.videoplayer);
        // The cover image is shown until setVideo hides it; the same photo URL becomes the
        // player's thumbnail below.
        img_dautm.loadImage(MyApplication.getImageLoaderInstance(this),URLConstant.FILE_SITE+photo);
        // Gives the player the courseware name as its title before any chapter video is loaded.
        videoplayer.setUp("",0,courseware_name);
        Picasso.with(NewCourseDetail2Activity.this).load(URLConstant.FILE_SITE+photo).into(videoplayer.thumbImageView);
        JCVideoPlayer.setJcUserAction(new MyUserActionStandard());
        videoplayer.getCurrentPositionWhenPlaying();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player library gets the back press first and returns true when it handled it; only
        // otherwise does the activity take the default back action.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    private void initView(){
        layout=(CourseDetail2TopLayout) findViewById(R.id.layout_tabtop);
        viewPager=(ViewPager) findViewById(R.id.viewpager);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_dautm = (CubeImageView) findViewById(R.id.img_dautm);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One bundle carries courseware_id to both fragments. The list order sets the page order,
        // with the chapter list first.
        Bundle bundle=new Bundle();
        bundle.putString("courseware_id",courseware_id);
        fragment=new ArrayList<>();
        chapterListFragment=new NewChapterListFragment();
        chapterListFragment.setArguments(bundle);
        fragment.add(chapterListFragment);

        detailFragment=new CourseDetail2Fragment();
        detailFragment.setArguments(bundle);
        fragment.add(detailFragment);

        adapter=new MyFrageStatePagerAdapter(getSupportFragmentManager(),fragment);
        viewPager.setAdapter(adapter);
        layout.setViewPage(viewPager);
        // A limit of 3 exceeds the two pages, so both pages stay loaded when switching between
        // them.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onClick(View v) {

    }


    public void setVideo(NewChapterVideoBean videoBean){
        // Swaps the cover image for the player and starts the chapter video at once.
        img_dautm.setVisibility(View.GONE);
        videoplayer.setVisibility(View.VISIBLE);
        videoplayer.setUp(URLConstant.FILE_SITE+videoBean.getVideoFilePath(),0,videoBean.getChaptersDetailName());
        videoplayer.startVideo();
        // The topic list arrives asynchronously; until it does, checkTopic returns -1 and polling
        // simply continues.
        manage.getVideoTopicList(videoBean.getChaptersDetailId());
        // The first reading comes one second after the video starts, and polling continues every
        // second from there.
        handle.sendEmptyMessageDelayed(START_VIDEO, 1 * 1000);
    }



    /**
     * Scans the list in order for the first topic whose check time equals the given second. It
     * returns that index, or -1 when nothing matches or the list is empty or null.
     */
    private int checkTopic(int time){
        if (topicList!=null&&topicList.size()>0){
            for (int i=0;i<topicList.size();i++) {
                Log.i("topicList", "time-----" + time + "----------checktime---" + topicList.get(i).getCheck_time() + "----time---" + topicList.get(0).getAnswer_time());
                if (time == topicList.get(i).getCheck_time()) {
                    // For example, current 65400 ms is divided down to 65 seconds and matches a
                    // topic with check time 65.
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Last polled playback position in milliseconds; -1 before the first reading and after
     * END_VIDEO.
     */
    private int current=-1;

    private Handler handle=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case START_VIDEO:

                    // START_VIDEO only records the position and schedules the first poll.
                    current = videoplayer.getCurrentPositionWhenPlaying();
                    Log.i("jc_video","start-----"+(current));
                    sendEmptyMessageDelayed(PLAY__VIDEO,1000);
                    break;
                case PLAY__VIDEO:
                    current = videoplayer.getCurrentPositionWhenPlaying();
                    int check=checkTopic(current/1000);
                    Log.i("jc_video","play-----"+current);
                    // check >= 0 also implies topicList is non-null, because checkTopic returns -1
                    // for a null list.
                    if (check >=0&&check<topicList.size()){
                        Log.i("check","check-----"+current+"-----size="+topicList.size());
                        // The start button is clicked before the dialog opens, and that same
                        // button and this handler are passed to the dialog.
                        videoplayer.startButton.performClick();
                        Log.i("check","check-----"+current+"-----size="+topicList.size());
                        TopicBean topicBean=topicList.get(check);
                        // Topic type "2" uses the single dialog; any other type, including null,
                        // uses the other dialog.
                        if ("2".equals(topicBean.getTopic_type())){
                            ShowTopicDailog showTopicDailog=new ShowTopicDailog(NewCourseDetail2Activity.this,videoplayer.startButton,topicBean,handle);
                            showTopicDailog.show();
                        }else{
                            ShowTopicMoreDailog showTopicDailog=new ShowTopicMoreDailog(NewCourseDetail2Activity.this,videoplayer.startButton,topicBean,handle);
                            showTopicDailog.show();
                        }

                        // Removing the shown topic keeps it from matching again. This branch
                        // schedules no further poll, so the loop stops here until another message
                        // arrives.
                        topicList.remove(check);
                    }else{
                        // No match yet, so the handler polls again after a second.
                        sendEmptyMessageDelayed(PLAY__VIDEO,1000);
                    }

                    break;

                case END_VIDEO:
                    current=-1;
                    break;
            }

        }
    };
    @Override
    public void onSuccessUpdate(String key, Object data) {
        if (key.equals("datum_type_getvideotopiclist")) {
            // Replaces any earlier topic list, so loading another chapter's video discards topics
            // not yet shown.
            topicList = JSONTools.jsonToList(data.toString(), new TypeToken<List<TopicBean>>() {
            }.getType());
        }
    }

    @Override
    public void onFailed(String key, String value) {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops the polling loop from touching the player after the
        // activity is destroyed.
        handle.removeCallbacksAndMessages(null);
        manage.unRegisteListener(this);

    }

}
