/*
 * Maps records of the Parse class VideoOfTheWeek onto ContentItem's getters.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("VideoOfTheWeek")
public class VideoOfTheWeek extends ContentItem {
}
