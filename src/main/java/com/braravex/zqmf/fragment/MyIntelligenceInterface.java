package com.braravex.zqmf.fragment;

/**
 * Callback type held by the home intelligence fragment.
 */
public interface MyIntelligenceInterface {
}
