/*
 * Tests how MainActivity turns the phone's position into a place line and country figures.
 * Robolectric's LocationManager shadow switches providers and last known fixes, and
 * GeocoderTelepon sets the addresses returned. Each test adjusts providers, fixes, addresses or
 * permissions first and only then builds the activity. Most place-line checks follow setup
 * directly without waiting, so that text must already be set while the activity starts.
 */
package com.ixtador.dinno;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Address;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.ixtador.dinno.config.DBHandler;
import com.ixtador.dinno.functions.globalFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import stubs.GeocoderTelepon;
import stubs.Telepon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Where am I.
@RunWith(RobolectricTestRunner.class)
public class LokasiTest {
    /**
     * Kept so tests can change provider state and last known fixes through its shadow before
     * building the activity.
     */
    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        Telepon.siapkan();
        locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    }

    /**
     * The cast to TextView is implied by the return type of findViewById's generic result.
     */
    static TextView teks(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void locationShowsCityAndCountryFiguresAndCachesCodesOnce() {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition needs both figures on screen and at least one stored country before
        // anything is asserted.
        Tunggu.sampai(new Callable<Boolean>() {
            public Boolean call() {
                return teks(activity, R.id.tv_positif).length() > 0
                        && DBHandler.getInstance(activity).getCountryDao().count() > 0;
            }
        });
        // The place line starts with a space and joins two address parts with a comma.
        assertEquals(" Jakarta Pusat, DKI Jakarta", teks(activity, R.id.tv_location).getText().toString());
        assertEquals("Indonesia", teks(activity, R.id.tv_country).getText().toString());
        assertEquals("1,012,350", teks(activity, R.id.tv_positif).getText().toString());
        assertEquals("849,875", teks(activity, R.id.tv_sembuh).getText().toString());
        assertEquals("28,468", teks(activity, R.id.tv_meninggal).getText().toString());
        assertEquals(8, DBHandler.getInstance(activity).getCountryDao().count());

        // A second start must not store the list again, so the count stays 8, not 16.
        final MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Tunggu.sampai(new Callable<Boolean>() {
            public Boolean call() {
                return teks(again, R.id.tv_positif).length() > 0;
            }
        });
        assertEquals(8, DBHandler.getInstance(activity).getCountryDao().count());
    }

    @Test
    public void oneProviderOnIsEnough() {
        // Only GPS is switched off; with the network provider still on, the same place line is
        // expected.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(" Jakarta Pusat, DKI Jakarta", teks(activity, R.id.tv_location).getText().toString());
    }

    // The Geocoder finds no address, or the phone has no last known fix yet: no figures, no crash.
    @Test
    public void noAddressOrNoFixShowsNoFigures() {
        // An empty address list leaves both parts empty, so the place line is just " , " and no
        // country is shown.
        GeocoderTelepon.setAlamat(new ArrayList<Address>());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(" , ", teks(activity, R.id.tv_location).getText().toString());
        assertEquals("", teks(activity, R.id.tv_country).getText().toString());

        // With no last known fix from either provider, the place line stays empty.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("", teks(activity, R.id.tv_location).getText().toString());
    }

    @Test
    public void locationOffAsksToOpenTheSettings() {
        // With both providers off, a dialog is showing right after setup, the place line stays
        // empty and the positive button reads Open Setting.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("", teks(activity, R.id.tv_location).getText().toString());
        assertEquals("Open Setting", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The main looper is idled after the click so queued work runs before the started intent
        // is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutPermissionTheAppAsksForIt() {
        // With both location permissions denied, the activity is expected to request them with
        // request code 1, fine location first. getLastKnownLocation then returns null instead of a
        // fix.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("android.permission.ACCESS_FINE_LOCATION",
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(new globalFunction().getLastKnownLocation(activity));
    }
}
