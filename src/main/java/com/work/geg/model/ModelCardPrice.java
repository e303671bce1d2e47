/*
 * Serializable bean for a price response: an integer result and one ModelContent holding excise,
 * customs, hand price, shipping fee and goods weight as ints, with each fee paired with a format_
 * string. ModelContent is a non-static inner class, so it needs an outer ModelCardPrice to exist
 * and keeps a reference to it.
 */
package com.work.geg.model;

import java.io.Serializable;

public class ModelCardPrice implements Serializable {

    private static final long serialVersionUID = 1L;
    private int result;
    private ModelContent info;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Returns null until setInfo runs, since info has no initializer.
     */
    public ModelContent getInfo() {
        return info;
    }

    public void setInfo(ModelContent info) {
        this.info = info;
    }

    public class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Numeric fields default to 0 and the format_ strings to null when never set; no method
         * here derives one from the other.
         */
        private int excise;
        private String format_excise;

        private int customs;
        private String format_customs;

        private int hand_price;
        private String format_hand_price;

        private int shipping_fee;
        private String format_shipping_fee;

        /**
         * Held as an int here, while ModelCardList.ModelContent keeps goods_weight as a string, so
         * values moving between the two need converting.
         */
        private int goods_weight;
        

        public int getGoods_weight() {
			return goods_weight;
		}

		public void setGoods_weight(int goods_weight) {
			this.goods_weight = goods_weight;
		}

		public String getFormat_excise() {
            return format_excise;
        }

        public void setFormat_excise(String format_excise) {
            this.format_excise = format_excise;
        }

        public int getExcise() {
            return excise;
        }

        public void setExcise(int excise) {
            this.excise = excise;
        }

        public String getFormat_shipping_fee() {
            return format_shipping_fee;
        }

        public void setFormat_shipping_fee(String format_shipping_fee) {
            this.format_shipping_fee = format_shipping_fee;
        }

        public int getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(int shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public String getFormat_customs() {
            return format_customs;
        }

        public void setFormat_customs(String format_customs) {
            this.format_customs = format_customs;
        }

        public int getCustoms() {
            return customs;
        }

        public void setCustoms(int customs) {
            this.customs = customs;
        }

        public String getFormat_hand_price() {
            return format_hand_price;
        }

        public void setFormat_hand_price(String format_hand_price) {
            this.format_hand_price = format_hand_price;
        }

        public int getHand_price() {
            return hand_price;
        }

        public void setHand_price(int hand_price) {
            this.hand_price = hand_price;
        }

    }

}
