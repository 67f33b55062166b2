/*
 * The start: plays the phone that Dinno runs on (Robolectric is the phone here). It starts the
 * stand-in server, gives the phone what a phone has (location on with a last known position and
 * a Geocoder address in Jakarta, location permission granted, Bluetooth on), launches
 * MainActivity, waits for the answers, prints the texts of the main screen and saves a picture
 * of it as target/dinno.png. Run it with the README's start command; the test suite doesn't, but
 * its tests get the same phone from siapkan().
 */
package stubs;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtador.dinno.MainActivity;
import com.ixtador.dinno.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Telepon {

    /**
     * Starts the stand-in server and gives the phone its location in Jakarta, location permission
     * and Bluetooth.
     */
    public static void siapkan() throws Exception {
        ServerCovid.mulai();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(locationManager).setProviderEnabled(provider, true);
            Location location = new Location(provider);
            location.setLatitude(-6.1754);
            location.setLongitude(106.8272);
            shadowOf(locationManager).setLastKnownLocation(provider, location);
        }
        Address address = new Address(new Locale("id", "ID"));
        address.setSubAdminArea("Jakarta Pusat");
        address.setAdminArea("DKI Jakarta");
        address.setCountryName("Indonesia");
        GeocoderTelepon.setAlamat(Collections.singletonList(address));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @Test
    public void jalankan() throws Exception {
        siapkan();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView tv_country = activity.findViewById(R.id.tv_country);
        for (int i = 0; i < 300 && (tv_country.getText().length() == 0 || activity.findViewById(R.id.tv_news) == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }

        View layar = activity.getWindow().getDecorView();
        cetak(layar);
        layar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        layar.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        layar.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream("target/dinno.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Gambar layar: target/dinno.png");
    }

    private static void cetak(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                cetak(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
