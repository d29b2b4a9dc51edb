/*
 * Builds the signed-in user's home screen. onCreate inflates the layout, writes preference
 * defaults and registers the Parse model subclasses. It then subscribes this device's Parse
 * installation to a push channel named after the username and calls buildMenuItems, which themes
 * the screen from the user's theme field and returns the menu entries in display order. A ListView
 * shows those entries through MainMenuAdapter, and tapping one starts the activity class stored on
 * it. The options menu opens a settings screen.
 */
package com.galnotia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galnotia.android.adapter.MainMenuAdapter;
import com.galnotia.android.model.CalendarAndNewsletter;
import com.galnotia.android.model.ContactUs;
import com.galnotia.android.model.Consultant;
import com.galnotia.android.model.ContentItem;
import com.galnotia.android.model.Event;
import com.galnotia.android.model.Event2;
import com.galnotia.android.model.Favorite;
import com.galnotia.android.model.Invite;
import com.galnotia.android.model.MKCatalogItem;
import com.galnotia.android.model.Message;
import com.galnotia.android.model.Promotion;
import com.galnotia.android.model.Resource;
import com.galnotia.android.model.Special1;
import com.galnotia.android.model.Special2;
import com.galnotia.android.model.Special3;
import com.galnotia.android.model.TeamBuilding;
import com.galnotia.android.model.TrainingVideo;
import com.galnotia.android.model.VideoOfTheWeek;
import com.galnotia.android.model.WebAndSocialMedia;
import com.galnotia.android.util.MenuItem2;
import com.galnotia.android.util.ThemeSettings;
import com.galnotia.android.library.R;
import com.galnotia.android.notepad.NoteList;
import com.galnotia.android.nsdl.LeadList;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

public class MainMenuActivity extends Activity {
    /**
     * The same list the adapter shows; click positions index into it, so its order is the
     * on-screen order.
     */
    private List<MenuItem2> menuItems;
    /**
     * Set in onCreate before buildMenuItems runs, because the theme step sets its background.
     */
    private LinearLayout rootLayout;

    /**
     * Tells Parse which Java class to build for each class name, so that queries return these
     * model types. This must run before any adapter or query for these classes, which is why
     * onCreate calls it before the menu can open another screen.
     */
    private void registerParseSubclasses() {
        ParseObject.registerSubclass(MKCatalogItem.class);
        ParseObject.registerSubclass(Event.class);
        ParseObject.registerSubclass(Invite.class);
        ParseObject.registerSubclass(Message.class);
        ParseObject.registerSubclass(Consultant.class);
        ParseObject.registerSubclass(CalendarAndNewsletter.class);
        ParseObject.registerSubclass(Promotion.class);
        ParseObject.registerSubclass(Resource.class);
        ParseObject.registerSubclass(TeamBuilding.class);
        ParseObject.registerSubclass(TrainingVideo.class);
        ParseObject.registerSubclass(Event2.class);
        ParseObject.registerSubclass(VideoOfTheWeek.class);
        ParseObject.registerSubclass(WebAndSocialMedia.class);
        ParseObject.registerSubclass(ContentItem.class);
        ParseObject.registerSubclass(Special1.class);
        ParseObject.registerSubclass(Special2.class);
        ParseObject.registerSubclass(Special3.class);
        ParseObject.registerSubclass(Favorite.class);
        ParseObject.registerSubclass(ContactUs.class);
    }

