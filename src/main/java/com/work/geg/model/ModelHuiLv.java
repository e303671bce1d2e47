/*
 * Holds exchange-rate rows under info, each pairing a currency code with its value.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

/**
 * Exchange rates (other act exchange_rate): currency code and its value.
 */
public class ModelHuiLv implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<ModelContent> info;

    public List<ModelContent> getInfo() {
        return info;
    }

    public void setInfo(List<ModelContent> info) {
        this.info = info;
    }

    public class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;
        private String code;
        /**
         * The value is a string; converting a price means parsing it first, and Double.parseDouble
         * throws on null or on text that is not a number.
         */
        private String value;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
