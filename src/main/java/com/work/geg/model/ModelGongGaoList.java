/*
 * Holds notice rows under info, each only a title and an add time, both kept as plain strings.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

/**
 * Notices (other act page_notice).
 */
public class ModelGongGaoList implements Serializable {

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
         * Title and add_time are stored as received; the time is neither parsed nor formatted
         * here, so its format is whatever the reply sent.
         */
        private String title;
        private String add_time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
