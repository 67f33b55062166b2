/*
 * Maps SuhuTubuh objects to the three-column SUHU_TUBUH table for greenDAO. createTable and
 * dropTable give DaoMaster the schema. The two bindValues overloads write an entity into an insert
 * statement, and the two readEntity overloads rebuild one from a cursor row. Column order is fixed
 * as JUST_DATE, DATE, SUHU, and Properties, the bind indexes and the cursor offsets all rely on
 * it. The key methods report that there is no key.
 */
package com.ixtador.dinno.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyless table like StartAppDao; rows can only be inserted, queried or bulk-deleted.
 */
public class SuhuTubuhDao extends AbstractDao<SuhuTubuh, Void> {

    public static final String TABLENAME = "SUHU_TUBUH";

    public SuhuTubuhDao(DaoConfig daoConfig) {
        super(daoConfig);
    }
    
    public SuhuTubuhDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS "SUHU_TUBUH" (...), so
        // a second call does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SUHU_TUBUH\" (" + //
                "\"JUST_DATE\" INTEGER," + // 0: just_date
                "\"DATE\" TEXT," + // 1: date
                "\"SUHU\" TEXT);"); // 2: suhu
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUHU_TUBUH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SuhuTubuh entity) {
        // The insert statement is reused from row to row, so old bindings are cleared first. A
        // null field is then left unbound and written as NULL instead of carrying the previous
        // row's value.
        stmt.clearBindings();
 
        java.util.Date just_date = entity.getJust_date();
        if (just_date != null) {
            // The date is stored as epoch milliseconds: a Date whose getTime() is 1000 is bound as
            // 1000. Bind indexes are 1-based, one above the Properties ordinal.
            stmt.bindLong(1, just_date.getTime());
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        String suhu = entity.getSuhu();
        if (suhu != null) {
            stmt.bindString(3, suhu);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SuhuTubuh entity) {
        // Applies the same mapping as the DatabaseStatement overload above, but for Android's own
        // SQLiteStatement. Both overloads must change together, or the stored row would depend on
        // the statement type.
        stmt.clearBindings();
 
        java.util.Date just_date = entity.getJust_date();
        if (just_date != null) {
            stmt.bindLong(1, just_date.getTime());
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(2, date);
        }
 
        String suhu = entity.getSuhu();
        if (suhu != null) {
            stmt.bindString(3, suhu);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no primary key column, so there is never a key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SuhuTubuh readEntity(Cursor cursor, int offset) {
        // Cursor columns are 0-based and shifted by offset, so the three columns can start
        // anywhere in a wider row. A NULL JUST_DATE stays null instead of becoming new Date(0).
        SuhuTubuh entity = new SuhuTubuh( //
            cursor.isNull(offset + 0) ? null : new java.util.Date(cursor.getLong(offset + 0)), // just_date
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // suhu
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SuhuTubuh entity, int offset) {
        // Fills an existing object using the same column mapping as the constructor path above.
        entity.setJust_date(cursor.isNull(offset + 0) ? null : new java.util.Date(cursor.getLong(offset + 0)));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSuhu(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SuhuTubuh entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SuhuTubuh entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(SuhuTubuh entity) {
        // Reporting no key matches getKey returning null, so greenDAO has no way to locate the row
        // that belongs to a given entity.
        return false;
    }

    /** Properties of entity SuhuTubuh.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal; it equals the cursor offset used in
         * readEntity and is one less than the bind index in bindValues.
         */
        public final static Property Just_date = new Property(0, java.util.Date.class, "just_date", false, "JUST_DATE");
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property Suhu = new Property(2, String.class, "suhu", false, "SUHU");
    }

}
