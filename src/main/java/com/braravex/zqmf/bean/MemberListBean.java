/*
 * Carries two member lists from one JSON response, information_members and other_members, each
 * bound to MemberBean elements.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 信息盒子会员model
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberListBean implements Serializable{

    /**
     * Neither list is initialized, so each is null when its key is absent; the getters return the
     * stored list itself.
     */
    private List<MemberBean> information_members;
    private List<MemberBean> other_members;

    public List<MemberBean> getInformation_members() {
        return information_members;
    }

    public void setInformation_members(List<MemberBean> information_members) {
        this.information_members = information_members;
    }

    public List<MemberBean> getOther_members() {
        return other_members;
    }

    public void setOther_members(List<MemberBean> other_members) {
        this.other_members = other_members;
    }

}
