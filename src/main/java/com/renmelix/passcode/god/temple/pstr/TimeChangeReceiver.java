package com.renmelix.passcode.god.temple.pstr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

/**
 * Refreshes the time and date labels on each broadcast it is registered for (TIME_TICK).
 */
public class TimeChangeReceiver extends BroadcastReceiver {
	private TimeAndDateSetter mTimeAndDateSetter;

	public TimeChangeReceiver(TextView time, TextView date) {
		mTimeAndDateSetter = new TimeAndDateSetter(time, date);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The intent is not read, so every broadcast this is registered for refreshes both labels.
		mTimeAndDateSetter.setTimeAndDate();
	}
}
