/*
 * Gson target for a sign's profile file: tags, keywords, dating entries and three analysis lists,
 * all in nested static classes with private fields that only getters expose. Gson fills fields by
 * their names, so each field name must match its JSON key. Any key absent from the JSON leaves its
 * field null, so every list getter can return null.
 */
package com.talviren.ttzc.bean;

import java.util.List;

/**
 * A sign's profile file. The top key is "baiyang" for every sign.
 */
public class DanganBean {
    /**
     * Renaming this field makes Gson leave it null, and then every getter below is out of reach.
     */
    private BaiyangBean baiyang;

    public BaiyangBean getBaiyang() {
        return baiyang;
    }

    public static class BaiyangBean {
        private List<BiaoQianBean> biaoQian;
        private List<GuanJianZiBean> guanJianZi;
        private List<YueHuiBean> yueHui;
        private JieXiBean jieXi;

        public List<BiaoQianBean> getBiaoQian() {
            return biaoQian;
        }

        public List<GuanJianZiBean> getGuanJianZi() {
            return guanJianZi;
        }

        public List<YueHuiBean> getYueHui() {
            return yueHui;
        }

        public JieXiBean getJieXi() {
            return jieXi;
        }

        /**
         * One tag entry: a title and its text.
         */
        public static class BiaoQianBean {
            private String title;
            private String text;

            public String getTitle() {
                return title;
            }

            public String getText() {
                return text;
            }
        }

        /**
         * A keyword entry: the tag's title and text plus a url.
         */
        public static class GuanJianZiBean {
            private String title;
            private String text;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * The title and url here are also the only fields of the three analysis row classes in
         * JieXiBean.
         */
        public static class YueHuiBean {
            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Each of the three lists is null when its key is missing from the file.
         */
        public static class JieXiBean {
            private List<AiQingBean> aiQing;
            private List<GeXingBean> geXing;
            private List<KaiYunBean> kaiYun;

            public List<AiQingBean> getAiQing() {
                return aiQing;
            }

            public List<GeXingBean> getGeXing() {
                return geXing;
            }

            public List<KaiYunBean> getKaiYun() {
                return kaiYun;
            }

            /**
             * The three readings' rows have a yueHui row's title and url.
             */
            public static class AiQingBean extends YueHuiBean {
            }

            public static class GeXingBean extends YueHuiBean {
            }

            public static class KaiYunBean extends YueHuiBean {
            }
        }
    }
}
