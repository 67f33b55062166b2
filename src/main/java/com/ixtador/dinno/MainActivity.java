/*
 * Runs the app's main screen, which shows today's date and a clock, the device's location, COVID
 * figures for the detected or chosen country, a news carousel, a body-temperature card and a
 * nearby-phone counter. onCreate binds the views and the Bluetooth list. onStart and onResume both
 * call startAction and checkBluetoothAndDiscover, and onResume also calls checkLocation, which
 * resolves a country and passes it to getByCountry. The broadcast receiver fills list_bluetooth
 * from discovery results and colours the crowd card from that count. dbSession is the local store
 * shared by every method, holding the first-run date, daily temperature rows and the country code
 * table.
 */
package com.ixtador.dinno;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.ixtador.dinno.adapter.CountryAdapter;
import com.ixtador.dinno.adapter.DevicesAdapter;
import com.ixtador.dinno.adapter.NewsAdapter;
import com.ixtador.dinno.config.DBHandler;
import com.ixtador.dinno.config.InitServices;
import com.ixtador.dinno.functions.globalFunction;
import com.ixtador.dinno.model.Articles;
import com.ixtador.dinno.model.Country;
import com.ixtador.dinno.model.DaoSession;
import com.ixtador.dinno.model.GetDataCovidNegara;
import com.ixtador.dinno.model.GetDataNegara;
import com.ixtador.dinno.model.GetNews;
import com.ixtador.dinno.model.StartApp;
import com.ixtador.dinno.model.SuhuTubuh;
import com.ixtador.dinno.model.SuhuTubuhDao;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own click, long-click, pull-to-refresh and location listener, so onClick and
 * onLongClick tell the cards apart by the id of the tapped view.
 */
