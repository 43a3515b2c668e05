package com.norrovio.enjoyluoyang.my.widget;

/**
 * A count badge bound to a view.
 */
public interface Badge {

    /**
     * Shows the number; 0 hides the badge.
     */
    Badge setBadgeNumber(int badgeNumber);
}
