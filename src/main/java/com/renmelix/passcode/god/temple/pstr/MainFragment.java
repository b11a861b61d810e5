/*
 * Settings screen that turns the passcode lock ("PASSWORD-ON") and the slider lock ("SLIDER-ON")
 * on and off, changes the four-digit "PASSWORD", and swaps the container to the theme, background
 * or sound screens. All values except the ad counter go through PreferenceHelper as strings. The
 * ad counter lives in a separate SharedPreferences file. Each handled click, and each
 * onCreateView, first calls loadFullScreenAd. That call raises the counter and, once it reaches a
 * threshold, resets it and loads an interstitial ad that shows itself as soon as it has loaded.
 */
package com.renmelix.passcode.god.temple.pstr;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainFragment extends Fragment implements View.OnClickListener {
	/**
	 * titleLayout and mainLayout belong to the host activity; the rest come from this fragment's
	 * view and use this fragment as their click listener.
	 */
	RelativeLayout backgroundLayout, themeLayout, rateUsLayout,
			moreAppLayout, soundLayout, changePasswordLayout, titleLayout;
	LinearLayout mainLayout;
	ImageView activeDeactiveLockBTN, activeDeactiveSliderLockBTN;

	/**
	 * A new ad replaces this field each time the threshold is hit, and the listener reads the
	 * field when it is called back, so it checks the latest ad.
	 */
	InterstitialAd interstitialAd;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_fragment, null);
		findViewId(view);

		// This writes the stored counter back unchanged, so a missing key ends up stored as 0.
		int counter1 = showPreferences("clickedCoundAD");
		if (counter1 == 0) {
			SavePreferences("clickedCoundAD", 0);
		} else {
			SavePreferences("clickedCoundAD", counter1);
		}
		// Opening this screen counts toward the ad threshold just like a click.
		loadFullScreenAd();

		mainLayout.setBackgroundColor(getResources().getColor(
				R.color.text_normal_color));
		// BackgroundFragment hides the shared title bar, so it is shown again here.
		titleLayout.setVisibility(View.VISIBLE);
		// Stored flags are strings: only "true" (in any case) turns a switch on, and a missing key
		// defaults to off.
		if (Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(),
				"PASSWORD-ON", "false"))) {
			activeDeactiveLockBTN.setImageResource(R.drawable.on_button);
		} else {
			activeDeactiveLockBTN.setImageResource(R.drawable.off_button);
		}

		if (Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(),
				"SLIDER-ON", "false"))) {
			activeDeactiveSliderLockBTN.setImageResource(R.drawable.on_button);
		} else {
			activeDeactiveSliderLockBTN.setImageResource(R.drawable.off_button);
		}

		return view;
	}

	private void findViewId(View view) {

		titleLayout = (RelativeLayout) getActivity().findViewById(
				R.id.titleLayout);
		mainLayout = (LinearLayout) getActivity().findViewById(R.id.mainLayout);
		activeDeactiveLockBTN = (ImageView) view
				.findViewById(R.id.activeDeactiveLockBTN);
		activeDeactiveLockBTN.setOnClickListener(this);

		activeDeactiveSliderLockBTN = (ImageView) view
				.findViewById(R.id.activeDeactiveSliderLockBTN);
		activeDeactiveSliderLockBTN.setOnClickListener(this);

		changePasswordLayout = (RelativeLayout) view
				.findViewById(R.id.changePasswordLayout);
		changePasswordLayout.setOnClickListener(this);

		themeLayout = (RelativeLayout) view.findViewById(R.id.themeLayout);
		themeLayout.setOnClickListener(this);

		backgroundLayout = (RelativeLayout) view
				.findViewById(R.id.backgroundLayout);
		backgroundLayout.setOnClickListener(this);

		soundLayout = (RelativeLayout) view.findViewById(R.id.soundLayout);
		soundLayout.setOnClickListener(this);

		rateUsLayout = (RelativeLayout) view.findViewById(R.id.rateUsLayout);
		rateUsLayout.setOnClickListener(this);

		moreAppLayout = (RelativeLayout) view.findViewById(R.id.moreAppLayout);
		moreAppLayout.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// The toggle reads the current flag and writes the opposite: a stored "true" shows the off
		// image and stores "false", and anything else shows on and stores "true".
		case R.id.activeDeactiveLockBTN:
			loadFullScreenAd();
			if (Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(),
					"PASSWORD-ON", "false"))) {
				activeDeactiveLockBTN.setImageResource(R.drawable.off_button);
				PreferenceHelper
						.setValue(getActivity(), "PASSWORD-ON", "false");
			} else {
				activeDeactiveLockBTN.setImageResource(R.drawable.on_button);
				PreferenceHelper.setValue(getActivity(), "PASSWORD-ON", "true");
			}
			break;

		case R.id.changePasswordLayout:
			loadFullScreenAd();
			AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
			final EditText input = new EditText(getActivity());
			input.setHint("Enter new password..!");
			// The number keypad plus the 4-character LengthFilter mean the text can never exceed
			// four digits, so the Ok handler sees only shorter input or exactly four.
			input.setInputType(InputType.TYPE_CLASS_NUMBER);
			InputFilter[] FilterArray = new InputFilter[1];
			FilterArray[0] = new InputFilter.LengthFilter(4);
			input.setFilters(FilterArray);
			alert.setView(input);
			// With cancel disabled, back or an outside tap cannot close the dialog, so only Ok or
			// Cancel end it.
			alert.setCancelable(false);

			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					String value = input.getText().toString();
					// For example, "123" only shows a toast and the dialog closes without saving,
					// while "1234" is stored as the new "PASSWORD".
					if (value.length() < 4) {
						Toast.makeText(getActivity(),
								"Enter 4 digit password..!", Toast.LENGTH_SHORT)
								.show();
					} else if (value.length() == 4) {
						PreferenceHelper
								.setValue(getActivity(), "PASSWORD", value);
						Toast.makeText(getActivity(),
								"Password changed successfully..!",
								Toast.LENGTH_SHORT).show();
					}
				}
			});

			alert.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							dialog.cancel();
						}
					});

			alert.show();
			break;

		case R.id.activeDeactiveSliderLockBTN:
			loadFullScreenAd();
			if (Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(),
					"SLIDER-ON", "false"))) {
				activeDeactiveSliderLockBTN
						.setImageResource(R.drawable.off_button);
				PreferenceHelper
						.setValue(getActivity(), "SLIDER-ON", "false");
			} else {
				activeDeactiveSliderLockBTN.setImageResource(R.drawable.on_button);
				PreferenceHelper.setValue(getActivity(), "SLIDER-ON", "true");
			}
			break;

		case R.id.themeLayout:
			loadFullScreenAd();
			// Each screen change replaces the container without adding to the back stack.
			FragmentTransaction ft = getActivity().getSupportFragmentManager()
					.beginTransaction();
			ft.replace(R.id.container, new ThemeFragment(),
					"Theme Fragment");
			ft.commit();
			break;

		case R.id.backgroundLayout:
			loadFullScreenAd();
			FragmentTransaction ft1 = getActivity()
					.getSupportFragmentManager().beginTransaction();
			ft1.replace(R.id.container, new BackgroundFragment(),
					"Background Fragment");
			ft1.commit();
			break;

		case R.id.soundLayout:
			loadFullScreenAd();
			FragmentTransaction ft2 = getActivity().getSupportFragmentManager()
					.beginTransaction();
			ft2.replace(R.id.container, new SoundFragment(),
					"Sound Fragment");
			ft2.commit();
			break;

		case R.id.rateUsLayout:
			loadFullScreenAd();
			try {
				// The market URI opens this app's store listing, and if no app can handle it the
				// exception is swallowed and nothing happens.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.renmelix.passcode.god.temple.pstr")));
			} catch (ActivityNotFoundException anfe) {
				// donothing
			}
			break;

		case R.id.moreAppLayout:
			loadFullScreenAd();

			try {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("")));
			} catch (ActivityNotFoundException anfe) {
				// donothing
			}
			break;
		}

	}

	/**
	 * The counter is kept under a key that has the same name as its private preferences file, and
	 * commit() writes it synchronously before returning.
	 */
	private void SavePreferences(String key, int value) {
		SharedPreferences sharedPreferences = getActivity()
				.getSharedPreferences("clickedCoundAD", android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * Returns 0 when the key is absent, which the counter logic treats as a fresh cycle.
	 */
	private int showPreferences(String key) {
		SharedPreferences sharedPreferences = getActivity()
				.getSharedPreferences("clickedCoundAD", android.content.Context.MODE_PRIVATE);
		return sharedPreferences.getInt(key, 0);
	}

	private void loadFullScreenAd() {
		// For example, a stored 3 becomes 4 and is saved; if 4 equals CC.maxBig or the value
		// returned by CC.randInt(CC.minBig, CC.maxBig), the ad path runs, and otherwise nothing
		// more happens.
		int counter1 = showPreferences("clickedCoundAD");
		counter1 = counter1 + 1;
		Log.e("Latest Counter is:", "" + counter1);
		SavePreferences("clickedCoundAD", counter1);

		if (counter1 == CC.maxBig
				|| counter1 == CC.randInt(CC.minBig, CC.maxBig)) {
			// Resetting before loading makes the next cycle count up from 0 again.
			SavePreferences("clickedCoundAD", 0);
			// Create the interstitial.
			interstitialAd = new InterstitialAd(
					getActivity());
			interstitialAd
					.setAdUnitId(getResources().getString(R.string.admob_intersitials));

			// Create ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			// Begin loading your interstitial.
			interstitialAd.loadAd(adRequest);

			// Set Ad Listener to use the callbacks below
			interstitialAd.setAdListener(new FullAdListener(getActivity()) {

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					// The isLoaded check guards show(), so only a ready ad is displayed.
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
				}
			});
		}
	}
}
