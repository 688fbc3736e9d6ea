/*
 * Gives Transaction the SQLiteGenericDao operations and adds no methods of its own.
 */
package com.lannorio.garmon.client.android.dao;

import com.lannorio.garmon.client.android.transactions.Transaction;

public interface TransactionDao extends SQLiteGenericDao<Transaction> {

}
