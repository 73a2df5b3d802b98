package com.braravex.zqmf.branch.task;

/**
 * Listener a VolleyTask request hands to its loading view.
 */
public interface LoadClickListener {
}
