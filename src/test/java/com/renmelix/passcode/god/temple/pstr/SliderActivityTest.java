package com.renmelix.passcode.god.temple.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** The slider lock screen. */
@RunWith(RobolectricTestRunner.class)
public class SliderActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * True while any TimeChangeReceiver is registered with the application. Used to check that
     * destroy releases it.
     */
    private static boolean timeReceiverRegistered() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof TimeChangeReceiver) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsClockAndBannerAndRefreshesOnTimeTick() {
        SliderActivity activity = Robolectric.buildActivity(SliderActivity.class).setup().get();
        // Runs posted main-thread work, such as the stub AdView's onAdLoaded, before the views are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        TextView time = (TextView) activity.findViewById(R.id.tv_time);
        TextView date = (TextView) activity.findViewById(R.id.tv_date);

        assertFalse(time.getText().toString().isEmpty());
        assertFalse(date.getText().toString().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adBar).getVisibility());

        // Blank both fields so the checks below prove the TIME_TICK broadcast refilled them.
        time.setText("");
        date.setText("");
        context.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(time.getText().toString().isEmpty());
        assertFalse(date.getText().toString().isEmpty());
    }

    @Test
    public void shortSlideSnapsBackAndPauseBringsItBack() {
        ActivityController<SliderActivity> controller = Robolectric.buildActivity(SliderActivity.class).setup();
        SliderActivity activity = controller.get();
        SeekBar slider = (SeekBar) activity.findViewById(R.id.myseek);

        // 89 is just below the 90 that unlocks in the next test. Releasing there must snap back to
        // 0 and keep the activity open.
        slider.setProgress(89);
        activity.onStopTrackingTouch(slider);
        assertEquals(0, slider.getProgress());
        assertFalse(activity.isFinishing());

        // Pausing while still locked relaunches SliderActivity.
        controller.pause();
        assertEquals(SliderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }

    @Test
    public void fullSlideUnlocksIntoThePasswordLockAndReleasesEverything() {
        PreferenceHelper.setValue(context, "PASSWORD-ON", "true");
        ActivityController<SliderActivity> controller = Robolectric.buildActivity(SliderActivity.class).setup();
        SliderActivity activity = controller.get();
        // The overlay dialog shown during setup, which destroy must dismiss.
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue(overlay.isShowing());
        assertTrue(timeReceiverRegistered());
        SeekBar slider = (SeekBar) activity.findViewById(R.id.myseek);

        slider.setProgress(90);
        activity.onStopTrackingTouch(slider);
        assertTrue(activity.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After unlocking, the lifecycle must not relaunch the slider. It must release the
        // overlay, the added view and the time receiver.
        controller.pause().stop().destroy();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(overlay.isShowing());
        assertNull(activity.view.getParent());
        assertFalse(timeReceiverRegistered());
    }
}
