/*
 * Declares lookups for StatusMessageK rows by site system id, returning every match, and by site
 * system id plus a Calendar date.
 */
package com.lannorio.garmon.client.android.dao;

import com.lannorio.garmon.client.android.site.StatusMessageK;

import java.util.Calendar;
import java.util.List;

public interface StatusMessageKDao extends SQLiteGenericDao<StatusMessageK> {

    public List<StatusMessageK> findStatusBySiteSystemId(Long siteSystemId);
    public StatusMessageK findStatusBySiteSystemIdAndDate(Long siteSystemId, Calendar dateCal);
}
