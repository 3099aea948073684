package com.talviren.ttzc.bean;

/**
 * One pager tab: the id its page sends and the tab's title.
 */
public class CeshiTitleBean {
    private String id;
    public String title;

    public CeshiTitleBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
