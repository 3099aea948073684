package com.talviren.ttzc.bean;

/**
 * Answer of pair.php: the reading text is data.content.
 */
public class DAXinzuoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
