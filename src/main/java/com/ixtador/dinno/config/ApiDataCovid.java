/*
 * Declares the HTTP GET calls that Retrofit turns into request objects, with Gson mapping each
 * JSON body to the named model. Each method only makes sense on the instance whose base URL serves
 * that path.
 */
package com.ixtador.dinno.config;

import com.ixtador.dinno.model.GetDataCovidGlobal;
import com.ixtador.dinno.model.GetDataCovidNegara;
import com.ixtador.dinno.model.GetDataCovidNegara2;
import com.ixtador.dinno.model.GetDataCovidProvinsi;
import com.ixtador.dinno.model.GetDataNegara;
import com.ixtador.dinno.model.GetNews;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiDataCovid {

    @GET("/")
    Call<List<GetDataCovidNegara2>> getDataCovidNegara2();

    @GET("/indonesia/provinsi")
    Call<List<GetDataCovidProvinsi>> getDataCovidProvinsi();

    @GET("countries")
    Call<GetDataNegara> getDataNegara();

    /**
     * The argument replaces the path. A relative value resolves against the instance's base URL,
     * and an absolute one replaces that base URL.
     */
    @GET
    Call<GetDataCovidNegara> getDataCovidNegara(@Url String isoCountry);

    @GET("/meninggal")
    Call<GetDataCovidGlobal> getDataCovidGlobalMeninggal();

    @GET("v2/top-headlines?country=id&category=health&apiKey=YOUR_NEWS_API_KEY")
    Call<GetNews> getNews();
}
