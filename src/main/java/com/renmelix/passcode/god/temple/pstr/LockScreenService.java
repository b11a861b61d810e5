package com.renmelix.passcode.god.temple.pstr;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps ScreenStateReceiver registered for SCREEN_OFF and SCREEN_ON while it runs; these two
 * broadcasts reach only receivers registered at run time.
 */
public class LockScreenService extends Service {
	private ScreenStateReceiver mScreenStateReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		mScreenStateReceiver = new ScreenStateReceiver();
		registerReceiver(mScreenStateReceiver, filter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY: after the system kills the service it is restarted, and onCreate registers
		// the receiver again.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate; without it the registered receiver leaks.
		unregisterReceiver(mScreenStateReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}
}
