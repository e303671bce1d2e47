package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

/**
 * Home banner ads (goods act index_ads): info holds one row per ad; ad_type 1 web page, 2 topic, 3
 * goods, with ad_link as url, topic id or goods id.
 */
public class ModelFocus implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<ModelContent> info;

    public List<ModelContent> getInfo() {
        return info;
    }

    public void setInfo(List<ModelContent> info) {
        this.info = info;
    }

    public class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;
        private String ad_code;
        private String ad_type;
        private String ad_link;

        public String getAd_code() {
            return ad_code;
        }

        public void setAd_code(String ad_code) {
            this.ad_code = ad_code;
        }

        public String getAd_type() {
            return ad_type;
        }

        public void setAd_type(String ad_type) {
            this.ad_type = ad_type;
        }

        public String getAd_link() {
            return ad_link;
        }

        public void setAd_link(String ad_link) {
            this.ad_link = ad_link;
        }
    }
}
