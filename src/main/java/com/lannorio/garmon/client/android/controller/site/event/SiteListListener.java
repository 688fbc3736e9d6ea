/*
 * Two callbacks: one receives a list of site strings and the other a single Site.
 */
package com.lannorio.garmon.client.android.controller.site.event;

import com.lannorio.garmon.client.android.site.Site;

import java.util.List;

public interface SiteListListener {

    void onSiteListReceived(List<String> siteList);

    void onSiteReceived(Site site);
}
