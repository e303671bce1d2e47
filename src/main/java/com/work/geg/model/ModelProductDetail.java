/*
 * Carries one goods' detail as a single info object rather than a list. That object holds the
 * goods' id, serial, name, description, weight and stock, several prices each in raw and display
 * form, a favourite flag and ten fixed image slots. It also holds two lists: gallery pictures and
 * per-spec rows with their own prices. GoodsGallery and ProductInfo are inner classes of the outer
 * model, not of ModelContent, and every value stays null until set.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

/**
 * Goods detail (goods act goods_detail): info holds the goods, its gallery and its specs.
 */
public class ModelProductDetail implements Serializable {

    /**
     * Fixed at 1L, so Java serialization treats later field changes as compatible, and fields a
     * stream lacks come back as null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * One object, not a list; it is null until setInfo is called, so getInfo().getGoods_name() on
     * an unfilled model throws NullPointerException.
     */
    private ModelContent info;

    public ModelContent getInfo() {
        return info;
    }

    public void setInfo(ModelContent info) {
        this.info = info;
    }

    /**
     * Non-static inner class, so code can create one only as outer.new ModelContent().
     */
    public class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;
        private String goods_id;
        private String goods_sn;
        private String goods_name;
        /**
         * goods_desc is stored as one string exactly as received; nothing here trims or shortens
         * it.
         */
        private String goods_desc;
        private String goods_weight;
        /**
         * Stock count as text; comparing it to a quantity means parsing, for example
         * Integer.parseInt("5") >= 2, which throws NumberFormatException on null.
         */
        private String goods_number;
        private String format_shop_price;
        private String shop_price;
        private String format_market_price;
        private String market_price;
        /**
         * Each price comes as a pair, a format_ field for display and a plain field for
         * arithmetic; the class never derives one from the other, so a setter on one leaves its
         * partner unchanged.
         */
        private String format_hand_price;
        private String hand_price;
        private String format_cost_price;
        private String cost_price;
        private String format_international_shipping;
        private String international_shipping;
        /**
         * is_collect is a string, not a boolean, so callers must compare it to the exact text the
         * reply uses.
         */
        private String is_collect;
        /**
         * img_1 to img_10 are ten separate fields with no array behind them, so looping over them
         * means calling each getter by name, and an empty slot reads as null.
         */
        private String img_1;
        private String img_2;
        private String img_3;
        private String img_4;
        private String img_5;
        private String img_6;
        private String img_7;
        private String img_8;
        private String img_9;
        private String img_10;
        /**
         * goods_gallery can hold any number of pictures, independent of the ten img_ slots;
         * neither is filled from the other.
         */
        private List<GoodsGallery> goods_gallery;
        /**
         * product_info holds one row per spec, each with its own id, value text and price pair.
         */
        private List<ProductInfo> product_info;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_sn() {
            return goods_sn;
        }

        public void setGoods_sn(String goods_sn) {
            this.goods_sn = goods_sn;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public void setGoods_desc(String goods_desc) {
            this.goods_desc = goods_desc;
        }

        public String getGoods_weight() {
            return goods_weight;
        }

        public void setGoods_weight(String goods_weight) {
            this.goods_weight = goods_weight;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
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

        public String getFormat_hand_price() {
            return format_hand_price;
        }

        public void setFormat_hand_price(String format_hand_price) {
            this.format_hand_price = format_hand_price;
        }

        public String getHand_price() {
            return hand_price;
        }

        public void setHand_price(String hand_price) {
            this.hand_price = hand_price;
        }

        public String getFormat_cost_price() {
            return format_cost_price;
        }

        public void setFormat_cost_price(String format_cost_price) {
            this.format_cost_price = format_cost_price;
        }

        public String getCost_price() {
            return cost_price;
        }

        public void setCost_price(String cost_price) {
            this.cost_price = cost_price;
        }

        public String getFormat_international_shipping() {
            return format_international_shipping;
        }

        public void setFormat_international_shipping(String format_international_shipping) {
            this.format_international_shipping = format_international_shipping;
        }

        public String getInternational_shipping() {
            return international_shipping;
        }

        public void setInternational_shipping(String international_shipping) {
            this.international_shipping = international_shipping;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public String getImg_1() {
            return img_1;
        }

        public void setImg_1(String img_1) {
            this.img_1 = img_1;
        }

        public String getImg_2() {
            return img_2;
        }

        public void setImg_2(String img_2) {
            this.img_2 = img_2;
        }

        public String getImg_3() {
            return img_3;
        }

        public void setImg_3(String img_3) {
            this.img_3 = img_3;
        }

        public String getImg_4() {
            return img_4;
        }

        public void setImg_4(String img_4) {
            this.img_4 = img_4;
        }

        public String getImg_5() {
            return img_5;
        }

        public void setImg_5(String img_5) {
            this.img_5 = img_5;
        }

        public String getImg_6() {
            return img_6;
        }

        public void setImg_6(String img_6) {
            this.img_6 = img_6;
        }

        public String getImg_7() {
            return img_7;
        }

        public void setImg_7(String img_7) {
            this.img_7 = img_7;
        }

        public String getImg_8() {
            return img_8;
        }

        public void setImg_8(String img_8) {
            this.img_8 = img_8;
        }

        public String getImg_9() {
            return img_9;
        }

        public void setImg_9(String img_9) {
            this.img_9 = img_9;
        }

        public String getImg_10() {
            return img_10;
        }

        public void setImg_10(String img_10) {
            this.img_10 = img_10;
        }

        public List<GoodsGallery> getGoods_gallery() {
            return goods_gallery;
        }

        public void setGoods_gallery(List<GoodsGallery> goods_gallery) {
            this.goods_gallery = goods_gallery;
        }

        public List<ProductInfo> getProduct_info() {
            return product_info;
        }

        public void setProduct_info(List<ProductInfo> product_info) {
            this.product_info = product_info;
        }
    }

    /**
     * An inner class of ModelProductDetail itself, so each gallery row links to the outer detail
     * object, not to its ModelContent.
     */
    public class GoodsGallery implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * Only the picture address; rows carry no order index, so list order is the only order.
         */
        private String img_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }

    /**
     * Also an inner class of the outer model; each row describes one spec with its own price.
     */
    public class ProductInfo implements Serializable {

        private static final long serialVersionUID = 1L;
        private String product_id;
        /**
         * product_value is kept as one unparsed string, and product_id is the row's only
         * identifier.
         */
        private String product_value;
        /**
         * format_product_price and product_price sit apart from the goods' shop_price; nothing
         * here combines them or checks them against it.
         */
        private String format_product_price;
        private String product_price;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_value() {
            return product_value;
        }

        public void setProduct_value(String product_value) {
            this.product_value = product_value;
        }

        public String getFormat_product_price() {
            return format_product_price;
        }

        public void setFormat_product_price(String format_product_price) {
            this.format_product_price = format_product_price;
        }

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }
    }
}
