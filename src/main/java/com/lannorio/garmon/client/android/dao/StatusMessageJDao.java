package com.lannorio.garmon.client.android.dao;

import com.lannorio.garmon.client.android.site.StatusMessageJ;

import java.util.Calendar;
import java.util.List;

/**
 * Contract for StatusMessage Dao
 */
public interface StatusMessageJDao extends SQLiteGenericDao<StatusMessageJ>
{

  /**
   * Returns every status message stored for the given site system id, or an empty list when there
   * are none.
   */
  List<StatusMessageJ> findStatusBySiteSystemId(Long siteSystemId);

  /**
   * Get status by site system id and matching timestamp in calendar.
   * Should only be a single status result.
   * @param siteSystemId site system id
   * @param timeStamp timestamp in calendar
   */
  StatusMessageJ findStatusBySiteSystemIdAndDate( Long siteSystemId, Calendar timeStamp );

}
