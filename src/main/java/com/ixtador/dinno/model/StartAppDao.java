/*
 * Maps StartApp objects to the START_APP table through greenDAO: it creates and drops the table,
 * binds entities into statements and rebuilds them from cursor rows. date_only is stored as an
 * INTEGER of epoch milliseconds, written with getTime and read back with new Date(long), while
 * date stays TEXT. With no primary key the key type is Void, so every key method returns null or
 * false and rows cannot be addressed by key.
 */
package com.ixtador.dinno.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class StartAppDao extends AbstractDao<StartApp, Void> {

    /**
     * The SQL below writes the table name out instead of using this constant, so a rename must
     * change all of them.
     */
    public static final String TABLENAME = "START_APP";

    public StartAppDao(DaoConfig daoConfig) {
        super(daoConfig);
    }
    
    public StartAppDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns accept NULL, which matches the bindings skipped for null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"START_APP\" (" + //
                "\"DATE_ONLY\" INTEGER," + // 0: date_only
                "\"DATE\" TEXT);"); // 1: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"START_APP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StartApp entity) {
        // Clearing first makes a skipped null field bind as NULL instead of keeping the previous
        // row's value on a reused statement.
        stmt.clearBindings();
 
        java.util.Date date_only = entity.getDate_only();
        if (date_only != null) {
            // Stores milliseconds since the epoch, so a Date one day past the epoch becomes
            // 86400000; the time of day is kept, not only the day.
            stmt.bindLong(1, date_only.getTime());
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StartApp entity) {
        // Does the same binding for Android's statement type and must match the Database overload.
        stmt.clearBindings();
 
        java.util.Date date_only = entity.getDate_only();
        if (date_only != null) {
            stmt.bindLong(1, date_only.getTime());
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public StartApp readEntity(Cursor cursor, int offset) {
        // The isNull check matters because getLong reads NULL as 0, which would otherwise become a
        // Date at the epoch.
        StartApp entity = new StartApp( //
            cursor.isNull(offset + 0) ? null : new java.util.Date(cursor.getLong(offset + 0)), // date_only
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // date
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StartApp entity, int offset) {
        // Refills an existing object in the same column order.
        entity.setDate_only(cursor.isNull(offset + 0) ? null : new java.util.Date(cursor.getLong(offset + 0)));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(StartApp entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(StartApp entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(StartApp entity) {
        // Returns false because no entity carries a key.
        return false;
    }

    /** Properties of entity StartApp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 and the column names must match the create statement; Date_only has the
         * Java type Date and is stored as INTEGER.
         */
        public final static Property Date_only = new Property(0, java.util.Date.class, "date_only", false, "DATE_ONLY");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
    }

}
