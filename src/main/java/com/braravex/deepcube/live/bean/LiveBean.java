/*
 * Wraps one item of the live feed: an untyped data payload, its item_type, result code, sequence,
 * message, power and time, plus channel, scene and cache settings. Items compare by power.
 */
package com.braravex.deepcube.live.bean;

import com.braravex.commonlib.Bean.BaseBean;

public class LiveBean extends BaseBean implements Comparable<LiveBean>
{
    public Object data;
    public int item_type;
    public int result_code;
    public String seq;

    /**
     * Declares its own msg, which hides any field of that name inherited from the base class.
     */
    public String msg;
    public int power;
    public long time;

    public String question;
    public int type;
    public int broadcast;//0:主播不说01:主播说
    public int channelID;
    public int ssid;
    public String channelName;
    /*语音识别0：开直播间1：大厅*/
    public int scene;

    public long cacheTime;

    public int correct_choice;

    public boolean isAddWelcome;

    public LiveBean() {}

    /**
     * Builds an item with only item_type set; every other field keeps its default.
     */
    public LiveBean(int item_type)
    {
        this.item_type = item_type;
    }

    @Override
    public String toString()
    {
        return "LiveBean{" +
                "data=" + data +
                ", item_type=" + item_type +
                ", result_code=" + result_code +
                ", seq='" + seq + '\'' +
                ", msg='" + msg + '\'' +
                ", power=" + power +
                ", time=" + time +
                '}';
    }

    @Override
    public int compareTo(LiveBean liveBean)
    {
        // Orders ascending by power with comparisons instead of subtraction, e.g. 3 against 7
        // gives -1, and equal powers give 0.
        return power == liveBean.power ? 0 : power > liveBean.power ? 1 : -1;
    }
}
