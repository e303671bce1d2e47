/*
 * Holds comment rows under info, each with the commenter's name and picture, the comment text and
 * its add time, all as strings.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

/**
 * Comments on a goods (comment act cmt_list).
 */
public class ModelPingLunList implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<ModelContent> info;

    public List<ModelContent> getInfo() {
        return info;
    }

    public void setInfo(List<ModelContent> info) {
        this.info = info;
    }

    /**
     * A non-static inner class: each row keeps a hidden link to its enclosing list object, and
     * that object is also written out when a row alone is serialized.
     */
    public class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;
        private String user_name;
        private String user_picture;
        /**
         * The content is held as given, with no trimming, length limit or escaping.
         */
        private String content;
        private String add_time;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_picture() {
            return user_picture;
        }

        public void setUser_picture(String user_picture) {
            this.user_picture = user_picture;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
