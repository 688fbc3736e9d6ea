/*
 * Callback with no arguments, signalling that a site deletion has completed.
 */
package com.lannorio.garmon.client.android.controller.site.event;

public interface SiteDeleteListener {

    void onDeleted();
}
