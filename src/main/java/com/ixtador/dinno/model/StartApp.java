/*
 * Entity holding a Date and a text date, either of which may be null. StartAppDao stores date_only
 * as epoch milliseconds and date as text.
 */
package com.ixtador.dinno.model;

import java.util.Date;

public class StartApp {
    private Date date_only;

    private String date;

    public StartApp(Date date_only, String date) {
        this.date_only = date_only;
        this.date = date;
    }

    public StartApp() {
    }

    public Date getDate_only() {
        return date_only;
    }

    public void setDate_only(Date date_only) {
        this.date_only = date_only;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
