/*
 * Extends BaseBean and adds a data object that holds a single money amount as a double.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayDetailBean extends BaseBean {
    private static final long serialVersionUID = 1L;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * A missing money key leaves 0.0. A double is binary floating point, so the stored value
         * may not equal its decimal text exactly.
         */
        private double money;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
