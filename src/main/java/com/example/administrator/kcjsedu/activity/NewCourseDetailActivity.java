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
import com.example.administrator.kcjsedu.View.ShowTopicDailog;
import com.example.administrator.kcjsedu.View.ShowTopicMoreDailog;
import com.example.administrator.kcjsedu.View.layout.CourseDetailTopLayout;
import com.example.administrator.kcjsedu.adapter.MyFrageStatePagerAdapter;
import com.example.administrator.kcjsedu.control.AbstractManager;
import com.example.administrator.kcjsedu.control.DatumManager;
import com.example.administrator.kcjsedu.control.ManagerFactory;
import com.example.administrator.kcjsedu.fragment.ChapterListFragment;
import com.example.administrator.kcjsedu.fragment.CourseDetailFragment;
import com.example.administrator.kcjsedu.fragment.CoursePPTFragment;
import com.example.administrator.kcjsedu.modle.ChapterVideoBean;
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

/*
* 课程详情页（课程，ppt，视频）
* */
public class NewCourseDetailActivity extends AppCompatActivity implements View.OnClickListener, AbstractManager.OnDataListener {

    /**
     * Hosts the video player above three tabbed pages. fragment2 is kept as a field so setChapter
     * can reach the PPT page.
     */
    ViewPager viewPager;
    CourseDetailTopLayout layout;
    MyFrageStatePagerAdapter adapter;
    List<Fragment> fragment;
    ChapterListFragment fragment1;
    CoursePPTFragment fragment2;
    CourseDetailFragment fragment3;
    private CubeImageView img_dautm;
    private ImageView img_alter_head;
    private DatumManager manage;
    private String courseware_id;
    private String courseware_name;
    private String photo;

