/*
 * Checks MainMenuActivity for the demo user alice. It covers the title, the order of the menu rows
 * and the screen each opens, the theme taken from the user, the push installation's channel, and
 * the settings screen. backgroundOf and actionBarOf read back, through Robolectric's drawable
 * shadow, which resource a view's background came from, so themes are compared by resource id.
 * setUp signs in, each test builds its own menu, and the theme test builds a second menu after
 * changing the user.
 */
package com.galnotia.android.activity;

import static com.galnotia.android.Backend.signIn;
import static com.galnotia.android.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galnotia.android.library.R;
import com.galnotia.android.notepad.NoteList;
import com.galnotia.android.nsdl.LeadList;
import com.galnotia.android.util.ThemeSettings;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
    private ParseUser user;

    @Before
    public void setUp() throws Exception {
        user = signIn("alice");
    }

    /** The resource id of the background drawable that a view was given. */
    static int backgroundOf(View view) {
        // Only a drawable loaded from a resource has a resource id to compare.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The resource id of the action bar's background drawable. */
    static int actionBarOf(Activity activity) {
        // The action bar container is a platform view, found by its id in the android package.
        int id = activity.getResources().getIdentifier("action_bar_container", "id", "android");
        // Reads the view's mBackground field by reflection, so this depends on the platform's
        // field name.
        Drawable background = ReflectionHelpers.getField(activity.getWindow().getDecorView().findViewById(id),
                "mBackground");
        return shadowOf(background).getCreatedFromResId();
    }

    @Test
    public void menuListsUserEntriesInOrderAndOpensEach() {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        assertEquals("Alice's Team", activity.getTitle());
        ListView list = activity.findViewById(R.id.list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            titles.add(((TextView) row.findViewById(R.id.name)).getText().toString());
        }
        // The row order must match the screens list below, entry by entry.
        assertEquals(Arrays.asList("Team News", "Video of the Week", "Catalogs", "Events", "Send an Invite",
                "Promotions", "Team Building", "New Consultant", "Calendar and Newsletter", "Star Consultants",
                "Training Videos", "Resources", "Contact Us", "Web and Social Media", "My Leads", "My Notes",
                "Special"), titles);
        List<Class<?>> screens = Arrays.asList(MessageActivity.class, VideoOfTheWeekActivity.class,
                MKCatalogsActivity.class, EventsActivity.class, SendAnInviteActivity.class, PromotionsActivity.class,
                TeamBuildingActivity.class, NewConsultantActivity.class, CalendarAndNewsletterActivity.class,
                FavoritesActivity.class, TrainingVideosActivity.class, ResourcesActivity.class,
                ContactUsActivity.class, WebAndSocialMediaActivity.class, LeadList.class, NoteList.class,
                SpecialActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity row i started.
            shadowOf(list).performItemClick(i);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void themeSetsBackgroundsAndNumber() {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // alice's theme is number 12, which selects red2 and rednavbar in BaseActivity's tables;
        // the menu itself must show red1.
        assertEquals(12, ThemeSettings.currentTheme.intValue());
        assertEquals(R.drawable.red1, backgroundOf(activity.findViewById(R.id.rootlayout)));
        assertEquals(R.drawable.rednavbar, actionBarOf(activity));

        // Changes only the local user object; the next menu built maps this unknown name to theme
        // 0.
        user.put("theme", "NoSuchTheme");
        activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        assertEquals(0, ThemeSettings.currentTheme.intValue());
        assertEquals(R.drawable.background1, backgroundOf(activity.findViewById(R.id.rootlayout)));
        assertEquals(R.drawable.backgroundnavbar, actionBarOf(activity));
    }

    @Test
    public void installationIsSubscribedToUserChannel() throws Exception {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        // Waits until the installation is saved, meaning it has an object id and no unsaved
        // changes.
        waitFor(() -> installation.getObjectId() != null && !installation.isDirty());
        // Fetches a fresh copy so the checks read what the server stored.
        ParseObject saved = ParseObject.createWithoutData("_Installation", installation.getObjectId()).fetch();
        // The installation must be subscribed to exactly one channel, the username.
        assertEquals(Collections.singletonList("alice"), saved.getList("channels"));
        assertEquals(activity.getString(R.string.gcm_id), saved.getString("GCMSenderId"));
    }

    @Test
    public void settingsOpenFromOptionsMenuAndKeepSize() {
        MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());

        // The value is already 600 before the settings screen is built.
        assertEquals("600", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("preference_max_message_size", null));
        // Builds the settings screen from the intent the menu started.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        ((EditTextPreference) settings.findPreference("preference_max_message_size")).setText("300");
        // Changing the preference writes straight to the default shared preferences.
        assertEquals("300", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("preference_max_message_size", null));
    }
}
