/*
 * Holds the content and type passed to its constructor and returns them unchanged through
 * IResultResponseInterface.
 */
package com.braravex.deepcube.live.listener;

import android.support.annotation.Nullable;

public class ResultResponseWrap implements IResultResponseInterface {

    private String mResultContent;

    private ResultType mResultType;


    /**
     * The text may be null, and the type is stored as given with no check.
     */
    public ResultResponseWrap(@Nullable String resultText, ResultType resultType) {
        mResultContent = resultText;
        mResultType = resultType;
    }

    @Override
    public String getResultContent() {
        return mResultContent;
    }

    @Override
    public ResultType getResultType() {
        return mResultType;
    }
}
