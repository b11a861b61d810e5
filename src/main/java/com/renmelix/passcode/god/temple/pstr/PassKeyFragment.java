/*
 * Presents a four-digit keypad that either creates a passcode with a username or checks an entered
 * passcode against the stored one, depending on the FIRST-LAUNCH preference. Taps arrive in
 * onClick, which may play a click sound and then sends digits to passKeyPressed, back to
 * passKeyBackPressed and clear to passKeyClearPressed. Those three methods share the digit count
 * passlength, the phase flag createPassCount and the strings password and password2, and they
 * light or dim the four indicator images to match. On success, both modes replace this fragment
 * with MainFragment. onResume applies the saved key theme and prepares the player that onClick
 * starts.
 */
package com.renmelix.passcode.god.temple.pstr;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class PassKeyFragment extends Fragment implements View.OnClickListener {

	/**
	 * One indicator per digit: imageViewN shows the pressed icon once passlength reaches N, and it
	 * returns to the normal icon on back, clear or reset.
	 */
	ImageView imageView1,imageView2,imageView3,imageView4;
        
        /**
         * Looked up in the host activity rather than in this fragment's view, so the activity's
         * layout must contain R.id.titleLayout.
         */
        RelativeLayout titleLayout;
        
	Button keypad1BTN, keypad2BTN, keypad3BTN, keypad4BTN, keypad5BTN,keypad6BTN,
			keypad7BTN, keypad8BTN, keypad9BTN, keypad0BTN, keypadBackBTN, keypadClearBTN;

	/**
	 * password collects the first entry, or the code being checked in unlock mode, and password2
	 * collects the confirmation entry. Both are null until the first digit of their phase assigns
	 * them.
	 */
	String password = null,password2 = null;
	/**
	 * Number of digits typed in the current phase, counting up to 4. If presses arrive after it
	 * reaches 4 without a reset, it passes 4 and they match no branch in passKeyPressed.
	 */
	int passlength = 0;
	
	/**
	 * forgotpasswordLBL is shown only in unlock mode, and usernameTXT only in create mode;
	 * onCreateView decides which.
	 */
	TextView passInfoLBL,forgotpasswordLBL;
	EditText usernameTXT;
	// 0 while the new password is typed, 1 while it is confirmed
	int createPassCount = 0;
	
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated without a parent, and the fragment manager attaches the returned
		// view. The lint suppression above covers that null root.
		View view = inflater.inflate(R.layout.pass_key_fragment, null);
		// This must run before anything else touches the view fields, because onResume and every
		// click handler dereference them.
		findViewId(view);
                
                // Hides the activity's title bar while the keypad is shown; nothing in this class
                // makes it visible again.
                titleLayout.setVisibility(View.GONE);
		
		// Preferences are stored as strings. parseBoolean is true only for "true", ignoring case,
		// so a missing key, read as "false", selects unlock mode.
		if(Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "FIRST-LAUNCH", "false"))){
			passInfoLBL.setText("Create new Password");
			usernameTXT.setVisibility(View.VISIBLE);			
		} else {
			passInfoLBL.setText("Enter password");
			forgotpasswordLBL.setVisibility(View.VISIBLE);
		}
		
		return view;
	}

	private void findViewId(View view) {
                titleLayout = (RelativeLayout) getActivity().findViewById(R.id.titleLayout);
		  
		passInfoLBL = (TextView) view.findViewById(R.id.passInfoLBL);
		forgotpasswordLBL = (TextView) view.findViewById(R.id.forgotpasswordLBL);
		// The label gets a click listener for the recovery dialog and a touch listener for its
		// pressed colour. Because the touch listener returns false, the click still arrives.
		forgotpasswordLBL.setOnClickListener(this);
		forgotpasswordLBL.setOnTouchListener(new CustomTouchListener());
		
		usernameTXT = (EditText) view.findViewById(R.id.usernameTXT);
		
		imageView1 = (ImageView) view.findViewById(R.id.imageView1);
		imageView2 = (ImageView) view.findViewById(R.id.imageView2);
		imageView3 = (ImageView) view.findViewById(R.id.imageView3);
		imageView4 = (ImageView) view.findViewById(R.id.imageView4);
		
		// Every key sends its tap to this fragment's onClick, which tells the keys apart by view
		// id.
		keypad1BTN = (Button) view.findViewById(R.id.keypad1BTN);
		keypad1BTN.setOnClickListener(this);
		keypad2BTN = (Button) view.findViewById(R.id.keypad2BTN);
		keypad2BTN.setOnClickListener(this);
		keypad3BTN = (Button) view.findViewById(R.id.keypad3BTN);
		keypad3BTN.setOnClickListener(this);
		keypad4BTN = (Button) view.findViewById(R.id.keypad4BTN);
		keypad4BTN.setOnClickListener(this);
		keypad5BTN = (Button) view.findViewById(R.id.keypad5BTN);
		keypad5BTN.setOnClickListener(this);
		keypad6BTN = (Button) view.findViewById(R.id.keypad6BTN);
		keypad6BTN.setOnClickListener(this);
		keypad7BTN = (Button) view.findViewById(R.id.keypad7BTN);
		keypad7BTN.setOnClickListener(this);
		keypad8BTN = (Button) view.findViewById(R.id.keypad8BTN);
		keypad8BTN.setOnClickListener(this);
		keypad9BTN = (Button) view.findViewById(R.id.keypad9BTN);
		keypad9BTN.setOnClickListener(this);
		keypad0BTN = (Button) view.findViewById(R.id.keypad0BTN);
		keypad0BTN.setOnClickListener(this);
		keypadBackBTN = (Button) view.findViewById(R.id.keypadBackBTN);
		keypadBackBTN.setOnClickListener(this);
		keypadClearBTN = (Button) view.findViewById(R.id.keypadClearBTN);
		keypadClearBTN.setOnClickListener(this);
		
	}
        /**
         * Built in onResume only while SOUND-ON is true, and started by onClick on each key tap.
         */
        MediaPlayer mediaPlayer;

        @Override
	public void onResume() {
		super.onResume();                
                //check the theme number and set suitble theme
		switch (Integer.parseInt(PreferenceHelper.getValue(getActivity(), "THEME-NO", "1"))) {
		// Each case sets all twelve keys from one theme's selector set; for example, THEME-NO "3"
		// picks the theme3_* selectors.
		case 1:
			keypad1BTN.setBackgroundResource(R.drawable.theme1_key1_selector);
			keypad2BTN.setBackgroundResource(R.drawable.theme1_key2_selector);
			keypad3BTN.setBackgroundResource(R.drawable.theme1_key3_selector);
			keypad4BTN.setBackgroundResource(R.drawable.theme1_key4_selector);
			keypad5BTN.setBackgroundResource(R.drawable.theme1_key5_selector);
			keypad6BTN.setBackgroundResource(R.drawable.theme1_key6_selector);
			keypad7BTN.setBackgroundResource(R.drawable.theme1_key7_selector);
			keypad8BTN.setBackgroundResource(R.drawable.theme1_key8_selector);
			keypad9BTN.setBackgroundResource(R.drawable.theme1_key9_selector);
			keypad0BTN.setBackgroundResource(R.drawable.theme1_key0_selector);
			keypadBackBTN.setBackgroundResource(R.drawable.theme1_keyback_selector);
			keypadClearBTN.setBackgroundResource(R.drawable.theme1_keyclear_selector);
			break;
		case 2:
			keypad1BTN.setBackgroundResource(R.drawable.theme2_key1_selector);
			keypad2BTN.setBackgroundResource(R.drawable.theme2_key2_selector);
			keypad3BTN.setBackgroundResource(R.drawable.theme2_key3_selector);
			keypad4BTN.setBackgroundResource(R.drawable.theme2_key4_selector);
			keypad5BTN.setBackgroundResource(R.drawable.theme2_key5_selector);
			keypad6BTN.setBackgroundResource(R.drawable.theme2_key6_selector);
			keypad7BTN.setBackgroundResource(R.drawable.theme2_key7_selector);
			keypad8BTN.setBackgroundResource(R.drawable.theme2_key8_selector);
			keypad9BTN.setBackgroundResource(R.drawable.theme2_key9_selector);
			keypad0BTN.setBackgroundResource(R.drawable.theme2_key0_selector);
			keypadBackBTN.setBackgroundResource(R.drawable.theme2_keyback_selector);
			keypadClearBTN.setBackgroundResource(R.drawable.theme2_keyclear_selector);
			break;
		case 3:
			keypad1BTN.setBackgroundResource(R.drawable.theme3_key1_selector);
			keypad2BTN.setBackgroundResource(R.drawable.theme3_key2_selector);
			keypad3BTN.setBackgroundResource(R.drawable.theme3_key3_selector);
			keypad4BTN.setBackgroundResource(R.drawable.theme3_key4_selector);
			keypad5BTN.setBackgroundResource(R.drawable.theme3_key5_selector);
			keypad6BTN.setBackgroundResource(R.drawable.theme3_key6_selector);
			keypad7BTN.setBackgroundResource(R.drawable.theme3_key7_selector);
			keypad8BTN.setBackgroundResource(R.drawable.theme3_key8_selector);
			keypad9BTN.setBackgroundResource(R.drawable.theme3_key9_selector);
			keypad0BTN.setBackgroundResource(R.drawable.theme3_key0_selector);
			keypadBackBTN.setBackgroundResource(R.drawable.theme3_keyback_selector);
			keypadClearBTN.setBackgroundResource(R.drawable.theme3_keyclear_selector);
			break;
		case 4:
			keypad1BTN.setBackgroundResource(R.drawable.theme4_key1_selector);
			keypad2BTN.setBackgroundResource(R.drawable.theme4_key2_selector);
			keypad3BTN.setBackgroundResource(R.drawable.theme4_key3_selector);
			keypad4BTN.setBackgroundResource(R.drawable.theme4_key4_selector);
			keypad5BTN.setBackgroundResource(R.drawable.theme4_key5_selector);
			keypad6BTN.setBackgroundResource(R.drawable.theme4_key6_selector);
			keypad7BTN.setBackgroundResource(R.drawable.theme4_key7_selector);
			keypad8BTN.setBackgroundResource(R.drawable.theme4_key8_selector);
			keypad9BTN.setBackgroundResource(R.drawable.theme4_key9_selector);
			keypad0BTN.setBackgroundResource(R.drawable.theme4_key0_selector);
			keypadBackBTN.setBackgroundResource(R.drawable.theme4_keyback_selector);
			keypadClearBTN.setBackgroundResource(R.drawable.theme4_keyclear_selector);
			break;
		case 5:
			keypad1BTN.setBackgroundResource(R.drawable.theme5_key1_selector);
			keypad2BTN.setBackgroundResource(R.drawable.theme5_key2_selector);
			keypad3BTN.setBackgroundResource(R.drawable.theme5_key3_selector);
			keypad4BTN.setBackgroundResource(R.drawable.theme5_key4_selector);
			keypad5BTN.setBackgroundResource(R.drawable.theme5_key5_selector);
			keypad6BTN.setBackgroundResource(R.drawable.theme5_key6_selector);
			keypad7BTN.setBackgroundResource(R.drawable.theme5_key7_selector);
			keypad8BTN.setBackgroundResource(R.drawable.theme5_key8_selector);
			keypad9BTN.setBackgroundResource(R.drawable.theme5_key9_selector);
			keypad0BTN.setBackgroundResource(R.drawable.theme5_key0_selector);
			keypadBackBTN.setBackgroundResource(R.drawable.theme5_keyback_selector);
			keypadClearBTN.setBackgroundResource(R.drawable.theme5_keyclear_selector);
			break;
		case 6:
			keypad1BTN.setBackgroundResource(R.drawable.theme6_key1_selector);
			keypad2BTN.setBackgroundResource(R.drawable.theme6_key2_selector);
			keypad3BTN.setBackgroundResource(R.drawable.theme6_key3_selector);
			keypad4BTN.setBackgroundResource(R.drawable.theme6_key4_selector);
			keypad5BTN.setBackgroundResource(R.drawable.theme6_key5_selector);
			keypad6BTN.setBackgroundResource(R.drawable.theme6_key6_selector);
			keypad7BTN.setBackgroundResource(R.drawable.theme6_key7_selector);
			keypad8BTN.setBackgroundResource(R.drawable.theme6_key8_selector);
			keypad9BTN.setBackgroundResource(R.drawable.theme6_key9_selector);
			keypad0BTN.setBackgroundResource(R.drawable.theme6_key0_selector);
			keypadBackBTN.setBackgroundResource(R.drawable.theme6_keyback_selector);
			keypadClearBTN.setBackgroundResource(R.drawable.theme6_keyclear_selector);
			break;
		}
		
		// The player is rebuilt on every resume so that a sound changed in the settings takes
		// effect when the user comes back.
		if(Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "SOUND-ON", "false"))){
			int soundNumber =  Integer.parseInt(PreferenceHelper.getValue(getActivity(), "SOUND-NUMBER", "1"));
			// The previous player is released before a new one is created, so repeated resumes do
			// not keep several native players alive.
			if (mediaPlayer != null) mediaPlayer.release();
			
			// SOUND-NUMBER 1 to 6 maps to R.raw.sound1 to sound6. Any other value creates nothing
			// and leaves mediaPlayer pointing at the player just released.
			switch (soundNumber) {
			case 1:
				mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sound1);	
				break;
			case 2:
				mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sound2);	
				break;
			case 3:
				mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sound3);	
				break;
			case 4:
				mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sound4);	
				break;
			case 5:
				mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sound5);	
				break;
			case 6:
				mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sound6);	
				break;
			}
		}
		
	}

	@Override
	public void onClick(View v) {
		// Each key case rereads SOUND-ON at tap time, starts the player prepared in onResume, and
		// then passes the key to the matching handler.
		switch (v.getId()) {
		case R.id.keypad1BTN:
			if(Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "SOUND-ON", "false"))){
				mediaPlayer.start();
			} 
			passKeyPressed("1");			
			break;
		case R.id.keypad2BTN:
			if(Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "SOUND-ON", "false"))){
				mediaPlayer.start();
			} 
			passKeyPressed("2");
			break;
		case R.id.keypad3BTN:
			if(Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "SOUND-ON", "false"))){
				mediaPlayer.start();
			} 
			passKeyPressed("3");
			break;
		case R.id.keypad4BTN:
			if(Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "SOUND-ON", "false"))){
				mediaPlayer.start();
			} 
			passKeyPressed("4");
			break;
		case R.id.keypad5BTN:
			if(Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "SOUND-ON", "false"))){
				mediaPlayer.start();
			} 
			passKeyPressed("5");
			break;
		case R.id.keypad6BTN:
			if(Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "SOUND-ON", "false"))){
				mediaPlayer.start();
			} 
			passKeyPressed("6");
			break;
		case R.id.keypad7BTN:	
			if(Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "SOUND-ON", "false"))){
				mediaPlayer.start();
			} 
			passKeyPressed("7");
			break;	
		case R.id.keypad8BTN:	
			if(Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "SOUND-ON", "false"))){
				mediaPlayer.start();
			} 
			passKeyPressed("8");
			break;
		case R.id.keypad9BTN:	
			if(Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "SOUND-ON", "false"))){
				mediaPlayer.start();
			} 
			passKeyPressed("9");
			break;
		case R.id.keypadBackBTN:
			if(Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "SOUND-ON", "false"))){
				mediaPlayer.start();
			} 
			// Back removes only the most recent digit of the current phase; see
			// passKeyBackPressed.
			passKeyBackPressed();
			break;
		case R.id.keypad0BTN:
			if(Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "SOUND-ON", "false"))){
				mediaPlayer.start();
			} 
			passKeyPressed("0");
			break;
		case R.id.keypadClearBTN:
			if(Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "SOUND-ON", "false"))){
				mediaPlayer.start();
			} 
			passKeyClearPressed();
			break;
		// Shows a dialog asking for the username and compares it with the name saved when the
		// passcode was created.
		case R.id.forgotpasswordLBL:
			
			AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
			
			// Declared final so the anonymous Ok listener can read what was typed.
			final EditText username = new EditText(getActivity());
			username.setHint("Enter username...");
			username.setInputType(InputType.TYPE_CLASS_TEXT);
			alert.setView(username);
			// With the dialog not cancelable, only the Ok and Cancel buttons close it.
			alert.setCancelable(false);
			alert.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
				@SuppressLint({ "DefaultLocale", "NewApi" })
				public void onClick(DialogInterface dialog, int whichButton) {
					// Input is trimmed and lowercased, and the saved name was lowercased and
					// trimmed too, so " ABC " matches a stored "abc". equalsIgnoreCase also covers
					// any leftover case difference.
					String value = username.getText().toString().trim().toLowerCase();
					if(value.isEmpty()){
						Toast.makeText(getActivity(), "Enter username..", Toast.LENGTH_SHORT).show();
					} else if(value.equalsIgnoreCase(PreferenceHelper.getValue(getActivity(), "USER-NAME", "abcd"))){						
						// On a match, the stored passcode is shown in a short toast, read with the
						// default "abcd" when unset.
						Toast.makeText(getActivity(), "Your password is:"+PreferenceHelper.getValue(getActivity(), "PASSWORD", "abcd"), Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getActivity(), "Enter correct username..", Toast.LENGTH_SHORT).show();
					}
				}
			});
			alert.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					dialog.cancel();
				}
			});
			alert.show();
			
			break;
		}

	}
	
	/**
	 * Switches the touched label to the pressed colour on ACTION_DOWN and back to the normal
	 * colour on ACTION_UP or ACTION_CANCEL.
	 */
	public class CustomTouchListener implements View.OnTouchListener {

	    @SuppressLint("ClickableViewAccessibility")
		public boolean onTouch(View view, MotionEvent motionevent) {
	        switch (motionevent.getAction()) {
	            case MotionEvent.ACTION_DOWN: {
	                ((TextView) view).setTextColor(getResources().getColor(R.color.text_pressed_color));
	                break;
	            }
	            case MotionEvent.ACTION_CANCEL:
	            case MotionEvent.ACTION_UP: {
	            	((TextView) view).setTextColor(getResources().getColor(R.color.text_normal_color));
	                break;
	            }
	        }
	        // Returning false leaves the event unconsumed, so the view's own click handling still
	        // runs.
	        return false;
	    }

	}
	
	
	/**
	 * Adds one digit to the string of the current phase (password when createPassCount is 0,
	 * password2 otherwise) and lights its indicator. On the fourth digit it either advances the
	 * create flow or checks the unlock code.
	 */
	@SuppressLint({ "NewApi", "DefaultLocale" })
	private void passKeyPressed(String keyValue) {
		// Incrementing first makes passlength the 1-based position of this digit, which the
		// branches below test.
		passlength++;
		
		// The first digit assigns instead of appending, so a null string after a reset never turns
		// into "null1".
		if (passlength == 1) {
			if(createPassCount == 0){
				password = keyValue;
			} else {
				password2 = keyValue;
			}
			
			imageView1.setImageResource(R.drawable.lock_icon_pressed);
		} else if (passlength == 2) {
			if(createPassCount == 0){
				password += keyValue;
			} else {
				password2 += keyValue;
			}
			imageView2.setImageResource(R.drawable.lock_icon_pressed);
		} else if (passlength == 3) {
			if(createPassCount == 0){	
				password += keyValue;
			} else {
				password2 += keyValue;
			}
			imageView3.setImageResource(R.drawable.lock_icon_pressed);
		} else if (passlength == 4) {
			if(createPassCount == 0){
				password += keyValue;
			} else {
				password2 += keyValue;
			}
			
			imageView4.setImageResource(R.drawable.lock_icon_pressed);
			// The mode is read only when the fourth digit completes an entry; digits 1 to 3 are
			// handled the same way in both modes.
			if(Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "FIRST-LAUNCH", "false"))){
				if(createPassCount == 0){
					// Moves from entry to confirmation. password is kept, and passlength goes back
					// to 0 so the next four digits fill password2.
					createPassCount++;
					passlength = 0;
					
					imageView1.setImageResource(R.drawable.lock_icon_normal);
					imageView2.setImageResource(R.drawable.lock_icon_normal);
					imageView3.setImageResource(R.drawable.lock_icon_normal);
					imageView4.setImageResource(R.drawable.lock_icon_normal);
					
					passInfoLBL.setText("Confirm new Password!");
				} else if(createPassCount == 1){
										
					// Writes the typed username to the log at error level before the checks.
					Log.e("username", usernameTXT.getText().toString().toLowerCase().trim());
					// A username is required. If it is empty, both entries are thrown away and
					// creation starts again from the first entry.
					if(!usernameTXT.getText().toString().trim().isEmpty()){					
						// Both four-digit entries must match. For example, "1234" then "1243"
						// fails and resets to phase 0, while "1234" twice saves "1234".
						if(password.equalsIgnoreCase(password2)){							
							// Saves the passcode, turns PASSWORD-ON on, saves the lowercased name
							// and starts LockScreenService. Only then is FIRST-LAUNCH cleared, so
							// later visits open in unlock mode.
							PreferenceHelper.setValue(getActivity(), "PASSWORD", password2);
							PreferenceHelper.setValue(getActivity(), "PASSWORD-ON", "true");
							PreferenceHelper.setValue(getActivity(), "USER-NAME", usernameTXT.getText().toString().toLowerCase().trim());
		                                        getActivity().startService(new Intent(getActivity(), LockScreenService.class));
		                                        PreferenceHelper.setValue(getActivity(), "FIRST-LAUNCH", "false");
		                                        
		                                        //open main fragment by replacing password fragment
		                                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		                                        // Replaces whatever fragment is in R.id.container
		                                        // with a new MainFragment tagged "Main Fragment";
		                                        // this fragment is removed by the commit.
		                                        Fragment f = new MainFragment();
		                                        ft.replace(R.id.container, f, "Main Fragment");
		                                        ft.commit();                                                    
						} else {
                                                        // On a mismatch, the prompt, phase, count, both
                                                        // strings and all indicators go back to their
                                                        // starting state, the same reset that clear
                                                        // performs.
                                                        passInfoLBL.setText("Create new Password!");
                                                        createPassCount= 0;
                                                        passlength = 0;
                                                        password = null;
                                                        password2 = null;
                                                        
                                                        imageView1.setImageResource(R.drawable.lock_icon_normal);
                                                        imageView2.setImageResource(R.drawable.lock_icon_normal);
                                                        imageView3.setImageResource(R.drawable.lock_icon_normal);
                                                        imageView4.setImageResource(R.drawable.lock_icon_normal);
                                                        Toast.makeText(getActivity(), "Password do not match...", Toast.LENGTH_SHORT).show();
						}
					}  else {
                                                passInfoLBL.setText("Create new Password!");
                                                createPassCount= 0;
                                                passlength = 0;
                                                password = null;
                                                password2 = null;
                                                
                                                imageView1.setImageResource(R.drawable.lock_icon_normal);
                                                imageView2.setImageResource(R.drawable.lock_icon_normal);
                                                imageView3.setImageResource(R.drawable.lock_icon_normal);
                                                imageView4.setImageResource(R.drawable.lock_icon_normal);
                                                Toast.makeText(getActivity(), "Please enter username also..", Toast.LENGTH_SHORT).show();
					}
					
				}
			} else {
				// Unlock mode compares the four digits with the stored PASSWORD, using "1234" when
				// none has been saved.
				if(password.equalsIgnoreCase(PreferenceHelper.getValue(getActivity(), "PASSWORD", "1234"))){					
			              //open main fragment by replacing password fragment
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                Fragment f = new MainFragment();
                                ft.replace(R.id.container, f, "Main Fragment");
                                ft.commit();
					
				} else {
					// A wrong code clears the entry and indicators so the next tap starts a new
					// four-digit attempt; the prompt text is left unchanged.
					createPassCount= 0;
					passlength = 0;
					password = null;
					password2 = null;
					
					imageView1.setImageResource(R.drawable.lock_icon_normal);
					imageView2.setImageResource(R.drawable.lock_icon_normal);
					imageView3.setImageResource(R.drawable.lock_icon_normal);
					imageView4.setImageResource(R.drawable.lock_icon_normal);
					Toast.makeText(getActivity(), "Incorrect password...", Toast.LENGTH_SHORT).show();
				}
			}
		} 
	}

	/**
	 * Dims the indicator at the current passlength, then decrements it and drops the last
	 * character of the string for the current mode and phase. For example, at passlength 3 with
	 * password "123", imageView3 dims, passlength becomes 2 and password becomes "12".
	 */
	private void passKeyBackPressed() {
		if(Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "FIRST-LAUNCH", "false"))){
			if(createPassCount==0){
				switch (passlength) {
				case 1:
						imageView1.setImageResource(R.drawable.lock_icon_normal);		
					break;
				case 2:				
						imageView2.setImageResource(R.drawable.lock_icon_normal);				
					break;
				case 3:				
						imageView3.setImageResource(R.drawable.lock_icon_normal);				
					break;
				case 4:				
						imageView4.setImageResource(R.drawable.lock_icon_normal);				
					break;
				}

				// The guard keeps substring from running when nothing is typed, and in that state
				// the string may still be null after a reset.
				if (passlength > 0) {
					passlength--;
					password = password.substring(0, password.length() - 1);
				}
			} else {
				// In the confirmation phase, back trims password2 only. At passlength 0 it does
				// nothing and does not return to the first entry; only clear or a failed check
				// does that.
				switch (passlength) {
				case 1:
						imageView1.setImageResource(R.drawable.lock_icon_normal);		
					break;
				case 2:				
						imageView2.setImageResource(R.drawable.lock_icon_normal);				
					break;
				case 3:				
						imageView3.setImageResource(R.drawable.lock_icon_normal);				
					break;
				case 4:				
						imageView4.setImageResource(R.drawable.lock_icon_normal);				
					break;
				}

				if (passlength > 0) {
					passlength--;
					password2 = password2.substring(0, password2.length() - 1);
				}
			}
		} else {
			// Unlock mode has only one entry, so back always trims password.
			switch (passlength) {
			case 1:
					imageView1.setImageResource(R.drawable.lock_icon_normal);		
				break;
			case 2:				
					imageView2.setImageResource(R.drawable.lock_icon_normal);				
				break;
			case 3:				
					imageView3.setImageResource(R.drawable.lock_icon_normal);				
				break;
			case 4:				
					imageView4.setImageResource(R.drawable.lock_icon_normal);				
				break;
			}

			if (passlength > 0) {
				passlength--;
				password = password.substring(0, password.length() - 1);
			}
		}		
	}

	/**
	 * Resets the count, phase, both strings and the four indicators. In create mode it also
	 * restores the prompt and drops an already typed first entry, so creation starts over.
	 */
	private void passKeyClearPressed() {
		if(Boolean.parseBoolean(PreferenceHelper.getValue(getActivity(), "FIRST-LAUNCH", "false"))){
			passInfoLBL.setText("Create new Password!");
			createPassCount= 0;
			passlength = 0;
			password = null;
			password2 = null;
			
			imageView1.setImageResource(R.drawable.lock_icon_normal);
			imageView2.setImageResource(R.drawable.lock_icon_normal);
			imageView3.setImageResource(R.drawable.lock_icon_normal);
			imageView4.setImageResource(R.drawable.lock_icon_normal);
		} else {
			// Unlock mode resets the same state but leaves the "Enter password" prompt as it is.
			createPassCount= 0;
			passlength = 0;
			password = null;
			password2 = null;
			
			imageView1.setImageResource(R.drawable.lock_icon_normal);
			imageView2.setImageResource(R.drawable.lock_icon_normal);
			imageView3.setImageResource(R.drawable.lock_icon_normal);
			imageView4.setImageResource(R.drawable.lock_icon_normal);
		}
	}
}
