/*
 * Holds start-up configuration: a set of HTML page strings with a help update timestamp, plus two
 * plain string settings.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;
import com.braravex.deepcube.util.MyDateUtils;

public class InitBean extends BaseBean
{
    public HtmlBean html;
    public String toushibao;
    public String talkingdata;

    public static class HtmlBean
    {
        public String about;
        public String download;
        public String disclaimer;
        public String help;
        public long help_updated_at;//最后更新时间

        public String news_details;

        /**
         * Formats the value from getHelpUpdateMillis with the pattern yyyyMMdd through
         * MyDateUtils.
         */
        public String getHelpUpdateTime(){
            return MyDateUtils.getDate2String(getHelpUpdateMillis(),"yyyyMMdd");
        }

        public long getHelpUpdateMillis(){
            // Converts seconds to milliseconds, e.g. 1500000000 becomes 1500000000000.
            return help_updated_at*1000L;
        }
    }
}
