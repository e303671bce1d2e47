/*
 * Holds the favourites page under info. Each row pairs a record id, rec_id, with a goods' id,
 * name, thumbnail and site logo, its shop and market prices in raw and display form, a discount
 * rate and a delivery id. All values are strings and start as null.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's favourite goods (user act collect_list).
 */
public class ModelShouCangList implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The getter returns this very list, so removing a row through it changes this model too.
     */
    private List<ModelContent> info;

    public List<ModelContent> getInfo() {
        return info;
    }

    public void setInfo(List<ModelContent> info) {
        this.info = info;
    }

    /**
     * Non-static inner class: each row links to its list object and is created in code only as
     * outer.new ModelContent().
     */
    public class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * rec_id and goods_id are kept separately, and nothing here ties one to the other, so code
         * must pass whichever id a call needs.
         */
        private String rec_id;
        private String goods_id;
        private String goods_name;
        private String goods_thumb;
        private String site_logo;
        private String format_shop_price;
        private String shop_price;
        private String format_market_price;
        private String market_price;
        /**
         * discount_rate is stored, not computed from the two prices, and may not match them.
         */
        private String discount_rate;
        /**
         * delivery_id is an opaque string here; this class defines no values for it.
         */
        private String delivery_id;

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

        public String getSite_logo() {
            return site_logo;
        }

        public void setSite_logo(String site_logo) {
            this.site_logo = site_logo;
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

        public String getDiscount_rate() {
            return discount_rate;
        }

        public void setDiscount_rate(String discount_rate) {
            this.discount_rate = discount_rate;
        }

        public String getDelivery_id() {
            return delivery_id;
        }

        public void setDelivery_id(String delivery_id) {
            this.delivery_id = delivery_id;
        }
    }
}
