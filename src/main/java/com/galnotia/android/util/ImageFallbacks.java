package com.galnotia.android.util;

/**
 * Addresses for records that carry no url of their own.
 */
public class ImageFallbacks {
    /** The web address of a link; a link without a scheme is taken as http. */
    public static String fromLink(String link) {
        if (link == null || link.isEmpty()) {
            return null;
        }
        return link.contains("://") ? link : "http://" + link;
    }

    /** The app's own image for a record type, e.g. "events" gives the events icon. */
    public static String iconUrlFor(String type) {
        if (type == null || type.isEmpty()) {
            return null;
        }
        return "file:///android_res/drawable/" + type + ".png";
    }
}
