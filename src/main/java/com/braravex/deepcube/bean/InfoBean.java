/*
 * Jackson model of a reply with a title, the two fav values and a list of entries, each holding
 * the string arrays href, c and href_txt. Code, msg and team names come from BaseBean.
 */
package com.braravex.deepcube.bean;

import com.braravex.commonlib.Bean.BaseBean;
import java.util.ArrayList;

public class InfoBean extends BaseBean {
    public ArrayList<ListBean> list;
    public String saway_fav;
    public String shome_fav;
    public String title;

    public ArrayList<ListBean> getList() {
        return list;
    }

    public String getSaway_fav() {
        return saway_fav;
    }

    public String getShome_fav() {
        return shome_fav;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Extends BaseBean as well, so each entry may carry its own code, msg and team names.
     */
    public static class ListBean extends BaseBean {
        public String[] href;
        public String[] c;
        public String[] href_txt;

        public String[] getHref() {
            return href;
        }

        public String[] getC() {
            return c;
        }

        public String[] getHref_txt() {
            return href_txt;
        }
    }
}
