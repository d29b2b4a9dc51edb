package com.galnotia.android.util;

import android.app.Activity;

/**
 * One entry of a menu list: its title, icon and the screen it opens.
 */
public class MenuItem2 {
    private String title;
    private int icon;
    private Class<? extends Activity> activityClass;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public void setActivityClass(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }
}
