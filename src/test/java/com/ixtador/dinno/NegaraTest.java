/*
 * Drives MainActivity's country picker end to end under Robolectric. Telepon.siapkan prepares the
 * phone and the local server. A click on the country row opens a dialog, and the test reads the
 * rows of its RecyclerView, filters them through its SearchView, picks one and checks the figures
 * on the main screen. The list, the server answers and the dialog all arrive on the main looper,
 * so each check first waits through Tunggu.sampai.
 */
package com.ixtador.dinno;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.Telepon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

// Pick a country.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class NegaraTest {

    /**
     * Reads only the rows the RecyclerView has currently laid out as children, so a row scrolled
     * off screen would be missing from the result.
     */
    static List<String> baris(RecyclerView rv_country) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv_country.getChildCount(); i++) {
            names.add(((TextView) rv_country.getChildAt(i).findViewById(R.id.tv_country)).getText().toString());
        }
        return names;
    }

    /**
     * Asserts again after the wait because Tunggu.sampai just returns after its last attempt
     * without failing; the assertion turns a timeout into a readable list comparison.
     */
    static void tunggu(final RecyclerView rv_country, final List<String> expected) {
        Tunggu.sampai(new Callable<Boolean>() {
            public Boolean call() {
                return baris(rv_country).equals(expected);
            }
        });
        assertEquals(expected, baris(rv_country));
    }

    @Test
    public void pickerRenamesSortsFiltersAndShowsTheChosenCountry() throws Exception {
        Telepon.siapkan();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.ln_country).performClick();
        Tunggu.sampai(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Data Negara", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv_country = dialog.findViewById(R.id.rv_country);
        // The expected order is case-sensitive: 'MS Zaandam' comes before 'Malaysia' because 'S'
        // sorts before 'a'. The Congo and Palestine entries appear under their renamed names.
        tunggu(rv_country, Arrays.asList("Democratic Republic of the Congo", "Diamond Princess", "Indonesia",
                "MS Zaandam", "Malaysia", "Myanmar", "Palestine", "Singapore"));

        SearchView sc_search = dialog.findViewById(R.id.sc_search);
        // A query that matches nothing must leave the list empty.
        sc_search.setQuery("xyz", false);
        tunggu(rv_country, new ArrayList<String>());
        // With its leading space and capitals, " MA" still expects Malaysia and Myanmar, so the
        // result requires the query to be trimmed and compared without case.
        sc_search.setQuery(" MA", false);
        tunggu(rv_country, Arrays.asList("Malaysia", "Myanmar"));

        // Row 1 of the filtered list is Myanmar; clicking it must close the dialog and start
        // loading that country's figures.
        rv_country.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        final TextView tv_positif = activity.findViewById(R.id.tv_positif);
        // The positive count is filled in asynchronously from the server answer, so the wait is on
        // that text. The fields checked after it share the same comma thousands format.
        Tunggu.sampai(new Callable<Boolean>() {
            public Boolean call() {
                return tv_positif.getText().toString().equals("138,922");
            }
        });
        assertEquals("Myanmar", ((TextView) activity.findViewById(R.id.tv_country)).getText().toString());
        assertEquals("122,618", ((TextView) activity.findViewById(R.id.tv_sembuh)).getText().toString());
        assertEquals("3,102", ((TextView) activity.findViewById(R.id.tv_meninggal)).getText().toString());
    }
}
