/*
 * A table bean holding title strings, TableItemBean rows, and type and line strings.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import java.util.List;

public class TableBean extends BaseBean {
    public List<String> title;
    public String type;
    public List<TableItemBean> items;
    public String line;
}
