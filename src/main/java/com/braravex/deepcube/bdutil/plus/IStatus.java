package com.braravex.deepcube.bdutil.plus;

/**
 * Shared int codes whose values are neither contiguous nor ordered by name, so compare against the
 * constants instead of relying on ranges.
 */
public interface IStatus {
    public static final int STATUS_NONE = 2;
    public static final int STATUS_READY = 3;
    public static final int STATUS_SPEAKING = 4;
    public static final int STATUS_RECOGNITION = 5;
    public static final int STATUS_FINISHED = 6;
    public static final int STATUS_WAITING_READY = 8001;

    public static final int WHAT_MESSAGE_STATUS = 9001;
    public static final int STATUS_STOPPED = 10;



}
