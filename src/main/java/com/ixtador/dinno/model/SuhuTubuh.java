package com.ixtador.dinno.model;

import java.util.Date;

/**
 * One day's body temperature; a null suhu marks a day without a reading.
 */
public class SuhuTubuh {
    /**
     * Stored as epoch milliseconds in JUST_DATE.
     */
    private Date just_date;

    private String date;

    private String suhu;

    /**
     * Any argument may be null; the DAO then stores NULL in that column.
     */
    public SuhuTubuh(Date just_date, String date, String suhu) {
        this.just_date = just_date;
        this.date = date;
        this.suhu = suhu;
    }

    /**
     * Lets readEntity(cursor, entity, offset) fill an empty instance through the setters.
     */
    public SuhuTubuh() {
    }

    public Date getJust_date() {
        return just_date;
    }

    public void setJust_date(Date just_date) {
        this.just_date = just_date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSuhu() {
        return suhu;
    }

    public void setSuhu(String suhu) {
        this.suhu = suhu;
    }
}
