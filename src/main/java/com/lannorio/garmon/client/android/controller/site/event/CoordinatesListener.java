/*
 * Callback that receives the Site whose coordinates were obtained.
 */
package com.lannorio.garmon.client.android.controller.site.event;

import com.lannorio.garmon.client.android.site.Site;

public interface CoordinatesListener {
    void onCoordinatesReceived(Site site);
}
