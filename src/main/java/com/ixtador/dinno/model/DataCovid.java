/*
 * Gson model for one figure in a response: a numeric value, which reads as 0 when missing, and a
 * detail text.
 */
package com.ixtador.dinno.model;

import com.google.gson.annotations.SerializedName;

public class DataCovid {
    @SerializedName("value")
    private long value;

    @SerializedName("detail")
    private String detail;

    public long getValue() {
        return value;
    }

    public String getDetail() {
        return detail;
    }
}
