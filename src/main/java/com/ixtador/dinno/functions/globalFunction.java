/*
 * Groups stateless helpers for country naming, dates formatted in the default locale, reverse
 * geocoding, location lookup and a ticking clock. No fields are kept, so each result depends only
 * on the arguments, the device clock, locale and time zone, and Android services.
 * getStatusCheckSuhu compares stored dates as plain text against getCurrentDate, so those records
 * must have been formatted the same way.
 */
package com.ixtador.dinno.functions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import com.ixtador.dinno.model.SuhuTubuh;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class globalFunction {
    /**
     * Rewrites a few source country names to common names by case-insensitive match, e.g. "BURMA"
     * gives "Myanmar". Any other name, including one already rewritten, comes back unchanged, and
     * a null name throws NullPointerException.
     */
    public String getNamaUpdate(String nama_negara) {
        if (nama_negara.equalsIgnoreCase("burma")) {
            nama_negara = "Myanmar";
        } else if (nama_negara.equalsIgnoreCase("congo (brazzaville)")) {
            nama_negara = "Republic of the Congo";
        } else if (nama_negara.equalsIgnoreCase("congo (kinshasa)")) {
            nama_negara = "Democratic Republic of the Congo";
        } else if (nama_negara.equalsIgnoreCase("holy see")) {
            nama_negara = "Vatican";
        } else if (nama_negara.equalsIgnoreCase("west bank and gaza")) {
            nama_negara = "Palestine";
        }
        return nama_negara;
    }

    /**
     * Expects names as they are after getNamaUpdate, e.g. "Myanmar" or "Palestine", and returns
     * the two-letter code for each listed name. For any other name the given id_negara comes back
     * as is, so the caller's own code acts as the fallback.
     */
    public String getIDNegara(String nama_negara, String id_negara) {
        if (nama_negara.equalsIgnoreCase("myanmar")) {
            id_negara = "MM";
        } else if (nama_negara.equalsIgnoreCase("cabo verde")) {
            id_negara = "CV";
        } else if (nama_negara.equalsIgnoreCase("Republic of the Congo")) {
            id_negara = "CG";
        } else if (nama_negara.equalsIgnoreCase("Democratic Republic of the Congo")) {
            id_negara = "CD";
        } else if (nama_negara.equalsIgnoreCase("cote d'ivoire")) {
            id_negara = "CI";
        } else if (nama_negara.equalsIgnoreCase("eswatini")) {
            id_negara = "SZ";
        } else if (nama_negara.equalsIgnoreCase("vatican")) {
            id_negara = "VA";
        } else if (nama_negara.equalsIgnoreCase("north macedonia")){
            id_negara = "MK";
        } else if (nama_negara.equalsIgnoreCase("timor-leste")){
            id_negara = "TL";
        } else if (nama_negara.equalsIgnoreCase("palestine")){
            id_negara = "PS";
        }
        return id_negara;
    }

    /**
     * Gives the same codes as getIDNegara but matches the raw names from before getNamaUpdate,
     * e.g. "congo (kinshasa)" gives "CD". Keep both lists in step when adding a country.
     */
    public String getIDNegara2(String nama_negara, String id_negara) {
        if (nama_negara.equalsIgnoreCase("burma")) {
            id_negara = "MM";
        } else if (nama_negara.equalsIgnoreCase("cabo verde")) {
            id_negara = "CV";
        } else if (nama_negara.equalsIgnoreCase("congo (brazzaville)")) {
            id_negara = "CG";
        } else if (nama_negara.equalsIgnoreCase("congo (kinshasa)")) {
            id_negara = "CD";
        } else if (nama_negara.equalsIgnoreCase("cote d'ivoire")) {
            id_negara = "CI";
        } else if (nama_negara.equalsIgnoreCase("eswatini")) {
            id_negara = "SZ";
        } else if (nama_negara.equalsIgnoreCase("holy see")) {
            id_negara = "VA";
        } else if (nama_negara.equalsIgnoreCase("north macedonia")){
            id_negara = "MK";
        } else if (nama_negara.equalsIgnoreCase("timor-leste")){
            id_negara = "TL";
        } else if (nama_negara.equalsIgnoreCase("west bank and gaza")){
            id_negara = "PS";
        }
        return id_negara;
    }

    /**
     * Formats today in the FULL date style of the default locale and time zone, so the text
     * changes with the device language.
     */
    public String getCurrentDate () {
        Calendar c = Calendar.getInstance();
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL);
        return dateFormat.format(c.getTime());
    }

    /**
     * Uses the same FULL style as getCurrentDate for a given Date; a null date throws.
     */
    public String getStringDate(Date date) {
        DateFormat df = DateFormat.getDateInstance(DateFormat.FULL);
        return df.format(date.getTime());
    }

    /**
     * Only the coordinates are used. On IOException or when no address is found the result is
     * ", " with empty parts.
     */
    public String getLocation(Location locationVariable, Activity activity, double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(activity);
        String city = "";
        String state = "";
        try {
            // Asks for at most one address, so only the first match is read.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                // Either area can be null for an address, and string concatenation then writes
                // "null" into the result.
                state = addresses.get(0).getAdminArea();
                city = addresses.get(0).getSubAdminArea();
            }
        } catch (IOException e){
            e.printStackTrace();
        }
        return city + ", " + state;
    }

    /**
     * Returns an empty string on IOException or when no address is found.
     */
    public String getCountry(Location locationVariable, Activity activity, double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(activity);
        String country = "";
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                // getCountryName can be null, and then null is returned instead of the empty
                // string.
                country = addresses.get(0).getCountryName();
            }
        } catch (IOException e){
            e.printStackTrace();
        }
        return country;
    }

    /**
     * Returns the current instant, which, unlike getCurrentDate, keeps the time of day.
     */
    public Date getCurrentDateOnly() {
        return Calendar.getInstance().getTime();
    }

    /**
     * Returns true when any record's date text equals today's getCurrentDate text, ignoring case.
     * An empty list gives false, and a record with a null date throws.
     */
    public boolean getStatusCheckSuhu(List<SuhuTubuh> list) {
        boolean status = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDate().equalsIgnoreCase(getCurrentDate())) {
                status = true;
            }
        }
        return status;
    }

    /**
     * Adds the argument to the day of month as given, so -1 gives this time yesterday and 1 gives
     * tomorrow. Calendar rolls months and years over, e.g. the first of a month with -1 gives the
     * last day of the previous month.
     */
    public Date getDateMinus(int minus) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, minus);
        return calendar.getTime();
    }

    /**
     * Returns an unstarted thread that the caller must start. Interrupting it ends the loop,
     * either at the isInterrupted check or through the InterruptedException thrown from sleep.
     * Each tick posts the text update to the UI thread, since Android views may only be changed
     * there.
     */
    public Thread getTime(final Activity activity, final TextView tv_time) {
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    while (!isInterrupted()) {
                        Thread.sleep(1000); // jedah 1 detik interval update.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                long date = System.currentTimeMillis();
                                // HH gives 24-hour time in the default time zone, e.g. 14:05:09.
                                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                                String dateString = sdf.format(date);
                                tv_time.setText(dateString);
                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        return t;
    }

    /**
     * Integer division truncates toward zero, e.g. 36 hours apart gives 1 day; a reversed order
     * gives a negative count. Counted on the local clock, so a day with a daylight-saving change
     * still counts as one day.
     */
    public long getIntervalDate(Date awalDate, Date akhirDate) {
        TimeZone zona = TimeZone.getDefault();
        // For example, in a zone at UTC+7, local midnight to the next local midnight is 86,400,000
        // ms once both offsets are added, which gives 1.
        long selisih = akhirDate.getTime() + zona.getOffset(akhirDate.getTime())
                - awalDate.getTime() - zona.getOffset(awalDate.getTime());
        // This is 86,400,000, which fits int arithmetic because it stays below 2^31.
        long milisPerHari = 24 * 60 * 60 * 1000;
        return selisih / milisPerHari;
    }

    /**
     * Picks the most accurate last known fix across enabled providers, or null if none has one or
     * location permission is not granted yet.
     */
    public Location getLastKnownLocation(Activity activity) {
        LocationManager mLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Passing true limits the list to enabled providers. With none enabled the loop is skipped
        // and null is returned without asking for permission.
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            // Checked on each pass; either fine or coarse permission lets the read go ahead.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The permission request is asynchronous, so no location can be read until it is
                // granted.
                ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                return null;
            }
            // A provider with no cached fix returns null and is skipped.
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            // A smaller accuracy value means a tighter radius, so the lowest value wins, and on a
            // tie the earlier provider is kept.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

}
