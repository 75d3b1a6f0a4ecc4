/*
 * Shows a swipeable, zoomable gallery of record photos from the launching Intent, with only a
 * position counter in the header. The PhotoBean list comes under "data" and the start position
 * under "photo_index"; without a list, the activity finishes. The counter is set once for the
 * start photo and then updated by the page listener. The inner adapter loads each item's photo_url
 * into a PhotoView as given, with no base URL added.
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
import com.example.administrator.kcjsedu.modle.PhotoBean;

import java.util.ArrayList;

import uk.co.senab.photoview.HackyViewPager;
import uk.co.senab.photoview.PhotoView;

public class ShowRecordPhotoActivity extends Activity {

    private int photo_index;

    private ArrayList<PhotoBean> list;
    private TextView tv_index;
    private TextView tv_top;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showrecordphoto);
        HackyViewPager mViewPager = (HackyViewPager) findViewById(R.id.view_pager);
        photo_index = getIntent().getIntExtra("photo_index", 0);
        list = (ArrayList<PhotoBean>) getIntent().getSerializableExtra("data");
        if (list == null) {
            finish();
            return;
        }
        tv_index = (TextView) findViewById(R.id.tv_index);
        tv_top = (TextView) findViewById(R.id.tv_top);
        // One-based counter: a photo_index of 0 in a list of four photos shows "1/4".
        tv_index.setText(((photo_index + 1) + "/" + list.size()));
        mViewPager.setAdapter(new SamplePagerAdapter(this, list));
        // The listener is attached after this call, so the counter line above, rather than
        // onPageSelected, covers the start position.
        mViewPager.setCurrentItem(photo_index);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes; position 3 of five photos shows "4/5".
                tv_index.setText(((position + 1) + "/" + list.size()));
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
     * Pager adapter over the same list the activity counts, so getCount matches the counter's
     * total.
     */
    class SamplePagerAdapter extends PagerAdapter {
        private ArrayList<PhotoBean> images;
        private Context context;

        public SamplePagerAdapter(Context context, ArrayList<PhotoBean> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        /**
         * Each page is a new PhotoView, returned as its own key. isViewFromObject compares that
         * key by identity, and destroyItem removes the same view from the container.
         */
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.loadImage(MyApplication.getImageLoaderInstance(context), images.get(position).getPhoto_url());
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
