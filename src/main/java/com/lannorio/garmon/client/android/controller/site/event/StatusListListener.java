/*
 * Callbacks that deliver status records as whole lists, with one method per status type, plus
 * onNotFound for when there is no result. All ten methods are abstract, so an implementer must
 * provide each of them even if it only handles one status type.
 */
package com.lannorio.garmon.client.android.controller.site.event;

import com.lannorio.garmon.client.android.site.DualGeneratorSNMPStatus;
import com.lannorio.garmon.client.android.site.DualGeneratorStatus;
import com.lannorio.garmon.client.android.site.DualSolarStatus;
import com.lannorio.garmon.client.android.site.SolarPowerStatus;
import com.lannorio.garmon.client.android.site.Status;
import com.lannorio.garmon.client.android.site.StatusMessageJ;
import com.lannorio.garmon.client.android.site.StatusMessageK;
import com.lannorio.garmon.client.android.site.StatusSNMP;
import com.lannorio.garmon.client.android.site.StatusSolarSite;

import java.util.List;

public interface StatusListListener {

    void onNotFound();

    void onStatusReceived(List<Status> list);

    void onSolarPowerStatusReceived(List<SolarPowerStatus> list);

    void onDualSolarStatusReceived(List<DualSolarStatus> list);

    void onDualGeneratorSNMPStatusReceived(List<DualGeneratorSNMPStatus> list);

    void onStatusSNMPReceived(List<StatusSNMP> list);

    void onDualGeneratorStatusReceived(List<DualGeneratorStatus> list);

    void onMessageJStatusReceived(List<StatusMessageJ> list);

    void onMessageKStatusReceived(List<StatusMessageK> list);

    void onStatusSolarSiteReceived(List<StatusSolarSite> list);

}
