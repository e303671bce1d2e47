/*
 * Holds a list-style response: an int result, an int count, a list of ModelContent entries and a
 * parities string. Every ModelContent value is kept as a String, prices included, in both raw and
 * format_ versions, so any arithmetic needs parsing by the caller. Strings default to empty, while
 * info stays null until set.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

public class ModelShouYeTeHui implements Serializable {
    private static final long serialVersionUID = 1L;
    private int result;
    /**
     * Stored independently of info; nothing checks that count equals info.size().
     */
    private int count;
    /**
     * Null until setInfo. setInfo keeps the given list reference, so later changes to that list
     * show through getInfo.
     */
    private List<ModelContent> info;
    /**
     * Defaults to an empty string, not null, unlike info.
     */
    private String parities = "";

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ModelContent> getInfo() {
        return info;
    }

    public void setInfo(List<ModelContent> info) {
        this.info = info;
    }

    public String getParities() {
        return parities;
    }

    public void setParities(String parities) {
        this.parities = parities;
    }

    /**
     * Non-static inner class, so each entry holds a reference to its enclosing ModelShouYeTeHui,
     * and Java serialization of an entry also writes that outer object.
     */
    public class ModelContent implements Serializable {
        private static final long serialVersionUID = 1L;
        private String goods_id = "";
        private String goods_name = "";
        private String discount_img = "";
        private String format_shop_price = "";
        /**
         * Raw price string next to its format_ twin; the two are set separately and never synced
         * here.
         */
        private String shop_price = "";
        private String format_market_price = "";
        private String market_price = "";
        /**
         * Limits, rates and dates are strings too, so a limit_num of "3" must be parsed before any
         * numeric comparison.
         */
        private String limit_num = "";
        private String discount_rate = "";
        private String promote_end_date = "";

        public String getPromote_end_date() {
            return promote_end_date;
        }

        public void setPromote_end_date(String promote_end_date) {
            this.promote_end_date = promote_end_date;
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

        public String getDiscount_img() {
            return discount_img;
        }

        public void setDiscount_img(String discount_img) {
            this.discount_img = discount_img;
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

        public String getLimit_num() {
            return limit_num;
        }

        public void setLimit_num(String limit_num) {
            this.limit_num = limit_num;
        }

        public String getDiscount_rate() {
            return discount_rate;
        }

        public void setDiscount_rate(String discount_rate) {
            this.discount_rate = discount_rate;
        }

    }
}
