/*
 * Holds a list of topic rows, each with only a topic id and a title_pic value, both strings with
 * plain getters and setters.
 */
package com.work.geg.model;

import java.io.Serializable;
import java.util.List;

/**
 * Topic list (goods act topic_list).
 */
public class ModelZhuanTi implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<ModelContent> info;

    public List<ModelContent> getInfo() {
        return info;
    }

    public void setInfo(List<ModelContent> info) {
        this.info = info;
    }

    /**
     * A different type from ModelShouYeZhuanTi.ModelContent even though both have topic_id, so
     * rows of one can't be stored as the other.
     */
    public class ModelContent implements Serializable {

        private static final long serialVersionUID = 1L;
        private String topic_id;
        private String title_pic;

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getTitle_pic() {
            return title_pic;
        }

        public void setTitle_pic(String title_pic) {
            this.title_pic = title_pic;
        }
    }
}
