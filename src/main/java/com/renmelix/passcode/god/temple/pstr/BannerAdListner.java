package com.renmelix.passcode.god.temple.pstr;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Tells the lock screen's handler, with message 121, that the banner has loaded.
 */
public class BannerAdListner extends AdListener {

	private Context mContext;
	private Handler mHandler;

	public BannerAdListner(Context context, Handler handler) {
		mContext = context;
		mHandler = handler;
	}

	@Override
	public void onAdLoaded() {
		// The listener only signals the load; whatever handles message 121 decides what the banner
		// area does.
		mHandler.sendEmptyMessage(121);
	}
}
