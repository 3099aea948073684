package com.talviren.ttzc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of quizzes from psycho.php. DataBean and DetailBean are Serializable so a quiz can be
 * passed to CeshiDeActivity as an intent extra.
 */
public class CeshiDeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String title;
        private String question;
        private List<DetailBean> detail;

        public String getTitle() {
            return title;
        }

        public String getQuestion() {
            return question;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public static class DetailBean implements Serializable {
            private String gval;
            private String content;

            public String getGval() {
                return gval;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
