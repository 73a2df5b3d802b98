package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * Jackson model of the member offers of an item, by kind; free is set when the item is free for
 * the user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SuperMember implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<SingleMember> hymf;
    public List<SingleMember> hyxm;
    public List<SingleMember> hyzx;
    public Object free;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SingleMember implements Serializable {
        private static final long serialVersionUID = 1L;
        public String type;
        public String pro_user_id;
    }
}
