/*
 * Carries three strings naming a goods item, its product_id and a quantity, with getters and
 * setters only.
 */
package com.work.geg.model;

import java.io.Serializable;

/**
 * Goods, spec and quantity chosen for adding to the cart.
 */
public class ModelSubCard implements Serializable {

    private static final long serialVersionUID = 1L;
    private String goods_id;
    private String product_id;
    /**
     * The quantity is text, so nothing here checks that it is numeric or above zero; any count
     * arithmetic needs it parsed first.
     */
    private String goods_num;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }
}