    private List<MenuItem2> buildMenuItems() {
        List<MenuItem2> items = new ArrayList<MenuItem2>();

        MenuItem2 item;

        // Needs a signed-in user, because a null from getCurrentUser would make the getString
        // calls below throw NullPointerException; getString returns null for any missing field.
        final ParseUser currentUser = ParseUser.getCurrentUser();

        String navTitle = currentUser.getString("navTitle");
        String nsdLabel = currentUser.getString("nsdLabel");
        String starLabel = currentUser.getString("starLabel");
        String theme = currentUser.getString("theme");

        // Case-sensitive match on the user's theme field. Each branch sets the root background,
        // stores a number in the static ThemeSettings.currentTheme and sets the action bar
        // drawable. Calling equals on the literal keeps a null theme from throwing. For example,
        // "PinkLights" gives 8, while "pinklights", an unknown name or null falls through to the
        // final branch and gives 0.
        if ("AWblue".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.awblue1);
            ThemeSettings.currentTheme = 1;
            Drawable drawable = getResources().getDrawable(R.drawable.awbluenavbar);
            getActionBar().setBackgroundDrawable(drawable);

        } else if ("BlueLights".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.bluelights1);
            ThemeSettings.currentTheme = 2;
            Drawable drawable = getResources().getDrawable(R.drawable.bluelightsnavbar);
            getActionBar().setBackgroundDrawable(drawable);

        } else if ("DC".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.dc1);
            ThemeSettings.currentTheme = 3;
            Drawable drawable = getResources().getDrawable(R.drawable.dcnavbar);
            getActionBar().setBackgroundDrawable(drawable);

        } else if ("GoldLights".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.goldlights1);
            ThemeSettings.currentTheme = 4;
            Drawable drawable = getResources().getDrawable(R.drawable.goldlightsnavbar);
            getActionBar().setBackgroundDrawable(drawable);

        } else if ("MIA".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.mia1);
            ThemeSettings.currentTheme = 5;
            Drawable drawable = getResources().getDrawable(R.drawable.mianavbar);
            getActionBar().setBackgroundDrawable(drawable);

        } else if ("NY".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.ny1);
            ThemeSettings.currentTheme = 6;
            Drawable drawable = getResources().getDrawable(R.drawable.nynavbar);
            getActionBar().setBackgroundDrawable(drawable);

        } else if ("PinkHearts".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.pinkhearts1);
            ThemeSettings.currentTheme = 7;
            Drawable drawable = getResources().getDrawable(R.drawable.pinkheartsnavbar);
            getActionBar().setBackgroundDrawable(drawable);

        } else if ("PinkLights".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.pinklights1);
            ThemeSettings.currentTheme = 8;
            Drawable drawable = getResources().getDrawable(R.drawable.pinklightsnavbar);
            getActionBar().setBackgroundDrawable(drawable);

        } else if ("Platinum".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.platinum1);
            ThemeSettings.currentTheme = 9;
            Drawable drawable = getResources().getDrawable(R.drawable.platinumnavbar);
            getActionBar().setBackgroundDrawable(drawable);

        } else if ("Purple".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.purple1);
            ThemeSettings.currentTheme = 10;
            Drawable drawable = getResources().getDrawable(R.drawable.purplenavbar);
            getActionBar().setBackgroundDrawable(drawable);

        } else if ("PurpleGlitter".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.purpleglitter1);
            ThemeSettings.currentTheme = 11;
            Drawable drawable = getResources().getDrawable(R.drawable.purpleglitternavbar);
            getActionBar().setBackgroundDrawable(drawable);

        } else if ("Red".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.red1);
            ThemeSettings.currentTheme = 12;
            Drawable drawable = getResources().getDrawable(R.drawable.rednavbar);
            getActionBar().setBackgroundDrawable(drawable);

        } else if ("Silver".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.silver1);
            ThemeSettings.currentTheme = 13;
            Drawable drawable = getResources().getDrawable(R.drawable.silvernavbar);
            getActionBar().setBackgroundDrawable(drawable);

        } else if ("Sky".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.sky1);
            ThemeSettings.currentTheme = 14;
            Drawable drawable = getResources().getDrawable(R.drawable.skynavbar);
            getActionBar().setBackgroundDrawable(drawable);

        } else if ("White".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.white1);
            ThemeSettings.currentTheme = 15;
            Drawable drawable = getResources().getDrawable(R.drawable.whitenavbar);
            getActionBar().setBackgroundDrawable(drawable);

        } else if ("WTgold".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.wtgold1);
            ThemeSettings.currentTheme = 16;
            Drawable drawable = getResources().getDrawable(R.drawable.wtgoldnavbar);
            getActionBar().setBackgroundDrawable(drawable);

        } else if ("WTgreen".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.wtgreen1);
            ThemeSettings.currentTheme = 17;
            Drawable drawable = getResources().getDrawable(R.drawable.wtgreennavbar);
            getActionBar().setBackgroundDrawable(drawable);

        }else if ("Custom".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.custom1);
            ThemeSettings.currentTheme = 18;
            Drawable drawable = getResources().getDrawable(R.drawable.customnavbar);
            getActionBar().setBackgroundDrawable(drawable);

        }else if ("Carnation".equals(theme)) {
            rootLayout.setBackgroundResource(R.drawable.carnation1);
            ThemeSettings.currentTheme = 19;
            Drawable drawable = getResources().getDrawable(R.drawable.carnationnavbar);
            getActionBar().setBackgroundDrawable(drawable);

        } else {
            rootLayout.setBackgroundResource(R.drawable.background1);
            ThemeSettings.currentTheme = 0;
            Drawable drawable = getResources().getDrawable(R.drawable.backgroundnavbar);
            getActionBar().setBackgroundDrawable(drawable);
        }

        // The screen title comes from the user record rather than from a string resource.
        setTitle(navTitle);

        // The first entry's title comes from the user's nsdLabel. Entries are added in display
        // order, and a new one needs only a title, an icon and the activity class to launch.
        item = new MenuItem2();
        item.setTitle(nsdLabel);
        item.setIcon(R.drawable.message);
        item.setActivityClass(MessageActivity.class);
        items.add(item);

        item = new MenuItem2();
        item.setTitle(getResources().getString(R.string.video_of_the_week));
        item.setIcon(R.drawable.video_of_the_week);
        item.setActivityClass(VideoOfTheWeekActivity.class);
        items.add(item);

        item = new MenuItem2();
        item.setTitle(getResources().getString(R.string.mk_catalogs));
        item.setIcon(R.drawable.mk_catalogs);
        item.setActivityClass(MKCatalogsActivity.class);
        items.add(item);

        item = new MenuItem2();
        item.setTitle(getResources().getString(R.string.events));
        item.setIcon(R.drawable.events);
        item.setActivityClass(EventsActivity.class);
        items.add(item);

        item = new MenuItem2();
        item.setTitle(getResources().getString(R.string.send_an_invite));
        item.setIcon(R.drawable.send_an_invite);
        item.setActivityClass(SendAnInviteActivity.class);
        items.add(item);

        item = new MenuItem2();
        item.setTitle(getResources().getString(R.string.promotions));
        item.setIcon(R.drawable.promotions);
        item.setActivityClass(PromotionsActivity.class);
        items.add(item);

        item = new MenuItem2();
        item.setTitle(getResources().getString(R.string.team_building));
        item.setIcon(R.drawable.team_building);
        item.setActivityClass(TeamBuildingActivity.class);
        items.add(item);

        item = new MenuItem2();
        item.setTitle(getResources().getString(R.string.new_consultant));
        item.setIcon(R.drawable.new_consultant);
        item.setActivityClass(NewConsultantActivity.class);
        items.add(item);

        item = new MenuItem2();
        item.setTitle(getResources().getString(R.string.calendar_and_newsletter));
        item.setIcon(R.drawable.calendar_and_newsletter);
        item.setActivityClass(CalendarAndNewsletterActivity.class);
        items.add(item);

        item = new MenuItem2();
        // A second user-supplied title, from starLabel, labels the entry that opens
        // FavoritesActivity.
        item.setTitle(starLabel);
        item.setIcon(R.drawable.special);
        item.setActivityClass(FavoritesActivity.class);
        items.add(item);

        item = new MenuItem2();
        item.setTitle(getResources().getString(R.string.training_videos));
        item.setIcon(R.drawable.training_videos);
        item.setActivityClass(TrainingVideosActivity.class);
        items.add(item);

        item = new MenuItem2();
        item.setTitle(getResources().getString(R.string.resources));
        item.setIcon(R.drawable.resources);
        item.setActivityClass(ResourcesActivity.class);
        items.add(item);

        item = new MenuItem2();
        item.setTitle(getResources().getString(R.string.contact_us));
        item.setIcon(R.drawable.phone);
        item.setActivityClass(ContactUsActivity.class);
        items.add(item);

        item = new MenuItem2();
        item.setTitle(getResources().getString(R.string.web_and_social_media));
        item.setIcon(R.drawable.web_and_social_media);
        item.setActivityClass(WebAndSocialMediaActivity.class);
        items.add(item);

        // These two entries launch activities from the nsdl and notepad packages instead of this
        // one.
        item = new MenuItem2();
        item.setTitle(getResources().getString(R.string.my_leads));
        item.setIcon(R.drawable.leads);
        item.setActivityClass(LeadList.class);
        items.add(item);

        item = new MenuItem2();
        item.setTitle(getResources().getString(R.string.my_notes));
        item.setIcon(R.drawable.notes);
        item.setActivityClass(NoteList.class);
        items.add(item);

        item = new MenuItem2();
        item.setTitle(getResources().getString(R.string.special));
        item.setIcon(R.drawable.lock);
        item.setActivityClass(SpecialActivity.class);
        items.add(item);

        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_menu_activity_layout);
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);

        // With readAgain false, defaults from preferences.xml are applied only the first time, so
        // values the user has already changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

        // Runs before the menu can launch any list screen whose adapter queries these classes.
        registerParseSubclasses();

        List<String> channels = new ArrayList<String>();
        // Also requires a signed-in user. The only channel is the username, so pushes sent to that
        // channel reach this device.
        channels.add(ParseUser.getCurrentUser().getUsername());
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.put("GCMSenderId", getString(R.string.gcm_id));
        // put replaces any stored channel list with this one-entry list; saveInBackground returns
        // at once and its outcome is not checked.
        installation.put("channels", channels);
        installation.saveInBackground();

        // Must come after the rootLayout lookup above, since theming sets its background.
        menuItems = buildMenuItems();

        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(new MainMenuAdapter(this, menuItems));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MenuItem2 item = menuItems.get(position);
                // Tapping an entry without an activity class does nothing.
                if (item != null && item.getActivityClass() != null) {
                    Intent intent = new Intent(MainMenuActivity.this, item.getActivityClass());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        int id = item.getItemId();

        // Opens settings for a result with request code 1; any other item falls back to the
        // default handling.
        if (id == R.id.action_settings) {
            startActivityForResult(new Intent(this, SettingsActivity.class), 1);
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }

        return res;
    }
}
