/*
 * Holds one news article as Gson reads it, each private field filled from the JSON key named in
 * its @SerializedName; with no setters or constructor, values arrive through deserialisation and
 * are read back through the getters.
 */
package com.ixtador.dinno.model;

import com.google.gson.annotations.SerializedName;

/**
 * One news article; description may be null.
 */
public class Articles {
    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("url")
    private String url;

    @SerializedName("urlToImage")
    private String urlToImage;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlToImage() {
        return urlToImage;
    }
}
