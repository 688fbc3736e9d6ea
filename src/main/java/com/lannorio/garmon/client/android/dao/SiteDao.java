/*
 * Adds Site lookups by name, by number and by identifier to the generic SQLite DAO operations.
 */
package com.lannorio.garmon.client.android.dao;

import com.lannorio.garmon.client.android.site.Site;

public interface SiteDao extends SQLiteGenericDao<Site> {

	public abstract Site findSiteByName(String siteName);

	public abstract Site findSiteByNumber(String siteNumber);

	public abstract Site findSiteByIdentifier(Long id);
}
