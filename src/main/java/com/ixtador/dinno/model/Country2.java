/*
 * Holds one country's running totals as Gson reads them from the per-country list. The counts are
 * long, and because they are primitives, a key absent from the JSON leaves its field at 0 instead
 * of null.
 */
package com.ixtador.dinno.model;

import com.google.gson.annotations.SerializedName;

/**
 * One country's totals in the per-country list; field names mirror the API keys.
 */
public class Country2 {
    @SerializedName("Country_Region")
    private String Country_Region;

    @SerializedName("Confirmed")
    private long Confirmed;

    @SerializedName("Recovered")
    private long Recovered;

    @SerializedName("Deaths")
    private long Deaths;

    public String getCountry_Region() {
        return Country_Region;
    }

    public long getConfirmed() {
        return Confirmed;
    }

    public long getRecovered() {
        return Recovered;
    }

    public long getDeaths() {
        return Deaths;
    }
}
