package com.renmelix.passcode.god.temple.pstr;

import static com.renmelix.passcode.god.temple.pstr.PassKeyFragmentTest.mark;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The password lock screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The index is the digit, so KEYS[key - '0'] maps '7' to homeKeypad7BTN.
     */
    private static final int[] KEYS = {R.id.homeKeypad0BTN, R.id.homeKeypad1BTN, R.id.homeKeypad2BTN, R.id.homeKeypad3BTN,
            R.id.homeKeypad4BTN, R.id.homeKeypad5BTN, R.id.homeKeypad6BTN, R.id.homeKeypad7BTN, R.id.homeKeypad8BTN,
            R.id.homeKeypad9BTN};

    private final Context context = RuntimeEnvironment.getApplication();

    private static void press(HomeActivity activity, String keys) {
        for (char key : keys.toCharArray()) {
            // 'B' is Back and 'C' is Clear. Any other character must be a digit, or the array
            // index is out of range.
            int id = key == 'B' ? R.id.homeKeypadBackBTN : key == 'C' ? R.id.homeKeypadClearBTN : KEYS[key - '0'];
            activity.findViewById(id).performClick();
        }
    }

    @Test
    public void unlocksWithTheStoredPasswordAndReleasesItsWindows() {
        PreferenceHelper.setValue(context, "PASSWORD", "2468");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        Dialog overlay = ShadowDialog.getLatestDialog();
        // Once setup finishes, the latest dialog is the home-key overlay, shown as a system
        // window.
        assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, overlay.getWindow().getAttributes().type);
        assertTrue(overlay.isShowing());
        assertNotNull(activity.view.getParent());

        // 2, 4, Back leaves one digit, so the second mark is normal again.
        press(activity, "24B");
        assertEquals(R.drawable.lock_icon_normal, mark(activity, R.id.homeImageView2));
        // 1, Clear, then four 1s: only a full wrong code counts, and all marks reset after it.
        press(activity, "1C1111");
        assertEquals("Incorrect password...", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.lock_icon_normal, mark(activity, R.id.homeImageView4));
        assertFalse(activity.isFinishing());

        // The right code finishes the activity; destroy must then remove both the overlay and the
        // status-bar view.
        press(activity, "2468");
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Unlocking must not relaunch the lock screen the way an early pause does.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(overlay.isShowing());
        assertNull(activity.view.getParent());
    }

    @Test
    public void pauseBeforeUnlockingBringsItBack() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Leaving before the password is entered starts HomeActivity again.
        controller.pause();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void forgotPasswordUnlocksTheHomeKeyAroundItsDialog() {
        PreferenceHelper.setValue(context, "PASSWORD", "2468");
        PreferenceHelper.setValue(context, "USER-NAME", "alice");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Dialog firstOverlay = ShadowDialog.getLatestDialog();

        // The username match ignores case, and a blank answer gets its own message.
        String[][] cases = {{"Alice", "Your password is:2468"}, {" ", "Enter username.."}, {"bob", "Enter correct username.."}};
        for (String[] answer : cases) {
            activity.findViewById(R.id.homeforgotpasswordLBL).performClick();
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            PassKeyFragmentTest.answer(ShadowAlertDialog.getLatestAlertDialog(), answer[0]);
            assertEquals(answer[1], ShadowToast.getTextOfLatestToast());
        }
        // Each answer replaces the overlay, so the first one is gone while a newer one is showing.
        assertFalse(firstOverlay.isShowing());
        assertNotSame(firstOverlay, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void storedThemeAndSoundAreApplied() {
        // The shadow MediaPlayer needs media info for a source before it will prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        PreferenceHelper.setValue(context, "THEME-NO", "4");
        PreferenceHelper.setValue(context, "SOUND-ON", "true");
        PreferenceHelper.setValue(context, "SOUND-NUMBER", "5");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        MediaPlayer first = activity.mediaPlayer;
        // Pause must release the player, so the first one reaches END.
        controller.pause().resume();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        assertEquals(R.drawable.theme4_keyclear_selector,
                shadowOf(activity.findViewById(R.id.homeKeypadClearBTN).getBackground()).getCreatedFromResId());
        press(activity, "7");
        assertEquals(R.raw.sound5, shadowOf(activity.mediaPlayer).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mediaPlayer).getState());
    }

    @Test
    public void bannerShowsOnlyWithANetwork() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The banner's load message goes through the handler, so the main looper must run first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adBar).getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the ad bar stays hidden.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity offline = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, offline.findViewById(R.id.adBar).getVisibility());
    }
}
