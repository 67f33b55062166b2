/*
 * Gson model for a news response: a status text and a list of articles, each null when its key is
 * missing.
 */
package com.ixtador.dinno.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetNews {
    @SerializedName("status")
    private String status;

    @SerializedName("articles")
    private List<Articles> articles;

    public String getStatus() {
        return status;
    }

    public List<Articles> getArticles() {
        return articles;
    }
}
