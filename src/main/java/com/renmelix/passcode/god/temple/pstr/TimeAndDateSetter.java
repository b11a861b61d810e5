package com.renmelix.passcode.god.temple.pstr;

import android.text.format.DateFormat;
import android.widget.TextView;

import java.util.Date;

/**
 * Writes the current time and date into the lock screen's two labels.
 */
public class TimeAndDateSetter {
	private TextView mTime, mDate;

	public TimeAndDateSetter(TextView time, TextView date) {
		mTime = time;
		mDate = date;
	}

	public void setTimeAndDate() {
		Date now = new Date();
		// The time follows the device's 12/24-hour setting; the date pattern is fixed as weekday,
		// day of month, month name.
		mTime.setText(DateFormat.getTimeFormat(mTime.getContext()).format(now));
		mDate.setText(DateFormat.format("EEEE, d MMMM", now));
	}
}
