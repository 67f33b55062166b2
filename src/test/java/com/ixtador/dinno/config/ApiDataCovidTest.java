/*
 * Calls each Retrofit endpoint of InitServices synchronously through execute(), against the local
 * server that ServerCovid.mulai starts and points the URL fields at, and checks the parsed model
 * objects against the sample rows. Three clients are used: getInstance for the country, province
 * and global-death calls, getInstanceNew for the country list and single-country figures, and
 * getInstanceNews for the headlines.
 */
package com.ixtador.dinno.config;

import com.ixtador.dinno.model.Articles;
import com.ixtador.dinno.model.GetDataCovidNegara;
import com.ixtador.dinno.model.GetDataCovidNegara2;
import com.ixtador.dinno.model.GetDataCovidProvinsi;
import com.ixtador.dinno.model.GetDataNegara;
import com.ixtador.dinno.model.GetNews;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import stubs.ServerCovid;

import static org.junit.Assert.assertEquals;

// Each web API call, through InitServices pointed at the stand-in.
@RunWith(RobolectricTestRunner.class)
public class ApiDataCovidTest {

    @Before
    public void setUp() throws Exception {
        // mulai sets InitServices' URL fields, so it runs before any client is asked for.
        ServerCovid.mulai();
    }

    @Test
    public void eachCallReturnsTheDataFileRows() throws Exception {
        List<GetDataCovidNegara2> negara = InitServices.getInstance().getDataCovidNegara2().execute().body();
        assertEquals(8, negara.size());
        // Each element wraps its figures in an attributes object, which the model exposes through
        // getAttributes().
        assertEquals("Indonesia", negara.get(0).getAttributes().getCountry_Region());
        assertEquals(1012350, negara.get(0).getAttributes().getConfirmed());
        assertEquals(849875, negara.get(0).getAttributes().getRecovered());
        assertEquals(28468, negara.get(0).getAttributes().getDeaths());

        List<GetDataCovidProvinsi> provinsi = InitServices.getInstance().getDataCovidProvinsi().execute().body();
        assertEquals(3, provinsi.size());
        assertEquals("DKI Jakarta", provinsi.get(0).getAttributes().getProvinsi());
        assertEquals(266244, provinsi.get(0).getAttributes().getKasus_Posi());
        assertEquals(252035, provinsi.get(0).getAttributes().getKasus_Semb());
        assertEquals(4252, provinsi.get(0).getAttributes().getKasus_Meni());

        GetDataNegara daftar = InitServices.getInstanceNew().getDataNegara().execute().body();
        assertEquals(8, daftar.getCountries().size());
        // The list keeps the service's own name Burma with codes MM and MMR; the rename to Myanmar
        // is globalFunction's job.
        assertEquals("Burma", daftar.getCountries().get(3).getName());
        assertEquals("MM", daftar.getCountries().get(3).getIso2());
        assertEquals("MMR", daftar.getCountries().get(3).getIso3());

        // The argument carries the 'countries/' prefix as well as the name with its space and
        // parentheses; the server matches the name without regard to case.
        GetDataCovidNegara satu = InitServices.getInstanceNew().getDataCovidNegara("countries/congo (kinshasa)").execute().body();
        assertEquals(23600, satu.getConfirmed().getValue());
        assertEquals(14701, satu.getRecovered().getValue());
        assertEquals(678, satu.getDeaths().getValue());
        // An unknown country gives a 404 Response with no body rather than an exception, so
        // callers must check the code.
        Response<GetDataCovidNegara> unknown = InitServices.getInstanceNew().getDataCovidNegara("countries/Atlantis").execute();
        assertEquals(404, unknown.code());

        // The global death total is the sum of deaths over every country row, returned as a
        // string.
        assertEquals("35224", InitServices.getInstance().getDataCovidGlobalMeninggal().execute().body().getValue());

        GetNews news = InitServices.getInstanceNews().getNews().execute().body();
        assertEquals("ok", news.getStatus());
        List<String> titles = new ArrayList<>();
        for (Articles article : news.getArticles()) {
            titles.add(article.getTitle());
        }
        // Six articles match the country and category that the news call sends.
        assertEquals(6, titles.size());
        assertEquals("Vaksinasi covid dosis kedua dimulai", titles.get(0));
        // An article without a description must come through as null.
        assertEquals(null, news.getArticles().get(3).getDescription());
        assertEquals("https://berita.example/masker", news.getArticles().get(5).getUrl());
    }
}
