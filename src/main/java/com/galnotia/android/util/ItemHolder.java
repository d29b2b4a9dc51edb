/*
 * Holds a row's name, detail, info, description and url as fields that start null and are set by
 * whoever builds the row. ItemClickListener reads the url first, and otherwise treats detail as a
 * phone number.
 */
package com.galnotia.android.util;

/**
 * What a list row carries for a tap on it, kept as the row's tag.
 */
public class ItemHolder {
    private String name;
    private String detail;
    private String info;
    private String description;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
