/*
 * Serializable bean for a cart list response: integers result, count and max, plus a list of
 * ModelContent rows, each with goods, product and fee fields. Most row values are strings, often
 * in raw and format_-prefixed pairs, and each row also holds an isCheked flag. ModelContent is a
 * non-static inner class, so every row keeps a reference to the ModelCardList that created it, and
 * serializing a row also writes that outer object.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

public class ModelCardList implements Serializable {

    /**
     * Java serialization compares this fixed ID rather than the field list, so saved instances
     * stay readable after fields change unless this value is edited.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Primitive ints default to 0 when never set, so an absent result cannot be told apart from a
     * zero one.
     */
    private int result;
    private int count;
    private int max;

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

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until setInfo runs, since info has no
     * initializer.
     */
    public List<ModelContent> getInfo() {
        return info;
    }

    public void setInfo(List<ModelContent> info) {
        this.info = info;
    }

    private List<ModelContent> info;

    /**
     * As an inner rather than static nested class, a ModelContent can only be created through an
     * outer instance, e.g. list.new ModelContent(), which matters for any code that builds rows by
     * reflection.
     */
    public class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * None of the string fields has an initializer, so each getter returns null until its
         * setter runs, unlike the "" defaults in ModelDingDanDeTail.
         */
        private String rec_id;

        private String parities;

        private String goods_id;

        private String goods_name;

        private String goods_thumb;

        private String goods_number;

        /**
         * goods_num sits next to goods_number and old_goods_num; this class stores all three
         * independently and keeps no relation between them.
         */
        private String goods_num;

        private String old_goods_num;

        private String delivery_id;

        private String goods_weight;

        private String shipping_fee;

        /**
         * Each format_ field is stored beside its raw counterpart with no conversion between them,
         * so setting one leaves the other unchanged.
         */
        private String format_shipping_fee;

        private String hand_price;

        private String format_hand_price;

        /**
         * The only non-String field; it defaults to false, so a freshly built row starts
         * unselected until setCheked is called.
         */
        private boolean isCheked = false;// 是否已选中

        private String product_id;

        private String attr_value;

        private String product_price;

        private String format_product_price;

        private String ref_price;

        private String format_ref_price;

        private String product_number;

        private String site_logo;

        /**
         * Unlike ModelCardPrice, where these amounts are ints, here excise, customs and their
         * formatted forms are all strings.
         */
        private String excise;
        private String format_excise;

        private String customs;
        private String format_customs;

        public String getOld_goods_num() {
            return old_goods_num;
        }

        public void setOld_goods_num(String old_goods_num) {
            this.old_goods_num = old_goods_num;
        }

        /**
         * Follows the is/set naming for a boolean, so JavaBeans introspection maps this pair to a
         * property named cheked.
         */
        public boolean isCheked() {
            return isCheked;
        }

        public void setCheked(boolean isCheked) {
            this.isCheked = isCheked;
        }

        public String getRec_id() {
            return rec_id;
        }

        public void setRec_id(String rec_id) {
            this.rec_id = rec_id;
        }

        public String getParities() {
            return parities;
        }

        public void setParities(String parities) {
            this.parities = parities;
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

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getDelivery_id() {
            return delivery_id;
        }

        public void setDelivery_id(String delivery_id) {
            this.delivery_id = delivery_id;
        }

        public String getGoods_weight() {
            return goods_weight;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public String getFormat_shipping_fee() {
            return format_shipping_fee;
        }

        public void setFormat_shipping_fee(String format_shipping_fee) {
            this.format_shipping_fee = format_shipping_fee;
        }

        public String getHand_price() {
            return hand_price;
        }

        public void setHand_price(String hand_price) {
            this.hand_price = hand_price;
        }

        public String getFormat_hand_price() {
            return format_hand_price;
        }

        public void setFormat_hand_price(String format_hand_price) {
            this.format_hand_price = format_hand_price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getAttr_value() {
            return attr_value;
        }

        public void setAttr_value(String attr_value) {
            this.attr_value = attr_value;
        }

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public String getFormat_product_price() {
            return format_product_price;
        }

        public void setFormat_product_price(String format_product_price) {
            this.format_product_price = format_product_price;
        }

        public String getRef_price() {
            return ref_price;
        }

        public void setRef_price(String ref_price) {
            this.ref_price = ref_price;
        }

        public String getFormat_ref_price() {
            return format_ref_price;
        }

        public void setFormat_ref_price(String format_ref_price) {
            this.format_ref_price = format_ref_price;
        }

        public String getProduct_number() {
            return product_number;
        }

        public void setProduct_number(String product_number) {
            this.product_number = product_number;
        }

        public String getSite_logo() {
            return site_logo;
        }

        public void setSite_logo(String site_logo) {
            this.site_logo = site_logo;
        }

        public String getExcise() {
            return excise;
        }

        public void setExcise(String excise) {
            this.excise = excise;
        }

        public String getFormat_excise() {
            return format_excise;
        }

        public void setFormat_excise(String format_excise) {
            this.format_excise = format_excise;
        }

        public String getCustoms() {
            return customs;
        }

        public void setCustoms(String customs) {
            this.customs = customs;
        }

        public String getFormat_customs() {
            return format_customs;
        }

        public void setFormat_customs(String format_customs) {
            this.format_customs = format_customs;
        }

    }

}
