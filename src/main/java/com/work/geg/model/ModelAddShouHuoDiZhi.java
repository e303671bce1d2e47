/*
 * Holds one shipping address as private fields, each with a getter and setter, plus an int result
 * from the reply. It implements Serializable with a fixed version number, so an instance can be
 * put into an Intent or Bundle extra and read back.
 */
package com.work.geg.model;

import java.io.Serializable;

/**
 * One shipping address with its result, the fields at top level (user acts address_default and
 * address_edit).
 */
public class ModelAddShouHuoDiZhi implements Serializable {

    /**
     * Kept at 1L; changing it makes instances written with the old value fail to read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The only numeric field; every other field, ids included, is held as text.
     */
    private int result;
    private String address_id;
    private String consignee;
    private String mobile;
    private String email;
    private String address;
    private String province;
    private String city;
    private String district;
    /**
     * The identification fields and the two picture fields sit beside the address and are read and
     * written like the rest.
     */
    private String identification;
    private String identification_name;
    private String identification_front_picture;
    private String identification_back_picture;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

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
