/*
 * Builds Retrofit clients over four base URLs, each with a Gson converter for JSON bodies, and
 * wraps each client in an ApiDataCovid proxy. Each getter builds a fresh Retrofit and proxy on
 * every call. It reads the URL field at that moment, so a changed field affects only later calls.
 */
package com.ixtador.dinno.config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InitServices {
    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so an edited value that has
     * a path must keep the trailing slash.
     */
    public static String URL_DATA = "https://api.kawalcorona.com";
    public static String URL_FLAG = "https://restcountries.eu/rest/v2/name/";
    public static String URL_NEWS = "http://newsapi.org/";
    public static String URL_DATA_NEW = "https://covid19.mathdro.id/api/";

    public static Retrofit setInit() {
        return new Retrofit.Builder()
                .baseUrl(URL_DATA)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Retrofit setInitNew() {
        return new Retrofit.Builder()
                .baseUrl(URL_DATA_NEW)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Retrofit setInitFlag() {
        return new Retrofit.Builder()
                .baseUrl(URL_FLAG)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static Retrofit setInitNews() {
        return new Retrofit.Builder()
                .baseUrl(URL_NEWS)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static ApiDataCovid getInstance() {
        return setInit().create(ApiDataCovid.class);
    }

    public static ApiDataCovid getInstanceNew() {
        return setInitNew().create(ApiDataCovid.class);
    }

    public static ApiDataCovid getInstanceFlag() {
        return setInitFlag().create(ApiDataCovid.class);
    }

    public static ApiDataCovid getInstanceNews() {
        return setInitNews().create(ApiDataCovid.class);
    }
}
