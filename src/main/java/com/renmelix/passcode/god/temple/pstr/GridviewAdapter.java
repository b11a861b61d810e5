package com.renmelix.passcode.god.temple.pstr;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One image a grid cell, in the order of the ids given.
 */
public class GridviewAdapter extends BaseAdapter {
	private Context mContext;
	private int[] mDrawableIds;

	public GridviewAdapter(Context context, int[] drawableIds) {
		mContext = context;
		mDrawableIds = drawableIds;
	}

	@Override
	public int getCount() {
		return mDrawableIds.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the drawable id itself (boxed); the item id is just the position.
		return mDrawableIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled cells are always ImageViews built below, so this cast holds.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			// A 96dp square: at density 2.0 the cell is 192 by 192 pixels.
			int size = (int) (96 * mContext.getResources().getDisplayMetrics().density);
			imageView = new ImageView(mContext);
			imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// Set on new and recycled cells alike, or a reused cell would keep its old image.
		imageView.setImageResource(mDrawableIds[position]);
		return imageView;
	}
}
