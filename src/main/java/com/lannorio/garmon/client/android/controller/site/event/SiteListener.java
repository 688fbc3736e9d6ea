/*
 * Callbacks that report changes to a Site. onUpdate is overloaded once per status type, so Java
 * picks the overload at compile time from the declared type of the status argument, not from its
 * runtime class. onDuplicate also passes a Calendar alongside the site.
 */
package com.lannorio.garmon.client.android.controller.site.event;

import com.lannorio.garmon.client.android.site.DualGeneratorSNMPStatus;
import com.lannorio.garmon.client.android.site.DualGeneratorStatus;
import com.lannorio.garmon.client.android.site.DualSolarStatus;
import com.lannorio.garmon.client.android.site.Site;
import com.lannorio.garmon.client.android.site.SolarPowerStatus;
import com.lannorio.garmon.client.android.site.Status;
import com.lannorio.garmon.client.android.site.StatusMessageJ;
import com.lannorio.garmon.client.android.site.StatusMessageK;
import com.lannorio.garmon.client.android.site.StatusSNMP;
import com.lannorio.garmon.client.android.site.StatusSolarSite;

import java.util.Calendar;

public interface SiteListener {

    void onDuplicate(Site site, Calendar now);

    /**
     * This variant carries no status object, only the site.
     */
    void onUpdate(Site site);

    void onUpdate(Site site, Status status);

    void onUpdate(Site site, DualSolarStatus status);

    void onUpdate(Site site, DualGeneratorSNMPStatus status);

    void onUpdate(Site site, DualGeneratorStatus status);

    void onUpdate(Site site, StatusSNMP status);

    void onUpdate(Site site, SolarPowerStatus status);

    void onUpdate(Site site, StatusMessageK status);

    void onUpdate(Site site, StatusMessageJ status);

    void onUpdate(Site site, StatusSolarSite statusSolarSite);

}
