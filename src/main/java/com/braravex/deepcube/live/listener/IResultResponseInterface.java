/*
 * Describes one answer result by its type, text or link, and its content string.
 */
package com.braravex.deepcube.live.listener;

public interface IResultResponseInterface {


     enum ResultType {
        TEXT, // text
        LINK   // link
    }

     ResultType getResultType();

     String getResultContent();

}
