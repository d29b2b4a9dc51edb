/*
 * Robolectric tests for the screen that shows a named page or local file in a web view and, when
 * the share extra is true, offers a share item. open builds the activity from an intent carrying a
 * title, a URL and a second line. menuOf fills a fresh menu through onCreateOptionsMenu, and
 * shared reads back the intent the share provider holds. Whether a file is shared as an image or
 * as text depends on its size against the preference_max_message_size default preference.
 */
package com.galnotia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.ActivityChooserModel;
import android.widget.ShareActionProvider;

import com.android.internal.view.menu.MenuBuilder;

import com.galnotia.android.library.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;


import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebActivityTest.ShadowPackageMonitor.class)
public class WebActivityTest {
    /** The share item's history watches installed packages, which Robolectric cannot register. */
    @Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
    public static class ShadowPackageMonitor {
        /**
         * Replaces the real registration with a no-op so the history model can be built under
         * test.
         */
        @Implementation
        protected void register(Context context, android.os.Looper thread, boolean externalStorage) {
        }
    }

    /**
     * Holds the files made by file; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private WebActivity open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("name", "Spring catalog").putExtra("url", "https://example.com/spring")
                .putExtra("name2", "New colours");
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /** The activity's options menu, as the action bar asks for it. */
    private Menu menuOf(WebActivity activity) {
        // Filling a new MenuBuilder directly shows which items the activity adds without waiting
        // for the action bar to ask.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /** What the share item of a shown activity shares. */
    private Intent shared(WebActivity activity) {
        Menu menu = menuOf(activity);
        assertEquals(ShareActionProvider.class, menu.findItem(R.id.menu_item_share).getActionProvider().getClass());
        // Looking up the model under the default history file name returns the one the share item
        // gave its intent to.
        return ActivityChooserModel.get(activity, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
    }

    private File file(int bytes) throws Exception {
        File file = folder.newFile();
        // Only the length matters, so the file is that many zero bytes.
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    @Test
    public void loadsUrlUnderTitleWithoutShareItem() {
        WebActivity activity = open(new Intent());
        assertEquals("Spring catalog", activity.getActionBar().getTitle());
        assertEquals("https://example.com/spring", shadowOf((WebView) activity.findViewById(R.id.web_view))
                .getLastLoadedUrl());
        // Without the share extra the item is absent from the menu, not just hidden.
        assertNull(menuOf(activity).findItem(R.id.menu_item_share));
    }

    @Test
    public void sharesUrlAsText() {
        Intent intent = shared(open(new Intent().putExtra("share", true)));
        assertEquals("text/plain", intent.getType());
        // The shared text is the URL, a blank line, then the title and the second line, each on
        // its own line.
        assertEquals("https://example.com/spring\n\nSpring catalog\nNew colours",
                intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sharesFileUnderLimitAsImageElseAsText() throws Exception {
        // A limit of 1 is traced by the two files below: 1023 bytes is shared as an image and 1024
        // as text, so 1 stands for 1024 bytes and a file at the limit is not under it. commit
        // writes it before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("preference_max_message_size", "1").commit();
        File small = file(1023);
        WebActivity activity = open(new Intent().putExtra("share", true).putExtra("filename", small.getPath()));
        // A filename extra makes the view load that file's URL in place of the url extra.
        assertEquals("file://" + small.getPath(), shadowOf((WebView) activity.findViewById(R.id.web_view))
                .getLastLoadedUrl());
        Intent intent = shared(activity);
        assertEquals("image/*", intent.getType());
        assertEquals("file://" + small.getPath(), intent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // As an image share the text drops the URL and keeps only the title and the second line.
        assertEquals("Spring catalog\nNew colours", intent.getStringExtra(Intent.EXTRA_TEXT));

        intent = shared(open(new Intent().putExtra("share", true).putExtra("filename", file(1024).getPath())));
        assertEquals("text/plain", intent.getType());
        // The oversized file falls back to the plain text share with no stream attached.
        assertNull(intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
