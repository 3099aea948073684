package com.talviren.ttzc.bean;

import java.util.List;

/**
 * Answer of fortune.php: ul holds rated and short entries, cont the longer texts, each a
 * label and a value.
 */
public class YunshideBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UlBean> ul;
        private List<ContBean> cont;

        public List<UlBean> getUl() {
            return ul;
        }

        public List<ContBean> getCont() {
            return cont;
        }

        public static class UlBean {
            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * A text of cont has an entry's label and value.
         */
        public static class ContBean extends UlBean {
        }
    }
}
