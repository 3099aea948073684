package com.talviren.ttzc.bean;

/**
 * One row of the list pickers: the shown name and its index code.
 */
public class ShengxiaoBean {
    public String name;
    public String index;

    public ShengxiaoBean(String name, String index) {
        this.name = name;
        this.index = index;
    }
}
