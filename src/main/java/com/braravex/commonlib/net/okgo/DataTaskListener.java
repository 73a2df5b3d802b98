package com.braravex.commonlib.net.okgo;

/**
 * Receives the outcome of a RequestTask: the answer's data, or the error.
 */
public interface DataTaskListener {
    void success(String data);

    void fail(TaskError error);
}
