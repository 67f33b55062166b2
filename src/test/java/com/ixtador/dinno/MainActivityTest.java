/*
 * Checks what MainActivity shows on start: the date line, a clock that keeps changing, a single
 * StartApp record across two starts, and the temperature card's starting prompt and colour.
 */
package com.ixtador.dinno;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.ixtador.dinno.config.DBHandler;
import com.ixtador.dinno.functions.globalFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubs.Telepon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Gives the resource id a shadowed Drawable was created from; BluetoothTest and
     * CovidGlobalTest reuse it.
     */
    static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    // The start screen.
    @Test
    public void startShowsDateClockAndTemperatureCard() throws Exception {
        Telepon.siapkan();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The date line is the string getCurrentDate returns, with a leading space.
        assertEquals(" " + new globalFunction().getCurrentDate(),
                ((TextView) activity.findViewById(R.id.tv_current_date)).getText().toString());

        final TextView tv_time = activity.findViewById(R.id.tv_time);
        // The first wait needs any clock text; the second needs that text to change, which shows
        // the clock keeps updating instead of being set once.
        Tunggu.sampai(new Callable<Boolean>() {
            public Boolean call() {
                return tv_time.getText().length() > 0;
            }
        });
        final String first = tv_time.getText().toString();
        Tunggu.sampai(new Callable<Boolean>() {
            public Boolean call() {
                return !tv_time.getText().toString().equals(first);
            }
        });
        assertNotEquals(first, tv_time.getText().toString());

        // A second start must leave exactly one StartApp row, counted through the first activity's
        // DBHandler.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, DBHandler.getInstance(activity).getStartAppDao().count());

        assertEquals("Cek Suhu Tubuh Hari ini",
                ((TextView) activity.findViewById(R.id.tv_keterangan_suhu)).getText().toString());
        // The card is expected on the blue background with the check-today prompt.
        assertEquals(R.drawable.round_blue, resId(activity.findViewById(R.id.ln_suhu).getBackground()));
    }
}
