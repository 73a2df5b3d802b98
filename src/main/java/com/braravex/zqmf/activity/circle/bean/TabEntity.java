package com.braravex.zqmf.activity.circle.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the circle ranking tab bar: its title and the id of the ranking it shows.
 */
public class TabEntity implements CustomTabEntity {
    private final String title;
    private final String id;

    public TabEntity(String title, String id) {
        this.title = title;
        this.id = id;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
