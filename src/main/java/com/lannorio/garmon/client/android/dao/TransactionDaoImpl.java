/*
 * Stores and reads Transaction rows in the "transactions" SQLite table through the database handle
 * that BaseDaoImpl keeps, opened with a GarmonSQLiteHelper. Writes map title, description, detail
 * and the two Calendar fields to columns, with each Calendar stored as epoch milliseconds. Reads
 * go through cursorToTransaction, which depends on the column order in allColumns. Both create and
 * update read the row back after writing, so the caller gets what the table now holds, including
 * the generated id after an insert.
 */
package com.lannorio.garmon.client.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.lannorio.garmon.client.android.database.GarmonSQLiteHelper;
import com.lannorio.garmon.client.android.transactions.Transaction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TransactionDaoImpl extends BaseDaoImpl<Transaction> implements TransactionDao {

    /**
     * Order matters: cursorToTransaction reads these by index 0 to 5, so a reorder here must be
     * matched there.
     */
    private String[] allColumns = {
            "id",
            "title",
            "description",
            "detail",
            "time_stamp",
            "event"
    };

    public TransactionDaoImpl(Context context) {
        super(new GarmonSQLiteHelper(context));
    }

    @Override
    public Transaction create(Transaction transaction) {
        ContentValues values = new ContentValues();
        values.put("title", transaction.getTitle());
        values.put("description", transaction.getDescription());
        values.put("detail", transaction.getDetail());
        values.put("time_stamp", transaction.getTimeStamp().getTimeInMillis());
        // event is optional, and a null event is stored as SQL NULL rather than as a millisecond
        // value, which cursorToTransaction checks with isNull.
        values.put("event", transaction.getEvent() == null ? null : transaction.getEvent().getTimeInMillis());
        // The row id returned here is used to read the new row back, including its generated id.
        long insertId = database.insert("transactions", null,
                values);
        Cursor cursor = database.query("transactions",
                allColumns, "id = " + insertId, null,
                null, null, null);
        cursor.moveToFirst();
        Transaction newTransaction = cursorToTransaction(cursor);
        cursor.close();
        return newTransaction;
    }

    @Override
    public Transaction update(Transaction transaction) {
        ContentValues values = new ContentValues();
        values.put("title", transaction.getTitle());
        values.put("description", transaction.getDescription());
        values.put("detail", transaction.getDetail());
        values.put("time_stamp", transaction.getTimeStamp().getTimeInMillis());
        values.put("event", transaction.getEvent() == null ? null : transaction.getEvent().getTimeInMillis());
        // The id is bound as a string parameter. findById then returns the stored row, or null if
        // no row has that id.
        database.update("transactions", values , "id = ?", new String[]{String.valueOf(transaction.getId())});
        return findById(transaction.getId());
    }

    @Override
    public void delete(Transaction transaction) {
        long id = transaction.getId();
        database.delete("transactions", "id"
                + " = " + id, null);
    }

    @Override
    public List<Transaction> findAll()  {
        List<Transaction> transactions = new ArrayList<Transaction>();
        Cursor cursor = database.query("transactions",
                allColumns, null, null,
                null, null, null);
        cursor.moveToFirst();
        // On an empty result isAfterLast is true at once, so an empty table gives an empty list.
        while (!cursor.isAfterLast()) {
            Transaction transaction = cursorToTransaction(cursor);
            transactions.add(transaction);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        return transactions;
    }

    @Override
    public Transaction findById(Long id) {
        Cursor cursor = database.query("transactions",
                allColumns, "id = ?", new String[]{String.valueOf(id)}, null, null, null);
        Transaction transaction = null;
        // moveToFirst returns false when no row matches, so the result stays null.
        if (cursor.moveToFirst()) {
            transaction = cursorToTransaction(cursor);
        }
        cursor.close();
        return transaction;
    }

    /**
     * Expects the cursor to be on a row whose columns are in allColumns order.
     */
    public static Transaction cursorToTransaction(Cursor cursor) {
        Transaction transaction = new Transaction();
        transaction.setId(cursor.getLong(0));
        transaction.setTitle(cursor.getString(1));
        transaction.setDescription(cursor.getString(2));
        transaction.setDetail(cursor.getString(3));
        // Milliseconds are turned back into a GregorianCalendar in the default time zone, for
        // example 0 becomes the start of 1970 UTC.
        Calendar timestamp = new GregorianCalendar();
        timestamp.setTimeInMillis(cursor.getLong(4));
        transaction.setTimeStamp(timestamp);
        // A NULL event leaves event unset on the new Transaction instead of reading it as a
        // number.
        if (!cursor.isNull(5)) {
            Calendar event = new GregorianCalendar();
            event.setTimeInMillis(cursor.getLong(5));
            transaction.setEvent(event);
        }
        return transaction;
    }

}
