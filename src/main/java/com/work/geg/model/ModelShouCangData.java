package com.work.geg.model;

import java.io.Serializable;

/**
 * Id and list position of the row a button acts on, sent to the screen that holds the list.
 */
public class ModelShouCangData implements Serializable {

    private static final long serialVersionUID = 1L;
    private String id;
    private int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
