package com.work.geg.model;

import com.work.geg.item.Card;

import java.io.Serializable;

/**
 * Pairs one cart row's data with its Card. Both fields stay null until set. Serializing this also
 * needs Card's runtime class to be serializable.
 */
public class ModelAllCart implements Serializable {

    private static final long serialVersionUID = 1L;
    private ModelCardList.ModelContent mModelShouCangData;
    private Card mCard;

    public ModelCardList.ModelContent getmModelShouCangData() {
        return mModelShouCangData;
    }

    public void setmModelShouCangData(ModelCardList.ModelContent mModelShouCangData) {
        this.mModelShouCangData = mModelShouCangData;
    }

    public Card getmCard() {
        return mCard;
    }

    public void setmCard(Card mCard) {
        this.mCard = mCard;
    }

}
