package com.braravex.commonlib.net.okgo;

/**
 * Receives the outcome of a RequestTask that answers bytes.
 */
public interface DataTaskListener1 {
    void success(byte[] data);

    void fail(TaskError error);
}
