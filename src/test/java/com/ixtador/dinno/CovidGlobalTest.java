/*
 * Checks the world-figures screen under Robolectric. The first test waits until MainActivity has
 * stored the eight countries, then opens CovidGlobalActivity from the intent the detail link
 * starts. It compares the totals and selected rows against formatted numbers and flag drawables.
 * The second test points every service base URL at a local HTTP server that answers 500, then
 * checks that both screens stay empty and no country is stored. baris and teks are package-visible
 * helpers for reading rows and text.
 */
package com.ixtador.dinno;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtador.dinno.config.DBHandler;
import com.ixtador.dinno.config.InitServices;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

import stubs.Telepon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

// World figures.
@RunWith(RobolectricTestRunner.class)
public class CovidGlobalTest {

    /**
     * Creates a holder of view type 0 and binds the given position directly, so any row can be
     * read without the RecyclerView laying it out or scrolling to it.
     */
    static View baris(RecyclerView rv_country, int position) {
        RecyclerView.ViewHolder holder = rv_country.getAdapter().createViewHolder(rv_country, 0);
        rv_country.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Reads the text of the view with the given id anywhere under view; a ClassCastException means
     * that id is not a TextView.
     */
    static String teks(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void worldTotalsAndARowPerCountry() throws Exception {
        Telepon.siapkan();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Tunggu.sampai(new Callable<Boolean>() {
            public Boolean call() {
                // The detail link is tapped only after the country table holds all eight rows.
                return DBHandler.getInstance(activity).getCountryDao().count() == 8;
            }
        });
        activity.findViewById(R.id.tv_detil_negara).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CovidGlobalActivity.class.getName(), intent.getComponent().getClassName());

        final CovidGlobalActivity global = Robolectric.buildActivity(CovidGlobalActivity.class, intent).setup().get();
        final RecyclerView rv_country = global.findViewById(R.id.rv_country);
        Tunggu.sampai(new Callable<Boolean>() {
            public Boolean call() {
                return rv_country.getAdapter() != null;
            }
        });
        // The totals sit in the activity's own layout, so they are read from the decor view;
        // numbers are expected with comma thousand grouping.
        View layar = global.getWindow().getDecorView();
        assertEquals("1,696,724", teks(layar, R.id.tv_positif));
        assertEquals("1,465,666", teks(layar, R.id.tv_sembuh));
        assertEquals("35,224", teks(layar, R.id.tv_meninggal));

        assertEquals(8, rv_country.getAdapter().getItemCount());
        // Position 3 is expected to be Myanmar, with its three figures grouped the same way.
        View burma = baris(rv_country, 3);
        assertEquals("Myanmar", teks(burma, R.id.tv_country));
        assertEquals("138,922", teks(burma, R.id.tv_positif));
        assertEquals("122,618", teks(burma, R.id.tv_sembuh));
        assertEquals("3,102", teks(burma, R.id.tv_meninggal));
        // Rows 6 and 7 are expected to show these specific drawables in iv_flag.
        assertEquals(R.drawable.rsz_diamond_princess,
                MainActivityTest.resId(((ImageView) baris(rv_country, 6).findViewById(R.id.iv_flag)).getDrawable()));
        assertEquals(R.drawable.ms_zandaam,
                MainActivityTest.resId(((ImageView) baris(rv_country, 7).findViewById(R.id.iv_flag)).getDrawable()));
    }

    // Every server answers with an error status: the screens stay empty and nothing crashes.
    @Test
    public void serverErrorsLeaveTheScreensEmpty() throws Exception {
        Telepon.siapkan();
        // Port 0 lets the system pick a free loopback port, which is read back below to build the
        // base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Status 500 with length -1 sends the response with no body.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The static base URLs are overwritten before MainActivity is built, so the requests it
        // makes reach this server.
        InitServices.URL_DATA = base;
        InitServices.URL_DATA_NEW = base + "/api/";
        InitServices.URL_NEWS = base + "/";
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // ln_country is tapped as well, and the 2000 ms wait gives the requests time to fail.
            // After that, the country text and figures must still be empty, the pager must have no
            // adapter and no country may be stored.
            activity.findViewById(R.id.ln_country).performClick();
            Tunggu.selama(2000);
            View layar = activity.getWindow().getDecorView();
            assertEquals("", teks(layar, R.id.tv_country));
            assertEquals("", teks(layar, R.id.tv_positif));
            assertNull(((ViewPager) activity.findViewById(R.id.vw_news)).getAdapter());
            assertEquals(0, DBHandler.getInstance(activity).getCountryDao().count());

            // The global screen is built from the intent the detail link started. After the same
            // wait, its list must still have no adapter.
            activity.findViewById(R.id.tv_detil_negara).performClick();
            CovidGlobalActivity global = Robolectric.buildActivity(CovidGlobalActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            Tunggu.selama(2000);
            assertNull(((RecyclerView) global.findViewById(R.id.rv_country)).getAdapter());
        } finally {
            // Delay 0 closes the server at once; the finally block runs this even when an
            // assertion above fails.
            server.stop(0);
        }
    }
}
