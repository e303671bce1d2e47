/*
 * Holds a login reply: an int result code plus one user row with id, name, picture, phone, points
 * and coupon count. Because info and every row string start filled, a fresh object can be read
 * without null checks until a setter puts null in.
 */
package com.work.geg.model;

import java.io.Serializable;

/**
 * Login reply (user act user_login), kept as the logged-in user; a new one stands for nobody
 * logged in, with user_id "".
 */
public class ModelLoGinUser implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Defaults to 0 when never set; the class gives no meaning to its values.
     */
    private int result;
    /**
     * Built eagerly, so getInfo() on a new object returns an empty row instead of null;
     * setInfo(null) would undo that.
     */
    private ModelContent info = new ModelContent();

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public ModelContent getInfo() {
        return info;
    }

    public void setInfo(ModelContent info) {
        this.info = info;
    }

    /**
     * Static nested, so the field initializer above and any other code can create it with a plain
     * new ModelContent().
     */
    public static class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;
        private String user_id = "";
        private String user_name = "";
        private String user_picture = "";
        private String mobile_phone = "";
        private String pay_points = "";
        private String coupon_num = "";

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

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

        public String getMobile_phone() {
            return mobile_phone;
        }

        public void setMobile_phone(String mobile_phone) {
            this.mobile_phone = mobile_phone;
        }

        public String getPay_points() {
            return pay_points;
        }

        public void setPay_points(String pay_points) {
            this.pay_points = pay_points;
        }

        public String getCoupon_num() {
            return coupon_num;
        }

        public void setCoupon_num(String coupon_num) {
            this.coupon_num = coupon_num;
        }
    }
}
