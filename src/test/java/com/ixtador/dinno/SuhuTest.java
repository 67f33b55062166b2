/*
 * Checks MainActivity's body-temperature feature against the session from DBHandler: entering
 * today's value in the dialog, the card colour chosen from the stored value, and the history list
 * SuhuActivity shows for the days since the app start date. Each case is set up by writing
 * SuhuTubuh and StartApp rows straight through DaoSession, and the activities then read them back.
 * Every test first calls Telepon.siapkan, so the activity finds the local server and the phone's
 * location.
 */
package com.ixtador.dinno;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtador.dinno.config.DBHandler;
import com.ixtador.dinno.functions.globalFunction;
import com.ixtador.dinno.model.DaoSession;
import com.ixtador.dinno.model.StartApp;
import com.ixtador.dinno.model.SuhuTubuh;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.concurrent.Callable;

import stubs.Telepon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

// Today's temperature and its history.
@RunWith(RobolectricTestRunner.class)
public class SuhuTest {
    /**
     * Builds dates and date strings in the format the app itself stores, so the inserted rows
     * match what it looks up.
     */
    private globalFunction funct = new globalFunction();
    private DaoSession dbSession;

    @Before
    public void setUp() throws Exception {
        Telepon.siapkan();
        // Taken after siapkan; every insert, count and delete in these tests goes through this
        // session.
        dbSession = DBHandler.getInstance(RuntimeEnvironment.getApplication());
    }

    private void simpan(Date date, String suhu) {
        dbSession.getSuhuTubuhDao().insert(new SuhuTubuh(date, funct.getStringDate(date), suhu));
    }

    /**
     * The dialog checks pass the dialog window's decor view as the root to search.
     */
    static String teks(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysTemperatureIsSavedOncePerDay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View ln_suhu = activity.findViewById(R.id.ln_suhu);
        // Clicking the card with no row for today opens the entry dialog.
        ln_suhu.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Cek Suhu Hari Ini", teks(dialog.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("Hari " + funct.getCurrentDate(), teks(dialog.getWindow().getDecorView(), R.id.tv_current_date));
        ((EditText) dialog.findViewById(R.id.et_suhu)).setText("38.5");
        // Submitting 38.5 must save exactly one row, show it with the degree Celsius sign
        // (U+2103), and turn the card red because 38.5 is above 37.3.
        dialog.findViewById(R.id.bt_submit).performClick();

        assertEquals(1, dbSession.getSuhuTubuhDao().count());
        assertEquals("38.5\u2103", teks(activity.getWindow().getDecorView(), R.id.tv_keterangan_suhu));
        assertEquals(R.drawable.round_red, MainActivityTest.resId(ln_suhu.getBackground()));

        // A second click on the same day must show the toast instead of the dialog, and the row
        // count stays at 1.
        ln_suhu.performClick();
        assertEquals("Anda Sudah Cek Suhu Hari ini", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dbSession.getSuhuTubuhDao().count());
    }

    // The card uses the same fever line as the history: above 37.3 is red.
    @Test
    public void cardTurnsRedAboveTheFeverLine() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View ln_suhu = activity.findViewById(R.id.ln_suhu);
        // 37.3 itself stays green, so the fever test is strictly greater than 37.3.
        simpan(new Date(), "37.3");
        // Called directly so the card is recoloured from the stored rows without recreating the
        // activity.
        activity.cekInputSuhu();
        assertEquals(R.drawable.round_green, MainActivityTest.resId(ln_suhu.getBackground()));
        // Cleared so that 37.4 is the only row for today.
        dbSession.getSuhuTubuhDao().deleteAll();
        simpan(new Date(), "37.4");
        activity.cekInputSuhu();
        assertEquals(R.drawable.round_red, MainActivityTest.resId(ln_suhu.getBackground()));
    }

    @Test
    public void historyFillsMissedDaysNewestFirst() {
        // getDateMinus(-3) is three days ago (the dates test shows -7 gives seven days back). The
        // start date therefore makes the history span four days: today, -1, -2 and -3.
        dbSession.getStartAppDao().insert(new StartApp(funct.getDateMinus(-3), funct.getStringDate(funct.getDateMinus(-3))));
        // Only today and day -2 get values, leaving days -1 and -3 missed.
        simpan(new Date(), "38.0");
        simpan(funct.getDateMinus(-2), "36.5");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The count of 4 right after the long click shows that the two missed days were inserted
        // as rows before SuhuActivity is even built.
        activity.findViewById(R.id.ln_suhu).performLongClick();
        assertEquals(4, dbSession.getSuhuTubuhDao().count());

        // Robolectric only records the started intent, so the history activity is built from it by
        // hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuhuActivity.class.getName(), intent.getComponent().getClassName());
        SuhuActivity suhu = Robolectric.buildActivity(SuhuActivity.class, intent).setup().get();
        final RecyclerView rv_suhu = suhu.findViewById(R.id.rv_suhu);
        Tunggu.sampai(new Callable<Boolean>() {
            public Boolean call() {
                return rv_suhu.getChildCount() == 4;
            }
        });
        // Newest first: row i is i days ago, and a missed day reads 'Kosong'.
        String[] expected = {"38.0\u2103", "Kosong", "36.5\u2103", "Kosong"};
        for (int i = 0; i < 4; i++) {
            View row = rv_suhu.getChildAt(i);
            assertEquals(funct.getStringDate(funct.getDateMinus(-i)), teks(row, R.id.tv_date));
            assertEquals(expected[i], teks(row, R.id.tv_suhu));
        }
        // 38.0 is above 37.3, so that row is red; 36.5 gets green.
        assertEquals(R.drawable.bg_suhu_red, MainActivityTest.resId(rv_suhu.getChildAt(0).getBackground()));
        // The missed day's background is a plain grey ColorDrawable rather than a drawable
        // resource, so its colour is compared instead of a resource id.
        assertEquals(0xFF9E9E9E, ((ColorDrawable) rv_suhu.getChildAt(1).getBackground()).getColor());
        assertEquals(R.drawable.bg_suhu_green, MainActivityTest.resId(rv_suhu.getChildAt(2).getBackground()));
    }
}
