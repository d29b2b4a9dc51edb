/*
 * Maps records of the Parse class Invite onto ContentItem's getters.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("Invite")
public class Invite extends ContentItem {
}
