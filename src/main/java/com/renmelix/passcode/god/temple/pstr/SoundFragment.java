/*
 * Provides a sound settings screen with an on/off toggle and a choice of six sounds, each with its
 * own preview button. Both settings are kept in preferences: "SOUND-ON" as "true"/"false" and
 * "SOUND-NUMBER" as a string "1" to "6". onCreateView reads them to set the toggle image and the
 * single selection mark. A single click handler routes each tap by view id. Taps either flip the
 * toggle, store a new selection, play a preview or swap the container back to MainFragment. One
 * MediaPlayer field is reused across previews and released when the fragment is destroyed.
 */
package com.renmelix.passcode.god.temple.pstr;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SoundFragment extends Fragment implements View.OnClickListener {
	
	RelativeLayout titleLayout;
	LinearLayout mainLayout;
	
	TextView backLBL;
	ImageView activeDeactiveSoundBTN;
	RelativeLayout sound1Layout, sound2Layout, sound3Layout,sound4Layout, sound5Layout, sound6Layout;
	ImageView selectedSound1IMG, selectedSound2IMG, selectedSound3IMG,selectedSound4IMG, selectedSound5IMG, selectedSound6IMG;
	
	ImageView playSound1IMG, playSound2IMG, playSound3IMG,playSound4IMG, playSound5IMG, playSound6IMG;
	
	/**
	 * Shared by all six preview buttons, so at most one preview plays at a time. onDestroy
	 * releases the last one.
	 */
	MediaPlayer mediaPlayer;
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.sound_fragment, null);
		// Must run first, because every field used below is assigned inside findViewId.
		findViewId(view);

		// titleLayout and mainLayout are looked up in the host activity, not in this fragment's
		// view. The host must contain both ids, or these lookups return null.
		titleLayout.setVisibility(View.GONE);
		mainLayout.setBackgroundColor(getResources().getColor(R.color.text_normal_color));
		
		// Only the string "true", in any case, counts as on; a missing preference defaults to off.
		if (Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "SOUND-ON", "false"))) {
			activeDeactiveSoundBTN.setImageResource(R.drawable.on_button);
		} else
			activeDeactiveSoundBTN.setImageResource(R.drawable.off_button);

		// The selection defaults to "1". A number outside 1 to 6 shows no mark, and a non-numeric
		// value makes parseInt throw.
		int index = Integer.parseInt(PreferenceHelper.getValue(getActivity(), "SOUND-NUMBER", "1"));
		switch (index) {
		case 1:
			selectedSound1IMG.setVisibility(View.VISIBLE);
			break;
			
		case 2:
			selectedSound2IMG.setVisibility(View.VISIBLE);
			break;
			
		case 3:
			selectedSound3IMG.setVisibility(View.VISIBLE);
			break;
			
		case 4:
			selectedSound4IMG.setVisibility(View.VISIBLE);
			break;
			
		case 5:
			selectedSound5IMG.setVisibility(View.VISIBLE);
			break;
			
		case 6:
			selectedSound6IMG.setVisibility(View.VISIBLE);
			break;
		}
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// mediaPlayer is still null if no preview was ever played, hence the check.
		if (mediaPlayer != null) mediaPlayer.release();
	}
	
	private void findViewId(View view){
		
		titleLayout = (RelativeLayout) getActivity().findViewById(R.id.titleLayout);
		mainLayout = (LinearLayout) getActivity().findViewById(R.id.mainLayout);
		
		backLBL = (TextView) view.findViewById(R.id.backLBL);
		backLBL.setOnClickListener(this);
		backLBL.setOnTouchListener(new CustomTouchListener());
		
		activeDeactiveSoundBTN = (ImageView) view.findViewById(R.id.activeDeactiveSoundBTN);
		activeDeactiveSoundBTN.setOnClickListener(this);
		
		selectedSound1IMG = (ImageView) view.findViewById(R.id.selectedSound1IMG);
		selectedSound2IMG = (ImageView) view.findViewById(R.id.selectedSound2IMG);
		selectedSound3IMG = (ImageView) view.findViewById(R.id.selectedSound3IMG);
		selectedSound4IMG = (ImageView) view.findViewById(R.id.selectedSound4IMG);
		selectedSound5IMG = (ImageView) view.findViewById(R.id.selectedSound5IMG);
		selectedSound6IMG = (ImageView) view.findViewById(R.id.selectedSound6IMG);
		
		playSound1IMG = (ImageView) view.findViewById(R.id.playSound1IMG);
		playSound1IMG.setOnClickListener(this);
		playSound2IMG = (ImageView) view.findViewById(R.id.playSound2IMG);
		playSound2IMG.setOnClickListener(this);
		playSound3IMG = (ImageView) view.findViewById(R.id.playSound3IMG);
		playSound3IMG.setOnClickListener(this);
		playSound4IMG = (ImageView) view.findViewById(R.id.playSound4IMG);
		playSound4IMG.setOnClickListener(this);
		playSound5IMG = (ImageView) view.findViewById(R.id.playSound5IMG);
		playSound5IMG.setOnClickListener(this);
		playSound6IMG = (ImageView) view.findViewById(R.id.playSound6IMG);
		playSound6IMG.setOnClickListener(this);
		
		
		sound1Layout = (RelativeLayout) view.findViewById(R.id.sound1Layout);
		sound1Layout.setOnClickListener(this);
		sound2Layout = (RelativeLayout) view.findViewById(R.id.sound2Layout);
		sound2Layout.setOnClickListener(this);
		sound3Layout = (RelativeLayout) view.findViewById(R.id.sound3Layout);
		sound3Layout.setOnClickListener(this);
		sound4Layout = (RelativeLayout) view.findViewById(R.id.sound4Layout);
		sound4Layout.setOnClickListener(this);
		sound5Layout = (RelativeLayout) view.findViewById(R.id.sound5Layout);
		sound5Layout.setOnClickListener(this);
		sound6Layout = (RelativeLayout) view.findViewById(R.id.sound6Layout);
		sound6Layout.setOnClickListener(this);
		
	}
	
	@Override
	public void onClick(View view) {
		
		FragmentTransaction fragmentTransaction;
		
		switch (view.getId()) {
		// Going back replaces the shared container with a new MainFragment rather than popping the
		// back stack.
		case R.id.backLBL:
			fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
			fragmentTransaction.replace(R.id.container, new MainFragment(), "Main Fragment");
			fragmentTransaction.commit();
			break;

		case R.id.activeDeactiveSoundBTN:
			// The saved value is read and its opposite written, so the button image always matches
			// the stored state after each tap.
			if (Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "SOUND-ON", "false"))) {
				PreferenceHelper.setValue(getActivity(), "SOUND-ON","false");
				activeDeactiveSoundBTN.setImageResource(R.drawable.off_button);
			} else {
				PreferenceHelper.setValue(getActivity(), "SOUND-ON", "true");
				activeDeactiveSoundBTN.setImageResource(R.drawable.on_button);
			}
			break;

		// Each selection case hides the other five marks and shows its own. After any selection
		// tap exactly one mark is visible, and SOUND-NUMBER names it.
		case R.id.sound1Layout:
			selectedSound6IMG.setVisibility(View.INVISIBLE);
			selectedSound5IMG.setVisibility(View.INVISIBLE);
			selectedSound4IMG.setVisibility(View.INVISIBLE);
			selectedSound3IMG.setVisibility(View.INVISIBLE);
			selectedSound2IMG.setVisibility(View.INVISIBLE);
			selectedSound1IMG.setVisibility(View.VISIBLE);
			// Saved as a string so that onCreateView can parse it back into the switch index.
			PreferenceHelper.setValue(getActivity(), "SOUND-NUMBER", "1");
			break;
		case R.id.playSound1IMG:
			// Each tap releases the earlier player before a new one takes the field.
			if (mediaPlayer != null) mediaPlayer.release();
			mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sound1);
			mediaPlayer.start();
			break;
			
		case R.id.sound2Layout:
			selectedSound6IMG.setVisibility(View.INVISIBLE);
			selectedSound5IMG.setVisibility(View.INVISIBLE);
			selectedSound4IMG.setVisibility(View.INVISIBLE);
			selectedSound3IMG.setVisibility(View.INVISIBLE);
			selectedSound1IMG.setVisibility(View.INVISIBLE);
			selectedSound2IMG.setVisibility(View.VISIBLE);
			PreferenceHelper.setValue(getActivity(), "SOUND-NUMBER", "2");
			break;
		case R.id.playSound2IMG:
			if (mediaPlayer != null) mediaPlayer.release();
			mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sound2);
			mediaPlayer.start();
			break;
			
		case R.id.sound3Layout:
			selectedSound6IMG.setVisibility(View.INVISIBLE);
			selectedSound5IMG.setVisibility(View.INVISIBLE);
			selectedSound4IMG.setVisibility(View.INVISIBLE);
			selectedSound1IMG.setVisibility(View.INVISIBLE);
			selectedSound2IMG.setVisibility(View.INVISIBLE);
			selectedSound3IMG.setVisibility(View.VISIBLE);
			PreferenceHelper.setValue(getActivity(), "SOUND-NUMBER", "3");
			break;
		case R.id.playSound3IMG:
			if (mediaPlayer != null) mediaPlayer.release();
			mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sound3);
			mediaPlayer.start();
			break;
			
		case R.id.sound4Layout:
			selectedSound6IMG.setVisibility(View.INVISIBLE);
			selectedSound5IMG.setVisibility(View.INVISIBLE);
			selectedSound3IMG.setVisibility(View.INVISIBLE);
			selectedSound1IMG.setVisibility(View.INVISIBLE);
			selectedSound2IMG.setVisibility(View.INVISIBLE);
			selectedSound4IMG.setVisibility(View.VISIBLE);
			PreferenceHelper.setValue(getActivity(), "SOUND-NUMBER", "4");
			break;
		case R.id.playSound4IMG:
			if (mediaPlayer != null) mediaPlayer.release();
			mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sound4);
			mediaPlayer.start();
			break;
			
		case R.id.sound5Layout:
			selectedSound6IMG.setVisibility(View.INVISIBLE);
			selectedSound4IMG.setVisibility(View.INVISIBLE);
			selectedSound3IMG.setVisibility(View.INVISIBLE);
			selectedSound1IMG.setVisibility(View.INVISIBLE);
			selectedSound2IMG.setVisibility(View.INVISIBLE);
			selectedSound5IMG.setVisibility(View.VISIBLE);
			PreferenceHelper.setValue(getActivity(), "SOUND-NUMBER", "5");
			break;
		case R.id.playSound5IMG:
			if (mediaPlayer != null) mediaPlayer.release();
			mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sound5);
			mediaPlayer.start();
			break;
			
		case R.id.sound6Layout:
			selectedSound5IMG.setVisibility(View.INVISIBLE);
			selectedSound4IMG.setVisibility(View.INVISIBLE);
			selectedSound3IMG.setVisibility(View.INVISIBLE);
			selectedSound1IMG.setVisibility(View.INVISIBLE);
			selectedSound2IMG.setVisibility(View.INVISIBLE);
			selectedSound6IMG.setVisibility(View.VISIBLE);
			PreferenceHelper.setValue(getActivity(), "SOUND-NUMBER", "6");
			break;
		case R.id.playSound6IMG:
			if (mediaPlayer != null) mediaPlayer.release();
			mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sound6);
			mediaPlayer.start();
			break;

		default:
			break;
		}
	}

	/**
	 * Attached only to the back label, which is a TextView, so the casts below hold. ACTION_CANCEL
	 * is handled with ACTION_UP, so a touch that is cancelled also restores the normal color.
	 */
	public class CustomTouchListener implements View.OnTouchListener {
		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:

				((TextView) v).setTextColor(getResources().getColor(
						R.color.text_pressed_color));
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:

				((TextView) v).setTextColor(getResources().getColor(
						R.color.text_back_normal_color));
				break;

			default:
				break;
			}
			// Returning false leaves the event unconsumed, so the label's click listener still
			// receives the tap.
			return false;
		}
	}
}
