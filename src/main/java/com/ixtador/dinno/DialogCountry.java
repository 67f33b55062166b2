/*
 * Builds and shows a searchable country picker in an AlertDialog. The countries go to a
 * CountryAdapter, which also receives the dialog and the OnClick listener. The SearchView narrows
 * the list through that adapter's filter. prepareDialog only wraps the inflated view in a dialog.
 */
package com.ixtador.dinno;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixtador.dinno.adapter.CountryAdapter;
import com.ixtador.dinno.model.Country;

import java.util.List;

public class DialogCountry {

    public static void  createDialog(Activity activity, List<Country> countries,
                                     String title, final OnClick listener) {
        // The view is inflated with no parent, because the AlertDialog supplies its own container
        // when setView is called.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_country, null);

        final RecyclerView recyclerView = view.findViewById(R.id.rv_country);
        final TextView tv_title = view.findViewById(R.id.tv_title);
        final SearchView sc_search = view.findViewById(R.id.sc_search);
        tv_title.setText(title);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        final AlertDialog dialog = prepareDialog(activity, view);
        // The adapter holds the dialog and the listener, so row handling can reach both without
        // going back through this class.
        final CountryAdapter countryAdapter = new CountryAdapter(countries, activity,dialog,listener);
        recyclerView.setAdapter(countryAdapter);
        dialog.show();
        sc_search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                countryAdapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submit does nothing extra, because the list is already filtered by the time the
                // query is sent.
                return false;
            }
        });
    }

    private static AlertDialog prepareDialog(Activity activity, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        return builder.create();
    }

    /**
     * The picker's callback receives the selected country's code as a String.
     */
    public interface OnClick {
        void onClick(String code_country);
    }
}
