/*
 * Maps records of the Parse class Special3 onto ContentItem's getters.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("Special3")
public class Special3 extends ContentItem {
}
