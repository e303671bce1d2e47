/*
 * Holds one price-breakdown response: an int result code plus a single nested ModelContent
 * carrying the totals. ModelContent pairs most amounts as a double and a separately stored format_
 * string, and nothing links the two, so setting one never updates the other. No field has an
 * initializer. The doubles therefore start at 0.0, while the strings, discount_info and info start
 * at null until a setter or deserializer fills them. Both classes implement Serializable with a
 * fixed serialVersionUID of 1L.
 */
package com.work.geg.model;

import java.io.Serializable;

public class ModelHeDuiCardPrice implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Status code stored exactly as given; nothing here interprets it, and it reads 0 until set.
     */
    private int result;
    /**
     * Null until setInfo runs, so callers must check it before reading any total.
     */
    private ModelContent info;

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
     * Declared as a non-static inner class, so every instance carries a hidden reference to an
     * enclosing ModelHeDuiCardPrice. Creating one in code needs an outer instance (outer.new
     * ModelContent()). Java serialization also writes that outer object, which works only because
     * the outer class is Serializable as well.
     */
    public class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Each amount below appears twice: a double for arithmetic and a format_ string for
         * display. The two are set independently, so setTotal_change_shipping(12.5) leaves
         * format_total_change_shipping unchanged, and whoever fills this object must keep both in
         * step.
         */
        private String format_total_change_shipping;
        private double total_change_shipping;
        private String format_total_international_shipping;
        private double total_international_shipping;
        private String format_total_domestic_shipping;
        private double total_domestic_shipping;
        private String format_total_goods_price;
        private double total_goods_price;
        private String format_total_reference_price;
        private double total_reference_price;
        private String format_total_excise;
        private double total_excise;
        private String format_total_shipping_fee;
        private double total_shipping_fee;
        private String format_total_customs;
        private double total_customs;
        private String format_total_hand_price;
        private double total_hand_price;
        /**
         * Stored as a double rather than a boolean; the class attaches no meaning to particular
         * values and only keeps what it is given.
         */
        private double has_discount;
        /**
         * Plain text with no numeric twin; null until set.
         */
        private String discount_info;
        /**
         * Nothing here computes this from the other totals; it holds only the value passed to
         * setTotal_final_price.
         */
        private double total_final_price;
        private String format_total_final_price;

        public String getFormat_total_change_shipping() {
            return format_total_change_shipping;
        }

        public void setFormat_total_change_shipping(String format_total_change_shipping) {
            this.format_total_change_shipping = format_total_change_shipping;
        }

        public double getTotal_change_shipping() {
            return total_change_shipping;
        }

        public void setTotal_change_shipping(double total_change_shipping) {
            this.total_change_shipping = total_change_shipping;
        }

        public String getFormat_total_international_shipping() {
            return format_total_international_shipping;
        }

        public void setFormat_total_international_shipping(String format_total_international_shipping) {
            this.format_total_international_shipping = format_total_international_shipping;
        }

        public double getTotal_international_shipping() {
            return total_international_shipping;
        }

        public void setTotal_international_shipping(double total_international_shipping) {
            this.total_international_shipping = total_international_shipping;
        }

        public String getFormat_total_domestic_shipping() {
            return format_total_domestic_shipping;
        }

        public void setFormat_total_domestic_shipping(String format_total_domestic_shipping) {
            this.format_total_domestic_shipping = format_total_domestic_shipping;
        }

        public double getTotal_domestic_shipping() {
            return total_domestic_shipping;
        }

        public void setTotal_domestic_shipping(double total_domestic_shipping) {
            this.total_domestic_shipping = total_domestic_shipping;
        }

        public String getFormat_total_goods_price() {
            return format_total_goods_price;
        }

        public void setFormat_total_goods_price(String format_total_goods_price) {
            this.format_total_goods_price = format_total_goods_price;
        }

        public double getTotal_goods_price() {
            return total_goods_price;
        }

        public void setTotal_goods_price(double total_goods_price) {
            this.total_goods_price = total_goods_price;
        }

        public String getFormat_total_reference_price() {
            return format_total_reference_price;
        }

        public void setFormat_total_reference_price(String format_total_reference_price) {
            this.format_total_reference_price = format_total_reference_price;
        }

        public double getTotal_reference_price() {
            return total_reference_price;
        }

        public void setTotal_reference_price(double total_reference_price) {
            this.total_reference_price = total_reference_price;
        }

        public String getFormat_total_excise() {
            return format_total_excise;
        }

        public void setFormat_total_excise(String format_total_excise) {
            this.format_total_excise = format_total_excise;
        }

        public double getTotal_excise() {
            return total_excise;
        }

        public void setTotal_excise(double total_excise) {
            this.total_excise = total_excise;
        }

        public String getFormat_total_shipping_fee() {
            return format_total_shipping_fee;
        }

        public void setFormat_total_shipping_fee(String format_total_shipping_fee) {
            this.format_total_shipping_fee = format_total_shipping_fee;
        }

        public double getTotal_shipping_fee() {
            return total_shipping_fee;
        }

        public void setTotal_shipping_fee(double total_shipping_fee) {
            this.total_shipping_fee = total_shipping_fee;
        }

        public String getFormat_total_customs() {
            return format_total_customs;
        }

        public void setFormat_total_customs(String format_total_customs) {
            this.format_total_customs = format_total_customs;
        }

        public double getTotal_customs() {
            return total_customs;
        }

        public void setTotal_customs(double total_customs) {
            this.total_customs = total_customs;
        }

        public String getFormat_total_hand_price() {
            return format_total_hand_price;
        }

        public void setFormat_total_hand_price(String format_total_hand_price) {
            this.format_total_hand_price = format_total_hand_price;
        }

        public double getTotal_hand_price() {
            return total_hand_price;
        }

        public void setTotal_hand_price(double total_hand_price) {
            this.total_hand_price = total_hand_price;
        }

        /**
         * Returns the stored double unchanged; no conversion to a yes/no flag happens here.
         */
        public double getHas_discount() {
            return has_discount;
        }

        public void setHas_discount(double has_discount) {
            this.has_discount = has_discount;
        }

        public String getDiscount_info() {
            return discount_info;
        }

        public void setDiscount_info(String discount_info) {
            this.discount_info = discount_info;
        }

        public double getTotal_final_price() {
            return total_final_price;
        }

        public void setTotal_final_price(double total_final_price) {
            this.total_final_price = total_final_price;
        }

        public String getFormat_total_final_price() {
            return format_total_final_price;
        }

        /**
         * Like every other setter here it only assigns, without checking the string against
         * total_final_price.
         */
        public void setFormat_total_final_price(String format_total_final_price) {
            this.format_total_final_price = format_total_final_price;
        }

    }

}
