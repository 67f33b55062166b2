/*
 * Gson wrapper whose attributes object is read as a Provinsi record.
 */
package com.ixtador.dinno.model;

import com.google.gson.annotations.SerializedName;

public class GetDataCovidProvinsi {
    @SerializedName("attributes")
    private Provinsi attributes;

    public Provinsi getAttributes() {
        return attributes;
    }
}
