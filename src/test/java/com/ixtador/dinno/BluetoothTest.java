/*
 * Exercises MainActivity's crowd watch by feeding it Bluetooth discovery broadcasts and reading
 * back the device list, the status text, the status background and the posted notifications. The
 * first test walks the count from zero to a crowd, then checks a refresh and Bluetooth turning
 * off. The second uses the status button to switch Bluetooth off and then to request
 * discoverability. setUp builds a fresh activity for each test, and the helpers run queued
 * main-looper work or read shadow state, so assertions see finished results.
 */
package com.ixtador.dinno;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.Telepon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Crowd watch and the Bluetooth switch.
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
    private BluetoothAdapter adapter;
    private MainActivity activity;
    private TextView tv_keterangan_kerumunan;
    private RecyclerView rv_bluetooth;

    @Before
    public void setUp() throws Exception {
        Telepon.siapkan();
        // The default adapter is fetched so the tests can later check its shadowed state, such as
        // isEnabled and isDiscovering.
        adapter = BluetoothAdapter.getDefaultAdapter();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tv_keterangan_kerumunan = activity.findViewById(R.id.tv_keterangan_kerumunan);
        rv_bluetooth = activity.findViewById(R.id.rv_bluetooth);
    }

    /**
     * Simulates discovering one device. The address yields a remote device whose shadow takes the
     * name, plus a BluetoothClass built through ReflectionHelpers from the raw class value.
     * ACTION_FOUND is then broadcast, and idling the main looper lets the receiver run before the
     * caller asserts.
     */
    private void temukan(String address, String name, int deviceClass) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, deviceClass)));
        activity.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects the titles of every notification posted so far through the application's
     * NotificationManager, so checks can match on title text.
     */
    private List<String> notifikasi() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<String> titles = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            titles.add(shadowOf(notification).getContentTitle().toString());
        }
        return titles;
    }

    /**
     * Returns the drawable resource the ln_bluetooth background was created from, for example
     * R.drawable.round_red once a crowd is seen.
     */
    private int background() {
        return MainActivityTest.resId(activity.findViewById(R.id.ln_bluetooth).getBackground());
    }

    @Test
    public void phonesNearbyAreCountedOnceAndACrowdIsWarned() {
        // A device whose class is none of MainActivity's PHONE constants is expected to stay out
        // of the list and leave the idle hint text in place.
        temukan("00:11:22:33:44:01", "Laptop", 0x010C);
        assertEquals(0, rv_bluetooth.getAdapter().getItemCount());
        assertEquals("Klik untuk nonaktifkan bluetooth", tv_keterangan_kerumunan.getText().toString());

        temukan("00:11:22:33:44:02", "HP Andi", MainActivity.PHONE_SMART);
        // The same address found twice must count once: three broadcasts here leave two devices.
        temukan("00:11:22:33:44:02", "HP Andi", MainActivity.PHONE_SMART);
        temukan("00:11:22:33:44:03", "HP Budi", MainActivity.PHONE_CELLULAR);
        assertEquals("2 perangkat", tv_keterangan_kerumunan.getText().toString());
        // Two phones is below the crowd level, so the background stays green and no notification
        // is posted.
        assertEquals(R.drawable.round_green, background());
        assertTrue(notifikasi().isEmpty());

        // A third distinct phone tips the count over: the text reads 3 perangkat, the background
        // turns red and the crowd notification is posted.
        temukan("00:11:22:33:44:04", "HP Citra", MainActivity.PHONE);
        assertEquals("3 perangkat", tv_keterangan_kerumunan.getText().toString());
        assertEquals(R.drawable.round_red, background());
        assertTrue(notifikasi().contains("JAGA JARAK AMAN. Anda terdeteksi sedang berada dalam kerumunan"));
        // The row check goes to Tunggu.sampai because rows become RecyclerView children only after
        // a layout pass. The first row is expected to be the first phone found, HP Andi.
        Tunggu.sampai(new Callable<Boolean>() {
            public Boolean call() {
                return rv_bluetooth.getChildCount() == 3;
            }
        });
        View row = rv_bluetooth.getChildAt(0);
        assertEquals("HP Andi", ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("00:11:22:33:44:02", ((TextView) row.findViewById(R.id.tv_device_address)).getText().toString());

        SwipeRefreshLayout swiperefresh = activity.findViewById(R.id.swiperefresh);
        // A refresh is expected to empty the list, start a new discovery and show the spinner. The
        // spinner must be gone after 3000 ms of simulated main-looper time.
        activity.onRefresh();
        assertEquals(0, rv_bluetooth.getAdapter().getItemCount());
        assertTrue(adapter.isDiscovering());
        assertTrue(swiperefresh.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(swiperefresh.isRefreshing());

        // Only the TURNING_OFF state is sent, and it alone is expected to post the Bluetooth-off
        // notification.
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notifikasi().contains("Bluetooth sedang tidak aktif"));
    }

    @Test
    public void switchTurnsBluetoothOffThenAsksToMakeThePhoneDiscoverable() {
        temukan("00:11:22:33:44:02", "HP Andi", MainActivity.PHONE_SMART);
        // The first tap, with Bluetooth on, should leave the adapter disabled, clear the list and
        // show the blue enable prompt with the off notification.
        activity.findViewById(R.id.ln_bluetooth).performClick();
        assertFalse(adapter.isEnabled());
        assertEquals("Aktifkan Bluetooth", tv_keterangan_kerumunan.getText().toString());
        assertEquals(R.drawable.round_blue, background());
        assertEquals(0, rv_bluetooth.getAdapter().getItemCount());
        assertTrue(notifikasi().contains("Bluetooth sedang tidak aktif"));

        // The second tap, with Bluetooth now off, is expected to start a discoverable request for
        // 900 seconds. The extra is read with a default of 0, so a missing duration fails the
        // check.
        activity.findViewById(R.id.ln_bluetooth).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, intent.getAction());
        assertEquals(900, intent.getIntExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 0));
    }
}
