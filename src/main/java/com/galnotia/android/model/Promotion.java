/*
 * Maps records of the Parse class Promotion onto ContentItem's getters.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("Promotion")
public class Promotion extends ContentItem {
}
