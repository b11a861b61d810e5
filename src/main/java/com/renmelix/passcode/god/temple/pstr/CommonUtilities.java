package com.renmelix.passcode.god.temple.pstr;

import android.content.Context;
import android.content.Intent;

public final class CommonUtilities {

	// server registration url
	static final String SERVER_URL = "http://gcm.example/gcm_server_php/register.php";

	static final String SENDER_ID = "YOUR_SENDER_ID";

	/**
	 * Tag used on log messages.
	 */
	static final String TAG = "Demo GCM";

	/**
	 * Receivers of displayMessage must register this exact action string and read the text from
	 * EXTRA_MESSAGE.
	 */
	static final String DISPLAY_MESSAGE_ACTION = "com.example.DISPLAY_MESSAGE";

	static final String EXTRA_MESSAGE = "message";

	/**
	 * Notifies UI to display a message.
	 */
	static void displayMessage(Context context, String message) {
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}
}
