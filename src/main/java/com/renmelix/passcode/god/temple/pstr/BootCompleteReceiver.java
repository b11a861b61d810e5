/*
 * Clears every value PreferenceHelper holds whenever this receiver gets a broadcast, whatever its
 * action.
 */
package com.renmelix.passcode.god.temple.pstr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    	PreferenceHelper.clearPreference(context);
    }
}
