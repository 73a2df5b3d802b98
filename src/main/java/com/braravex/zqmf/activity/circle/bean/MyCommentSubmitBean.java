/*
 * Serializable holder for a comment being submitted: its type, an anonymity flag, a cited id, the
 * text, an attached FaceBean.data_infoBean and a GIF's pixel size. Its accessors store and return
 * values as given, with no validation or defaults beyond Java's.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MyCommentSubmitBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Until it is set, the value is 0, the same as an explicit 0 from the caller. Nothing here
     * tells the two apart.
     */
    private int commentType;
    private int anonymous;
    private String citeID;
    private String content;
    /**
     * This is null until it is set, and nothing in this class fills it.
     */
    private FaceBean.data_infoBean boxBean;
    /**
     * Height and width stay 0 until set, and they are not checked against the attached boxBean.
     */
    private int gifimgHeight;
    private int gifimgWidth;

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public String getCiteID() {
        return citeID;
    }

    public void setCiteID(String citeID) {
        this.citeID = citeID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public FaceBean.data_infoBean getBoxBean() {
        return boxBean;
    }

    public void setBoxBean(FaceBean.data_infoBean boxBean) {
        this.boxBean = boxBean;
    }

    public int getGifimgHeight() {
        return gifimgHeight;
    }

    public void setGifimgHeight(int gifimgHeight) {
        this.gifimgHeight = gifimgHeight;
    }

    public int getGifimgWidth() {
        return gifimgWidth;
    }

    public void setGifimgWidth(int gifimgWidth) {
        this.gifimgWidth = gifimgWidth;
    }
}
