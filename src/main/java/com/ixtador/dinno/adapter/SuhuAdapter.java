/*
 * Shows a list of SuhuTubuh readings, each row with its date, its temperature text and a
 * background that marks the reading. A null reading shows "Kosong" on a grey background. Any other
 * reading is parsed as a double and compared with 37.3 to choose between the red and green
 * backgrounds, and the raw text is shown followed by the Celsius degree sign.
 */
package com.ixtador.dinno.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtador.dinno.R;
import com.ixtador.dinno.model.SuhuTubuh;

import java.util.List;

public class SuhuAdapter extends RecyclerView.Adapter<SuhuAdapter.ViewHolder> {

    private List<SuhuTubuh> list_suhu;
    private Activity activity;

    public SuhuAdapter(List<SuhuTubuh> list_suhu, Activity activity) {
        this.list_suhu = list_suhu;
        this.activity = activity;
    }

    @NonNull
    @Override
    public SuhuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_suhu_row, parent, false);
        return new SuhuAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SuhuAdapter.ViewHolder holder, int position) {
        SuhuTubuh suhu = list_suhu.get(position);

        // Null is checked before parsing, because Double.parseDouble throws on null.
        if (suhu.getSuhu() == null) {
            holder.ln_suhu.setBackgroundResource(R.color.colorGrey);
            holder.tv_date.setText(suhu.getDate());
            holder.tv_suhu.setText("Kosong");
        }else {
            // For example, "37.5" parses to 37.5, which is above 37.3, so the row turns red.
            // "37.3" is not above it and falls to the green branch. The string is parsed again for
            // the second comparison.
            if (Double.parseDouble(suhu.getSuhu())> 37.3) {
                holder.ln_suhu.setBackgroundResource(R.drawable.bg_suhu_red);
            }else if (Double.parseDouble(suhu.getSuhu())<=37.3) {
                holder.ln_suhu.setBackgroundResource(R.drawable.bg_suhu_green);
            }


            holder.tv_date.setText(suhu.getDate());
            // The original string is shown rather than the parsed number, so "36.50" keeps its
            // trailing zero.
            holder.tv_suhu.setText(suhu.getSuhu() + "\u2103");
        }
    }

    @Override
    public int getItemCount() {
        return list_suhu.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date, tv_suhu;
        LinearLayout ln_suhu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_suhu = itemView.findViewById(R.id.tv_suhu);
            ln_suhu = itemView.findViewById(R.id.ln_suhu);
        }
    }
}
