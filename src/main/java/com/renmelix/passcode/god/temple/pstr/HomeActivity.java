package com.renmelix.passcode.god.temple.pstr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.InputStream;

public class HomeActivity extends Activity implements View.OnClickListener {
    ScrollView homeScrollLayout;
    TextView homePassInfoLBL, homeforgotpasswordLBL;
    ImageView homeImageView1, homeImageView2, homeImageView3, homeImageView4;
    Button homeKeypad1BTN, homeKeypad2BTN, homeKeypad3BTN, homeKeypad4BTN, homeKeypad5BTN, homeKeypad6BTN, homeKeypad7BTN,
            homeKeypad8BTN, homeKeypad9BTN, homeKeypadBackBTN, homeKeypadClearBTN, homeKeypad0BTN;
    String password = null;
    int passlength = 0;
    MediaPlayer mediaPlayer;
    WindowManager manager;
    private static boolean destroyFlag = false;
    private HomeKeyLocker mHomeKeyLocker;
    CustomViewGroup view;

    AdView adView;
    FrameLayout adBar;
    Handler bannerHandler;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*----full screen on start-----*/
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_home);

        findViewId(HomeActivity.this);

         /*-----for ad----*/
        adBar = (FrameLayout) findViewById(R.id.adBar);

        if (isNetworkAvailable()) {
            LoadBannerAd(adBar);
        }

        mHomeKeyLocker = new HomeKeyLocker();
        mHomeKeyLocker.lock(this);

        homePassInfoLBL.setText("Enter Password");
        manager = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE));

        WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
        localLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        localLayoutParams.gravity = Gravity.TOP;
        localLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |

                // touches outside this view go to the windows behind it
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |

                // Draws over status bar
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        localLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        localLayoutParams.height = (int) (50 * getResources().getDisplayMetrics().scaledDensity);
        localLayoutParams.format = PixelFormat.TRANSPARENT;

        view = new CustomViewGroup(HomeActivity.this);
        manager.addView(view, localLayoutParams);
    }

    public void findViewId(Activity home) {

        homeScrollLayout = (ScrollView) home.findViewById(R.id.homeScrollLayout);
        homePassInfoLBL = (TextView) home.findViewById(R.id.homePassInfoLBL);
        homeforgotpasswordLBL = (TextView) home.findViewById(R.id.homeforgotpasswordLBL);
        homeforgotpasswordLBL.setOnClickListener(this);
        homeforgotpasswordLBL.setOnTouchListener(new CustomTouchListener());
        homeImageView1 = (ImageView) home.findViewById(R.id.homeImageView1);
        homeImageView2 = (ImageView) home.findViewById(R.id.homeImageView2);
        homeImageView3 = (ImageView) home.findViewById(R.id.homeImageView3);
        homeImageView4 = (ImageView) home.findViewById(R.id.homeImageView4);

        homeKeypad1BTN = (Button) home.findViewById(R.id.homeKeypad1BTN);
        homeKeypad1BTN.setOnClickListener(this);
        homeKeypad2BTN = (Button) home.findViewById(R.id.homeKeypad2BTN);
        homeKeypad2BTN.setOnClickListener(this);
        homeKeypad3BTN = (Button) home.findViewById(R.id.homeKeypad3BTN);
        homeKeypad3BTN.setOnClickListener(this);
        homeKeypad4BTN = (Button) home.findViewById(R.id.homeKeypad4BTN);
        homeKeypad4BTN.setOnClickListener(this);
        homeKeypad5BTN = (Button) home.findViewById(R.id.homeKeypad5BTN);
        homeKeypad5BTN.setOnClickListener(this);
        homeKeypad6BTN = (Button) home.findViewById(R.id.homeKeypad6BTN);
        homeKeypad6BTN.setOnClickListener(this);
        homeKeypad7BTN = (Button) home.findViewById(R.id.homeKeypad7BTN);
        homeKeypad7BTN.setOnClickListener(this);
        homeKeypad8BTN = (Button) home.findViewById(R.id.homeKeypad8BTN);
        homeKeypad8BTN.setOnClickListener(this);
        homeKeypad9BTN = (Button) home.findViewById(R.id.homeKeypad9BTN);
        homeKeypad9BTN.setOnClickListener(this);
        homeKeypad0BTN = (Button) home.findViewById(R.id.homeKeypad0BTN);
        homeKeypad0BTN.setOnClickListener(this);
        homeKeypadBackBTN = (Button) home.findViewById(R.id.homeKeypadBackBTN);
        homeKeypadBackBTN.setOnClickListener(this);
        homeKeypadClearBTN = (Button) home.findViewById(R.id.homeKeypadClearBTN);
        homeKeypadClearBTN.setOnClickListener(this);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @Override
    protected void onResume() {

        super.onResume();
        Log.e("resume", "resume");

	/*---background image chosen by the user----*/

        String bgImage = "";
        try {
            bgImage = PreferenceHelper.getValue(getApplicationContext(), "BACKGROUND-IMAGE-URI", null);
            Uri imageUri = Uri.parse(bgImage);
            InputStream inputStream = getContentResolver().openInputStream(imageUri);
            Drawable backgroundDrawable = Drawable.createFromStream(inputStream, imageUri.toString());
            inputStream.close();
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                homeScrollLayout.setBackgroundDrawable(backgroundDrawable);
            } else {
                homeScrollLayout.setBackground(backgroundDrawable);
            }
        } catch (Exception e) {

        }

        int storedTheme = Integer.parseInt(PreferenceHelper.getValue(getApplicationContext(), "THEME-NO", "1"));
        switch (storedTheme) {
            case 1:
                homeKeypad1BTN.setBackgroundResource(R.drawable.theme1_key1_selector);
                homeKeypad2BTN.setBackgroundResource(R.drawable.theme1_key2_selector);
                homeKeypad3BTN.setBackgroundResource(R.drawable.theme1_key3_selector);
                homeKeypad4BTN.setBackgroundResource(R.drawable.theme1_key4_selector);
                homeKeypad5BTN.setBackgroundResource(R.drawable.theme1_key5_selector);
                homeKeypad6BTN.setBackgroundResource(R.drawable.theme1_key6_selector);
                homeKeypad7BTN.setBackgroundResource(R.drawable.theme1_key7_selector);
                homeKeypad8BTN.setBackgroundResource(R.drawable.theme1_key8_selector);
                homeKeypad9BTN.setBackgroundResource(R.drawable.theme1_key9_selector);
                homeKeypad0BTN.setBackgroundResource(R.drawable.theme1_key0_selector);
                homeKeypadBackBTN.setBackgroundResource(R.drawable.theme1_keyback_selector);
                homeKeypadClearBTN.setBackgroundResource(R.drawable.theme1_keyclear_selector);

                break;

            case 2:
                homeKeypad1BTN.setBackgroundResource(R.drawable.theme2_key1_selector);
                homeKeypad2BTN.setBackgroundResource(R.drawable.theme2_key2_selector);
                homeKeypad3BTN.setBackgroundResource(R.drawable.theme2_key3_selector);
                homeKeypad4BTN.setBackgroundResource(R.drawable.theme2_key4_selector);
                homeKeypad5BTN.setBackgroundResource(R.drawable.theme2_key5_selector);
                homeKeypad6BTN.setBackgroundResource(R.drawable.theme2_key6_selector);
                homeKeypad7BTN.setBackgroundResource(R.drawable.theme2_key7_selector);
                homeKeypad8BTN.setBackgroundResource(R.drawable.theme2_key8_selector);
                homeKeypad9BTN.setBackgroundResource(R.drawable.theme2_key9_selector);
                homeKeypad0BTN.setBackgroundResource(R.drawable.theme2_key0_selector);
                homeKeypadBackBTN.setBackgroundResource(R.drawable.theme2_keyback_selector);
                homeKeypadClearBTN.setBackgroundResource(R.drawable.theme2_keyclear_selector);

                break;

            case 3:
                homeKeypad1BTN.setBackgroundResource(R.drawable.theme3_key1_selector);
                homeKeypad2BTN.setBackgroundResource(R.drawable.theme3_key2_selector);
                homeKeypad3BTN.setBackgroundResource(R.drawable.theme3_key3_selector);
                homeKeypad4BTN.setBackgroundResource(R.drawable.theme3_key4_selector);
                homeKeypad5BTN.setBackgroundResource(R.drawable.theme3_key5_selector);
                homeKeypad6BTN.setBackgroundResource(R.drawable.theme3_key6_selector);
                homeKeypad7BTN.setBackgroundResource(R.drawable.theme3_key7_selector);
                homeKeypad8BTN.setBackgroundResource(R.drawable.theme3_key8_selector);
                homeKeypad9BTN.setBackgroundResource(R.drawable.theme3_key9_selector);
                homeKeypad0BTN.setBackgroundResource(R.drawable.theme3_key0_selector);
                homeKeypadBackBTN.setBackgroundResource(R.drawable.theme3_keyback_selector);
                homeKeypadClearBTN.setBackgroundResource(R.drawable.theme3_keyclear_selector);

                break;

            case 4:
                homeKeypad1BTN.setBackgroundResource(R.drawable.theme4_key1_selector);
                homeKeypad2BTN.setBackgroundResource(R.drawable.theme4_key2_selector);
                homeKeypad3BTN.setBackgroundResource(R.drawable.theme4_key3_selector);
                homeKeypad4BTN.setBackgroundResource(R.drawable.theme4_key4_selector);
                homeKeypad5BTN.setBackgroundResource(R.drawable.theme4_key5_selector);
                homeKeypad6BTN.setBackgroundResource(R.drawable.theme4_key6_selector);
                homeKeypad7BTN.setBackgroundResource(R.drawable.theme4_key7_selector);
                homeKeypad8BTN.setBackgroundResource(R.drawable.theme4_key8_selector);
                homeKeypad9BTN.setBackgroundResource(R.drawable.theme4_key9_selector);
                homeKeypad0BTN.setBackgroundResource(R.drawable.theme4_key0_selector);
                homeKeypadBackBTN.setBackgroundResource(R.drawable.theme4_keyback_selector);
                homeKeypadClearBTN.setBackgroundResource(R.drawable.theme4_keyclear_selector);

                break;

            case 5:
                homeKeypad1BTN.setBackgroundResource(R.drawable.theme5_key1_selector);
                homeKeypad2BTN.setBackgroundResource(R.drawable.theme5_key2_selector);
                homeKeypad3BTN.setBackgroundResource(R.drawable.theme5_key3_selector);
                homeKeypad4BTN.setBackgroundResource(R.drawable.theme5_key4_selector);
                homeKeypad5BTN.setBackgroundResource(R.drawable.theme5_key5_selector);
                homeKeypad6BTN.setBackgroundResource(R.drawable.theme5_key6_selector);
                homeKeypad7BTN.setBackgroundResource(R.drawable.theme5_key7_selector);
                homeKeypad8BTN.setBackgroundResource(R.drawable.theme5_key8_selector);
                homeKeypad9BTN.setBackgroundResource(R.drawable.theme5_key9_selector);
                homeKeypad0BTN.setBackgroundResource(R.drawable.theme5_key0_selector);
                homeKeypadBackBTN.setBackgroundResource(R.drawable.theme5_keyback_selector);
                homeKeypadClearBTN.setBackgroundResource(R.drawable.theme5_keyclear_selector);

                break;

            case 6:
                homeKeypad1BTN.setBackgroundResource(R.drawable.theme6_key1_selector);
                homeKeypad2BTN.setBackgroundResource(R.drawable.theme6_key2_selector);
                homeKeypad3BTN.setBackgroundResource(R.drawable.theme6_key3_selector);
                homeKeypad4BTN.setBackgroundResource(R.drawable.theme6_key4_selector);
                homeKeypad5BTN.setBackgroundResource(R.drawable.theme6_key5_selector);
                homeKeypad6BTN.setBackgroundResource(R.drawable.theme6_key6_selector);
                homeKeypad7BTN.setBackgroundResource(R.drawable.theme6_key7_selector);
                homeKeypad8BTN.setBackgroundResource(R.drawable.theme6_key8_selector);
                homeKeypad9BTN.setBackgroundResource(R.drawable.theme6_key9_selector);
                homeKeypad0BTN.setBackgroundResource(R.drawable.theme6_key0_selector);
                homeKeypadBackBTN.setBackgroundResource(R.drawable.theme6_keyback_selector);
                homeKeypadClearBTN.setBackgroundResource(R.drawable.theme6_keyclear_selector);

                break;

            default:
                break;
        }

        if (Boolean.parseBoolean(PreferenceHelper.getValue(getApplicationContext(), "SOUND-ON", "false"))) {

            int storedSound = Integer.parseInt(PreferenceHelper.getValue(getApplicationContext(), "SOUND-NUMBER", "1"));
            if (mediaPlayer != null) mediaPlayer.release();
            switch (storedSound) {
                case 1:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.sound1);
                    break;

                case 2:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.sound2);
                    break;

                case 3:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.sound3);
                    break;

                case 4:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.sound4);
                    break;

                case 5:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.sound5);
                    break;

                case 6:
                    mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.sound6);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.homeKeypad1BTN:

                if (Boolean.parseBoolean(PreferenceHelper.getValue(getApplicationContext(), "SOUND-ON", "false"))) {
                    mediaPlayer.start();
                }
                homePassKeyPressed("1");
                break;

            case R.id.homeKeypad2BTN:

                if (Boolean.parseBoolean(PreferenceHelper.getValue(getApplicationContext(), "SOUND-ON", "false"))) {
                    mediaPlayer.start();
                }
                homePassKeyPressed("2");

                break;

            case R.id.homeKeypad3BTN:

                if (Boolean.parseBoolean(PreferenceHelper.getValue(getApplicationContext(), "SOUND-ON", "false"))) {
                    mediaPlayer.start();
                }
                homePassKeyPressed("3");

                break;

            case R.id.homeKeypad4BTN:

                if (Boolean.parseBoolean(PreferenceHelper.getValue(getApplicationContext(), "SOUND-ON", "false"))) {
                    mediaPlayer.start();
                }
                homePassKeyPressed("4");

                break;

            case R.id.homeKeypad5BTN:

                if (Boolean.parseBoolean(PreferenceHelper.getValue(getApplicationContext(), "SOUND-ON", "false"))) {
                    mediaPlayer.start();
                }
                homePassKeyPressed("5");
                break;

            case R.id.homeKeypad6BTN:

                if (Boolean.parseBoolean(PreferenceHelper.getValue(getApplicationContext(), "SOUND-ON", "false"))) {
                    mediaPlayer.start();
                }
                homePassKeyPressed("6");
                break;

            case R.id.homeKeypad7BTN:

                if (Boolean.parseBoolean(PreferenceHelper.getValue(getApplicationContext(), "SOUND-ON", "false"))) {
                    mediaPlayer.start();
                }
                homePassKeyPressed("7");
                break;

            case R.id.homeKeypad8BTN:

                if (Boolean.parseBoolean(PreferenceHelper.getValue(getApplicationContext(), "SOUND-ON", "false"))) {
                    mediaPlayer.start();
                }
                homePassKeyPressed("8");

                break;

            case R.id.homeKeypad9BTN:

                if (Boolean.parseBoolean(PreferenceHelper.getValue(getApplicationContext(), "SOUND-ON", "false"))) {
                    mediaPlayer.start();
                }
                homePassKeyPressed("9");
                break;

            case R.id.homeKeypadBackBTN:

                if (Boolean.parseBoolean(PreferenceHelper.getValue(getApplicationContext(), "SOUND-ON", "false"))) {
                    mediaPlayer.start();
                }
                homePassKeyBackPressed();
                break;

            case R.id.homeKeypad0BTN:

                if (Boolean.parseBoolean(PreferenceHelper.getValue(getApplicationContext(), "SOUND-ON", "false"))) {
                    mediaPlayer.start();
                }
                homePassKeyPressed("0");
                break;

            case R.id.homeKeypadClearBTN:

                if (Boolean.parseBoolean(PreferenceHelper.getValue(getApplicationContext(), "SOUND-ON", "false"))) {
                    mediaPlayer.start();
                }
                homePassKeyClearPressed();
                break;

            case R.id.homeforgotpasswordLBL:
                Log.e("log", "log");
                mHomeKeyLocker.unlock();
                AlertDialog.Builder alert = new AlertDialog.Builder(this);

                final EditText homeusername = new EditText(this);

                homeusername.setHint("Enter username...");
                homeusername.setInputType(InputType.TYPE_CLASS_TEXT);
                alert.setView(homeusername);
                alert.setCancelable(false);
                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @SuppressLint({"DefaultLocale", "NewApi"})
                    public void onClick(DialogInterface dialog, int whichButton) {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(homeusername.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        String username = (homeusername.getText().toString()).trim();
                        username = username.toLowerCase();

                        if (username.isEmpty()) {
                            Toast.makeText(getApplicationContext(), "Enter username..", Toast.LENGTH_SHORT).show();
                        } else if (username.equalsIgnoreCase(PreferenceHelper.getValue(getApplicationContext(), "USER-NAME",
                                "abcd"))) {

                            Toast.makeText(
                                    getApplicationContext(),
                                    "Your password is:"
                                            + PreferenceHelper.getValue(getApplicationContext(),
                                            "PASSWORD", "abcd"), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(getApplicationContext(), "Enter correct username..", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(homeusername.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        dialog.cancel();
                    }
                });
                alert.show();
                mHomeKeyLocker.lock(this);
            default:
                break;
        }
    }

    private void homePassKeyPressed(String text) {

        passlength = passlength + 1;

        if (passlength == 1) {
            password = text;
            homeImageView1.setImageResource(R.drawable.lock_icon_pressed);
        } else if (passlength == 2) {
            password = password + text;
            homeImageView2.setImageResource(R.drawable.lock_icon_pressed);

        } else if (passlength == 3) {
            password = password + text;
            homeImageView3.setImageResource(R.drawable.lock_icon_pressed);

        } else if (passlength == 4) {

            password = password + text;
            homeImageView4.setImageResource(R.drawable.lock_icon_pressed);
            if (password.equalsIgnoreCase(PreferenceHelper.getValue(getApplicationContext(), "PASSWORD", "1234"))) {
                destroyFlag = true;
                finish();
            } else {
                passlength = 0;
                password = null;
                homeImageView1.setImageResource(R.drawable.lock_icon_normal);
                homeImageView2.setImageResource(R.drawable.lock_icon_normal);
                homeImageView3.setImageResource(R.drawable.lock_icon_normal);
                homeImageView4.setImageResource(R.drawable.lock_icon_normal);
                Toast.makeText(getApplicationContext(), "Incorrect password...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void homePassKeyBackPressed() {

        switch (passlength) {
            case 1:
                homeImageView1.setImageResource(R.drawable.lock_icon_normal);
                break;
            case 2:
                homeImageView2.setImageResource(R.drawable.lock_icon_normal);
                break;
            case 3:
                homeImageView3.setImageResource(R.drawable.lock_icon_normal);
                break;
            case 4:
                homeImageView4.setImageResource(R.drawable.lock_icon_normal);

                break;
            default:
                break;
        }

        if (passlength > 0) {
            passlength = passlength - 1;

            password = password.substring(0, password.length() - 1);
        }

    }

    private void homePassKeyClearPressed() {
        passlength = 0;
        password = null;
        homeImageView1.setImageResource(R.drawable.lock_icon_normal);
        homeImageView2.setImageResource(R.drawable.lock_icon_normal);
        homeImageView3.setImageResource(R.drawable.lock_icon_normal);
        homeImageView4.setImageResource(R.drawable.lock_icon_normal);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        mHomeKeyLocker.unlock();
        mHomeKeyLocker = null;
        destroyFlag = false;
        Log.e("destroy", "destroy");
        manager.removeViewImmediate(view);
        if (mediaPlayer != null) mediaPlayer.release();
        if (adView != null) adView.destroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("start", "start");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!destroyFlag) {
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        }
        Log.e("pause", "pause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("stop", "stop");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("restart", "restart");
    }

    public class CustomTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ((TextView) view).setTextColor(getResources().getColor(R.color.text_pressed_color)); // Press
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    ((TextView) view).setTextColor(getResources().getColor(R.color.text_normal_color));
                    break;
                default:
                    break;
            }
            return false;
        }
    }

     /*-------check netwroking connectivity------*/

    private boolean isNetworkAvailable() {

        // getting connectivity manager
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getting network informations
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    /*-----load banner Ad-------*/

    private void LoadBannerAd(FrameLayout frame) {

        bannerHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 121) {
                    adBar.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        adView = new AdView(this);

        adView.setAdUnitId(getResources().getString(R.string.admob_banner));
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new BannerAdListner(this, bannerHandler));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        frame.addView(adView, params);

        adView.loadAd(new AdRequest.Builder().build());
        System.out.println("admob called");

    }

}
