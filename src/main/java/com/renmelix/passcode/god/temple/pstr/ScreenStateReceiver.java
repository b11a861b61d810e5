/*
 * On screen-off, this starts SliderActivity when "SLIDER-ON" is "true", or else HomeActivity when
 * "PASSWORD-ON" is "true", so the slider takes priority when both are set. On screen-on, it builds
 * the matching intent but starts nothing. On boot-completed, it always starts HomeActivity, and it
 * ignores any other action.
 */
package com.renmelix.passcode.god.temple.pstr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			if (Boolean.parseBoolean(PreferenceHelper.getValue(context, "SLIDER-ON", "false"))) {
				Intent launchIntent = new Intent(context, SliderActivity.class);
				// Starting an activity from a receiver's non-activity context requires
				// FLAG_ACTIVITY_NEW_TASK.
				launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(launchIntent);
			} else if (Boolean.parseBoolean(PreferenceHelper.getValue(context, "PASSWORD-ON", "false"))) {
				Intent launchIntent = new Intent(context, HomeActivity.class);
				launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(launchIntent);			
			}
		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			if (Boolean.parseBoolean(PreferenceHelper.getValue(context, "SLIDER-ON", "false"))) {
				Intent launchIntent = new Intent(context, SliderActivity.class);
				launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			} else if (Boolean.parseBoolean(PreferenceHelper.getValue(context, "PASSWORD-ON", "false"))) {
				Intent launchIntent = new Intent(context, HomeActivity.class);
				launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);		
			}
		} else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
			Intent launchIntent = new Intent(context, HomeActivity.class);
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(launchIntent);			
		}
	}

}
