package com.talratra.guang.content.base.model;

/** The kinds of content page a content config can name, with the type key the server uses. */
public enum ContentConfigType {
    INFO("info"),
    HOT_SEARCH("hot_search");

    private final String type;

    ContentConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
