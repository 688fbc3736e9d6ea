/*
 * Adds solar_power_status lookups to the generic DAO operations: one status for a site system on a
 * given date, or all statuses for that site system.
 */
package com.lannorio.garmon.client.android.dao;

import com.lannorio.garmon.client.android.site.SolarPowerStatus;

import java.util.Calendar;
import java.util.List;

/**
 * Interface for operations on {@link SolarPowerStatus} solar_power_status table.
 */
public interface SolarPowerStatusDao extends SQLiteGenericDao<SolarPowerStatus>{

	public SolarPowerStatus findStatusBySiteSystemIdAndDate(Long pSiteSystemId, Calendar pCalendar);
	
	public List<SolarPowerStatus> findStatusBySiteSystemId(Long pSiteSystemId);

}
