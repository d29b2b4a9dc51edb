package com.galnotia.android.util;

/**
 * The signed-in user's theme, as the main menu numbers it (0 is the default theme).
 */
public class ThemeSettings {
    public static Integer currentTheme = 0;
}
