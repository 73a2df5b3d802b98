/*
 * Maps a version check reply nested three deep: msg_code and data at the top, data holding an
 * android object, and that object holding version, force and update_content. Jackson fills each
 * level through its setters and skips unknown keys at each level. Any level may be absent, so
 * getData().getAndroid() can be null at either step and must be checked.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of the version check reply.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateVerBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String msg_code;
    private VersBean data;

    public String getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(String msg_code) {
        this.msg_code = msg_code;
    }

    public VersBean getData() {
        return data;
    }

    public void setData(VersBean data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so the whole reply can be serialized together with its
     * children.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VersBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private AndroidBean android;

        public AndroidBean getAndroid() {
            return android;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AndroidBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String version;
        /**
         * force is text, not a boolean, so comparing it is left to the caller; a missing key
         * leaves null.
         */
        private String force;
        private String update_content;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getForce() {
            return force;
        }

        public void setForce(String force) {
            this.force = force;
        }

        public String getUpdate_content() {
            return update_content;
        }

        public void setUpdate_content(String update_content) {
            this.update_content = update_content;
        }
    }
}
