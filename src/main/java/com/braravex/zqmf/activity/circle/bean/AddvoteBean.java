/*
 * Empty serializable bean that Jackson can read from any JSON object, ignoring every field.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddvoteBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
