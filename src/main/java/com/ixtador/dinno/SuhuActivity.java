/*
 * Lists every stored SuhuTubuh row, newest day first. onCreate loads all rows in one query, sorts
 * them in memory and hands the sorted list to setRecyclerView. The list is loaded only when the
 * activity is created.
 */
package com.ixtador.dinno;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ixtador.dinno.adapter.SuhuAdapter;
import com.ixtador.dinno.config.DBHandler;
import com.ixtador.dinno.model.DaoSession;
import com.ixtador.dinno.model.SuhuTubuh;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SuhuActivity extends AppCompatActivity {
    private List<SuhuTubuh> list_suhu;
    private DaoSession dbSession;
    private SuhuAdapter suhuAdapter;

    private RecyclerView rv_suhu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suhu);
        rv_suhu = findViewById(R.id.rv_suhu);

        dbSession = DBHandler.getInstance(this);
        list_suhu = dbSession.getSuhuTubuhDao().queryBuilder().list();
        // Comparing b to a gives descending String order on just_date, for example "b" ahead of
        // "a". Collections.sort is stable, so rows sharing a just_date keep their query order.
        Collections.sort(list_suhu,new Comparator<SuhuTubuh>(){
            @Override
            public int compare(SuhuTubuh a, SuhuTubuh b)
            {
                return b.getJust_date().compareTo(a.getJust_date());
            }
        });

        setRecyclerView(list_suhu);
    }

    /**
     * A fresh adapter and layout manager are attached on each call, replacing what the list showed
     * before.
     */
    public void setRecyclerView(List<SuhuTubuh> list){
        suhuAdapter = new SuhuAdapter(list,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_suhu.setLayoutManager(layoutManager);
        rv_suhu.setAdapter(suhuAdapter);
        suhuAdapter.notifyDataSetChanged();
    }
}
