package com.galnotia.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

public class SpecialActivity extends Activity {
    private List<MenuItem2> menuEntries;
    private Context context;
    private LinearLayout rootLayout;

    // Builds the three password-protected entries, labelled from the current user's settings
    private List<MenuItem2> buildMenuEntries() {
        List<MenuItem2> list = new ArrayList<>();
        new MenuItem2();
        ParseUser currentUser = ParseUser.getCurrentUser();
        String string = currentUser.getString("navTitle");
        String string1 = currentUser.getString("redsLabel");
        String string2 = currentUser.getString("directorsLabel");
        String string3 = currentUser.getString("unitLabel");
        setTitle(string);
        MenuItem2 g1 = new MenuItem2();
        g1.setTitle(string1);
        g1.setIcon(R.drawable.lock);
        g1.setActivityClass(Special1Activity.class);
        list.add(g1);
        MenuItem2 g2 = new MenuItem2();
        g2.setTitle(string2);
        g2.setIcon(R.drawable.lock);
        g2.setActivityClass(Special2Activity.class);
        list.add(g2);
        MenuItem2 g3 = new MenuItem2();
        g3.setTitle(string3);
        g3.setIcon(R.drawable.lock);
        g3.setActivityClass(Special3Activity.class);
        list.add(g3);
        return list;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.special_activity_layout);
        context = this;
        ListView view = (ListView) findViewById(R.id.special_list);
        menuEntries = buildMenuEntries();
        ParseUser currentUser = ParseUser.getCurrentUser();
        view.setAdapter(new MainMenuAdapter(this, menuEntries));
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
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
                Dialog dialog = new Dialog(SpecialActivity.this.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_special_pwd);
                EditText passwordField = (EditText) dialog.findViewById(R.id.emailtxt);
                String expectedPassword = password;
                ((Button) dialog.findViewById(R.id.sendbtn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view3) {
                        dialog.dismiss();
                        // Opens the entry's activity only when the typed password matches
                        if (passwordField.getText().toString().equals(expectedPassword)) {
                            MenuItem2 g1 = SpecialActivity.this.menuEntries.get(position);
                            if (g1 != null && g1.getActivityClass() != null) {
                                Intent intent = new Intent(SpecialActivity.this, g1.getActivityClass());
                                SpecialActivity.this.startActivity(intent);
                            }
                        } else {
                            Toast.makeText(SpecialActivity.this.context, "Password is incorrect, Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                ((Button) dialog.findViewById(R.id.cancelbtn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view3) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        rootLayout = (LinearLayout) findViewById(R.id.rootlayout);
        // Background and action bar drawables follow the selected theme index
        if (ThemeSettings.currentTheme.intValue() == 0) {
            rootLayout.setBackgroundResource(R.drawable.background2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.backgroundnavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 1) {
            rootLayout.setBackgroundResource(R.drawable.awblue2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.awbluenavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 2) {
            rootLayout.setBackgroundResource(R.drawable.bluelights2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.bluelightsnavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 3) {
            rootLayout.setBackgroundResource(R.drawable.dc2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.dcnavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 4) {
            rootLayout.setBackgroundResource(R.drawable.goldlights2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.goldlightsnavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 5) {
            rootLayout.setBackgroundResource(R.drawable.mia2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.mianavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 6) {
            rootLayout.setBackgroundResource(R.drawable.ny2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.nynavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 7) {
            rootLayout.setBackgroundResource(R.drawable.pinkhearts2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.pinkheartsnavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 8) {
            rootLayout.setBackgroundResource(R.drawable.pinklights2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.pinklightsnavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 9) {
            rootLayout.setBackgroundResource(R.drawable.platinum2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.platinumnavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 10) {
            rootLayout.setBackgroundResource(R.drawable.purple2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.purplenavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 11) {
            rootLayout.setBackgroundResource(R.drawable.purpleglitter2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.purpleglitternavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 12) {
            rootLayout.setBackgroundResource(R.drawable.red2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.rednavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 13) {
            rootLayout.setBackgroundResource(R.drawable.silver2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.silvernavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 14) {
            rootLayout.setBackgroundResource(R.drawable.sky2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.skynavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 15) {
            rootLayout.setBackgroundResource(R.drawable.white2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.whitenavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 16) {
            rootLayout.setBackgroundResource(R.drawable.wtgold2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.wtgoldnavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 17) {
            rootLayout.setBackgroundResource(R.drawable.wtgreen2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.wtgreennavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 18) {
            rootLayout.setBackgroundResource(R.drawable.custom2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.customnavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        } else if (ThemeSettings.currentTheme.intValue() == 19) {
            rootLayout.setBackgroundResource(R.drawable.carnation2);
            Drawable drawable1 = getResources().getDrawable(R.drawable.carnationnavbar);
            getActionBar().setBackgroundDrawable(drawable1);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu1) {
        getMenuInflater().inflate(R.menu.menu, menu1);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean z = true;
        if (item.getItemId() == R.id.action_settings) {
            startActivityForResult(new Intent(this, SettingsActivity.class), 1);
        } else {
            z = super.onOptionsItemSelected(item);
        }
        return z;
    }
}
