/*
 * Decodes one betting record into five public string fields that Jackson sets directly, leaving
 * absent ones null and skipping unknown keys.
 */
package com.braravex.zqmf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * Jackson model of one betting record.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BetRecords implements Serializable {
    private static final long serialVersionUID = 1L;
    public String status;
    public String cost;
    public String cost_type;
    public String create_time;
    public String win_cost;
}
