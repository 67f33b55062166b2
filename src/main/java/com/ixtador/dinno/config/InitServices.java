package com.ixtador.dinno.config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Static factories that each build a fresh Retrofit instance with a Gson converter for one base
 * URL.
 */
public class InitServices {
    public static String URL_DATA = "https://api.kawalcorona.com";
    /**
     * The trailing slash matters: Retrofit requires base URLs ending in a slash when they have a
     * path, and relative endpoints append after it.
     */
    public static String URL_FLAG = "https://restcountries.eu/rest/v2/name/";
    public static String URL_NEWS = "http://newsapi.org/";
    /**
     * Same trailing slash rule applies to this path-bearing base URL.
     */
    public static String URL_DATA_NEW = "https://covid19.mathdro.id/api/";

    /**
     * No caching; each call creates a new Retrofit and its own client.
     */
    public static Retrofit setInit() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL_DATA)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    public static Retrofit setInitNew() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL_DATA_NEW)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    public static Retrofit setInitFlag() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL_FLAG)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    public static Retrofit setInitNews() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URL_NEWS)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    /**
     * Service bound to URL_DATA; use with the root-relative endpoints.
     */
    public static ApiDataCovid getInstance() {
        ApiDataCovid apiDataCovid = setInit().create(ApiDataCovid.class);
        return apiDataCovid;
    }

    public static ApiDataCovid getInstanceNew() {
        ApiDataCovid apiDataCovid = setInitNew().create(ApiDataCovid.class);
        return apiDataCovid;
    }

    public static ApiDataCovid getInstanceFlag() {
        ApiDataCovid apiDataCovid = setInitFlag().create(ApiDataCovid.class);
        return apiDataCovid;
    }

    /**
     * Service bound to URL_NEWS for getNews.
     */
    public static ApiDataCovid getInstanceNews() {
        ApiDataCovid apiDataCovid = setInitNews().create(ApiDataCovid.class);
        return apiDataCovid;
    }
}