    private JCVideoPlayerStandard videoplayer;
    /**
     * Handler message codes: START_VIDEO takes the first position reading, PLAY__VIDEO polls once
     * a second for a topic, and END_VIDEO resets the stored position.
     */
    private final int START_VIDEO = 100;
    private final int PLAY__VIDEO = 200;
    private final int END_VIDEO = 300;
    private ShowTopicDailog showTopicDailog;
    private List<TopicBean> topicList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_newcoursedetail);
        manage = (DatumManager) ManagerFactory.getInstance().getManager(ManagerFactory.TYPE.TYPE_DATUM);
        manage.registeListener(this);
        courseware_id = getIntent().getStringExtra("courseware_id");
        courseware_name = getIntent().getStringExtra("courseware_name");
        photo = getIntent().getStringExtra("photo");
        // Without a courseware id the pages have nothing to load, so the screen closes before any
        // view is built.
        if (courseware_id == null) {
            finish();
            return;
        }
        initView();
        videoplayer = (JCVideoPlayerStandard) findViewById(R.id.videoplayer);
        img_dautm.loadImage(MyApplication.getImageLoaderInstance(this), photo);
        // An empty URL only sets the title; setVideo supplies the real source when a chapter video
        // is picked.
        videoplayer.setUp("", JCVideoPlayer.SCREEN_LAYOUT_NORMAL, courseware_name);

        Picasso.with(NewCourseDetailActivity.this)
                .load(photo)
                .into(videoplayer.thumbImageView);
        JCVideoPlayer.setJcUserAction(new MyUserActionStandard());
        int count = videoplayer.getCurrentPositionWhenPlaying();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    private void initView() {
        layout = (CourseDetailTopLayout) findViewById(R.id.layout_tabtop);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        img_alter_head = (ImageView) findViewById(R.id.img_alter_head);
        img_dautm = (CubeImageView) findViewById(R.id.img_dautm);
        img_alter_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The same bundle carries courseware_id to the chapter and detail pages. The PPT page gets
        // its chapter later through setChapter.
        Bundle bundle = new Bundle();
        bundle.putString("courseware_id", courseware_id);
        fragment = new ArrayList<>();
        fragment1 = new ChapterListFragment();
        fragment1.setArguments(bundle);
        fragment.add(fragment1);
        fragment2 = new CoursePPTFragment();
        fragment.add(fragment2);
        fragment3 = new CourseDetailFragment();
        fragment3.setArguments(bundle);
        fragment.add(fragment3);
        // List order is the tab order: chapters, PPT, details.
        adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager(), fragment);
        viewPager.setAdapter(adapter);
        layout.setViewPage(viewPager);
        // Keeps all three pages alive while swiping, so fragment2 still exists when setChapter
        // calls it.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onClick(View view) {

    }

    public void setChapter(String chapter_id) {
        fragment2.setChapter(chapter_id);
    }

    public void setVideo(ChapterVideoBean bean) {
        img_dautm.setVisibility(View.GONE);
        videoplayer.setVisibility(View.VISIBLE);
        videoplayer.setUp(bean.getVideo_path(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, bean.getTitle());
        videoplayer.startVideo();
        // Topics for this video arrive in onSuccessUpdate and replace topicList. Polling begins
        // one second after playback starts.
        manage.getVideoTopicList(bean.getVideo_id());
        handle.sendEmptyMessageDelayed(START_VIDEO, 1 * 1000);
    }

    /**
     * Returns the index of the first topic whose check_time equals the given second. Returns -1
     * when the list is null, empty or has no match. Matching is exact, so a topic fires only if a
     * poll reads that very second.
     */
    private int checkTopic(int current) {
        if (topicList != null && topicList.size() > 0) {
            for (int i = 0; i < topicList.size(); i++) {
                Log.i("topicList", "time-----" + current + "----------checktime---" + topicList.get(i).getCheck_time() + "----time---" + topicList.get(0).getAnswer_time());
                if (current == topicList.get(i).getCheck_time()) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void onFailed(String datumType, String failStr) {

    }


    public void onSuccessUpdate(String datumType, Object data) {
        // Each response replaces the whole list, so only the latest video's topics are checked.
        if (datumType.equals("datum_type_getvideotopiclist")) {
            topicList = JSONTools.jsonToList(data.toString(), new TypeToken<List<TopicBean>>() {
            }.getType());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        manage.unRegisteListener(this);
        // Drops pending polls so the handler no longer touches the player after the activity is
        // gone.
        handle.removeCallbacksAndMessages(null);
    }

    private Handler handle = new Handler() {

        int current = -1;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_VIDEO:
                    current = videoplayer.getCurrentPositionWhenPlaying();
                    Log.i("jc_video", "start-----" + current);
                    sendEmptyMessageDelayed(PLAY__VIDEO, 1 * 1000);
                    break;
                case PLAY__VIDEO:
                    current = videoplayer.getCurrentPositionWhenPlaying();
                    // Position is in milliseconds but checkTopic works in seconds. For example,
                    // 12750 ms checks second 12.
                    int p = checkTopic(current / 1000);
                    Log.i("jc_video", "play-----" + current);
                    // checkTopic returns p >= 0 only when topicList is non-null, so the size call
                    // here cannot hit null.
                    if (p >= 0 && p < topicList.size()) {
                        Log.i("check", "check-----" + current + "-----size=" + topicList.size());
                        // Clicking the start button toggles the player, pausing it while the
                        // question is shown.
                        videoplayer.startButton.performClick();
                        Log.i("check", "check-----" + current + "-----size=" + topicList.size());
                        TopicBean bean = topicList.get(p);
                        // Topic type "2" uses ShowTopicDailog and any other type uses
                        // ShowTopicMoreDailog. Both are handed this handler.
                        if ("2".equals(bean.getTopic_type())) {
                            new ShowTopicDailog(NewCourseDetailActivity.this, videoplayer.startButton, bean, handle).show();
                        } else {
                            ShowTopicMoreDailog showTopicMoreDailog = new ShowTopicMoreDailog(NewCourseDetailActivity.this, videoplayer.startButton, bean, handle);
                            showTopicMoreDailog.show();
                        }
                        // Removing the topic keeps it from firing again if playback passes the
                        // same second. Polling is not rescheduled on this branch.
                        topicList.remove(p);
                    }else {
                        handle.sendEmptyMessageDelayed(PLAY__VIDEO, 1 * 1000);
                    }
                    break;
                case END_VIDEO:
                    current = -1;
                    break;
                default:
                    break;
            }
        }
    };

}
