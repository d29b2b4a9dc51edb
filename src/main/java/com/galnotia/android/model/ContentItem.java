package com.galnotia.android.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

/**
 * A record of one of the app's lists. Each getter reads the field of its own name; the list
 * classes extend this one.
 */
@ParseClassName("ContentItem")
public class ContentItem extends ParseObject {
    public String getName() {
        return getString("name");
    }

    public String getDetail() {
        return getString("detail");
    }

    public String getDescription() {
        return getString("description");
    }

    public String getIconUrl() {
        return getString("iconUrl");
    }

    public String getType() {
        return getString("type");
    }

    public String getUrl() {
        return getString("url");
    }

    public String getLink() {
        return getString("link");
    }
}
