/*
 * Carries one identity record: an identifier, a name and two picture strings for the front and
 * back, all plain strings behind getters and setters.
 */
package com.work.geg.model;

import java.io.Serializable;

public class ModelIdentity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Each field starts as an empty string, so getters return "" rather than null until a setter
     * runs; a setter passed null does store null.
     */
    private String identification = "";
    private String identification_name = "";
    private String identification_front_picture = "";
    private String identification_back_picture = "";

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getIdentification_name() {
        return identification_name;
    }

    public void setIdentification_name(String identification_name) {
        this.identification_name = identification_name;
    }

    public String getIdentification_front_picture() {
        return identification_front_picture;
    }

    public void setIdentification_front_picture(String identification_front_picture) {
        this.identification_front_picture = identification_front_picture;
    }

    public String getIdentification_back_picture() {
        return identification_back_picture;
    }

    public void setIdentification_back_picture(String identification_back_picture) {
        this.identification_back_picture = identification_back_picture;
    }


}
