package com.braravex.zqmf.branch.task;

/**
 * Receives the outcome of a VolleyTask: the answer's data, or the error.
 */
public interface DataTaskListener {
    void success(String data);

    void fail(VolleyTaskError error);
}
