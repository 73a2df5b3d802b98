/*
 * Parses the promotion dialog in two levels. DialogInfo holds show, img and back_color as text,
 * plus a list of DialogContent entries, each with an int popups_type, a string id and an int
 * is_ling. The top level only wraps info, and every level skips unknown keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of the promotion dialog; also the EventBus event that the dialog changed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProDialogBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private DialogInfo info;

    public DialogInfo getInfo() {
        return info;
    }

    public void setInfo(DialogInfo info) {
        this.info = info;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DialogContent implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Public fields bind straight to the keys of the same name; the int fields read as 0 when
         * their key is missing.
         */
        public int popups_type;
        public String id;
        public int is_ling;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DialogInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * show is text, not a boolean, so deciding whether to display the dialog means comparing
         * this string; a null show means the key was absent.
         */
        private String show;
        private String img;
        private String back_color;
        private List<DialogContent> content;

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getBack_color() {
            return back_color;
        }

        public void setBack_color(String back_color) {
            this.back_color = back_color;
        }

        public List<DialogContent> getContent() {
            return content;
        }

        public void setContent(List<DialogContent> content) {
            this.content = content;
        }
    }
}
