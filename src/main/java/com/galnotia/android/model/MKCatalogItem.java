/*
 * Maps records of the Parse class MKCatalogItem onto ContentItem's getters.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("MKCatalogItem")
public class MKCatalogItem extends ContentItem {
}
