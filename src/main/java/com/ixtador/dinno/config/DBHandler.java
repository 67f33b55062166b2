/*
 * Opens the app's SQLite database through greenDAO and returns a session whose DAOs read and write
 * its tables. Each call builds a new helper, database handle and session, and nothing is cached.
 */
package com.ixtador.dinno.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixtador.dinno.model.DaoMaster;
import com.ixtador.dinno.model.DaoSession;

public class DBHandler {
    public static DaoSession getInstance(Context context){
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "db_dinno", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
}
