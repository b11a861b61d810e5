package com.renmelix.passcode.god.temple.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The screen-off service, the boot receivers and displayMessage. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends the broadcast and runs the main looper so receivers get it. Then returns the next
     * activity start, or null if none.
     */
    private Intent startedAfter(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenOffStartsTheLockScreenWhileTheServiceRuns() {
        ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();

        // Screen-off starts nothing until PASSWORD-ON is set. Once SLIDER-ON is also set, the
        // slider is started instead of HomeActivity.
        assertNull(startedAfter(Intent.ACTION_SCREEN_OFF));
        PreferenceHelper.setValue(app, "PASSWORD-ON", "true");
        assertEquals(HomeActivity.class.getName(), startedAfter(Intent.ACTION_SCREEN_OFF).getComponent().getClassName());
        PreferenceHelper.setValue(app, "SLIDER-ON", "true");
        assertEquals(SliderActivity.class.getName(), startedAfter(Intent.ACTION_SCREEN_OFF).getComponent().getClassName());

        // Destroying the service must stop its screen-off handling, so later broadcasts start
        // nothing.
        service.destroy();
        assertNull(startedAfter(Intent.ACTION_SCREEN_OFF));
    }

    @Test
    public void bootClearsSettingsAndStartsThePasswordLock() {
        PreferenceHelper.setValue(app, "PASSWORD", "2468");

        Intent started = startedAfter(Intent.ACTION_BOOT_COMPLETED);

        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        // Boot clears the stored password as well as starting the lock.
        assertNull(PreferenceHelper.getValue(app, "PASSWORD", null));
    }

    @Test
    public void displayMessageReachesItsReceiver() {
        // A one-element array lets the anonymous receiver hand its result back.
        final String[] received = new String[1];
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = intent.getStringExtra(CommonUtilities.EXTRA_MESSAGE);
            }
        }, new IntentFilter(CommonUtilities.DISPLAY_MESSAGE_ACTION));

        CommonUtilities.displayMessage(app, "hello");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("hello", received[0]);
    }
}
