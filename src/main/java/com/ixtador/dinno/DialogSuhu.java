/*
 * Shows a dialog that asks for a body temperature and saves each submitted value as a new
 * SuhuTubuh row through the DAO session from DBHandler. The row gets both a date-only value and a
 * full date string from globalFunction. After the insert, the caller's OnClick is invoked and the
 * dialog is closed.
 */
package com.ixtador.dinno;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtador.dinno.config.DBHandler;
import com.ixtador.dinno.functions.globalFunction;
import com.ixtador.dinno.model.DaoSession;
import com.ixtador.dinno.model.SuhuTubuh;

public class DialogSuhu {

    public static void createDialog(Activity activity,String title, final OnClick listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_suhu, null);

        final DaoSession dbSession = DBHandler.getInstance(activity);
        final globalFunction funct = new globalFunction();
        final TextView tv_title = view.findViewById(R.id.tv_title);
        final TextView tv_current_date = view.findViewById(R.id.tv_current_date);
        final EditText et_suhu =view.findViewById(R.id.et_suhu);
        final Button bt_submit = view.findViewById(R.id.bt_submit);

        tv_title.setText(title);
        // The date line is filled when the dialog opens, while the saved row reads the date again
        // at the moment of submit.
        tv_current_date.setText("Hari "+funct.getCurrentDate());
        final AlertDialog dialog = prepareDialog(activity, view);

        dialog.show();
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press inserts a separate row, so pressing twice on one day stores two
                // entries with the same just_date.
                SuhuTubuh suhuTubuh = new SuhuTubuh();
                suhuTubuh.setJust_date(funct.getCurrentDateOnly());
                suhuTubuh.setDate(funct.getCurrentDate());
                // The field text is stored exactly as typed, so an empty field saves an empty
                // string.
                suhuTubuh.setSuhu(et_suhu.getText().toString());
                dbSession.getSuhuTubuhDao().insert(suhuTubuh);
                // The listener is called after the insert, so a caller that reloads its data in
                // the callback already sees the new row.
                listener.onClick();
                dialog.dismiss();
            }
        });
    }

    private static AlertDialog prepareDialog(Activity activity, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        return builder.create();
    }

    /**
     * Notifies the caller that a value was saved. It carries no data, so the caller has to read
     * the stored rows itself.
     */
    public interface OnClick {
        void onClick();
    }
}
