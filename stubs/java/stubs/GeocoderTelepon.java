/*
 * Stand-in for the phone's Geocoder. Robolectric's own keeps its answer per Geocoder object, and
 * Dinno makes a new Geocoder on every lookup, so this shadow answers every Geocoder of the phone
 * with the address list set on it.
 */
package stubs;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

@Implements(Geocoder.class)
public class GeocoderTelepon {
    private static List<Address> alamat = new ArrayList<>();

    public static void setAlamat(List<Address> list) {
        alamat = list;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return alamat.subList(0, Math.min(maxResults, alamat.size()));
    }

    @Resetter
    public static void reset() {
        alamat = new ArrayList<>();
    }
}
