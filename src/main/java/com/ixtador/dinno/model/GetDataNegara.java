/*
 * Wraps the countries array of the country-list JSON so Gson maps it to Country objects.
 */
package com.ixtador.dinno.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Country list response.
 */
public class GetDataNegara {
    @SerializedName("countries")
    private List<Country> countries;

    public List<Country> getCountries() {
        return countries;
    }
}
