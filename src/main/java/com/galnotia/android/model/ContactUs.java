/*
 * Maps ContactUs records onto ContentItem and adds getters for the phone, info and greeting
 * fields, each null when the field is unset.
 */
package com.galnotia.android.model;

import com.parse.ParseClassName;

@ParseClassName("ContactUs")
public class ContactUs extends ContentItem {
    public String getPhone() {
        return getString("phone");
    }

    public String getInfo() {
        return getString("info");
    }

    public String getGreeting() {
        return getString("greeting");
    }
}
