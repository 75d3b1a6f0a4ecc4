/*
 * Looks up each given view id under a row view, keeps the found views in the same order, and
 * stores itself as that row's tag.
 */
package com.example.administrator.kcjsedu.adapter;

import android.view.View;

public class ViewHolder {
	private View[] itemViews;

	public ViewHolder(View view, int[] itemViewResources) {
		itemViews = new View[itemViewResources.length];

		for (int i = 0; i < itemViewResources.length; i++) {
			View itemView = view.findViewById(itemViewResources[i]);
			itemViews[i] = itemView;
		}

		view.setTag(this);
	}

	public View[] getItemViews() {
		return itemViews;
	}

}
