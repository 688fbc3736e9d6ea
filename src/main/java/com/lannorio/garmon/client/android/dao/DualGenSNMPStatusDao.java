/*
 * Declares the data access contract for DualGeneratorSNMPStatus records, adding two lookups: one
 * record for a site system id at a Calendar time, and all records for a site system id.
 */
package com.lannorio.garmon.client.android.dao;

import com.lannorio.garmon.client.android.site.DualGeneratorSNMPStatus;

import java.util.Calendar;
import java.util.List;

public interface DualGenSNMPStatusDao extends SQLiteGenericDao<DualGeneratorSNMPStatus> {
    DualGeneratorSNMPStatus findDualGenSNMPStatusBySiteSystemIdAndDate(Long siteSystemId, Calendar lastAutoRun);

    List<DualGeneratorSNMPStatus> findDualGenSNMPStatusBySiteSystemId(Long id);
}
