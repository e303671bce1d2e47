/*
 * Holds a list of topic entries, each carrying an id, title, description and image value as
 * strings, with plain getters and setters and no checks.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

/**
 * Home topics (goods act index_topic).
 */
public class ModelShouYeZhuanTi implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Null until setInfo is called; the getter hands back this same list object, so changes made
     * through it show here.
     */
    private List<ModelContent> info;

    public List<ModelContent> getInfo() {
        return info;
    }

    public void setInfo(List<ModelContent> info) {
        this.info = info;
    }

    /**
     * Not static, so each entry is tied to an enclosing ModelShouYeZhuanTi, and Java serialization
     * writes that enclosing object along with it.
     */
    public class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;
        private String topic_id;
        private String title;
        private String description;
        private String topic_img;

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTopic_img() {
            return topic_img;
        }

        public void setTopic_img(String topic_img) {
            this.topic_img = topic_img;
        }
    }
}
