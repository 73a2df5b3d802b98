package com.braravex.zqmf.activity.circle.fragment;

import com.braravex.zqmf.activity.circle.MyCircleSetingActivity;
import com.braravex.zqmf.branch.util.StrUtil;

/**
 * "我管理的": the stations the user manages (Personal/userCircle, type 2); a row opens the
 * station's settings.
 */
public class CircleManagerFragment extends CircleAddFragment {

    @Override
    protected int circleType() {
        return 2;
    }

    @Override
    protected void onStationClick(String station_id) {
        MyCircleSetingActivity.show(getActivity(), StrUtil.toInt(station_id));
    }
}
