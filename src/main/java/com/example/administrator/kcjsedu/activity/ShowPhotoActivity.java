/*
 * Shows a swipeable, zoomable gallery of photo items from the launching Intent, with a header
 * describing the photo on screen. It reads the list under "data", the start position under
 * "photo_index" and an optional obstacle_name, and finishes if the list is missing. onCreate fills
 * the header once for the start item, and the page listener fills it again after each swipe. When
 * obstacle_name is non-empty, it replaces every item's own title and the top bar gets a fixed
 * heading. Otherwise the title follows the ci_title of the current item. Pages load each item's
 * img_path behind the site base URL.
 */
package com.example.administrator.kcjsedu.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.modle.PhotoItemBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import java.util.ArrayList;

import uk.co.senab.photoview.HackyViewPager;
import uk.co.senab.photoview.PhotoView;

public class ShowPhotoActivity extends Activity {


    private int photo_index;

    private ArrayList<PhotoItemBean> list;
    private TextView tv_class;
    private TextView tv_time;
    private TextView tv_date;
    private TextView tv_index;
    private TextView tv_top;
    private TextView tv_title;
    /**
     * Optional. When non-empty, it becomes the title on every page instead of the item's ci_title.
     */
    private String obstacle_name;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showphoeo);
        HackyViewPager mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
        photo_index = getIntent().getIntExtra("photo_index", 0);
        list = (ArrayList<PhotoItemBean>) getIntent().getSerializableExtra("data");
        obstacle_name = getIntent().getStringExtra("obstacle_name");
        if (list == null) {
            finish();
            return;
        }
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_class = (TextView) findViewById(R.id.tv_class);
        tv_index = (TextView) findViewById(R.id.tv_index);
        tv_top = (TextView) findViewById(R.id.tv_top);
        // The counter is one-based: index 0 in a list of three items reads "1/3".
        tv_index.setText(((photo_index + 1) + "/" + list.size()));
        mViewPager.setAdapter(new SamplePagerAdapter(this, list));
        // The listener is registered only after this call, which is why the header for the start
        // position is filled directly in the lines below.
        mViewPager.setCurrentItem(getIntent().getIntExtra("photo_index", 0));
        // obstacle_name stays fixed for the whole activity, so it gives the same title on every
        // page. The fallback reads the title of the item at photo_index.
        if (!StrUtil.isEmpty(obstacle_name)) {
            tv_top.setText("详情");
            tv_title.setText(obstacle_name);
        } else {
            tv_title.setText(list.get(photo_index).getCi_title());
        }
        tv_class.setText(list.get(photo_index).getClazz_name());
        String create_date = list.get(photo_index).getCreate_date();
        String week = list.get(photo_index).getWeek();
        // The text is split on a space: "D T" sets tv_date to D plus the week text and tv_time to
        // T. A value made only of spaces yields a zero-length array, which the length checks
        // cover. An empty date leaves both views unchanged.
        if (!StrUtil.isEmpty(create_date)) {
            String[] temp = create_date.split(" ");
            if (temp.length > 0) {
                tv_date.setText(temp[0] + week);
            }
            if (temp.length > 1) {
                tv_time.setText(temp[1]);
            }
        }
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repeats the title rule from onCreate, because the listener redraws the whole
                // header for each selected page.
                if (!StrUtil.isEmpty(obstacle_name)) {
                    tv_top.setText("详情");
                    tv_title.setText(obstacle_name);
                } else {
                    tv_title.setText(list.get(position).getCi_title());
                }
                tv_class.setText(list.get(position).getClazz_name());
                String create_date = list.get(position).getCreate_date();
                String week = list.get(position).getWeek();
                // Uses the selected position plus one, so the last of n pages reads "n/n".
                tv_index.setText(((position + 1) + "/" + list.size()));
                if (!StrUtil.isEmpty(create_date)) {
                    String[] temp = create_date.split(" ");
                    if (temp.length > 0) {
                        tv_date.setText(temp[0] + week);
                    }
                    if (temp.length > 1) {
                        tv_time.setText(temp[1]);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public void back(View view){
         finish();
    }

    /**
     * Pager adapter over the same list object the activity uses for its header, so page count and
     * header positions agree.
     */
    class SamplePagerAdapter extends PagerAdapter {
        private ArrayList<PhotoItemBean> images;
        private Context context;

        public SamplePagerAdapter(Context context, ArrayList<PhotoItemBean> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.loadImage(MyApplication.getImageLoaderInstance(context), URLConstant.BASE_SITE + images.get(position).getImg_path());
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
