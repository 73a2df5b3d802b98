package com.braravex.zqmf.config;

/**
 * Shared enumerations.
 */
public class EnumType {

    /** The pages whose cache time and visit count are kept (PersonSharePreference). */
    public enum PAGE_TYPE {
        ALERTS, SCORE, RECOMMEND
    }
}
