/*
 * Robolectric tests for the screen that lists three password-protected entries for the signed-in
 * user. Each test signs in as alice, sets up the main menu and then this screen, and finds its
 * list. The password tests use enter, which clicks a row, types into the dialog that opens,
 * presses send and returns whatever activity that started. A matching password opens the entry's
 * own screen, while a mismatched one starts nothing and shows a toast.
 */
package com.galnotia.android.activity;

import static com.galnotia.android.Backend.signIn;
import static com.galnotia.android.activity.MainMenuActivityTest.actionBarOf;
import static com.galnotia.android.activity.MainMenuActivityTest.backgroundOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnotia.android.library.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpecialActivityTest {
    private SpecialActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        signIn("alice");
        Robolectric.buildActivity(MainMenuActivity.class).setup();
        activity = Robolectric.buildActivity(SpecialActivity.class).setup().get();
        list = activity.findViewById(R.id.special_list);
    }

    /** Taps entry position, types the password into its dialog and sends it. */
    private Intent enter(int position, String password) {
        // getView with a null convertView inflates a fresh row for that position, and the position
        // is passed again as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // The click's dialog is the latest one Robolectric recorded, and the password goes into
        // its emailtxt field.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.emailtxt)).setText(password);
        dialog.findViewById(R.id.sendbtn).performClick();
        // This is null when sending started no activity, which wrongPasswordOpensNothing relies
        // on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void entriesCarryUserLabelsAndTheme() {
        String[] labels = {"Reds", "Directors", "My Unit"};
        assertEquals(3, list.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.name);
            assertEquals(labels[i], name.getText().toString());
        }
        // backgroundOf and actionBarOf come from MainMenuActivityTest and give the drawable
        // resource ids compared here.
        assertEquals(R.drawable.red2, backgroundOf(activity.findViewById(R.id.rootlayout)));
        assertEquals(R.drawable.rednavbar, actionBarOf(activity));
    }

    @Test
    public void settingsOpenFromOptionsMenu() {
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rightPasswordOpensItsList() {
        // Each password joins an entry prefix to the user's name, and positions 0, 1 and 2 open
        // Special1, Special2 and Special3 in turn.
        assertEquals(Special1Activity.class.getName(), enter(0, "red-alice").getComponent().getClassName());
        assertEquals(Special2Activity.class.getName(), enter(1, "dir-alice").getComponent().getClassName());
        assertEquals(Special3Activity.class.getName(), enter(2, "unit-alice").getComponent().getClassName());
    }

    @Test
    public void wrongPasswordOpensNothing() {
        // Entry 0's valid password is refused at entry 1, so the check is made per entry.
        assertNull(enter(1, "red-alice"));
        assertEquals("Password is incorrect, Please try again.", ShadowToast.getTextOfLatestToast());
    }
}
