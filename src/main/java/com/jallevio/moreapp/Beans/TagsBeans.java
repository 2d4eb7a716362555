/*
 * Holds one tag's id and name, fixed by the constructor and read back through two getters.
 */
package com.jallevio.moreapp.Beans;

public class TagsBeans {
    String TId, tag_name;

    public TagsBeans(String TId, String tag_name) {
        this.TId = TId;
        this.tag_name = tag_name;
    }

    public String getTagId() {
        return TId;
    }

    public String getTagName() {
        return tag_name;
    }
}
