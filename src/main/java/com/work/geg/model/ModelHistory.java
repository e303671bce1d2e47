/*
 * Holds past search terms under info, one keywords string per row.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's search history (other act search_userhistory).
 */
public class ModelHistory implements Serializable {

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
        /**
         * One keywords string per row; duplicates are not merged, and the list keeps the order it
         * was given.
         */
        private String keywords;

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }
    }
}
