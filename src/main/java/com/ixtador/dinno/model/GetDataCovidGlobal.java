/*
 * Pairs one figure's label with its value as Gson reads them; the value is kept as a String, not a
 * number.
 */
package com.ixtador.dinno.model;

import com.google.gson.annotations.SerializedName;

/**
 * One global figure with its label.
 */
public class GetDataCovidGlobal {
    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
