/*
 * Groups two ModelZhuanTiDeTail.ModelContent entries into one Serializable object with a getter
 * and setter for each.
 */
package com.work.geg.model;

import java.io.Serializable;

public class ModelZhuanTiContent implements Serializable {

    private static final long serialVersionUID = 1L;

    private ModelZhuanTiDeTail.ModelContent mModelContent_1;
    /**
     * Either slot may stay null; nothing requires both to be filled.
     */
    private ModelZhuanTiDeTail.ModelContent mModelContent_2;

    public ModelZhuanTiDeTail.ModelContent getmModelContent_1() {
        return mModelContent_1;
    }

    public void setmModelContent_1(ModelZhuanTiDeTail.ModelContent mModelContent_1) {
        this.mModelContent_1 = mModelContent_1;
    }

    public ModelZhuanTiDeTail.ModelContent getmModelContent_2() {
        return mModelContent_2;
    }

    public void setmModelContent_2(ModelZhuanTiDeTail.ModelContent mModelContent_2) {
        this.mModelContent_2 = mModelContent_2;
    }

}
