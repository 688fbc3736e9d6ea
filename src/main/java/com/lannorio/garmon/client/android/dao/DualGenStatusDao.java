/*
 * Declares the data access contract for DualGeneratorStatus records, adding two lookups: one for a
 * site system id at a Calendar time, and all records for one.
 */
package com.lannorio.garmon.client.android.dao;

import com.lannorio.garmon.client.android.site.DualGeneratorStatus;

import java.util.Calendar;
import java.util.List;

public interface DualGenStatusDao extends SQLiteGenericDao<DualGeneratorStatus> {
    DualGeneratorStatus findDualGenStatusBySiteSystemIdAndDate(Long siteSystemId, Calendar lastAutoRun);

    List<DualGeneratorStatus> findDualGenStatusBySiteSystemId(Long id);
}
