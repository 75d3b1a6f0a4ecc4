/*
 * Fills a grid of thumbnails from PhotoItemBean records, loading each from URLConstant.BASE_SITE
 * plus its thumbnail path. Tapping a thumbnail opens ShowClassJouryPhotoActivity with the tapped
 * index, the whole list and, when one is set, obstacle_name. addData appends to the same list, so
 * later taps send the grown list.
 */
package com.example.administrator.kcjsedu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.administrator.kcjsedu.MyApplication;
import com.example.administrator.kcjsedu.R;
import com.example.administrator.kcjsedu.URLConstant;
import com.example.administrator.kcjsedu.activity.ShowClassJouryPhotoActivity;
import com.example.administrator.kcjsedu.modle.PhotoItemBean;
import com.example.administrator.kcjsedu.util.StrUtil;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoClassJouryAdapter extends BaseAdapter {
	private Context context;
	private List<PhotoItemBean> list;
	private LayoutInflater inflater;
	/**
	 * Only sent with the intent when it is neither null nor empty, as tested by StrUtil.isEmpty.
	 */
	private String obstacle_name;

	/**
	 * The list is stored as given; it must be an ArrayList, because it is cast to one when a photo
	 * is tapped.
	 */
	public PhotoClassJouryAdapter(Context context, List<PhotoItemBean> list, String obstacle_name) {
		this.context = context;
		this.list = list;
		this.obstacle_name = obstacle_name;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			// Each cell holds a single CubeImageView, cached in the holder.
			convertView = inflater.inflate(R.layout.item_photo, null);

			holder = new ViewHolder();
			holder.img = (CubeImageView) convertView.findViewById(R.id.img);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		PhotoItemBean info = list.get(position);

		// A thumbnail path of "/t.jpg" loads BASE_SITE + "/t.jpg"; the full image is left for the
		// opened activity.
		holder.img.loadImage(MyApplication.getImageLoaderInstance(context), URLConstant.BASE_SITE + info.getThumbnail_img());

		// Set again on each bind so the captured position matches the cell now shown.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(context, ShowClassJouryPhotoActivity.class);
				// The index tells the viewer which photo in the list to open first, e.g. tapping
				// the third cell sends 2.
				it.putExtra("photo_index", position);
				// The cast succeeds only if the list passed to the constructor is an ArrayList;
				// otherwise the tap throws ClassCastException.
				it.putExtra("data", (ArrayList<PhotoItemBean>) list);
				if (!StrUtil.isEmpty(obstacle_name)) {
					it.putExtra("obstacle_name", obstacle_name);
				}
				context.startActivity(it);
			}
		});

		return convertView;
	}

	/**
	 * Adds to the list shared with the caller and redraws the grid.
	 */
	public void addData(List<PhotoItemBean> list) {
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	private class ViewHolder {
		private CubeImageView img;
	}
}
