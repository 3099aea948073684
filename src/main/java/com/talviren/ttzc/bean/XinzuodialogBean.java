package com.talviren.ttzc.bean;

/**
 * One row of the sign picker: name, date range and icon resource.
 */
public class XinzuodialogBean {
    public String name;
    public String date;
    public int icon;

    public XinzuodialogBean(String name, String date, int icon) {
        this.name = name;
        this.date = date;
        this.icon = icon;
    }
}
