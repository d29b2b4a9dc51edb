/*
 * Maps records of the Parse class Event onto ContentItem's getters.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("Event")
public class Event extends ContentItem {
}
