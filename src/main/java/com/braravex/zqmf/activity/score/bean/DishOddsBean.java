/*
 * Carries only the callback reference mBack. @JsonIgnore keeps it out of JSON, and transient keeps
 * it out of Java serialization, so it never travels with the bean.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.socket.OddsSocketSDK;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DishOddsBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonIgnore

    public transient OddsSocketSDK.OddsScoketCallBack mBack;
}
