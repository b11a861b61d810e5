/*
 * Shows a full-screen lock screen with a clock and a slide-to-unlock bar, and keeps it in front
 * until the slide is finished. onCreate shows an optional banner ad and starts a minute-tick
 * receiver for the clock. It also locks the home key and adds a thin overlay window across the top
 * of the screen. onResume loads a stored background image. Releasing the slider near its end sets
 * a static flag, finishes the activity and may open HomeActivity. Without that flag, onPause
 * starts a new copy of the activity. onDestroy undoes the setup and resets the flag.
 */
package com.renmelix.passcode.god.temple.pstr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.InputStream;

public class SliderActivity extends Activity implements SeekBar.OnSeekBarChangeListener {
	SeekBar sb;
	TextView slider_text;
	RelativeLayout sliderMainLayout;
	/**
	 * Static, so every instance of this activity shares it. It is set true only when the slide
	 * completes and reset in onDestroy. It tells onPause whether leaving the screen is allowed or
	 * should relaunch the activity.
	 */
	private static boolean sliderDestroyFlag = false;

	WindowManager manager;
	CustomViewGroup view;

	private HomeKeyLocker mHomeKeyLocker;
	private TextView tvTime, tvDate;

	private TimeChangeReceiver timeChangeReceiver;
	private boolean isTimeReceiverRegistered;

	FrameLayout adBar;
	AdView adView;
	Handler bannerHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_slider);

		adBar = (FrameLayout) findViewById(R.id.adBar);
		// The banner is built only when a connected network exists. Otherwise adView stays null,
		// which onDestroy checks before destroying it.
		if(isNetworkAvailable()){
			LoadBannerAd(adBar);
		}
		
		tvTime = (TextView) findViewById(R.id.tv_time);
		tvDate = (TextView) findViewById(R.id.tv_date);

		sb = (SeekBar) findViewById(R.id.myseek);
		slider_text = (TextView) findViewById(R.id.slider_text);
		sliderMainLayout = (RelativeLayout) findViewById(R.id.sliderMainLayout);
		sb.setOnSeekBarChangeListener(SliderActivity.this);

		Animation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(400);
		anim.setStartOffset(20);
		anim.setRepeatMode(Animation.REVERSE);
		anim.setRepeatCount(Animation.INFINITE);
		slider_text.startAnimation(anim);

		tvTime.setTextSize(35);
		tvDate.setTextSize(17);

		IntentFilter intentFilter = new IntentFilter();
		// ACTION_TIME_TICK arrives once a minute, so the receiver keeps the clock current. The
		// setter below fills both fields at once rather than waiting up to a minute for the first
		// tick.
		intentFilter.addAction(Intent.ACTION_TIME_TICK);

		timeChangeReceiver = new TimeChangeReceiver(tvTime, tvDate);
		registerReceiver(timeChangeReceiver, intentFilter);
		isTimeReceiverRegistered = true;

		TimeAndDateSetter timeAndDateSetter = new TimeAndDateSetter(tvTime,
				tvDate);
		timeAndDateSetter.setTimeAndDate();

		mHomeKeyLocker = new HomeKeyLocker();
		mHomeKeyLocker.lock(this);

		// To disable status bar (notification bar)(Dragger) up/down
		manager = ((WindowManager) getApplicationContext().getSystemService(
				Context.WINDOW_SERVICE));

		WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
		localLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
		localLayoutParams.gravity = Gravity.TOP;
		localLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				|
				// this is to enable the notification to recieve touch events
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
				// Draws over status bar
				WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

		localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

		// Height is 50 scaled pixels; for example, a scaledDensity of 2.0 gives 100 px.
		localLayoutParams.height = (int) (50 * getResources()
				.getDisplayMetrics().scaledDensity);

		localLayoutParams.format = PixelFormat.TRANSPARENT;

		view = new CustomViewGroup(this);

		// The overlay is removed in onDestroy through these same manager and view fields, so both
		// must stay assigned for the activity's life.
		manager.addView(view, localLayoutParams);

	}

	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
		super.onResume();
		Log.e("resume", "resume");
		// Any failure while reading the stored URI, opening the stream or decoding the image is
		// swallowed. The layout's own background then stays in place.
		try {
			Uri backgroundPath = Uri.parse(PreferenceHelper.getValue(
					getApplicationContext(), "BACKGROUND-IMAGE-URI", null));
			InputStream inputStream = getContentResolver().openInputStream(
					backgroundPath);
			Drawable backgroundDrawable = Drawable.createFromStream(inputStream,
					backgroundPath.toString());
			inputStream.close();

			// setBackground exists only from API 16, so API 15 and below use the older
			// setBackgroundDrawable.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				sliderMainLayout.setBackgroundDrawable(backgroundDrawable);
			} else {
				sliderMainLayout.setBackground(backgroundDrawable);
			}

		} catch (Exception e) {
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		Animation animation = AnimationUtils.loadAnimation(this,
				R.anim.push_left_out);
		Animation st = AnimationUtils.loadAnimation(this, R.anim.imgclick);

		if (progress > 95)
			tvTime.startAnimation(animation);

		// At progress 0 the blinking hint text shows again; any position past 0 hides it.
		if (seekBar.getProgress() > 0) {
			slider_text.setVisibility(View.INVISIBLE);
			tvTime.startAnimation(st);
		} else
			slider_text.setVisibility(View.VISIBLE);

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Releasing below 90 snaps the thumb back. For example, 89 returns to 0, while 90 or above
		// pins it at 95 and unlocks.
		if (seekBar.getProgress() < 90)
			seekBar.setProgress(0);
		else {
			seekBar.setProgress(95);
			// The flag must be set before finish so that the onPause that follows does not start a
			// new copy of this activity.
			sliderDestroyFlag = true;
			finish();

			// The preference is stored as a string. Anything but a case-insensitive "true",
			// including the default "false", skips HomeActivity.
			if (Boolean.parseBoolean(PreferenceHelper.getValue(
					getApplicationContext(), "PASSWORD-ON", "false"))) {
				Intent intent = new Intent(getApplicationContext(),
						HomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unless the slide completed, leaving the screen starts a fresh copy of this activity,
		// kept out of the recents list.
		if (!sliderDestroyFlag) {
			Intent i = new Intent(getApplicationContext(), SliderActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			startActivity(i);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		mHomeKeyLocker.unlock();
		mHomeKeyLocker = null;
		// Resetting the shared flag makes the next instance relaunch itself on pause again.
		sliderDestroyFlag = false;

		manager.removeViewImmediate(view);

		if (isTimeReceiverRegistered) {
			unregisterReceiver(timeChangeReceiver);
		}
		if (adView != null) adView.destroy();
	}
	
	private boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // getActiveNetworkInfo gives null when there is no default network, which counts as
	    // unavailable here.
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	private void LoadBannerAd(final FrameLayout frame) {
		
		// The handler is passed to the ad listener below. Only a message whose what is 121 reveals
		// the ad bar; other messages change nothing.
		bannerHandler = new Handler(new Handler.Callback() {
			
			@Override
			public boolean handleMessage(Message msg) {
				
				if(msg.what == 121){
					adBar.setVisibility(View.VISIBLE);
				}
				
				return false;
			}
		});
		
		// Create the ad view and then call the load ad method
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.admob_banner));
		adView.setAdSize(AdSize.SMART_BANNER);
		
		adView.setAdListener(new BannerAdListner(this, bannerHandler));
		
		FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
		
		frame.addView(adView, layoutparams);
		
		adView.loadAd(new AdRequest.Builder().build());
		System.out.println("admob called");
	}
	
}
