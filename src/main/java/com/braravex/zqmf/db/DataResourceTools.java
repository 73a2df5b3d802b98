/*
 * Keeps one FiexdItemBean in a single shared instance that getInst creates on first call, so code
 * that sets the bean and code that reads it share the value until it is replaced.
 */
package com.braravex.zqmf.db;

import com.braravex.zqmf.bean.FiexdBean;

public class DataResourceTools {
    private static DataResourceTools dataTools;

    public FiexdBean.FiexdItemBean getFiexdBean() {
        return fiexdBean;
    }

    public void setFiexdBean(FiexdBean.FiexdItemBean fiexdBean) {
        this.fiexdBean = fiexdBean;
    }

    private FiexdBean.FiexdItemBean fiexdBean;
    public static DataResourceTools getInst(){
        if (dataTools == null)
            dataTools = new DataResourceTools();
        return dataTools;
    }

}
