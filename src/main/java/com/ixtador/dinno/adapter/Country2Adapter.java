/*
 * Fills each row of a per-country statistics list from GetDataCovidNegara2 items: the region name
 * goes through funct.getNamaUpdate, and the confirmed, recovered and death counts are shown with
 * digit grouping. The flag is chosen by matching the region name against every Country row read
 * from the local database through DBHandler's DaoSession. Two names use bundled drawables, and any
 * other match is loaded by Picasso from a URL built with funct.getIDNegara2. The list is held by
 * reference, so the caller must notify the adapter after changing it.
 */
package com.ixtador.dinno.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtador.dinno.R;
import com.ixtador.dinno.config.DBHandler;
import com.ixtador.dinno.functions.globalFunction;
import com.ixtador.dinno.model.Country;
import com.ixtador.dinno.model.DaoSession;
import com.ixtador.dinno.model.GetDataCovidNegara2;

import java.text.NumberFormat;
import java.util.List;

public class Country2Adapter extends RecyclerView.Adapter<Country2Adapter.ViewHolder> {

    globalFunction funct = new globalFunction();
    private List<GetDataCovidNegara2> list_country;
    /**
     * Refilled with the whole Country table on each bind and not kept between rows.
     */
    private List<Country> list_data_negara;
    private Activity activity;
    /**
     * Fetched again from DBHandler on every bind, before the country query runs.
     */
    private DaoSession dbSession;

    public Country2Adapter(List<GetDataCovidNegara2> list_country, Activity activity) {
        this.list_country = list_country;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_covid_global_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetDataCovidNegara2 data = list_country.get(position);
        dbSession = DBHandler.getInstance(activity);
        // Grouping follows the default locale, so 1234567 shows as "1,234,567" under a US locale
        // and as "1.234.567" under a locale that groups with dots.
        NumberFormat myFormat = NumberFormat.getInstance();
        myFormat.setGroupingUsed(true);

        holder.tv_country.setText(funct.getNamaUpdate(data.getAttributes().getCountry_Region()));
        holder.tv_positif.setText(myFormat.format(data.getAttributes().getConfirmed()));
        holder.tv_sembuh.setText(myFormat.format(data.getAttributes().getRecovered()));
        holder.tv_meninggal.setText(myFormat.format(data.getAttributes().getDeaths()));

        // The query returns every stored country. An empty table gives no match, so the flag stays
        // cleared.
        list_data_negara = dbSession.getCountryDao().queryBuilder().list();

        // Name matching ignores case; a recycled holder is first cleared back to the placeholder,
        // so a country that no stored country matches shows no other country's flag.
        Picasso.with(activity).cancelRequest(holder.iv_flag);
        holder.iv_flag.setImageDrawable(null);
        // The loop does not stop at the first match, so if several stored names match, each one
        // sets the image in turn and the last one wins.
        for (int i = 0; i < list_data_negara.size(); i++) {
            if (list_data_negara.get(i).getName().equalsIgnoreCase(data.getAttributes().getCountry_Region())) {
                String url = "https://www.countryflags.io/" + funct.getIDNegara2(data.getAttributes().getCountry_Region(), list_data_negara.get(i).getIso2()) + "/flat/64.png";
                // This check uses the stored name, so "MS Zaandam" in any letter case gets the
                // bundled image and skips the network load.
                if (list_data_negara.get(i).getName().equalsIgnoreCase("ms zaandam")) {
                    holder.iv_flag.setImageResource(R.drawable.ms_zandaam);
                }else if (list_data_negara.get(i).getName().equalsIgnoreCase("diamond princess")){
                    holder.iv_flag.setImageResource(R.drawable.rsz_diamond_princess);
                }else {
                    Picasso.with(activity).load(url).into(holder.iv_flag);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list_country.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_flag;
        TextView tv_country, tv_positif, tv_sembuh, tv_meninggal;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_flag = itemView.findViewById(R.id.iv_flag);
            tv_country = itemView.findViewById(R.id.tv_country);
            tv_positif = itemView.findViewById(R.id.tv_positif);
            tv_sembuh = itemView.findViewById(R.id.tv_sembuh);
            tv_meninggal = itemView.findViewById(R.id.tv_meninggal);
        }
    }
}
