/*
 * Plain CustomTabEntity for FlycoTabLayout: the getters return the public fields as they are, so
 * changing a field alters what the tab layout reads next. The icons are drawable resource ids for
 * the selected and unselected states.
 */
package com.welreno.dynamic.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the publish screen.
 */
public class TrendTabEntity implements CustomTabEntity {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TrendTabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
