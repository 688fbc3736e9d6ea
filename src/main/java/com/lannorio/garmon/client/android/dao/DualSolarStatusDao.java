/*
 * Declares the data access contract for DualSolarStatus records, adding two lookups: one for a
 * site system id at a Calendar time, and all records for one.
 */
package com.lannorio.garmon.client.android.dao;

import com.lannorio.garmon.client.android.site.DualSolarStatus;

import java.util.Calendar;
import java.util.List;

public interface DualSolarStatusDao extends SQLiteGenericDao<DualSolarStatus> {
    DualSolarStatus findDualSolarStatusBySiteSystemIdAndDate(Long siteSystemId, Calendar lastAutoRun);

    List<DualSolarStatus> findDualSolarStatusBySiteSystemId(Long id);
}
