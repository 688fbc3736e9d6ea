package com.lannorio.garmon.client.android.dao;

import com.lannorio.garmon.client.android.site.StatusSNMP;

import java.util.Calendar;
import java.util.List;

/**
 * Storage for StatusSNMP records, adding lookups by site system id and by site together with an
 * exact date.
 */
public interface StatusSNMPDao extends SQLiteGenericDao<StatusSNMP>{

	/**
	 * Find all Status by site system id
	 * @return List of {@link StatusSNMP}
	 */
	List<StatusSNMP> findStatusBySiteSystemId( Long siteSystemID );

	/**
	 * Find status by site system id and date
	 * @param Status Site system id {@link Long}, date {@link Calendar}
	 */
	StatusSNMP findStatusBySiteSystemIdAndDate(Long siteSystemID, Calendar classicalDate );
	
}
