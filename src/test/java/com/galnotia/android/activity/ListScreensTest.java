/*
 * Checks the list screens against the demo backend, signed in as alice. Each screen in the LINKED
 * and ICONED tables is opened, its two records are checked for owner and order, and its rows are
 * tapped to see what ItemClickListener starts. setUp builds the main menu so the model classes are
 * registered before any list runs a query. Other tests cover a reused row dropping its old image,
 * message dates, dialing from Contact Us, and the home button.
 */
package com.galnotia.android.activity;

import static com.galnotia.android.Backend.signIn;
import static com.galnotia.android.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galnotia.android.library.R;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    // Screen, its list, and the Parse class it lists. Records of these carry a url or a link.
    private static final Object[][] LINKED = {
            {VideoOfTheWeekActivity.class, R.id.video_of_the_week_list, "VideoOfTheWeek"},
            {TrainingVideosActivity.class, R.id.training_videos_list, "TrainingVideo"},
            {WebAndSocialMediaActivity.class, R.id.web_and_social_media_list, "WebAndSocialMedia"},
            {TeamBuildingActivity.class, R.id.team_building_list, "TeamBuilding"},
            {Special1Activity.class, R.id.special1_list, "Special1"},
            {Special2Activity.class, R.id.special1_list, "Special2"},
            {Special3Activity.class, R.id.special1_list, "Special3"},
    };
    // Records of these carry an icon url or a type.
    private static final Object[][] ICONED = {
            {MKCatalogsActivity.class, R.id.mk_catalogs_list, "MKCatalogItem"},
            {EventsActivity.class, R.id.events_list, "Event"},
            {RegisterForEventActivity.class, R.id.register_for_event_list, "Event2"},
            {SendAnInviteActivity.class, R.id.send_an_invite_list, "Invite"},
            {PromotionsActivity.class, R.id.promotions_list, "Promotion"},
            {NewConsultantActivity.class, R.id.new_consultant_list, "Consultant"},
            {CalendarAndNewsletterActivity.class, R.id.calendar_and_newsletter_list, "CalendarAndNewsletter"},
            {FavoritesActivity.class, R.id.favorites_list, "Favorite"},
            {ResourcesActivity.class, R.id.resources_list, "Resource"},
    };

    /**
     * Set by open and read by tap, so tap reports what the screen opened last has started.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        signIn("alice");
        // The main menu registers the model classes, as it does before any list opens.
        Robolectric.buildActivity(MainMenuActivity.class).setup();
    }

    /** Opens a screen and waits for its list: each demo user has two records of every class. */
    private ListView open(Object screen, Object listId) throws Exception {
        // The cast is unchecked because the tables hold Class objects typed as Object.
        activity = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
        ListView list = activity.findViewById((Integer) listId);
        // Loads finish off the main thread, so the count is polled; any count other than two ends
        // with the timed out failure.
        waitFor(() -> list.getAdapter().getCount() == 2);
        return list;
    }

    private void assertRecords(ListView list, String first, String second, String key) {
        // Items come back in query order, so index 0 is the first record the screen lists.
        ParseObject one = (ParseObject) list.getAdapter().getItem(0);
        ParseObject two = (ParseObject) list.getAdapter().getItem(1);
        assertEquals("alice", one.getString("username"));
        assertEquals("alice", two.getString("username"));
        assertEquals(first, one.getString(key));
        assertEquals(second, two.getString(key));
    }

    /** Taps a row as the list does and returns what it started. */
    private Intent tap(ListView list, int position) {
        // The built row is passed to the click listener, which acts on that row's tag.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        // Gives null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpensWeb(Intent intent, String name, String url) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("name"));
        assertEquals(url, intent.getStringExtra("url"));
        assertTrue(intent.getBooleanExtra("share", false));
    }

    @Test
    public void linkedScreensListUserRecordsByNameAndOpenTheirUrl() throws Exception {
        for (Object[] screen : LINKED) {
            String c = (String) screen[2];
            ListView list = open(screen[0], screen[1]);
            assertRecords(list, "alice " + c + " first", "alice " + c + " second", "name");
            assertOpensWeb(tap(list, 0), "alice " + c + " first", "http://example.com/alice/" + c + "/1");
            assertOpensWeb(tap(list, 1), "alice " + c + " second", "https://example.com/alice/" + c + "/2");
        }
    }

    @Test
    public void iconedScreensListUserRecordsByNameAndOpenTheirIcon() throws Exception {
        for (Object[] screen : ICONED) {
            String c = (String) screen[2];
            ListView list = open(screen[0], screen[1]);
            assertRecords(list, "alice " + c + " first", "alice " + c + " second", "name");
            assertOpensWeb(tap(list, 0), "alice " + c + " first", "file:///android_res/drawable/events.png");
            assertOpensWeb(tap(list, 1), "alice " + c + " second", "https://example.com/alice/" + c + ".png");
        }
        // name2 takes the detail when there is one and the description otherwise, and Event's
        // second record must give "Event detail".
        Intent intent = tap(open(EventsActivity.class, R.id.events_list), 1);
        assertEquals("Event detail", intent.getStringExtra("name2"));
    }

    @Test
    public void rowReusedForRecordWithoutImageDropsTheEarlierImage() throws Exception {
        // Of each user's two records the second in list order has an image file, the first none.
        List<Object[]> screens = new ArrayList<>(Arrays.asList(LINKED));
        screens.addAll(Arrays.asList(ICONED));
        // MessageActivity has no Parse class name, and open uses only the first two entries.
        screens.add(new Object[] {MessageActivity.class, R.id.message_list});
        for (Object[] screen : screens) {
            if (screen[0] == WebAndSocialMediaActivity.class || screen[0] == RegisterForEventActivity.class) {
                continue; // their rows show no image
            }
            ListView list = open(screen[0], screen[1]);
            // Row 1 has an image, so building it starts filling the image view in the background.
            View row = list.getAdapter().getView(1, null, list);
            ImageView image = row.findViewById(R.id.iconimage);
            waitFor(() -> image.getDrawable() != null);
            // Passing row 1's view as the recycled view for row 0 must reuse it, and since row 0
            // has no image the old drawable must be cleared.
            assertEquals(row, list.getAdapter().getView(0, row, list));
            // The screen class is the failure message, so a failing screen is named.
            assertNull(screen[0].toString(), image.getDrawable());
        }
    }

    @Test
    public void messagesAreNewestFirstWithDateAndOpenNothing() throws Exception {
        ListView list = open(MessageActivity.class, R.id.message_list);
        // Newest first: the Friday meeting message must come before the welcome.
        assertRecords(list, "Meeting on Friday, alice", "Welcome aboard, alice", "text");
        ListAdapter adapter = list.getAdapter();
        View row = adapter.getView(0, null, list);
        assertEquals("Meeting on Friday, alice", ((TextView) row.findViewById(R.id.message_name)).getText());
        // The date shown must equal createdAt formatted with this pattern.
        assertEquals(DateFormat.format("E, MMM d, h:mm aa", ((ParseObject) adapter.getItem(0)).getCreatedAt()),
                ((TextView) row.findViewById(R.id.message_created_at)).getText().toString());
        assertNull(tap(list, 0));
    }

    @Test
    public void contactRowDialsItsPhone() throws Exception {
        ListView list = open(ContactUsActivity.class, R.id.contact_us_list);
        assertRecords(list, "alice director", "alice office", "name");
        Intent intent = tap(list, 0);
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        // The first record has no url, so its detail 555-0199 becomes a tel: URI for the dialer.
        assertEquals("tel:555-0199", intent.getDataString());
    }

    @Test
    public void homeButtonClosesScreen() throws Exception {
        open(EventsActivity.class, R.id.events_list);
        // setupWindow(true) must have set the home-as-up flag.
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Home reaches BaseActivity.onOptionsItemSelected, which calls finish.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
