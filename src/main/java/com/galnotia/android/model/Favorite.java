/*
 * Maps records of the Parse class Favorite onto ContentItem's getters.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("Favorite")
public class Favorite extends ContentItem {
}
