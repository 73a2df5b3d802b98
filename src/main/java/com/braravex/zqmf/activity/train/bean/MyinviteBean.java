/*
 * Jackson bean for invite records. The outer class holds no fields of its own. The nested listBean
 * carries one invited user's time, money, nickname and image, each as text.
 */
package com.braravex.zqmf.activity.train.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Unknown fields are ignored on both classes, so a reply may carry more fields than they declare.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyinviteBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class listBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String create_time;
        /**
         * money is kept as the text the server sends; no number parsing happens here.
         */
        private String money;
        private String nick_name;
        private String user_img;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getUser_img() {
            return user_img;
        }

        public void setUser_img(String user_img) {
            this.user_img = user_img;
        }
    }
}
