/*
 * Has no fields; the fragment below uses it only as the element type of the adapter's initial
 * empty list.
 */
package com.braravex.zqmf.activity.magic.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecyclerExpandGroupData implements Serializable {
    private static final long serialVersionUID = 1L;
}
