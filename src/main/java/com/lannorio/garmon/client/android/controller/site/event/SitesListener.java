/*
 * Callback that receives a list of Site objects in a single call.
 */
package com.lannorio.garmon.client.android.controller.site.event;

import com.lannorio.garmon.client.android.site.Site;

import java.util.List;

public interface SitesListener {

    void onSitesRetreived(List<Site> sites);

}
