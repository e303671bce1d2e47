package com.work.geg.model;

import java.io.Serializable;

/**
 * Account and password of a new registration, handed to the login screen.
 */
public class ModelData implements Serializable {

    private static final long serialVersionUID = 1L;
    private String email;
    private String pas;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPas() {
        return pas;
    }

    public void setPas(String pas) {
        this.pas = pas;
    }
}
