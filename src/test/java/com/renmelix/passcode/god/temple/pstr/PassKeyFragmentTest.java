package com.renmelix.passcode.god.temple.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Creating, entering and recovering the password in the launcher. */
@RunWith(RobolectricTestRunner.class)
public class PassKeyFragmentTest {
    static final int[] KEYS = {R.id.keypad0BTN, R.id.keypad1BTN, R.id.keypad2BTN, R.id.keypad3BTN, R.id.keypad4BTN,
            R.id.keypad5BTN, R.id.keypad6BTN, R.id.keypad7BTN, R.id.keypad8BTN, R.id.keypad9BTN};

    private final Context context = RuntimeEnvironment.getApplication();

    /** Presses digits, B (Back) and C (Clear) on the launcher's keypad. */
    static void press(Activity activity, String keys) {
        for (char key : keys.toCharArray()) {
            // 'B' is Back and 'C' is Clear. Any other character must be a digit.
            int id = key == 'B' ? R.id.keypadBackBTN : key == 'C' ? R.id.keypadClearBTN : KEYS[key - '0'];
            activity.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity startWithPassword(Context context, String password) {
        // FIRST-LAUNCH "false" skips create mode, so the keypad asks for the stored password.
        PreferenceHelper.setValue(context, "FIRST-LAUNCH", "false");
        PreferenceHelper.setValue(context, "PASSWORD", password);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Object shownFragment(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private String label(Activity activity) {
        return ((TextView) activity.findViewById(R.id.passInfoLBL)).getText().toString();
    }

    static int mark(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstLaunchCreatesPasswordAndStartsService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.usernameTXT)).setText(" Alice ");

        // The first four digits set the new code, and the next four confirm it.
        press(activity, "1357");
        assertEquals("Confirm new Password!", label(activity));
        press(activity, "1357");

        assertEquals("1357", PreferenceHelper.getValue(context, "PASSWORD", null));
        assertEquals("true", PreferenceHelper.getValue(context, "PASSWORD-ON", null));
        // The username is stored trimmed and lower-cased: " Alice " becomes "alice".
        assertEquals("alice", PreferenceHelper.getValue(context, "USER-NAME", null));
        assertEquals("false", PreferenceHelper.getValue(context, "FIRST-LAUNCH", null));
        assertEquals(LockScreenService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(shownFragment(activity) instanceof MainFragment);
    }

    @Test
    public void createPasswordRejectsMismatchAndMissingUsername() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText username = (EditText) activity.findViewById(R.id.usernameTXT);

        username.setText("bob");
        // On a mismatch, creation starts over from the first entry.
        press(activity, "11112222");
        assertEquals("Password do not match...", ShadowToast.getTextOfLatestToast());
        assertEquals("Create new Password!", label(activity));

        username.setText("  ");
        // A blank username stops creation even when both entries match.
        press(activity, "33333333");
        assertEquals("Please enter username also..", ShadowToast.getTextOfLatestToast());
        assertNull(PreferenceHelper.getValue(context, "PASSWORD", null));
        assertTrue(shownFragment(activity) instanceof PassKeyFragment);
    }

    @Test
    public void enterPasswordWithBackClearAndWrongCode() {
        MainActivity activity = startWithPassword(context, "2468");
        assertEquals("Enter password", label(activity));

        press(activity, "111");
        // Each digit fills one mark, and the fourth digit checks the code.
        assertEquals(R.drawable.lock_icon_pressed, mark(activity, R.id.imageView3));
        press(activity, "1");
        assertEquals("Incorrect password...", ShadowToast.getTextOfLatestToast());
        // After a wrong code, every mark resets.
        assertEquals(R.drawable.lock_icon_normal, mark(activity, R.id.imageView4));
        assertEquals(R.drawable.lock_icon_normal, mark(activity, R.id.imageView1));

        // 9, Clear empties the entry; 2, 4, 6, Back leaves 24, so the third mark is normal.
        press(activity, "9C246B");
        assertEquals(R.drawable.lock_icon_normal, mark(activity, R.id.imageView3));
        press(activity, "68");
        assertTrue(shownFragment(activity) instanceof MainFragment);
    }

    @Test
    public void forgotPasswordShowsItForTheStoredUsernameOnly() {
        PreferenceHelper.setValue(context, "USER-NAME", "alice");
        MainActivity activity = startWithPassword(context, "2468");

        // The match ignores case, and an empty answer gets its own message.
        String[][] cases = {{"ALICE", "Your password is:2468"}, {"", "Enter username.."}, {"bob", "Enter correct username.."}};
        for (String[] answer : cases) {
            activity.findViewById(R.id.forgotpasswordLBL).performClick();
            answer(ShadowAlertDialog.getLatestAlertDialog(), answer[0]);
            assertEquals(answer[1], ShadowToast.getTextOfLatestToast());
        }
    }

    /** Types into the dialog's text field and presses Ok. */
    static void answer(AlertDialog dialog, String text) {
        ((EditText) shadowOf(dialog).getView()).setText(text);
        // Ok runs the dialog's check; idling lets the resulting toast post.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
