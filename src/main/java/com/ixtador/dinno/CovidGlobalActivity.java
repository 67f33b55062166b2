/*
 * Fetches per-country COVID figures over Retrofit, sums them into three global totals and shows
 * both the totals and a country list. onCreate binds the views, fills the date line and starts the
 * clock, then queues the request. The asynchronous callback is the only writer of list_country. It
 * then hands that list to setRecyclerView, so the list appears only after a successful response.
 */
package com.ixtador.dinno;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.ixtador.dinno.adapter.Country2Adapter;
import com.ixtador.dinno.config.InitServices;
import com.ixtador.dinno.functions.globalFunction;
import com.ixtador.dinno.model.GetDataCovidNegara2;

import java.text.NumberFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CovidGlobalActivity extends AppCompatActivity {
    globalFunction funct = new globalFunction();
    private List<GetDataCovidNegara2> list_country;
    private Country2Adapter countryAdapter;

    private RecyclerView rv_country;

    private TextView tv_time;
    private TextView tv_current_date;
    private TextView tv_positif;
    private TextView tv_sembuh;
    private TextView tv_meninggal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_covid_global);
        rv_country = findViewById(R.id.rv_country);
        tv_time = findViewById(R.id.tv_time);
        tv_current_date = findViewById(R.id.tv_current_date);
        tv_positif = findViewById(R.id.tv_positif);
        tv_sembuh = findViewById(R.id.tv_sembuh);
        tv_meninggal = findViewById(R.id.tv_meninggal);

        // getCurrentDate is read once here, so the date line shows the day the screen opened and
        // does not roll over later.
        tv_current_date.setText(" "+funct.getCurrentDate());
        funct.getTime(this, tv_time).start();

        // Retrofit on Android runs these callbacks on the main thread by default, which is why
        // onResponse can write to the TextViews directly.
        InitServices.getInstance().getDataCovidNegara2().enqueue(new Callback<List<GetDataCovidNegara2>>() {
            @Override
            public void onResponse(Call<List<GetDataCovidNegara2>> call, Response<List<GetDataCovidNegara2>> response) {
                list_country = response.body();
                // An error status or an empty answer has no body: nothing is shown, as on failure.
                if (list_country == null) {
                    return;
                }

                // The default-locale formatter with grouping turns 1234567 into "1,234,567" under
                // an English locale, or "1.234.567" under one that groups with dots.
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setGroupingUsed(true);

                // The running sums are long, so adding large per-country counts does not wrap
                // around the way an int total could.
                long positif=0;
                long sembuh=0;
                long meninggal=0;

                // Each country adds its confirmed, recovered and deaths counts to the matching
                // total. An empty list leaves all three at 0, and the RecyclerView then shows no
                // rows.
                for(int i=0;i<list_country.size();i++){
                    positif+=list_country.get(i).getAttributes().getConfirmed();
                    sembuh+=list_country.get(i).getAttributes().getRecovered();
                    meninggal+=list_country.get(i).getAttributes().getDeaths();
                }

                tv_positif.setText(numberFormat.format(positif));
                tv_sembuh.setText(numberFormat.format(sembuh));
                tv_meninggal.setText(numberFormat.format(meninggal));

                setRecyclerView(list_country);
            }

            @Override
            public void onFailure(Call<List<GetDataCovidNegara2>> call, Throwable t) {
                Log.i("Error : " ,t.getMessage());
            }
        });
    }

    /**
     * Each call builds a new adapter and layout manager, which replace anything the list showed
     * before.
     */
    public void setRecyclerView(List<GetDataCovidNegara2> list){
        countryAdapter = new Country2Adapter(list,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_country.setLayoutManager(layoutManager);
        rv_country.setAdapter(countryAdapter);
        countryAdapter.notifyDataSetChanged();
    }
}
