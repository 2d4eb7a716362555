/*
 * Exposes a main URL and a file name through getters; no code in this class assigns either field.
 */
package com.jallevio.moreapp.utils;

public class UrlData {
    private String MainUrl;
    private String FileName;

    public UrlData() {
    }

    public String getMainUrl() {
        return MainUrl;
    }

    public String getFileName() {
        return FileName;
    }
}
