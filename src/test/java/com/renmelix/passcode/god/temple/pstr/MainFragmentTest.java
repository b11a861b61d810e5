package com.renmelix.passcode.god.temple.pstr;

import static com.renmelix.passcode.god.temple.pstr.PassKeyFragmentTest.press;
import static com.renmelix.passcode.god.temple.pstr.PassKeyFragmentTest.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** The settings jobs, each reached from the launcher after entering the password. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void openSettings() {
        // Lets MediaPlayer prepare any sound source in these tests.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        activity = PassKeyFragmentTest.startWithPassword(context, "2468");
        // The stored password moves the app from PassKeyFragment to MainFragment.
        press(activity, "2468");
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs the posted fragment transactions before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void chooseTile(int gridId, int position) {
        GridView grid = (GridView) activity.findViewById(gridId);
        // A fresh cell is passed because the grid has not laid out any children.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int drawableOf(View view, boolean background) {
        return shadowOf(background ? view.getBackground() : ((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private int clickCount() {
        // -1 means the counter was never written.
        return context.getSharedPreferences("clickedCoundAD", Context.MODE_PRIVATE).getInt("clickedCoundAD", -1);
    }

    @Test
    public void lockSwitchesFlipAndShowTheStoredState() {
        assertTrue(shownFragment(activity) instanceof MainFragment);
        assertEquals(R.drawable.off_button, drawableOf(activity.findViewById(R.id.activeDeactiveLockBTN), false));
        // The switch icons come from storage only when the screen is built, hence the new
        // activity.
        PreferenceHelper.setValue(context, "PASSWORD-ON", "true");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(activity, "2468");
        assertEquals(R.drawable.on_button, drawableOf(activity.findViewById(R.id.activeDeactiveLockBTN), false));

        click(R.id.activeDeactiveLockBTN);
        click(R.id.activeDeactiveSliderLockBTN);

        // Each tap flips both the stored string and the icon.
        assertEquals("false", PreferenceHelper.getValue(context, "PASSWORD-ON", null));
        assertEquals(R.drawable.off_button, drawableOf(activity.findViewById(R.id.activeDeactiveLockBTN), false));
        assertEquals("true", PreferenceHelper.getValue(context, "SLIDER-ON", null));
        assertEquals(R.drawable.on_button, drawableOf(activity.findViewById(R.id.activeDeactiveSliderLockBTN), false));
    }

    @Test
    public void changePasswordNeedsFourDigits() {
        click(R.id.changePasswordLayout);
        // Three digits are rejected, and the old password stays.
        PassKeyFragmentTest.answer(ShadowAlertDialog.getLatestAlertDialog(), "975");
        assertEquals("Enter 4 digit password..!", ShadowToast.getTextOfLatestToast());
        assertEquals("2468", PreferenceHelper.getValue(context, "PASSWORD", null));

        click(R.id.changePasswordLayout);
        PassKeyFragmentTest.answer(ShadowAlertDialog.getLatestAlertDialog(), "9753");
        assertEquals("Password changed successfully..!", ShadowToast.getTextOfLatestToast());
        assertEquals("9753", PreferenceHelper.getValue(context, "PASSWORD", null));
    }

    @Test
    public void chosenThemeReachesTheKeypad() {
        click(R.id.themeLayout);
        // Position 2 is theme 3.
        chooseTile(R.id.themeGrid, 2);

        assertEquals("3", PreferenceHelper.getValue(context, "THEME-NO", null));
        assertTrue(shownFragment(activity) instanceof MainFragment);
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.drawable.theme3_key7_selector, drawableOf(next.findViewById(R.id.keypad7BTN), true));
    }

    @Test
    public void presetBackgroundIsShownByTheSliderLock() {
        click(R.id.backgroundLayout);
        chooseTile(R.id.backgroundGrid, 1);

        // Preset backgrounds are stored as resource URIs in the resourceToUri form.
        assertEquals("android.resource://com.renmelix.passcode.god.temple.pstr/drawable/b2",
                PreferenceHelper.getValue(context, "BACKGROUND-IMAGE-URI", null));
        assertTrue(shownFragment(activity) instanceof MainFragment);
        SliderActivity slider = Robolectric.buildActivity(SliderActivity.class).setup().get();
        assertTrue(slider.findViewById(R.id.sliderMainLayout).getBackground() instanceof BitmapDrawable);
    }

    private Intent pickPhoto(int button) {
        // Position 5 opens the camera or gallery dialog instead of applying a preset.
        chooseTile(R.id.backgroundGrid, 5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void cameraAndGalleryPicksAreStoredAndOpenable() throws Exception {
        click(R.id.backgroundLayout);

        Intent camera = pickPhoto(R.id.button_camera);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The camera result carries only a bitmap in "data", which ends up stored as an openable
        // URI.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Uri stored = Uri.parse(PreferenceHelper.getValue(context, "BACKGROUND-IMAGE-URI", null));
        assertTrue(context.getContentResolver().openInputStream(stored).read() >= 0);

        Intent gallery = pickPhoto(R.id.button_gallery);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked.toString(), PreferenceHelper.getValue(context, "BACKGROUND-IMAGE-URI", null));

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The lock screen opens the stored URI through the content resolver, so it must be
        // readable.
        shadowOf(context.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.findViewById(R.id.homeScrollLayout).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void soundSettingsAndKeypadSound() {
        click(R.id.soundLayout);
        click(R.id.activeDeactiveSoundBTN);
        click(R.id.sound3Layout);
        // The preview plays sound 5, but the selected sound stays 3.
        click(R.id.playSound5IMG);

        assertEquals("true", PreferenceHelper.getValue(context, "SOUND-ON", null));
        assertEquals("3", PreferenceHelper.getValue(context, "SOUND-NUMBER", null));
        for (int i = 1; i <= 6; i++) {
            int mark = activity.getResources().getIdentifier("selectedSound" + i + "IMG", "id", context.getPackageName());
            assertEquals(i == 3 ? View.VISIBLE : View.INVISIBLE, activity.findViewById(mark).getVisibility());
        }
        SoundFragment sounds = (SoundFragment) shownFragment(activity);
        MediaPlayer first = sounds.mediaPlayer;
        assertEquals(R.raw.sound5, shadowOf(first).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());
        // Starting another preview releases the previous player.
        click(R.id.playSound2IMG);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        click(R.id.backLBL);
        assertTrue(shownFragment(activity) instanceof MainFragment);
        // Leaving the sound screen releases the last player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sounds.mediaPlayer).getState());

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(next, "1");
        MediaPlayer played = ((PassKeyFragment) shownFragment(next)).mediaPlayer;
        assertEquals(R.raw.sound3, shadowOf(played).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(played).getState());
    }

    @Test
    public void rateUsOpensTheMarketAndBothLinksFailQuietlyWithoutAHandler() {
        click(R.id.rateUsLayout);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.renmelix.passcode.god.temple.pstr", rate.getDataString());

        // With checkActivities on, an intent that no activity handles throws, so both links must
        // catch it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.rateUsLayout);
        click(R.id.moreAppLayout);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void clicksAcrossScreensLeadToAnInterstitial() {
        // Every click across fragments adds one to the stored count: here two clicks give 2.
        context.getSharedPreferences("clickedCoundAD", Context.MODE_PRIVATE).edit().putInt("clickedCoundAD", 0).commit();
        click(R.id.soundLayout);
        click(R.id.backLBL);
        assertEquals(2, clickCount());

        // One below the upper bound, so the next click always reaches the drawn threshold, resets
        // the count to 0 and shows the interstitial.
        context.getSharedPreferences("clickedCoundAD", Context.MODE_PRIVATE).edit().putInt("clickedCoundAD", CC.maxBig - 1).commit();
        click(R.id.activeDeactiveSliderLockBTN);

        assertEquals(0, clickCount());
        assertTrue(((MainFragment) shownFragment(activity)).interstitialAd != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
