package com.renmelix.passcode.god.temple.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void freshInstallStartsInCreatePasswordMode() {
        // With no preferences stored, FIRST-LAUNCH is absent, so the pass key screen opens in
        // create mode and asks for a username.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PassKeyFragment);
        assertEquals("Create new Password", ((TextView) activity.findViewById(R.id.passInfoLBL)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.usernameTXT).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.titleLayout).getVisibility());
    }
}
