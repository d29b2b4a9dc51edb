package com.galnotia.android.activity;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.galnotia.android.library.R;
import com.galnotia.android.util.ThemeSettings;

/**
 * Base of the list screens: the action bar's home button and the user's theme.
 */
public class BaseActivity extends Activity {
    // Indexed by ThemeSettings.currentTheme, in the main menu's numbering.
    private static final int[] BACKGROUNDS = {R.drawable.background2, R.drawable.awblue2,
            R.drawable.bluelights2, R.drawable.dc2, R.drawable.goldlights2, R.drawable.mia2,
            R.drawable.ny2, R.drawable.pinkhearts2, R.drawable.pinklights2, R.drawable.platinum2,
            R.drawable.purple2, R.drawable.purpleglitter2, R.drawable.red2, R.drawable.silver2,
            R.drawable.sky2, R.drawable.white2, R.drawable.wtgold2, R.drawable.wtgreen2,
            R.drawable.custom2, R.drawable.carnation2};
    private static final int[] NAVBARS = {R.drawable.backgroundnavbar, R.drawable.awbluenavbar,
            R.drawable.bluelightsnavbar, R.drawable.dcnavbar, R.drawable.goldlightsnavbar,
            R.drawable.mianavbar, R.drawable.nynavbar, R.drawable.pinkheartsnavbar,
            R.drawable.pinklightsnavbar, R.drawable.platinumnavbar, R.drawable.purplenavbar,
            R.drawable.purpleglitternavbar, R.drawable.rednavbar, R.drawable.silvernavbar,
            R.drawable.skynavbar, R.drawable.whitenavbar, R.drawable.wtgoldnavbar,
            R.drawable.wtgreennavbar, R.drawable.customnavbar, R.drawable.carnationnavbar};

    /** Shows the action bar's home button, which closes the screen, when showHome is true. */
    protected void setupWindow(boolean showHome) {
        getActionBar().setDisplayHomeAsUpEnabled(showHome);
    }

    /** Sets the background of rootLayout and the action bar by the current theme. */
    protected void applyTheme(LinearLayout rootLayout) {
        int theme = ThemeSettings.currentTheme;
        rootLayout.setBackgroundResource(BACKGROUNDS[theme]);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(NAVBARS[theme]));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
