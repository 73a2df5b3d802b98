package com.braravex.zqmf.activity.circle.fragment;

import com.braravex.zqmf.config.AppIntefaceUrlConfig;

/**
 * "加入审核": users asking to join the station (Station/getApplyUserInfo); a tap accepts the
 * application (Comment/checkApplyUser).
 */
public class CircleAuditFragment extends CircleSetAdminFragment {

    @Override
    protected String listUrl() {
        return AppIntefaceUrlConfig.CIRCLE_STATION_AUIT_USER;
    }

    @Override
    protected String actionUrl() {
        return AppIntefaceUrlConfig.CIRCLE_STATION_AGREE_REFUSE;
    }
}
