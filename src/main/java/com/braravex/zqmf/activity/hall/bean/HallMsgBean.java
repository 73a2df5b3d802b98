/*
 * Holds one hall chat message as read by Jackson: text content, an image reference and two integer
 * codes for its source and type. Unknown JSON properties are skipped, and the class is
 * Serializable, so it can be passed as a serialized value.
 */
package com.braravex.zqmf.activity.hall.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HallMsgBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String content;
    public String img;
    /**
     * msgSource and msgType are primitive ints, so they read as 0 when the JSON leaves them out.
     */
    public int msgSource;
    public int msgType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getMsgSource() {
        return msgSource;
    }

    public void setMsgSource(int msgSource) {
        this.msgSource = msgSource;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
