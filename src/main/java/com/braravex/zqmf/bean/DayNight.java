package com.braravex.zqmf.bean;

/**
 * EventBus event: the day or night theme was chosen.
 */
public class DayNight {
    public boolean isDay;

    public DayNight(boolean isDay) {
        this.isDay = isDay;
    }
}
