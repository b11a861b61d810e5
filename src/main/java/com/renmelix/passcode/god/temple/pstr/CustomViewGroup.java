package com.renmelix.passcode.god.temple.pstr;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * The strip laid over the status bar. It takes every touch on it, so the status bar cannot be
 * pulled down.
 */
public class CustomViewGroup extends ViewGroup {

	public CustomViewGroup(Context context) {
		super(context);
	}

	/**
	 * Children are never placed; the strip only swallows touches.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}

	/**
	 * Intercepting every event keeps any child from seeing touches.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consuming every gesture keeps it from reaching the status bar beneath the strip.
		return true;
	}
}
