/*
 * Serializable pair of one cart row's data and a Card object; serializing it succeeds only if the
 * held Card is itself serializable or null.
 */
package com.work.geg.model;

import com.work.geg.item.Card;

import java.io.Serializable;

public class ModelAllCart implements Serializable {

    private static final long serialVersionUID = 1L;
    private ModelCardList.ModelContent mModelContent;
    private Card mCard;

    public ModelCardList.ModelContent getmModelContent() {
        return mModelContent;
    }

    public void setmModelContent(ModelCardList.ModelContent mModelContent) {
        this.mModelContent = mModelContent;
    }

    public Card getmCard() {
        return mCard;
    }

    public void setmCard(Card mCard) {
        this.mCard = mCard;
    }

}
