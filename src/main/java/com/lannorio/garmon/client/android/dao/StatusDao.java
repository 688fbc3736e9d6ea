/*
 * Adds Status lookups to the generic SQLite DAO: all records of one site system, and one record
 * matched by its exact timestamp.
 */
package com.lannorio.garmon.client.android.dao;

import com.lannorio.garmon.client.android.site.Status;

import java.util.Calendar;
import java.util.List;

/**
 * Status specific Dao
 */
public interface StatusDao extends SQLiteGenericDao<Status> {
  List<Status> findStatusBySiteSystemId(final Long siteSystemId);

  Status findStatusBySiteSystemIdAndDate(final Long siteSystemId, final Calendar timestamp);
}
