/*
 * Maps records of the Parse class CalendarAndNewsletter onto ContentItem's getters.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("CalendarAndNewsletter")
public class CalendarAndNewsletter extends ContentItem {
}
