/*
 * Presents three locked entries whose labels, screen title and passwords all come from fields on
 * the current Parse user. buildMenuEntries fills menuEntries, a MainMenuAdapter shows them, and a
 * tap opens a dialog that compares the typed text with that row's password field. A match launches
 * Special1Activity, Special2Activity or Special3Activity; a mismatch shows a toast. Backgrounds
 * follow ThemeSettings.currentTheme, and the options menu opens SettingsActivity.
 */
package com.galnotia.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.galnotia.android.adapter.MainMenuAdapter;
import com.galnotia.android.util.ThemeSettings;
import com.galnotia.android.util.MenuItem2;
import com.galnotia.android.library.R;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends Activity directly, so there is no inherited setupWindow or applyTheme, and onCreate sets
 * the backgrounds itself.
 */
public class SpecialActivity extends Activity {
    /**
     * Row order matters because the click handler uses the list position both to choose the
     * password field and to index this list: entry 0 pairs with redsPW, 1 with directorsPW and 2
     * with unitPW.
     */
    private List<MenuItem2> menuEntries;
    private LinearLayout rootLayout;

    // Builds the three password-protected entries, labelled from the current user's settings
    private List<MenuItem2> buildMenuEntries() {
        List<MenuItem2> list = new ArrayList<>();
        // Assumes a logged-in user. With no current user, getCurrentUser returns null and the
        // getString calls below throw.
        ParseUser currentUser = ParseUser.getCurrentUser();
        String navTitle = currentUser.getString("navTitle");
        String redsLabel = currentUser.getString("redsLabel");
        String directorsLabel = currentUser.getString("directorsLabel");
        String unitLabel = currentUser.getString("unitLabel");
        // Besides building the list, this call sets the activity title from navTitle.
        setTitle(navTitle);
        // Each entry gets the lock icon and the activity it opens once unlocked.
        MenuItem2 redsEntry = new MenuItem2();
        redsEntry.setTitle(redsLabel);
        redsEntry.setIcon(R.drawable.lock);
        redsEntry.setActivityClass(Special1Activity.class);
        list.add(redsEntry);
        MenuItem2 directorsEntry = new MenuItem2();
        directorsEntry.setTitle(directorsLabel);
        directorsEntry.setIcon(R.drawable.lock);
        directorsEntry.setActivityClass(Special2Activity.class);
        list.add(directorsEntry);
        MenuItem2 unitEntry = new MenuItem2();
        unitEntry.setTitle(unitLabel);
        unitEntry.setIcon(R.drawable.lock);
        unitEntry.setActivityClass(Special3Activity.class);
        list.add(unitEntry);
        return list;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.special_activity_layout);
        // special_list must be in special_activity_layout, which is set just above; before
        // setContentView this lookup would return null.
        ListView view = (ListView) findViewById(R.id.special_list);
        // Built before the adapter and the listener, since both read this list.
        menuEntries = buildMenuEntries();
        // Fetched again here so the anonymous listener can capture it, which requires it to stay
        // effectively final.
        ParseUser currentUser = ParseUser.getCurrentUser();
        // The adapter gets the same list instance that the click handler indexes, so rows and
        // positions stay aligned.
        view.setAdapter(new MainMenuAdapter(this, menuEntries));
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Positions outside 0 to 2 keep the empty string; with only three entries in the
                // list, the default branch is not reached.
                String password = "";
                switch (position) {
                    case 0:
                        password = currentUser.getString("redsPW");
                        break;
                    case 1:
                        password = currentUser.getString("directorsPW");
                        break;
                    case 2:
                        password = currentUser.getString("unitPW");
                        break;
                    default:
                        break;
                }
                // A new untitled dialog is created on every tap, and the typed password is read
                // from the emailtxt field of dialog_special_pwd.
                Dialog dialog = new Dialog(SpecialActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_special_pwd);
                EditText passwordField = (EditText) dialog.findViewById(R.id.emailtxt);
                // Copied into a local that never changes, because password is reassigned in the
                // switch and so cannot be captured by the inner class.
                String expectedPassword = password;
                ((Button) dialog.findViewById(R.id.sendbtn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View button) {
                        // The dialog closes before the check, so after a wrong password the user
                        // must tap the row again to retry.
                        dialog.dismiss();
                        // Opens the entry's activity only when the typed password matches
                        if (passwordField.getText().toString().equals(expectedPassword)) {
                            MenuItem2 entry = menuEntries.get(position);
                            // Guards against a missing entry or an entry with no activity class;
                            // in either case nothing is launched and the dialog just stays closed.
                            if (entry != null && entry.getActivityClass() != null) {
                                // Starts the unlocked screen with no flags, so this screen stays
                                // beneath it on the back stack.
                                Intent intent = new Intent(SpecialActivity.this, entry.getActivityClass());
                                startActivity(intent);
                            }
                        } else {
                            // Also reached when the stored password field is null, since
                            // equals(null) is false for any typed text.
                            Toast.makeText(SpecialActivity.this, "Password is incorrect, Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                ((Button) dialog.findViewById(R.id.cancelbtn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View button) {
                        // Cancel only closes the dialog; no other state changes.
                        dialog.dismiss();
                    }
                });
                // show is called after both buttons are wired, so neither button can be tapped
                // before it has a listener.
                dialog.show();
            }
        });
        // The chain below picks drawables by ThemeSettings.currentTheme. Each index from 0 to 19
        // pairs a background ending in 2 with a matching navbar drawable; for example, 3 gives dc2
        // and dcnavbar. Any other value sets neither, leaving the layout and action bar as they
        // are.
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        // Background and action bar drawables follow the selected theme index
        if (ThemeSettings.currentTheme == 0) {
            rootLayout.setBackgroundResource(R.drawable.background2);
            Drawable drawable = getResources().getDrawable(R.drawable.backgroundnavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 1) {
            rootLayout.setBackgroundResource(R.drawable.awblue2);
            Drawable drawable = getResources().getDrawable(R.drawable.awbluenavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 2) {
            rootLayout.setBackgroundResource(R.drawable.bluelights2);
            Drawable drawable = getResources().getDrawable(R.drawable.bluelightsnavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 3) {
            rootLayout.setBackgroundResource(R.drawable.dc2);
            Drawable drawable = getResources().getDrawable(R.drawable.dcnavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 4) {
            rootLayout.setBackgroundResource(R.drawable.goldlights2);
            Drawable drawable = getResources().getDrawable(R.drawable.goldlightsnavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 5) {
            rootLayout.setBackgroundResource(R.drawable.mia2);
            Drawable drawable = getResources().getDrawable(R.drawable.mianavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 6) {
            rootLayout.setBackgroundResource(R.drawable.ny2);
            Drawable drawable = getResources().getDrawable(R.drawable.nynavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 7) {
            rootLayout.setBackgroundResource(R.drawable.pinkhearts2);
            Drawable drawable = getResources().getDrawable(R.drawable.pinkheartsnavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 8) {
            rootLayout.setBackgroundResource(R.drawable.pinklights2);
            Drawable drawable = getResources().getDrawable(R.drawable.pinklightsnavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 9) {
            rootLayout.setBackgroundResource(R.drawable.platinum2);
            Drawable drawable = getResources().getDrawable(R.drawable.platinumnavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 10) {
            rootLayout.setBackgroundResource(R.drawable.purple2);
            Drawable drawable = getResources().getDrawable(R.drawable.purplenavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 11) {
            rootLayout.setBackgroundResource(R.drawable.purpleglitter2);
            Drawable drawable = getResources().getDrawable(R.drawable.purpleglitternavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 12) {
            rootLayout.setBackgroundResource(R.drawable.red2);
            Drawable drawable = getResources().getDrawable(R.drawable.rednavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 13) {
            rootLayout.setBackgroundResource(R.drawable.silver2);
            Drawable drawable = getResources().getDrawable(R.drawable.silvernavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 14) {
            rootLayout.setBackgroundResource(R.drawable.sky2);
            Drawable drawable = getResources().getDrawable(R.drawable.skynavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 15) {
            rootLayout.setBackgroundResource(R.drawable.white2);
            Drawable drawable = getResources().getDrawable(R.drawable.whitenavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 16) {
            rootLayout.setBackgroundResource(R.drawable.wtgold2);
            Drawable drawable = getResources().getDrawable(R.drawable.wtgoldnavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 17) {
            rootLayout.setBackgroundResource(R.drawable.wtgreen2);
            Drawable drawable = getResources().getDrawable(R.drawable.wtgreennavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 18) {
            rootLayout.setBackgroundResource(R.drawable.custom2);
            Drawable drawable = getResources().getDrawable(R.drawable.customnavbar);
            getActionBar().setBackgroundDrawable(drawable);
        } else if (ThemeSettings.currentTheme == 19) {
            rootLayout.setBackgroundResource(R.drawable.carnation2);
            Drawable drawable = getResources().getDrawable(R.drawable.carnationnavbar);
            getActionBar().setBackgroundDrawable(drawable);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu resource; returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as handled and is replaced by the superclass answer for any item other than
        // settings.
        boolean handled = true;
        if (item.getItemId() == R.id.action_settings) {
            // SettingsActivity is started with request code 1 so that it can return a result.
            startActivityForResult(new Intent(this, SettingsActivity.class), 1);
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
