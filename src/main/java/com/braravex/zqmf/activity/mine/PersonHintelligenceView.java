package com.braravex.zqmf.activity.mine;

import com.braravex.zqmf.receiver.UserBuyInterllingenCallBack;

/**
 * Intelligence tab of the personal home page. It holds the buy callback its list registers, so the
 * page can remove it when it closes.
 */
public class PersonHintelligenceView {

    public UserBuyInterllingenCallBack.BuyInterllingenCallBack newAdapter;
}
