/*
 * Callback that receives the full list which TransactionController.getTransactions reads through
 * findAll.
 */
package com.lannorio.garmon.client.android.controller.transaction.event;

import com.lannorio.garmon.client.android.transactions.Transaction;

import java.util.List;

public interface TransactionListener {

    void onTransactionReceived(List<Transaction> transactions);

}
