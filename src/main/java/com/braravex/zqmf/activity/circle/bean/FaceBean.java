/*
 * Jackson model of the emoji reply in three levels: the BaseBean's data list holds faceDataBean
 * groups, each group carries its own img and check_img plus a data_info list, and each
 * data_infoBean is one emoji with name and image URL. MyFaceAdapter binds lists of data_infoBean,
 * using name as the content description and img as the picture to load.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FaceBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    private ArrayList<FaceBean.faceDataBean> data;

    public ArrayList<FaceBean.faceDataBean> getData() {
        return data;
    }

    public void setData(ArrayList<FaceBean.faceDataBean> data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class data_infoBean implements Serializable {
        private static final long serialVersionUID = 1L;
        private String name;
        private String img;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class faceDataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Kept as an ArrayList so it can go to MyFaceAdapter.setData as is.
         */
        private ArrayList<FaceBean.data_infoBean> data_info;
        private String check_img;
        private String img;

        public ArrayList<FaceBean.data_infoBean> getData_info() {
            return data_info;
        }

        public void setData_info(ArrayList<FaceBean.data_infoBean> data_info) {
            this.data_info = data_info;
        }

        public String getCheck_img() {
            return check_img;
        }

        public void setCheck_img(String check_img) {
            this.check_img = check_img;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
