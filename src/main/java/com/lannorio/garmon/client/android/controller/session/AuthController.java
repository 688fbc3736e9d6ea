/*
 * Keeps the app's single settings-and-permissions record (Auth) in storage and changes it one
 * group of fields at a time. Every public method except the listener methods queues a task on the
 * inherited single-thread executor, so the work runs later, one task at a time, in submission
 * order. Each task opens the DAO, treats the first stored record as the current one, creates or
 * updates it, and then closes the DAO. Results reach the caller's AuthListener on the executor
 * thread, and most update tasks then pass the same record to every registered change listener.
 */
package com.lannorio.garmon.client.android.controller.session;

import com.lannorio.garmon.client.android.auth.Auth;
import com.lannorio.garmon.client.android.controller.core.AbstractController;
import com.lannorio.garmon.client.android.controller.session.event.AuthListener;
import com.lannorio.garmon.client.android.dao.AuthDao;
import com.lannorio.garmon.client.android.dao.DaoFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthController extends AbstractController {

    private static Logger logger = LoggerFactory.getLogger(AuthController.class);

    private AuthDao authDao;

    /**
     * Change listeners are called after the caller's own callback. The copy-on-write list lets add
     * and remove run on other threads while a task iterates over it, without a
     * ConcurrentModificationException.
     */
    private List<AuthListener> authChangedListeners;

    /**
     * Given to records created by syncAuthServerNumber, setupAuth and syncAuth; the single-field
     * sync methods create records without setting it.
     */
    private final Integer SORT_OPTION_DEFAULT = 0;

    public AuthController(DaoFactory daoFactory) {
        super(daoFactory);
        authChangedListeners = new CopyOnWriteArrayList<AuthListener>();

        authDao = getDaoFactory().getDao(AuthDao.class);
    }

    /**
     * By the code, no server number is written: a missing record is created with only the default
     * sort option, and an existing one is written back unchanged. Only the passed listener is
     * called, not the change listeners. Here and on the other methods, synchronized guards only
     * the submission, not the queued work.
     */
    public synchronized void syncAuthServerNumber(AuthListener authListener) {
        this.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                authDao.open();
                List<Auth> auths = authDao.findAll();
                // Only the first record returned counts and any others are ignored; every task
                // below starts with the same lookup.
                Auth auth = auths.isEmpty() ? null : auths.get(0);

                if (auth == null) {
                    auth = new Auth();
                    auth.setSortOption(SORT_OPTION_DEFAULT);

                    // create returns the stored record, which replaces the local object that is
                    // passed on.
                    auth = authDao.create(auth);
                    logger.info("AUTH CREATED {}", auth);
                } else {
                    auth = authDao.update(auth);
                    logger.info("AUTH UPDATED {}", auth);
                }

                logger.info("SYNC AUTH SERVER NUMBER COMPLETE");

                authDao.close();

                authListener.onAuthComplete(auth);
            }
        });
    }

    /**
     * Both branches reset the poll interval to 1, turn off multiple notifications and point both
     * alerts at the system notification sound. Only a new record gets the default sort option; an
     * existing record keeps its own.
     */
    public synchronized void setupAuth(final String userNumber, final String serverIp, final Integer communicationMedium, final String pin, AuthListener authListener) {
        this.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                authDao.open();
                List<Auth> auths = authDao.findAll();
                Auth auth = auths.isEmpty() ? null : auths.get(0);

                if (auth == null) {
                    auth = new Auth();
                    auth.setUserNumber(userNumber);
                    auth.setServerIp(serverIp);
                    auth.setCommunicationMedium(communicationMedium);
                    auth.setPin(pin);
                    auth.setPollInterval(1);
                    auth.setMultipleNotifications(false);
                    auth.setNormalAlert("content://settings/system/notification_sound");
                    auth.setFaultAlert("content://settings/system/notification_sound");
                    auth.setSortOption(SORT_OPTION_DEFAULT);

                    auth = authDao.create(auth);
                    logger.info("AUTH CREATED {}", auth);
                } else {
                    auth.setUserNumber(userNumber);
                    auth.setServerIp(serverIp);
                    auth.setCommunicationMedium(communicationMedium);
                    auth.setPin(pin);
                    auth.setPollInterval(1);
                    auth.setMultipleNotifications(false);
                    auth.setNormalAlert("content://settings/system/notification_sound");
                    auth.setFaultAlert("content://settings/system/notification_sound");

                    auth = authDao.update(auth);
                    logger.info("AUTH UPDATED {}", auth);
                }

                authDao.close();

                authListener.onAuthComplete(auth);

                for (AuthListener listener : authChangedListeners) {
                    listener.onAuthComplete(auth);
                }
            }
        });
    }

    /**
     * Shares its pattern with syncServerIp, syncCommunicationMedium, syncServerNumber and
     * syncPollingInterval. It sets one field on the current record, or creates a record holding
     * only that field when none exists, then calls the callback and every change listener.
     */
    public synchronized void syncUserNumber(final String userNumber, AuthListener authListener) {
        this.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                authDao.open();
                List<Auth> auths = authDao.findAll();
                Auth auth = auths.isEmpty() ? null : auths.get(0);

                if (auth == null) {
                    auth = new Auth();
                    auth.setUserNumber(userNumber);

                    auth = authDao.create(auth);
                    logger.info("AUTH CREATED {}", auth);
                } else {
                    auth.setUserNumber(userNumber);
                    auth = authDao.update(auth);
                    logger.info("AUTH UPDATED {}", auth);
                }

                authDao.close();

                authListener.onAuthComplete(auth);

                for (AuthListener listener : authChangedListeners) {
                    listener.onAuthComplete(auth);
                }
            }
        });
    }

    public synchronized void syncServerIp(final String serverIp, AuthListener authListener) {
        this.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                authDao.open();
                List<Auth> auths = authDao.findAll();
                Auth auth = auths.isEmpty() ? null : auths.get(0);

                if (auth == null) {
                    auth = new Auth();
                    auth.setServerIp(serverIp);

                    auth = authDao.create(auth);
                    logger.info("AUTH CREATED {}", auth);
                } else {
                    auth.setServerIp(serverIp);
                    auth = authDao.update(auth);
                    logger.info("AUTH UPDATED {}", auth);
                }

                authDao.close();

                authListener.onAuthComplete(auth);

                for (AuthListener listener : authChangedListeners) {
                    listener.onAuthComplete(auth);
                }
            }
        });
    }

    public synchronized void syncCommunicationMedium(final Integer communicationMedium, AuthListener authListener) {
        this.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                authDao.open();
                List<Auth> auths = authDao.findAll();
                Auth auth = auths.isEmpty() ? null : auths.get(0);

                if (auth == null) {
                    auth = new Auth();
                    auth.setCommunicationMedium(communicationMedium);

                    auth = authDao.create(auth);
                    logger.info("AUTH CREATED {}", auth);
                } else {
                    auth.setCommunicationMedium(communicationMedium);
                    auth = authDao.update(auth);
                    logger.info("AUTH UPDATED {}", auth);
                }

                authDao.close();

                authListener.onAuthComplete(auth);

                for (AuthListener listener : authChangedListeners) {
                    listener.onAuthComplete(auth);
                }
            }
        });
    }

    public synchronized void syncServerNumber(final String serverNumber, AuthListener authListener) {
        this.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                authDao.open();
                List<Auth> auths = authDao.findAll();
                Auth auth = auths.isEmpty() ? null : auths.get(0);

                if (auth == null) {
                    auth = new Auth();
                    auth.setServerNumber(serverNumber);

                    auth = authDao.create(auth);
                    logger.info("AUTH CREATED {}", auth);
                } else {
                    auth.setServerNumber(serverNumber);
                    auth = authDao.update(auth);
                    logger.info("AUTH UPDATED {}", auth);
                }

                authDao.close();

                authListener.onAuthComplete(auth);

                for (AuthListener listener : authChangedListeners) {
                    listener.onAuthComplete(auth);
                }
            }
        });
    }

    /**
     * The value given here replaces the poll interval of 1 that setupAuth writes.
     */
    public synchronized void syncPollingInterval(final Integer pollingInterval, AuthListener authListener) {
        this.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                authDao.open();
                List<Auth> auths = authDao.findAll();
                Auth auth = auths.isEmpty() ? null : auths.get(0);

                if (auth == null) {
                    auth = new Auth();
                    auth.setPollInterval(pollingInterval);

                    auth = authDao.create(auth);
                    logger.info("AUTH CREATED {}", auth);
                } else {
                    auth.setPollInterval(pollingInterval);
                    auth = authDao.update(auth);
                    logger.info("AUTH UPDATED {}", auth);
                }

                authDao.close();

                authListener.onAuthComplete(auth);

                for (AuthListener listener : authChangedListeners) {
                    listener.onAuthComplete(auth);
                }
            }
        });
    }

    /**
     * Parses a server reply of two comma-separated fields. Example: "1,10110010" gives authorised
     * true, then, in order, updateRequest 1, testStartGen 0, resetGenAlarm 1,
     * resetMaintenanceAlarm 1, forceAutoMode 0, resetFuelAlert 0, resetInverter 1 and
     * repeatIndefinite 0. Any first field other than "0" counts as authorised, and the record is
     * always marked confirmed.
     */
    public synchronized void syncAuth(final String message, AuthListener authListener) {
        this.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                logger.info("SYNC AUTH START {}", message);

                // Message format: "<authorised flag>,<one digit per command permission>"
                String[] msgSplit = message.split(",");
                Boolean auth = msgSplit[0].equals("0") ? false : true;
                // Only the first eight characters of the second field are read, and extra ones are
                // ignored. Fewer than eight characters throw StringIndexOutOfBoundsException, and
                // a missing second field throws ArrayIndexOutOfBoundsException. Both happen before
                // the DAO is opened, so nothing is stored and no listener is called.
                Character[] features = {msgSplit[1].charAt(0), msgSplit[1].charAt(1), msgSplit[1].charAt(2), msgSplit[1].charAt(3), msgSplit[1].charAt(4), msgSplit[1].charAt(5), msgSplit[1].charAt(6), msgSplit[1].charAt(7)};

                authDao.open();
                Auth authObj;
                try {
                    List<Auth> auths = authDao.findAll();
                    authObj = auths.isEmpty() ? null : auths.get(0);

                    if (authObj == null) {
                        authObj = new Auth();
                        authObj.setAuthorised(auth);
                        authObj.setConfirmed(true);

                        // Each position must be a decimal digit, or parseInt throws
                        // NumberFormatException. Because one character is parsed, values run from
                        // 0 to 9.
                        authObj.setUpdateRequest(Integer.parseInt(features[0].toString()));
                        authObj.setTestStartGen(Integer.parseInt(features[1].toString()));
                        authObj.setResetGenAlarm(Integer.parseInt(features[2].toString()));
                        authObj.setResetMaintenanceAlarm(Integer.parseInt(features[3].toString()));
                        authObj.setForceAutoMode(Integer.parseInt(features[4].toString()));
                        authObj.setResetFuelAlert(Integer.parseInt(features[5].toString()));
                        authObj.setResetInverter(Integer.parseInt(features[6].toString()));
                        authObj.setRepeatIndefinite(Integer.parseInt(features[7].toString()));
                        // Only a new record gets the default sort option; the update branch keeps
                        // the user's existing choice.
                        authObj.setSortOption(SORT_OPTION_DEFAULT);

                        authObj = authDao.create(authObj);
                        logger.info("AUTH CREATED {}", authObj);
                    } else {
                        authObj.setAuthorised(auth);
                        authObj.setConfirmed(true);

                        authObj.setUpdateRequest(Integer.parseInt(features[0].toString()));
                        authObj.setTestStartGen(Integer.parseInt(features[1].toString()));
                        authObj.setResetGenAlarm(Integer.parseInt(features[2].toString()));
                        authObj.setResetMaintenanceAlarm(Integer.parseInt(features[3].toString()));
                        authObj.setForceAutoMode(Integer.parseInt(features[4].toString()));
                        authObj.setResetFuelAlert(Integer.parseInt(features[5].toString()));
                        authObj.setResetInverter(Integer.parseInt(features[6].toString()));
                        authObj.setRepeatIndefinite(Integer.parseInt(features[7].toString()));

                        authObj = authDao.update(authObj);
                        logger.info("AUTH UPDATED {}", authObj);
                    }
                } finally {
                    // Runs even when findAll, create, update or a digit parse throws. In that case
                    // the exception ends the task before any listener is called.
                    authDao.close();
                }

                // Passes on the record returned by create or update, not the object built above.
                authListener.onAuthComplete(authObj);

                for (AuthListener listener : authChangedListeners) {
                    listener.onAuthComplete(authObj);
                }

                logger.info("SYNC AUTH COMPLETE");
            }
        });
    }

    /**
     * No callback, so the caller is not told when the value is stored. If no record exists yet,
     * the option is dropped and only an error is logged, so an earlier task must already have
     * created the record.
     */
    public synchronized void setSortOption(final Integer sortOption) {
        this.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                authDao.open();
                List<Auth> auths = authDao.findAll();
                Auth auth = auths.isEmpty() ? null : auths.get(0);

                if (auth != null) {
                    auth.setSortOption(sortOption);
                    authDao.update(auth);
                } else {
                    logger.error("SET SORT OPTION FAILED");
                }

                authDao.close();
            }
        });
    }

    /**
     * Read-only: nothing is written and change listeners are not called. The callback receives
     * null when no record is stored. Because tasks are queued, the result reflects every update
     * submitted before this call.
     */
    public synchronized void getCurrentAuth(AuthListener authListener) {
        this.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                logger.info("GET CURRENT AUTH START");

                authDao.open();
                List<Auth> auths = authDao.findAll();
                Auth auth = auths.isEmpty() ? null : auths.get(0);
                authDao.close();

                authListener.onAuthComplete(auth);

                logger.info("GET CURRENT AUTH COMPLETE");
            }
        });
    }

    /**
     * Deletes every stored record, not just the first. No callback or change listener is notified,
     * and a getCurrentAuth submitted afterwards runs after the deletion and receives null.
     */
    public synchronized void clear() {
        this.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                logger.info("CLEAR AUTH START");

                authDao.open();
                List<Auth> auths = authDao.findAll();

                for (Auth auth : auths) {
                    authDao.delete(auth);
                }

                authDao.close();

                logger.info("CLEAR AUTH COMPLETE");
            }
        });
    }

    /**
     * Not queued: the listener is added at once and is called, on the executor thread, by any
     * change task whose notification loop starts after this point.
     */
    public void addAuthChangedListener(AuthListener listener) {
        authChangedListeners.add(listener);
    }

    /**
     * Takes effect for the next loop; a loop already running keeps its snapshot and may still call
     * the removed listener once.
     */
    public void removeAuthChangedListener(AuthListener listener) {
        authChangedListeners.remove(listener);
    }
}
