/*
 * Callback given the Transaction that the DAO returns after TransactionController.createEntry
 * stores one.
 */
package com.lannorio.garmon.client.android.controller.transaction.event;

import com.lannorio.garmon.client.android.transactions.Transaction;

public interface TransactionCreatedListener {

    void onTransactionCreated(Transaction transaction);
}
