/*
 * Adds lookups of StatusSolarSite records by site system id, and by site system id plus exact
 * date, to the generic DAO.
 */
package com.lannorio.garmon.client.android.dao;

import com.lannorio.garmon.client.android.site.StatusSolarSite;

import java.util.Calendar;
import java.util.List;

public interface StatusSolarSiteDao extends SQLiteGenericDao<StatusSolarSite> {
	
	public List<StatusSolarSite> findStatusBySiteSystemId(Long id);
	
	public StatusSolarSite findStatusBySiteSystemIdAndDate(Long id, Calendar date);

}
