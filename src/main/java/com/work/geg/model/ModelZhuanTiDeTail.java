/*
 * Holds one topic's title, detail_pic and end time with a list of goods rows. Each row carries an
 * id, name, thumbnail, brand logo, discount rate, and a shop and a market price, each price both
 * plain and formatted. All values are strings with plain getters and setters; nothing here
 * computes a discount or checks that the prices agree.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

/**
 * One topic with its goods (goods act topic_detail).
 */
public class ModelZhuanTiDeTail implements Serializable {

    private static final long serialVersionUID = 1L;
    private String title;
    private String detail_pic;
    /**
     * The end time is kept as received text, so any countdown or expiry test must parse it first.
     */
    private String end_time;
    /**
     * Null until setInfo is called, so readers meet null as well as an empty list.
     */
    private List<ModelContent> info;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail_pic() {
        return detail_pic;
    }

    public void setDetail_pic(String detail_pic) {
        this.detail_pic = detail_pic;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public List<ModelContent> getInfo() {
        return info;
    }

    public void setInfo(List<ModelContent> info) {
        this.info = info;
    }

    /**
     * Shares its simple name with the other models' row classes, so code outside writes
     * ModelZhuanTiDeTail.ModelContent; each row also keeps a reference to its enclosing detail.
     */
    public class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;
        private String goods_id;
        private String goods_name;
        private String goods_thumb;
        private String brand_logo;
        /**
         * A separate string, not derived from shop_price and market_price, so it can disagree with
         * the two prices.
         */
        private String discount_rate;
        /**
         * Each price comes as a format_ value and a plain value, set independently of each other.
         */
        private String format_shop_price;
        private String shop_price;
        private String format_market_price;
        private String market_price;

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

        public String getBrand_logo() {
            return brand_logo;
        }

        public void setBrand_logo(String brand_logo) {
            this.brand_logo = brand_logo;
        }

        public String getDiscount_rate() {
            return discount_rate;
        }

        public void setDiscount_rate(String discount_rate) {
            this.discount_rate = discount_rate;
        }

        public String getFormat_shop_price() {
            return format_shop_price;
        }

        public void setFormat_shop_price(String format_shop_price) {
            this.format_shop_price = format_shop_price;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getFormat_market_price() {
            return format_market_price;
        }

        public void setFormat_market_price(String format_market_price) {
            this.format_market_price = format_market_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }
    }
}
