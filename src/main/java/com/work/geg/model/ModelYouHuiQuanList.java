/*
 * Holds a coupon list whose rows carry an id, name, amount and validity as strings plus a boolean
 * show flag, with only plain getters and setters and no checks.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's coupons (user act coupon_list), under the key coupon_list; show is the row's checked
 * state on screen.
 */
public class ModelYouHuiQuanList implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Named coupon_list rather than info as in the sibling models, so its getter and setter are
     * getCoupon_list and setCoupon_list.
     */
    private List<ModelContent> coupon_list;

    public List<ModelContent> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<ModelContent> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;
        private String coupon_id;
        private String coupon_name;
        /**
         * The amount stays text, so adding or comparing coupons needs it parsed first.
         */
        private String amount;
        private String validity;
        /**
         * A primitive, so a newly created row reads false until setShow(true), and unlike the
         * strings it is never null.
         */
        private boolean show;

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public void setCoupon_name(String coupon_name) {
            this.coupon_name = coupon_name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
