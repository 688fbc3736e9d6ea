/*
 * Declares the data access contract for Auth records and adds nothing to the generic DAO.
 */
package com.lannorio.garmon.client.android.dao;

import com.lannorio.garmon.client.android.auth.Auth;

public interface AuthDao extends SQLiteGenericDao<Auth> {

}
