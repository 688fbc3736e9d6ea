/*
 * Writes an auth, a site and a transaction through DAOs taken from the application's factory, then
 * reads each back and compares the fields one by one. Each DAO is opened before any create or
 * find. The site test also checks lookup by identifier and by number, and that delete removes the
 * row. The transaction test checks that the event time survives to the millisecond and that a null
 * event stays null.
 */
package com.lannorio.garmon.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lannorio.garmon.client.android.auth.Auth;
import com.lannorio.garmon.client.android.core.GarmonApplication;
import com.lannorio.garmon.client.android.dao.AuthDao;
import com.lannorio.garmon.client.android.dao.SiteDao;
import com.lannorio.garmon.client.android.dao.TransactionDao;
import com.lannorio.garmon.client.android.site.Site;
import com.lannorio.garmon.client.android.site.StatusType;
import com.lannorio.garmon.client.android.transactions.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** Auth, site and transaction rows through the app's DAOs and GarmonSQLiteHelper (status rows: StatusParsingTest). */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    /**
     * The application object that Robolectric creates for the test is cast to reach its DAO
     * factory. The cast holds only if the app declares GarmonApplication as its application class.
     */
    private final GarmonApplication app = (GarmonApplication) RuntimeEnvironment.getApplication();

    @Test
    public void authReadsBackAsWritten() {
        AuthDao dao = app.getDaoFactory().getDao(AuthDao.class);
        // open must come before create or find, and the test never closes the DAO.
        dao.open();
        Auth auth = new Auth();
        auth.setServerNumber("0123");
        auth.setServerIp("127.0.0.2");
        auth.setCommunicationMedium(1);
        auth.setPin("0042");
        auth.setConfirmed(true);
        // Confirmed and authorised are set to opposite values, so swapping the two columns would
        // fail the asserts below.
        auth.setAuthorised(false);
        auth.setPollInterval(5);
        auth.setMultipleNotifications(true);
        // create returns the saved entity with its new id. findById uses that id to load a fresh
        // copy, so the asserts test the stored row and not the object that was just written.
        Auth read = dao.findById(dao.create(auth).getId());
        assertEquals("0123", read.getServerNumber());
        assertEquals("127.0.0.2", read.getServerIp());
        assertEquals(Integer.valueOf(1), read.getCommunicationMedium());
        assertEquals("0042", read.getPin());
        assertEquals(true, read.getConfirmed());
        assertEquals(false, read.getAuthorised());
        assertEquals(Integer.valueOf(5), read.getPollInterval());
        assertEquals(true, read.getMultipleNotifications());
    }

    @Test
    public void siteReadsBackAndIsFoundByIdentifierAndNumber() {
        SiteDao dao = app.getDaoFactory().getDao(SiteDao.class);
        dao.open();
        Site site = new Site();
        site.setIdentifier(200L);
        site.setName("Ridge");
        site.setNumber("+27823333333");
        // Tank values are stored and compared as strings, so "400" must come back as the same
        // text.
        site.setTank1("400");
        site.setStatusType(StatusType.DUAL_GENERATOR);
        Long id = dao.create(site).getId();
        assertEquals(id, dao.findSiteByIdentifier(200L).getId());
        Site read = dao.findSiteByNumber("+27823333333");
        assertEquals("Ridge", read.getName());
        assertEquals("400", read.getTank1());
        assertEquals(StatusType.DUAL_GENERATOR, read.getStatusType());
        // After delete, the lookup by identifier must return null rather than a stale row.
        dao.delete(read);
        assertNull(dao.findSiteByIdentifier(200L));
    }

    @Test
    public void transactionKeepsItsEventTime() {
        TransactionDao dao = app.getDaoFactory().getDao(TransactionDao.class);
        dao.open();
        Transaction transaction = new Transaction();
        transaction.setTitle("Site added");
        transaction.setDescription("North Hill");
        transaction.setDetail("20");
        transaction.setTimeStamp(Calendar.getInstance());
        Calendar event = Calendar.getInstance();
        // Moving the event two hours back keeps it distinct from the timestamp, so mixing up the
        // two columns is caught.
        event.add(Calendar.HOUR, -2);
        transaction.setEvent(event);
        Transaction read = dao.findById(dao.create(transaction).getId());
        assertEquals("Site added", read.getTitle());
        assertEquals("20", read.getDetail());
        // Millisecond values are compared, so any loss of precision or time-zone shift in storage
        // fails here.
        assertEquals(event.getTimeInMillis(), read.getEvent().getTimeInMillis());
        // The same object is created again as a second row with a null event, to check that null
        // is read back as null and not as some default time.
        transaction.setEvent(null);
        assertNull(dao.findById(dao.create(transaction).getId()).getEvent());
    }
}
