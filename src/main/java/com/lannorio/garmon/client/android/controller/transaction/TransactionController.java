/*
 * Stores and lists transaction records by running TransactionDao work as tasks on the executor
 * that AbstractController provides, so callers return at once. Each task opens the DAO, does one
 * operation and then closes it. Results reach callers through listeners on the task's thread, not
 * the caller's. The synchronized methods guard only the submission of tasks, not the DAO work
 * itself.
 */
package com.lannorio.garmon.client.android.controller.transaction;

import com.lannorio.garmon.client.android.controller.core.AbstractController;
import com.lannorio.garmon.client.android.controller.transaction.event.TransactionCreatedListener;
import com.lannorio.garmon.client.android.controller.transaction.event.TransactionListener;
import com.lannorio.garmon.client.android.dao.DaoFactory;
import com.lannorio.garmon.client.android.dao.TransactionDao;
import com.lannorio.garmon.client.android.transactions.Transaction;

import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransactionController extends AbstractController {

    private static Logger logger = LoggerFactory.getLogger(TransactionController.class);

    private TransactionDao transactionDao;

    /**
     * Optional. It is read when each create task finishes, so a listener set later still hears
     * about tasks that complete after it is set.
     */
    private TransactionCreatedListener transactionCreatedListener;


    public TransactionController(DaoFactory daoFactory) {
        super(daoFactory);

        // Looked up once by class, so the factory must already hold a TransactionDao;
        // GarmonApplication.onCreate registers one before building this controller.
        transactionDao = daoFactory.getDao(TransactionDao.class);
    }

    public synchronized void createEntry(final String title, final String description, final String detail, final Calendar event) {
        getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                logger.info("CREATE TRANSACTION START {} {}", title, description + " " + detail);
                transactionDao.open();
                Transaction t = new Transaction();
                t.setDescription(description);
                t.setTitle(title);
                t.setDetail(detail);
                // The timestamp is taken when the task runs, which can be later than the call;
                // event is the caller's own time.
                t.setTimeStamp(Calendar.getInstance());
                t.setEvent(event);
                Transaction transaction = transactionDao.create(t);
                logger.info("TRANSACTION CREATED {}", transaction);
                transactionDao.close();
                // A null listener just means no notification. The DAO is already closed by this
                // point.
                if (transactionCreatedListener != null) {
                    transactionCreatedListener.onTransactionCreated(transaction);
                }
                logger.info("CREATE TRANSACTION COMPLETE");
            }
        });
    }

    public synchronized void getTransactions(final TransactionListener transactionListener) {
        getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                transactionDao.open();
                List<Transaction> transactions = transactionDao.findAll();
                transactionDao.close();

                // This runs on the executor thread after the DAO has closed, and
                // transactionListener must not be null.
                transactionListener.onTransactionReceived(transactions);
            }
        });
    }

    public void setTransactionCreatedListener(TransactionCreatedListener transactionCreatedListener) {
        this.transactionCreatedListener = transactionCreatedListener;
    }

}
