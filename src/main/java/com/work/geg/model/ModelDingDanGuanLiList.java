/*
 * Carries a page of order rows: the outer object holds the list under info, and each row joins
 * order data with one goods' id, name and pictures. The order data covers ids, serial, add time,
 * pay and shipping status, and total. Every value, numbers and statuses included, is a String, so
 * callers parse or compare text themselves.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's orders (flow act order_list), one row per order with its first goods.
 */
public class ModelDingDanGuanLiList implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Stays null until setInfo is called, so readers should check for null as well as for an empty
     * list.
     */
    private List<ModelContent> info;

    public List<ModelContent> getInfo() {
        return info;
    }

    public void setInfo(List<ModelContent> info) {
        this.info = info;
    }

    /**
     * A non-static inner class: each row holds a hidden reference to the enclosing list object,
     * and code outside must create it as outer.new ModelContent().
     */
    public class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;
        private String order_id;
        private String order_sn;
        private String rec_id;
        private String goods_id;
        private String goods_name;
        private String goods_thumb;
        private String brand_logo;
        private String add_time;
        /**
         * Kept as raw text; this class maps no status code to a meaning, so comparisons must use
         * the exact strings the reply carries.
         */
        private String pay_status;
        private String shipping_status;
        /**
         * format_total_hand_price sits beside total_hand_price, and nothing here derives one from
         * the other, so both must be set for display and arithmetic to agree.
         */
        private String format_total_hand_price;
        private String total_hand_price;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getRec_id() {
            return rec_id;
        }

        public void setRec_id(String rec_id) {
            this.rec_id = rec_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        /**
         * Spelled getbrand_logo with a lower-case b, unlike getBrand_logo in the other row types,
         * so callers must use this exact name.
         */
        public String getbrand_logo() {
            return brand_logo;
        }

        public void setbrand_logo(String brand_logo) {
            this.brand_logo = brand_logo;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getShipping_status() {
            return shipping_status;
        }

        public void setShipping_status(String shipping_status) {
            this.shipping_status = shipping_status;
        }

        public String getFormat_total_hand_price() {
            return format_total_hand_price;
        }

        public void setFormat_total_hand_price(String format_total_hand_price) {
            this.format_total_hand_price = format_total_hand_price;
        }

        public String getTotal_hand_price() {
            return total_hand_price;
        }

        public void setTotal_hand_price(String total_hand_price) {
            this.total_hand_price = total_hand_price;
        }
    }
}
