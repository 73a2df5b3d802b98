/*
 * Holds a configuration read by Jackson: a title, an id, an int is_fee and a list of modules. Each
 * module is a key and a name, and the list keeps the order of the JSON array.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPConfigBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String title;
    private int id;
    private List<EPConfigBean.EventPointBasic> modules;
    /**
     * is_fee is an int rather than a boolean, so callers compare it to a number. A missing key
     * leaves 0.
     */
    private int is_fee;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<EPConfigBean.EventPointBasic> getModules() {
        return modules;
    }

    public void setModules(List<EPConfigBean.EventPointBasic> modules) {
        this.modules = modules;
    }

    public int getIs_fee() {
        return is_fee;
    }

    public void setIs_fee(int is_fee) {
        this.is_fee = is_fee;
    }

    /**
     * EventPointBasic is one module entry. Both fields are Strings, and either is null when its
     * key is missing, so any lookup by key must handle null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EventPointBasic implements Serializable {
        private static final long serialVersionUID = 1L;
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
