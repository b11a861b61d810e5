package com.renmelix.passcode.god.temple.pstr;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * While locked, a clear system window lies over the activity, so the home key does not leave the
 * lock screen. Touches pass through it to the activity.
 */
public class HomeKeyLocker {
	private Dialog mOverlay;

	public void lock(Activity activity) {
		// A second lock while the overlay exists does nothing, so one locker never shows two
		// overlays.
		if (mOverlay != null) {
			return;
		}
		mOverlay = new Dialog(activity);
		mOverlay.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mOverlay.setContentView(new View(activity));
		Window window = mOverlay.getWindow();
		window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Not focusable and not touchable, so keys and touches still reach the lock screen
		// beneath.
		window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mOverlay.show();
	}

	public void unlock() {
		if (mOverlay != null) {
			mOverlay.dismiss();
			// Cleared after dismiss so the next lock builds a fresh overlay, as the
			// forgot-password flow expects.
			mOverlay = null;
		}
	}
}
