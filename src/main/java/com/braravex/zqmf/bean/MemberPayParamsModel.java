/*
 * Carries the inputs of a member check, built once through Builder and afterwards read only
 * through getters, since the model has no setters. Builder fixes target, shop, type and price when
 * it is constructed. buildParamsBySuperMember then copies those four values into a fresh model,
 * together with the member offers passed in.
 */
package com.braravex.zqmf.bean;

/**
 * The parameters of a member check: target user, shop item, type (1 box, 2 intelligence post, the
 * default, 3 training), price and the member offers.
 */
public class MemberPayParamsModel {
    private int type;
    private String price;
    private String shopId;
    private String targetId;
    private String recommend_desc;
    private SuperMember superMember;

    public int getType() {
        return type;
    }

    public String getPrice() {
        return price;
    }

    public String getShopId() {
        return shopId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getRecommend_desc() {
        return recommend_desc;
    }

    public SuperMember getSuperMember() {
        return superMember;
    }

    public static class Builder {

        private final String targetId;
        private final String shopId;
        private final int type;
        private final String price;

        /**
         * Shorthand for type 2: new Builder(t, s, "9") gives the same result as new Builder(t, s,
         * 2, "9").
         */
        public Builder(String targetId, String shopId, String price) {
            this(targetId, shopId, 2, price);
        }

        public Builder(String targetId, String shopId, int type, String price) {
            this.targetId = targetId;
            this.shopId = shopId;
            this.type = type;
            this.price = price;
        }

        /**
         * Each call returns a new model, so one builder can produce several models that differ
         * only in the SuperMember; a null argument is stored as given.
         */
        public MemberPayParamsModel buildParamsBySuperMember(SuperMember superMember) {
            MemberPayParamsModel model = new MemberPayParamsModel();
            model.targetId = targetId;
            model.shopId = shopId;
            model.type = type;
            model.price = price;
            model.superMember = superMember;
            return model;
        }
    }
}