public class MainActivity extends AppCompatActivity implements CountryAdapter.searchingCountry,
        View.OnClickListener,
        LocationListener,
        View.OnLongClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "MainActivity";
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    private TextView tv_current_date,
            tv_time,
            tv_location,
            tv_detil_negara,
            tv_positif,
            tv_meninggal,
            tv_sembuh,
            tv_country,
            tv_keterangan_suhu,
            tv_history_suhu,
            tv_keterangan_kerumunan;
    private ImageView iv_flag;
    private CircleIndicator circle;
    /**
     * The five Bluetooth device classes that count as a phone. The receiver compares each found
     * device's class against exactly these values.
     */
    static public int PHONE = BluetoothClass.Device.PHONE_UNCATEGORIZED;
    static public int PHONE_CELLULAR = BluetoothClass.Device.PHONE_CELLULAR;
    static public int PHONE_CORDLESS = BluetoothClass.Device.PHONE_CORDLESS;
    static public int PHONE_ISDN = BluetoothClass.Device.PHONE_ISDN;
    static public int PHONE_SMART = BluetoothClass.Device.PHONE_SMART;
    private LocationManager locationManager;
    private String provider;
    /**
     * Filled by onLocationChanged and passed together with the Location object to the funct
     * helpers that build the place label and the country name.
     */
    private double latitude, longitude;
    private Location location;
    BluetoothAdapter mBluetoothAdapter;
    private DevicesAdapter deviceAdapter;
    private RecyclerView rv_bluetooth;
    /**
     * Shared by the receiver, checkBluetoothAndDiscover and enableDisableBT. setRecyclerView hands
     * it to DevicesAdapter, and each change to it is followed by notifyDataSetChanged.
     */
    private List<BluetoothDevice> list_bluetooth = new ArrayList<>();
    private List<Articles> list_articles;
    private List<GetDataCovidNegara> list_country;
    /**
     * list_data_negara is reused for two purposes: the dialog's country list in onClick, and the
     * local table rows that getByCountry scans for a flag. list_data_negara2 belongs to
     * insertCountryCode.
     */
    private List<Country> list_data_negara, list_data_negara2;
    private NewsAdapter newsAdapter;
    private ViewPager vw_news;
    private LinearLayout ln_suhu, ln_country, ln_bluetooth;
    Set<BluetoothDevice> pairedDevices;
    private List<SuhuTubuh> list_suhu;
    /**
     * Rows of the first-run table. startAction inserts the single row, and onLongClick reads its
     * date_only as the start of the temperature history.
     */
    private List<StartApp> list_date;
    DaoSession dbSession;
    globalFunction funct = new globalFunction();
    private SwipeRefreshLayout pullToRefresh;


    /**
     * Handles two kinds of broadcast. ACTION_FOUND adds newly discovered phones to the crowd list.
     * ACTION_STATE_CHANGED reacts when Bluetooth is switching off. onCreate registers it for state
     * changes and checkBluetoothAndDiscover registers it for found devices.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            Log.d(TAG, "onReceive: ACTION FOUND.");

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // The discovered device arrives in the intent's EXTRA_DEVICE extra.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                 // only phones are counted as nearby people
                 if (device.getBluetoothClass().getDeviceClass() == PHONE ||
                        device.getBluetoothClass().getDeviceClass() == PHONE_CELLULAR ||
                        device.getBluetoothClass().getDeviceClass() == PHONE_CORDLESS ||
                        device.getBluetoothClass().getDeviceClass() == PHONE_ISDN ||
                        device.getBluetoothClass().getDeviceClass() == PHONE_SMART) {

                     // The first phone is added without a duplicate scan.
                     if(list_bluetooth.size() == 0){
                         list_bluetooth.add(device);
                     }else {
                         // A phone counts as already listed when both its name and its address
                         // match, ignoring case. String.valueOf turns a null name into "null", so
                         // two unnamed devices with the same address still match.
                         boolean flag = true;
                         for (int i = 0; i < list_bluetooth.size(); i++) {
                             if (String.valueOf(list_bluetooth.get(i).getName()).equalsIgnoreCase(String.valueOf(device.getName())) &&
                                     list_bluetooth.get(i).getAddress().equalsIgnoreCase(device.getAddress())) {
                                 flag = false;
                             }
                         }
                         if (flag) {
                             list_bluetooth.add(device);
                         }
                     }
                 }
                    // This block runs for every ACTION_FOUND event, including devices that are not
                    // phones. As a result, the list refresh and the colour check repeat even when
                    // nothing was added.
                    deviceAdapter.notifyDataSetChanged();
                    // Example: three listed phones give "3 perangkat" on a red card plus a
                    // notification, and each later found event posts another one. One or two
                    // phones give a green card. An empty list leaves the text and colour
                    // unchanged.
                    if (list_bluetooth.size() > 2) {
                        notifNumberDevices();
                        tv_keterangan_kerumunan.setText(String.valueOf(list_bluetooth.size()) + " perangkat");
                        ln_bluetooth.setBackground(getResources().getDrawable(R.drawable.round_red));
                    } else if (list_bluetooth.size() >= 1 && list_bluetooth.size() <= 2) {
                        tv_keterangan_kerumunan.setText(String.valueOf(list_bluetooth.size()) + " perangkat");

                        ln_bluetooth.setBackground(getResources().getDrawable(R.drawable.round_green));
                    }
            }

            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // BluetoothAdapter.ERROR is the fallback value when the extra is missing. It
                // matches no case, so such an intent is ignored.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        // Clears the list and resets the card before the notification tells the
                        // user Bluetooth is going off.
                        checkBluetoothAndDiscover();
                        notifBTOFF();
                        break;
                }
            }
        }
    };
    /**
     * declareVariable must run first because setRecyclerView needs rv_bluetooth. setRecyclerView
     * must run before onStart, because checkBluetoothAndDiscover calls
     * deviceAdapter.notifyDataSetChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        declareVariable();
        setRecyclerView(list_bluetooth);
        tv_detil_negara.setOnClickListener(this);
        ln_country.setOnClickListener(this);
        ln_bluetooth.setOnClickListener(this);
        ln_suhu.setOnLongClickListener(this);
        ln_suhu.setOnClickListener(this);

        pullToRefresh = findViewById(R.id.swiperefresh);
        pullToRefresh.setOnRefreshListener(this);
        // Only state changes are registered here. The ACTION_FOUND filter is added each time
        // checkBluetoothAndDiscover runs. onDestroy unregisters the receiver.
        IntentFilter BTIntent = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mBroadcastReceiver, BTIntent);


    }

    @Override
    public void onRefresh() {
        // Shows the spinner, restarts discovery, then lets refreshContent hide the spinner.
        pullToRefresh.setRefreshing(true);
        checkBluetoothAndDiscover();
        refreshContent();

    }
    private void refreshContent(){
        // The spinner is hidden after a fixed 3000 ms, whether or not any device has been found by
        // then.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                pullToRefresh.setRefreshing(false);
            }
        }, 3000);
    }
    public void declareVariable(){
        // Needs a Context to open the local database session used by every data method below.
        dbSession = DBHandler.getInstance(this);
        // getDefaultAdapter returns null on hardware without Bluetooth, and the Bluetooth methods
        // check for that.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Passing false lets getBestProvider pick a provider even when that provider is currently
        // disabled.
        provider = locationManager.getBestProvider(new Criteria(), false);
        vw_news = findViewById(R.id.vw_news);
        circle = findViewById(R.id.circle);
        tv_current_date = findViewById(R.id.tv_current_date);
        tv_time = findViewById(R.id.tv_time);
        tv_location = findViewById(R.id.tv_location);
        tv_detil_negara = findViewById(R.id.tv_detil_negara);
        tv_keterangan_suhu = findViewById(R.id.tv_keterangan_suhu);
        tv_keterangan_kerumunan = findViewById(R.id.tv_keterangan_kerumunan);
        tv_positif = findViewById(R.id.tv_positif);
        tv_meninggal = findViewById(R.id.tv_meninggal);
        tv_sembuh = findViewById(R.id.tv_sembuh);
        tv_country = findViewById(R.id.tv_country);
        iv_flag = findViewById(R.id.iv_flag);
        ln_suhu = findViewById(R.id.ln_suhu);
        ln_bluetooth = findViewById(R.id.ln_bluetooth);
        rv_bluetooth = findViewById(R.id.rv_bluetooth);
        ln_country = findViewById(R.id.ln_country);
    }

    @Override
    protected void onStart() {
        // On a launch, onStart and then onResume both run startAction and
        // checkBluetoothAndDiscover, so each runs twice.
        super.onStart();
        startAction();
        checkBluetoothAndDiscover();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location is checked only on resume. It also starts the country-code download on first
        // use.
        checkLocation();
        startAction();
        checkBluetoothAndDiscover();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: called.");
        super.onDestroy();
        // Unregisters the receiver registered in onCreate and checkBluetoothAndDiscover, so
        // broadcasts stop reaching an activity that has been destroyed.
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Enables and disables bluetooth
     */
    public void enableDisableBT(){
        // Without a Bluetooth adapter the card keeps its current text and nothing is requested.
        if(mBluetoothAdapter == null){
            Log.d(TAG, "enableDisableBT: Does not have BT capabilities.");
            return;
        }
        if(!mBluetoothAdapter.isEnabled()){
            Log.d(TAG, "enableDisableBT: enabling BT.");
            // Asking for discoverability also prompts the user to switch Bluetooth on. The
            // requested duration is 60 * 15 = 900 seconds.
            Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
            enableBTIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 60*15);
            startActivity(enableBTIntent);
            if (mBluetoothAdapter.isEnabled()){
                tv_keterangan_kerumunan.setText("Klik untuk nonaktifkan bluetooth");

            }

        }
        // When Bluetooth is on, a tap switches it off. Discovery is cancelled, the card and list
        // are reset, and the adapter is disabled. disable() then produces a STATE_TURNING_OFF
        // broadcast, so the receiver also rescans and posts notifBTOFF.
        if(mBluetoothAdapter.isEnabled()){
            mBluetoothAdapter.cancelDiscovery();
            notifBTOFF();
            tv_keterangan_kerumunan.setText("Aktifkan Bluetooth");
            ln_bluetooth.setBackground(getResources().getDrawable(R.drawable.round_blue));
            Log.d(TAG, "enableDisableBT: disabling BT.");
            list_bluetooth.clear();
            deviceAdapter.notifyDataSetChanged();
            mBluetoothAdapter.disable();



        }
    }
    /**
     * Fetches case counts for nama_negara, shows them with grouping separators, and sets the flag
     * image from the local country table.
     */
    public void getByCountry(final String nama_negara) {
        try {
            // A relative path resolved against the base URL of the InitServices client, for
            // example "countries/Indonesia".
            String url = "countries/" + nama_negara;
            InitServices.getInstanceNew().getDataCovidNegara(url).enqueue(new retrofit2.Callback<GetDataCovidNegara>() {
                @Override
                public void onResponse(Call<GetDataCovidNegara> call, Response<GetDataCovidNegara> response) {
                    // An error status (such as an unknown country) has no body: nothing is shown.
                    if (response.body() == null) {
                        return;
                    }
                    // Uses the default locale's grouping. For example, 1234567 shows as
                    // "1,234,567" in an English locale.
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    numberFormat.setGroupingUsed(true);
                    // The displayed name is passed through getNamaUpdate rather than shown as
                    // received.
                    tv_country.setText(funct.getNamaUpdate(nama_negara));

                    tv_positif.setText(numberFormat.format(response.body().getConfirmed().getValue()));
                    tv_sembuh.setText(numberFormat.format(response.body().getRecovered().getValue()));
                    tv_meninggal.setText(numberFormat.format(response.body().getDeaths().getValue()));
                    // The flag is chosen from the locally stored country table filled by
                    // insertCountryCode. If that table is still empty, the counts update but the
                    // flag does not.
                    list_data_negara = dbSession.getCountryDao().queryBuilder().list();
                    for (int i = 0; i < list_data_negara.size(); i++) {
                        if (list_data_negara.get(i).getName().equalsIgnoreCase(nama_negara)) {
                            // The two-letter code is passed through getIDNegara2 before it is
                            // placed into the image address.
                            String urlcountry = "https://www.countryflags.io/" + funct.getIDNegara2(nama_negara, list_data_negara.get(i).getIso2()) + "/flat/64.png";
                            // These two entries use bundled drawables instead of a downloaded
                            // image.
                            if (list_data_negara.get(i).getName().equalsIgnoreCase("ms zaandam")) {
                                iv_flag.setImageResource(R.drawable.ms_zandaam);
                            } else if (list_data_negara.get(i).getName().equalsIgnoreCase("diamond princess")) {
                                iv_flag.setImageResource(R.drawable.rsz_diamond_princess);
                            } else {
                                // Picasso loads the image in the background and sets it on iv_flag
                                // when it arrives.
                                Picasso.with(MainActivity.this).load(urlcountry).into(iv_flag);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetDataCovidNegara> call, Throwable t) {
                    // Network failures are only logged, so the previous figures stay on screen.
                    Log.i("Error : ", t.getMessage());
                }
            });
        } catch (Exception ex) {
            Log.i("Error", ex.getMessage());
        }
    }
    @Override
    public void searchCountry(int country) {
        tv_country.setText(String.valueOf(country));
    }

    @Override
    public void onBackPressed() {
        // Finishes this activity instead of taking the default back action.
        finish();
    }

    /**
     * Reloads all temperature rows and lets getStatusCheckSuhu decide whether today's value
     * exists. If it does, the card shows the value coloured by the fever threshold. Otherwise it
     * shows a blue prompt.
     */
    public void cekInputSuhu() {
        list_suhu = dbSession.getSuhuTubuhDao().queryBuilder().list();
        if (funct.getStatusCheckSuhu(list_suhu)) {
            // Takes the first row whose Date equals today's date string and reads its temperature
            // text.
            String suhu = dbSession.getSuhuTubuhDao().queryBuilder().where(SuhuTubuhDao.Properties.Date.eq(funct.getCurrentDate())).list().get(0).getSuhu();
            tv_keterangan_suhu.setText(suhu + "\u2103");
            // setTextSize with a single float uses scaled pixels, so the reading is large and
            // follows the user's font scale.
            tv_keterangan_suhu.setTextSize(60);
            // The same threshold as the history: 37.4 turns red and 37.3 stays green.
            if (Double.parseDouble(suhu) > 37.3) {
                ln_suhu.setBackground(getResources().getDrawable(R.drawable.round_red));
            } else {
                ln_suhu.setBackground(getResources().getDrawable(R.drawable.round_green));
            }
        } else {
            // No reading for today yet, so the card invites the user to enter one.
            tv_keterangan_suhu.setText("Cek Suhu Tubuh Hari ini");
            ln_suhu.setBackground(getResources().getDrawable(R.drawable.round_blue));
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_detil_negara:

                Intent intent = new Intent(MainActivity.this, CovidGlobalActivity.class);
                startActivity(intent);
                break;
            case R.id.ln_country:
                try {
                    // Downloads the country list each time the card is tapped, then shows a
                    // picker. Choosing an entry loads that country through getByCountry.
                    InitServices.getInstanceNew().getDataNegara().enqueue(new retrofit2.Callback<GetDataNegara>() {
                        @Override
                        public void onResponse(Call<GetDataNegara> call, Response<GetDataNegara> response) {
                            if (response.body() == null) {
                                return;
                            }
                            list_data_negara = response.body().getCountries();
                            // Replaces five list names with display names. Each replacement is a
                            // new Country carrying only the name, iso2 and iso3.
                            for (int i =0; i < list_data_negara.size();i++){
                                if (list_data_negara.get(i).getName().equalsIgnoreCase("burma")){
                                    Country country = new Country();
                                    country.setName("Myanmar");
                                    country.setIso2(list_data_negara.get(i).getIso2());
                                    country.setIso3(list_data_negara.get(i).getIso3());
                                    list_data_negara.set(i, country);
                                }else if (list_data_negara.get(i).getName().equalsIgnoreCase("congo (brazzaville)")){
                                    Country country = new Country();
                                    country.setName("Republic of the Congo");
                                    country.setIso2(list_data_negara.get(i).getIso2());
                                    country.setIso3(list_data_negara.get(i).getIso3());
                                    list_data_negara.set(i, country);
                                }else if (list_data_negara.get(i).getName().equalsIgnoreCase("congo (kinshasa)")){
                                    Country country = new Country();
                                    country.setName("Democratic Republic of the Congo");
                                    country.setIso2(list_data_negara.get(i).getIso2());
                                    country.setIso3(list_data_negara.get(i).getIso3());
                                    list_data_negara.set(i, country);
                                }else if (list_data_negara.get(i).getName().equalsIgnoreCase("holy see")){
                                    Country country = new Country();
                                    country.setName("Vatican");
                                    country.setIso2(list_data_negara.get(i).getIso2());
                                    country.setIso3(list_data_negara.get(i).getIso3());
                                    list_data_negara.set(i, country);
                                }else if (list_data_negara.get(i).getName().equalsIgnoreCase("west bank and gaza")){
                                    Country country = new Country();
                                    country.setName("Palestine");
                                    country.setIso2(list_data_negara.get(i).getIso2());
                                    country.setIso3(list_data_negara.get(i).getIso3());
                                    list_data_negara.set(i, country);
                                }
                            }
                            // Sorting happens after renaming, so renamed entries land at their new
                            // alphabetical place. For example, "Burma" becomes "Myanmar" and is
                            // listed under M. compareTo is case-sensitive, so uppercase initials
                            // sort before lowercase ones.
                            Collections.sort(list_data_negara, new Comparator<Country>() {
                                @Override
                                public int compare(Country o1, Country o2) {
                                    return o1.getName().compareTo(o2.getName());
                                }
                            });
                            // The dialog returns the chosen name string, and that exact string
                            // becomes the path segment in getByCountry.
                            DialogCountry.createDialog(MainActivity.this, list_data_negara, "Data Negara", new DialogCountry.OnClick() {
                                @Override
                                public void onClick(String nama_negara) {
                                    getByCountry(nama_negara);
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call<GetDataNegara> call, Throwable t) {
                            Log.i("Error : ", t.getMessage());
                        }
                    });
                }catch (Exception ex){
                    Log.i("Error", ex.getMessage());
                }
                break;
            case R.id.ln_bluetooth:
                // Toggles Bluetooth as described in enableDisableBT.
                enableDisableBT();
                break;
            case R.id.ln_suhu:
                // Scans every stored temperature row for one dated today. Any match blocks a
                // second entry for the day.
                list_suhu = dbSession.getSuhuTubuhDao().queryBuilder().list();
                boolean isExist = false;
                for (int i = 0; i < list_suhu.size(); i++) {
                    if (list_suhu.get(i).getDate().equalsIgnoreCase(funct.getCurrentDate())) {
                        isExist = true;
                    }
                }
                if (isExist) {
                    Toast.makeText(this, "Anda Sudah Cek Suhu Hari ini", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is expected to save the reading. Its callback reloads the rows
                    // and redraws the card through cekInputSuhu.
                    DialogSuhu.createDialog(this, "Cek Suhu Hari Ini", new DialogSuhu.OnClick() {
                        @Override
                        public void onClick() {
                            list_suhu = dbSession.getSuhuTubuhDao().queryBuilder().list();
                            cekInputSuhu();
                        }
                    });
                }
                break;
        }
    }
    /**
     * Binds the given list to a vertical RecyclerView through a fresh DevicesAdapter and keeps
     * that adapter in deviceAdapter for later refreshes.
     */
    public void setRecyclerView(List<BluetoothDevice> list) {
        deviceAdapter = new DevicesAdapter(list, MainActivity.this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(MainActivity.this);
        rv_bluetooth.setLayoutManager(layoutManager);
        rv_bluetooth.setAdapter(deviceAdapter);
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the crowd list, sets the card for the current Bluetooth state, and starts a new
     * discovery scan. Found phones then arrive one by one through the receiver.
     */
    public void checkBluetoothAndDiscover() {
        // The list is cleared before the null check, so the card's list empties even on hardware
        // without Bluetooth.
        list_bluetooth.clear();
        deviceAdapter.notifyDataSetChanged();
        if (mBluetoothAdapter == null) {
            return;
        }
        // Both branches use the blue background. Only the text differs between the off and on
        // states.
        if(!mBluetoothAdapter.isEnabled()){
            tv_keterangan_kerumunan.setText("Aktifkan Bluetooth");
            ln_bluetooth.setBackground(getResources().getDrawable(R.drawable.round_blue));
        }
        if (mBluetoothAdapter.isEnabled()){
            tv_keterangan_kerumunan.setText("Klik untuk nonaktifkan bluetooth");
            ln_bluetooth.setBackground(getResources().getDrawable(R.drawable.round_blue));
        }
        // A running scan is cancelled and started again, so the scan begins fresh after the list
        // was cleared.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
            Log.d(TAG, "btnDiscover: Canceling discovery.");
            mBluetoothAdapter.startDiscovery();
            IntentFilter discoverDevicesIntent = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            registerReceiver(mBroadcastReceiver, discoverDevicesIntent);
        }
        // Discovery is also started here when no scan is running. Each start registers the
        // receiver for ACTION_FOUND.
        if (!mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.startDiscovery();
            IntentFilter discoverDevicesIntent = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            registerReceiver(mBroadcastReceiver, discoverDevicesIntent);
        }
    }
    /**
     * Resets the country figures, shows the date and starts the clock, records the first-run date
     * once, then refreshes the temperature card and the news.
     */
    public void startAction() {
        // The counts are blanked until getByCountry fills them again from a new response.
        tv_positif.setText(null);
        tv_meninggal.setText(null);
        tv_sembuh.setText(null);
        tv_country.setText(null);
        tv_current_date.setText(" " + funct.getCurrentDate());
        // Starts the clock updater built by getTime for tv_time.
        funct.getTime(this, tv_time).start();
        list_date = dbSession.getStartAppDao().queryBuilder().list();
        // A row is inserted only while the table is empty, so the stored date is the first day the
        // app ran. onLongClick later reads it with get(0).
        if (list_date.isEmpty()){
            StartApp startApp = new StartApp();
            startApp.setDate(funct.getCurrentDate());
            startApp.setDate_only(funct.getCurrentDateOnly());
            dbSession.getStartAppDao().insert(startApp);
        }
        cekInputSuhu();
        getNews();
    }

    @Override
    public void onLocationChanged(Location location) {
        longitude = location.getLongitude();
        latitude = location.getLatitude();
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }
    /**
     * Downloads the country table if needed, asks the user to enable location when no provider is
     * on, and otherwise resolves the last known position into a place label and a country whose
     * figures are then loaded.
     */
    public void checkLocation() {
        // Starts the country-code download before any lookup, so getByCountry has a table to match
        // flags against.
        insertCountryCode();
        boolean GPSStatus = false;
        boolean Network = false;
        try {
            // isProviderEnabled can throw, and an exception is treated as a disabled provider.
            GPSStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            GPSStatus = false;
        }

        try {
            Network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            Network = false;
        }
        if (!GPSStatus && !Network) {
            // The dialog only opens the system location settings. The method returns right after,
            // and the next resume checks again.
            new AlertDialog.Builder(this)
                    .setMessage("Aktifkan lokasi anda untuk menggunakan fitur pada Aplikasi Dinno")
                    .setPositiveButton("Open Setting", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    })
                    .show();
        }

        // Location is read when the GPS or the network provider is enabled.
        if (!GPSStatus && !Network)
            return;
        // Below Android 6.0, location permission is granted at install, so no runtime check is
        // needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            location = funct.getLastKnownLocation(this);
            // No provider has a last known fix yet: nothing to show.
            if (location == null)
                return;
            onLocationChanged(location);
            tv_location.setText(" " + funct.getLocation(location, this, latitude, longitude));
            getByCountry(funct.getCountry(location, this, latitude, longitude));
            return;
        }
        // Either fine or coarse permission is enough here.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) || (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            location = funct.getLastKnownLocation(this);
            // No provider has a last known fix yet: nothing to show.
            if (location == null)
                return;
            onLocationChanged(location);
            tv_location.setText(" " + funct.getLocation(location, this, latitude, longitude));
            getByCountry(funct.getCountry(location, this, latitude, longitude));
            return;
        }
        // Requests fine location with request code 1, which onRequestPermissionsResult accepts.
        // Once the user grants it, the next checkLocation call takes the branch above.
        ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1, the code checkLocation uses, gets past this switch.
        switch (requestCode) {
            default:
                return;
            case 1:
        }
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED));
    }
    /**
     * Fills the local country table once, when it is empty. Each country is stored with the name
     * sorted from the server and a code passed through getIDNegara2. Later flag lookups in
     * getByCountry read this table.
     */
    public void insertCountryCode() {
        list_data_negara2 = dbSession.getCountryDao().queryBuilder().list();
        if (list_data_negara2.isEmpty()) {
            try {
                InitServices.getInstanceNew().getDataNegara().enqueue(new retrofit2.Callback<GetDataNegara>() {
                    @Override
                    public void onResponse(Call<GetDataNegara> call, Response<GetDataNegara> response) {
                        if (response.body() == null) {
                            return;
                        }
                        list_data_negara2 = response.body().getCountries();
                        // Sorted by name before inserting, so the rows are stored in alphabetical
                        // insertion order.
                        Collections.sort(list_data_negara2, new Comparator<Country>() {
                            @Override
                            public int compare(Country o1, Country o2) {
                                return o1.getName().compareTo(o2.getName());
                            }
                        });
                        // Each entry is copied into a new Country rather than inserting the
                        // response object, and its iso2 is replaced by getIDNegara2's result.
                        for (int i = 0; i < list_data_negara2.size(); i++) {
                            Country country = new Country();
                            country.setName(list_data_negara2.get(i).getName());
                            country.setIso2(funct.getIDNegara2(list_data_negara2.get(i).getName(), list_data_negara2.get(i).getIso2()));
                            country.setIso3(list_data_negara2.get(i).getIso3());
                            dbSession.getCountryDao().insert(country);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetDataNegara> call, Throwable t) {
                        Log.i("Error : ", t.getMessage());
                    }

                });

            } catch (Exception ex) {
                Log.i("Error", ex.getMessage());
            }
        }

    }
    /**
     * Fetches headlines, keeps the pandemic-related ones, and shows them in the ViewPager with a
     * page indicator.
     */
    public void getNews() {
        try {

            InitServices.getInstanceNews().getNews().enqueue(new retrofit2.Callback<GetNews>() {
                @Override
                public void onResponse(Call<GetNews> call, Response<GetNews> response) {
                    if (response.body() == null) {
                        return;
                    }
                    list_articles = response.body().getArticles();
                    Log.e("test", response.body().getArticles().toString());
                    Log.e("test", "" + response.body().getArticles().size());
                    // Articles with a null description are kept. Others are removed unless the
                    // description or title contains "covid" or "corona". contains is
                    // case-sensitive, so "Covid" does not count as a match.
                    for (int i = 0; i < list_articles.size(); i++) {
                        if (list_articles.get(i).getDescription() != null) {
                            if (list_articles.get(i).getDescription().contains("covid") ||
                                    list_articles.get(i).getDescription().contains("corona") ||
                                    list_articles.get(i).getTitle().contains("covid") ||
                                    list_articles.get(i).getTitle().contains("corona")) {
                                Log.i("News", "Found");
                            } else {
                                list_articles.remove(i);
                                // Stepping back after remove keeps the element that shifted into
                                // slot i from being skipped. For example, in [A, B, C] with B
                                // removed at i = 1, i returns to 0, and the loop then checks C at
                                // index 1.
                                i--;
                            }
                        }
                    }
                    newsAdapter = new NewsAdapter(list_articles, MainActivity.this);
                    vw_news.setAdapter(newsAdapter);
                    // 100 px side padding lets the neighbouring pages show at the edges.
                    vw_news.setPadding(100, 0, 100, 0);
                    circle.setViewPager(vw_news);
                    // Starts in the middle of the list. For example, 5 articles open at index 2
                    // and 0 articles at index 0.
                    vw_news.setCurrentItem(list_articles.size() / 2);
                }

                @Override
                public void onFailure(Call<GetNews> call, Throwable t) {
                    Log.i("Error", t.getMessage());
                }
            });
        } catch (Exception ex) {
            Log.i("Error", ex.getMessage());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.ln_suhu:
                try {
                    // Formatting to dd/MM/yyyy and parsing back removes the time of day, so the
                    // interval is counted between whole calendar days.
                    SimpleDateFormat dates = new SimpleDateFormat("dd/MM/yyyy");
                    // Relies on the first-run row inserted by startAction. get(0) throws if that
                    // table is empty.
                    Date startDate = dbSession.getStartAppDao().queryBuilder().list().get(0).getDate_only();
                    Date today = funct.getCurrentDateOnly();

                    String startText = dates.format(startDate);
                    String todayText = dates.format(today);

                    Date startDay = dates.parse(startText);
                    Date todayDay = dates.parse(todayText);
                    // The loops below run interval * -1 times, so rows are created only when
                    // getIntervalDate returns a negative count.
                    long interval = funct.getIntervalDate(todayDay,startDay);

                    list_suhu = dbSession.getSuhuTubuhDao().queryBuilder().list();
                    if (list_suhu.isEmpty()){
                        // Example: an interval of -3 runs i = 0, 1, 2, which calls getDateMinus
                        // with -1, -2 and -3.
                        for (int i = 0; i < (interval*-1); i++) {
                            SuhuTubuh tubuh = new SuhuTubuh();
                            tubuh.setDate(funct.getStringDate(funct.getDateMinus((i+1)*-1)));
                            tubuh.setJust_date(funct.getDateMinus((i+1)*-1));
                            // A null temperature marks a day with no reading in the history.
                            tubuh.setSuhu(null);
                            dbSession.getSuhuTubuhDao().insert(tubuh);
                        }
                    }else {
                        for (int i = 0; i < (interval*-1); i++) {
                            boolean check = true;

                            for (int j = 0; j < list_suhu.size(); j++) {
                                // A day is skipped if a row for it already exists.
                                if (list_suhu.get(j).getDate().equalsIgnoreCase(funct.getStringDate(funct.getDateMinus((i+1)*-1)))){
                                    check = false;
                                }
                            }
                            if (check){
                                SuhuTubuh tubuh = new SuhuTubuh();
                                tubuh.setDate(funct.getStringDate(funct.getDateMinus((i+1)*-1)));
                                tubuh.setJust_date(funct.getDateMinus((i+1)*-1));
                                tubuh.setSuhu(null);
                                dbSession.getSuhuTubuhDao().insert(tubuh);
                            }
                        }
                    }
                    // The history screen opens after the placeholder rows are inserted, so it sees
                    // the full range of days.
                    Intent suhu_activity = new Intent(MainActivity.this, SuhuActivity.class);
                    startActivity(suhu_activity);
                } catch (ParseException e) {
                    // A parse failure skips opening the history screen and only prints the stack
                    // trace.
                    e.printStackTrace();
                }
                break;
        }
        // Returning true consumes the long press, so the view's normal click does not fire after it.
        return true;
    }

    /**
     * Channel id shared by both notification builders below and the channel they create on Android
     * 8.0 and later.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10001";

    /**
     * Posts a high-priority notification asking the user to turn Bluetooth back on. Tapping it
     * opens this activity.
     */
    public void notifBTOFF(){
        NotificationManager  notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);

        // Both notification methods use request code 1 with the same intent, so they share one
        // PendingIntent. FLAG_UPDATE_CURRENT updates that PendingIntent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.rsz_rsz_logo_red)
                .setContentTitle("Bluetooth sedang tidak aktif")
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentText("Aktifkan bluetooth untuk memantau jarak aman anda");

        // From Android 8.0, a notification needs a channel, and the channel's importance, sound
        // and vibration replace the builder's priority and defaults.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            //Configure Notification Channel
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "DINNO Channel", NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.enableVibration(true);
            // The pattern is a 0 ms delay, then alternating 1000 ms vibrate and 1000 ms pause.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 1000, 1000, 1000});
            notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes);
            if (notificationManager != null) {
                // Creating a channel whose id already exists does not reset the settings the user
                // chose for it.
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // The id comes from the current time cut to an int, so successive calls post separate
        // notifications instead of replacing each other.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * Posts the crowd warning shown when more than two phones are listed. It uses the same
     * channel, PendingIntent and notification id scheme as notifBTOFF.
     */
    public void notifNumberDevices(){
        NotificationManager  notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.rsz_rsz_logo_red)
                .setContentTitle("JAGA JARAK AMAN. Anda terdeteksi sedang berada dalam kerumunan")
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentText("Tetap perhatikan jarak aman dan jaga kebersihan diri dimanapun anda berada");

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            //Configure Notification Channel
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "DINNO Channel", NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 1000, 1000, 1000});
            notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // A time-based id, so each call adds another notification rather than updating the
        // previous warning.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
    }

}
