/*
 * Gson model for one province row: a name and three case counts read as int. A missing key gives
 * 0, and a number beyond the int range makes Gson fail the parse.
 */
package com.ixtador.dinno.model;

import com.google.gson.annotations.SerializedName;

public class Provinsi {
    @SerializedName("Provinsi")
    private String Provinsi;

    @SerializedName("Kasus_Posi")
    private int Kasus_Posi;

    @SerializedName("Kasus_Semb")
    private int Kasus_Semb;

    @SerializedName("Kasus_Meni")
    private int Kasus_Meni;

    public String getProvinsi() {
        return Provinsi;
    }

    public int getKasus_Posi() {
        return Kasus_Posi;
    }

    public int getKasus_Semb() {
        return Kasus_Semb;
    }

    public int getKasus_Meni() {
        return Kasus_Meni;
    }
}
