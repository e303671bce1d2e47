/*
 * Holds a list of wish entries, each with a wish_name, wish_picture, wish_pro, user name and add
 * time, all strings with plain getters and setters.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's wish list (user act wish_list).
 */
public class ModelWodeXinyuandan implements Serializable {

    /**
     * Fixed so that Java-serialized instances still match this class after recompiling; changing
     * it makes data serialized earlier unreadable.
     */
    private static final long serialVersionUID = 1L;
    private List<ModelContent> info;

    public List<ModelContent> getInfo() {
        return info;
    }

    public void setInfo(List<ModelContent> info) {
        this.info = info;
    }

    /**
     * Inner rather than static, so creating one needs an enclosing instance, and serializing one
     * also writes that enclosing holder.
     */
    public class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;
        private String wish_name;
        private String wish_picture;
        private String wish_pro;
        private String user_name;
        /**
         * The add time is kept as received text; no date parsing or format rule applies here.
         */
        private String add_time;

        public String getWish_name() {
            return wish_name;
        }

        public void setWish_name(String wish_name) {
            this.wish_name = wish_name;
        }

        public String getWish_picture() {
            return wish_picture;
        }

        public void setWish_picture(String wish_picture) {
            this.wish_picture = wish_picture;
        }

        public String getWish_pro() {
            return wish_pro;
        }

        public void setWish_pro(String wish_pro) {
            this.wish_pro = wish_pro;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }
}
