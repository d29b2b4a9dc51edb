/*
 * Maps records of the Parse class Special1 onto ContentItem's getters.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("Special1")
public class Special1 extends ContentItem {
}
