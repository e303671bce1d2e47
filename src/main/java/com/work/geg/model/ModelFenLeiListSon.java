/*
 * Holds a category's sub-category rows under info, each with an id, a name and an int image
 * reference that the code filling the row supplies.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

/**
 * Sub-categories of a category (goods act category_list). The left menu builds its rows itself,
 * with a drawable id in img.
 */
public class ModelFenLeiListSon implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<ModelContent> info;

    public List<ModelContent> getInfo() {
        return info;
    }

    public void setInfo(List<ModelContent> info) {
        this.info = info;
    }

    /**
     * Static, unlike the row classes of most sibling models, so rows can be built directly with
     * new ModelContent() and need no outer object.
     */
    public static class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;
        private String cat_id;
        private String cat_name;
        /**
         * Primitive int, so it reads 0 until setImg is called and is never null.
         */
        private int img;

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }
    }
}
