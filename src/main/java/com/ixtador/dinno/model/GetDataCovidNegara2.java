/*
 * Gson wrapper whose attributes object is read as a Country2.
 */
package com.ixtador.dinno.model;

import com.google.gson.annotations.SerializedName;

public class GetDataCovidNegara2 {
    @SerializedName("attributes")
    private Country2 attributes;

    public Country2 getAttributes() {
        return attributes;
    }
}
