/*
 * Holds the region choices from one reply as a list of rows, each pairing an id with a display
 * name, both kept as strings.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

/**
 * Regions to pick from (user act address_get); the list comes under the key region_name.
 */
public class ModelDiQuList implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Shares its name with the row field region_name, so the same key names the list here and each
     * row's name inside it; it stays null until set.
     */
    private List<ModelContent> region_name;

    public List<ModelContent> getRegion_name() {
        return region_name;
    }

    public void setRegion_name(List<ModelContent> region_name) {
        this.region_name = region_name;
    }

    public class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;
        private String region_id;
        private String region_name;

        public String getRegion_id() {
            return region_id;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }
    }
}
