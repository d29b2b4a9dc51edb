/*
 * Maps records of the Parse class Resource onto ContentItem's getters.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("Resource")
public class Resource extends ContentItem {
}
