/*
 * Gson model for a country's confirmed, death and recovered figures, each a DataCovid. A key
 * absent from the JSON leaves its getter returning null.
 */
package com.ixtador.dinno.model;

import com.google.gson.annotations.SerializedName;

public class GetDataCovidNegara {
    @SerializedName("confirmed")
    private DataCovid confirmed;

    @SerializedName("deaths")
    private DataCovid deaths;

    @SerializedName("recovered")
    private DataCovid recovered;

    public DataCovid getConfirmed() {
        return confirmed;
    }

    public DataCovid getRecovered() {
        return recovered;
    }

    public DataCovid getDeaths() {
        return deaths;
    }
}
