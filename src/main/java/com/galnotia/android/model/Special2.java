/*
 * Maps records of the Parse class Special2 onto ContentItem's getters.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("Special2")
public class Special2 extends ContentItem {
}
