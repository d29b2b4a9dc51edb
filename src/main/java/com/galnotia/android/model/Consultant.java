/*
 * Maps records of the Parse class Consultant onto ContentItem's getters.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("Consultant")
public class Consultant extends ContentItem {
}
