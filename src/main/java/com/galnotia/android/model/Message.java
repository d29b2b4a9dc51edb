/*
 * Maps Message records onto ContentItem and adds a getter for their text field.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("Message")
public class Message extends ContentItem {
    public String getText() {
        return getString("text");
    }
}
