package com.renmelix.passcode.god.temple.pstr;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The app's start: the settings screens live in R.id.container, beginning with PassKeyFragment.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// No value yet means a fresh install: PassKeyFragment then creates the password.
		if (PreferenceHelper.getValue(this, "FIRST-LAUNCH", null) == null) {
			// Written only when absent, so a stored "false" is never turned back into "true".
			PreferenceHelper.setValue(this, "FIRST-LAUNCH", "true");
		}

		// On recreation the fragment manager restores the fragment itself; adding here too would
		// stack a second one.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PassKeyFragment(), "Pass Key Fragment").commit();
		}
	}
}
