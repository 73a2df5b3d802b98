/*
 * An empty Jackson target that implements Serializable: every JSON key is skipped, so reading any
 * object yields a bare instance.
 */
package com.braravex.zqmf.activity.score.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppNotice implements Serializable {
    private static final long serialVersionUID = 1L;
}
