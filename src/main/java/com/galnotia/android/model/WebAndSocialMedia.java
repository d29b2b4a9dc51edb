/*
 * Maps records of the Parse class WebAndSocialMedia onto ContentItem's getters.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("WebAndSocialMedia")
public class WebAndSocialMedia extends ContentItem {
}
