/*
 * Holds one entry's four text values and an int icon in public fields, all filled by the
 * constructor. The getters and setters read and write those same fields directly, with no checks.
 */
package com.talviren.ttzc.bean;

public class XinzuoBean {
    public String name;
    public String enname;
    public String date;
    public String xsmallenname;
    public int icon;

    /**
     * Arguments are stored in the order given and none is checked, so a null string stays null.
     */
    public XinzuoBean(String name, String enname, String date, String xsmallenname, int icon) {
        this.name = name;
        this.enname = enname;
        this.date = date;
        this.xsmallenname = xsmallenname;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getXsmallenname() {
        return xsmallenname;
    }

    public void setXsmallenname(String xsmallenname) {
        this.xsmallenname = xsmallenname;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
