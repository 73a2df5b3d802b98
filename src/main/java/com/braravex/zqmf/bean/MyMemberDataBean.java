package com.braravex.zqmf.bean;

/**
 * One row of the member list: a box (type 1) or a channel (type 2).
 */
public class MyMemberDataBean {
    private int type;
    private MemberBoxBean boxBean;
    private ChannelBean channelBean;

    public MyMemberDataBean(MemberBoxBean boxBean) {
        this.type = 1;
        this.boxBean = boxBean;
    }

    public MyMemberDataBean(ChannelBean channelBean) {
        this.type = 2;
        this.channelBean = channelBean;
    }

    public int getType() {
        return type;
    }

    public MemberBoxBean getBoxBean() {
        return boxBean;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }
}
