package com.braravex.zqmf.branch.task;

/**
 * Receives the outcome of a VolleyTask that answers bytes.
 */
public interface DataTaskListener1 {
    void success(byte[] data);

    void fail(VolleyTaskError error);
}
