/*
 * Maps records of the Parse class TeamBuilding onto ContentItem's getters.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("TeamBuilding")
public class TeamBuilding extends ContentItem {
}
