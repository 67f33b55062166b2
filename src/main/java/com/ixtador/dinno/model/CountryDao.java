/*
 * Maps Country objects to the COUNTRY table through greenDAO: it creates and drops the table,
 * binds the three string fields into statements and rebuilds objects from cursor rows. The table
 * has no primary key, so the key type is Void, every key method returns null or false, and rows
 * cannot be addressed by key. The column order NAME, ISO2, ISO3 is shared by the create statement,
 * bind positions 1 to 3, cursor offsets 0 to 2 and the Properties ordinals, so these must all
 * change together.
 */
package com.ixtador.dinno.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CountryDao extends AbstractDao<Country, Void> {

    /**
     * The SQL below writes the table name out instead of using this constant, so a rename must
     * change all of them.
     */
    public static final String TABLENAME = "COUNTRY";

    public CountryDao(DaoConfig daoConfig) {
        super(daoConfig);
    }
    
    public CountryDao(DaoConfig daoConfig, DaoSession daoSession) {
        super(daoConfig, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; with false it
        // fails when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL, so each can hold NULL, which matches the bindings skipped for
        // null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"COUNTRY\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"ISO2\" TEXT," + // 1: iso2
                "\"ISO3\" TEXT);"); // 2: iso3
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Country entity) {
        // Statements are reused and null fields are skipped rather than bound. Clearing first
        // stops a previous entity's value leaking into this row, because a cleared parameter is
        // written as NULL.
        stmt.clearBindings();
 
        String name = entity.getName();
        // Bind indices are 1-based, so name goes to 1, iso2 to 2 and iso3 to 3.
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String iso2 = entity.getIso2();
        if (iso2 != null) {
            stmt.bindString(2, iso2);
        }
 
        String iso3 = entity.getIso3();
        if (iso3 != null) {
            stmt.bindString(3, iso3);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Country entity) {
        // Does the same binding as the Database overload, but for Android's own statement type,
        // and must stay identical to it.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
 
        String iso2 = entity.getIso2();
        if (iso2 != null) {
            stmt.bindString(2, iso2);
        }
 
        String iso3 = entity.getIso3();
        if (iso3 != null) {
            stmt.bindString(3, iso3);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Country readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so offset 0 reads columns 0 to
        // 2; the isNull checks keep SQL NULL as Java null.
        Country entity = new Country( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // iso2
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // iso3
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Country entity, int offset) {
        // Fills an existing object in place, in the same column order.
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIso2(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIso3(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Country entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Country entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(Country entity) {
        // Returns false so greenDAO treats no entity as carrying a key.
        return false;
    }

    /** Properties of entity Country.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 and the column names must match the create statement.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Iso2 = new Property(1, String.class, "iso2", false, "ISO2");
        public final static Property Iso3 = new Property(2, String.class, "iso3", false, "ISO3");
    }

}
