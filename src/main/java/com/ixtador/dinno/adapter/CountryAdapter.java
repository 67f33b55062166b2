/*
 * Lists stored countries in a picker dialog, each row showing a name from
 * globalFunction.getNamaUpdate and a flag that is either a bundled drawable or a Picasso load.
 * Typing narrows the rows through countryFilter, which searches a snapshot taken at construction
 * and then rewrites the shown list in place. Tapping a row maps a few names to other spellings,
 * hands the result to the DialogCountry.OnClick listener and dismisses the dialog.
 */
package com.ixtador.dinno.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtador.dinno.DialogCountry;
import com.ixtador.dinno.R;
import com.ixtador.dinno.functions.globalFunction;
import com.ixtador.dinno.model.Country;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> implements Filterable {

    /**
     * This is the caller's own list object. publishResults clears and refills it, so the caller
     * sees the filtered contents as well.
     */
    private List<Country> list_country;
    /**
     * A copy of the list as it was given to the constructor. Every filter pass starts from it, so
     * clearing the search brings back all rows even after list_country has been cut down. Later
     * changes to the caller's list are not seen here.
     */
    private List<Country> list_country_full;
    private Activity activity;
    private AlertDialog dialog;
    private DialogCountry.OnClick mListener;

    public CountryAdapter(List<Country> list_country, Activity activity, AlertDialog dialog, DialogCountry.OnClick mListener) {
        this.list_country = list_country;
        this.activity = activity;
        this.dialog = dialog;
        this.mListener = mListener;
        list_country_full = new ArrayList<>(list_country);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_country_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Country country = list_country.get(position);
        globalFunction globalFunction = new globalFunction();
        holder.tv_country.setText(globalFunction.getNamaUpdate(country.getName()));

        String url = "https://www.countryflags.io/" + globalFunction.getIDNegara(country.getName(),country.getIso2()) + "/flat/64.png";
        // Names are compared ignoring case, and only these two skip the network load.
        if (country.getName().equalsIgnoreCase("ms zaandam")) {
            holder.iv_flag.setImageResource(R.drawable.ms_zandaam);
        }else if (country.getName().equalsIgnoreCase("diamond princess")){
            holder.iv_flag.setImageResource(R.drawable.rsz_diamond_princess);
        }else {
            Picasso.with(activity).load(url).into(holder.iv_flag);
        }
    }

    @Override
    public int getItemCount() {
        return list_country.size();
    }

    @Override
    public Filter getFilter() {
        return countryFilter;
    }

    private Filter countryFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<Country> filteredList = new ArrayList<>();

            // Null or empty input returns the whole snapshot.
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(list_country_full);
            } else {
                // For example, " InD " becomes "ind", which matches "India" and "Indonesia",
                // because the test is a lowercase substring search anywhere in the name.
                String filterPattern = charSequence.toString().toLowerCase().trim();

                for (Country item : list_country_full) {
                    if (item.getName().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Clearing and refilling keeps the same list object, which both the click handler and
            // getItemCount read.
            list_country.clear();
            list_country.addAll((List) filterResults.values);
            notifyDataSetChanged();
        }
    };

    public interface searchingCountry {
        public void searchCountry(int country);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_country;
        ImageView iv_flag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_country = itemView.findViewById(R.id.tv_country);
            iv_flag = itemView.findViewById(R.id.iv_flag);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tapped while the filter rebinds the list has no position yet.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Defaults to the shown name. Only the five names below are replaced, each
                    // compared ignoring case, so "Vatican" is sent as "holy see".
                    String sName = list_country.get(getAdapterPosition()).getName();
                    if (list_country.get(getAdapterPosition()).getName().equalsIgnoreCase("myanmar")){
                        sName="burma";
                    }else if (list_country.get(getAdapterPosition()).getName().equalsIgnoreCase("Republic of the Congo")){
                        sName="congo (brazzaville)";
                    }else if (list_country.get(getAdapterPosition()).getName().equalsIgnoreCase("Democratic Republic of the Congo")){
                        sName="congo (kinshasa)";
                    }else if (list_country.get(getAdapterPosition()).getName().equalsIgnoreCase("Vatican")){
                        sName="holy see";
                    }else if (list_country.get(getAdapterPosition()).getName().equalsIgnoreCase("Palestine")){
                        sName="west bank and gaza";
                    }
                    mListener.onClick(sName);
                    // Dismissal comes after the callback, so the listener receives the name before
                    // the dialog closes.
                    dialog.dismiss();
                }
            });
        }
    }
}
