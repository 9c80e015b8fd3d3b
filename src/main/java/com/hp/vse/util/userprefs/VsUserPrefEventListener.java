package com.hp.vse.util.userprefs;

import java.util.EventListener;

/**
 * Defines required callback methods for user preference event notification.
 *
 */

public interface VsUserPrefEventListener extends EventListener {

    /**
     * Called by controller to indicate a user preference change.
     *
     * @param event contains information about changes and the object that was changed.
     */
    void preferenceChanged(VsUserPrefEvent event);
}
