/*
 * Holds an order number, a total hand price in formatted and plain form, and a list of tracking
 * events, each with an add time, remark and status name. Every field is a string with a plain
 * getter and setter, and the event list is stored and returned as the same object, null until set.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

/**
 * Shipment tracking of an order (flow act order_delivery): the order and its tracking events.
 */
public class ModelWuLiu implements Serializable {

    private static final long serialVersionUID = 1L;
    private String order_sn;
    /**
     * The formatted and plain totals are set separately, so nothing keeps them in step; setting
     * one leaves the other as it was.
     */
    private String format_total_hand_price;
    private String total_hand_price;
    private List<ModelContent> info;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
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

    public List<ModelContent> getInfo() {
        return info;
    }

    public void setInfo(List<ModelContent> info) {
        this.info = info;
    }

    /**
     * Each event is an inner instance tied to its ModelWuLiu, so serializing an event writes the
     * whole order with it.
     */
    public class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;
        private String add_time;
        private String remark;
        private String status_name;

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }
    }
}
