/*
 * Maps records of the Parse class Event2 onto ContentItem's getters.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("Event2")
public class Event2 extends ContentItem {
}
