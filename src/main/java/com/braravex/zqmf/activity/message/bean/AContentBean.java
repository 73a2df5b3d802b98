/*
 * An empty serializable bean. With ignoreUnknown, Jackson maps any JSON object onto it and drops
 * every field.
 */
package com.braravex.zqmf.activity.message.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AContentBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
