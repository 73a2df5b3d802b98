/*
 * Inherits Weibo share callback handling from the social SDK unchanged.
 */
package com.braravex.zqmf;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity{

}
