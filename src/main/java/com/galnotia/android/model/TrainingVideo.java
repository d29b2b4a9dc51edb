/*
 * Maps records of the Parse class TrainingVideo onto ContentItem's getters.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("TrainingVideo")
public class TrainingVideo extends ContentItem {
}
