/*
 * Lists transactions newest first and can export them as a pipe-separated report that is handed to
 * a send chooser. On resume it asks the transaction controller for the existing transactions and
 * shows them in reverse order. It also registers a listener that puts each newly created
 * transaction at the top, and both updates run on the UI thread. The report menu item writes the
 * list in its displayed order to a timestamped file under a Garmon folder on external storage.
 */
package com.lannorio.garmon.client.android.transaction;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.lannorio.garmon.client.android.R;
import com.lannorio.garmon.client.android.controller.transaction.event.TransactionCreatedListener;
import com.lannorio.garmon.client.android.controller.transaction.event.TransactionListener;
import com.lannorio.garmon.client.android.core.GarmonActivity;
import com.lannorio.garmon.client.android.core.GarmonApplication;
import com.lannorio.garmon.client.android.transactions.Transaction;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransactionsActivity extends GarmonActivity {

    private Logger logger = LoggerFactory.getLogger(TransactionsActivity.class);


    private TransactionRowAdapter adapter;

    private ListView listView;

    /**
     * Rows are held in the reverse of the order the controller returned them, and later creations
     * are inserted at index 0. The adapter holds this same instance.
     */
    private List<Transaction> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactions);
        data = new ArrayList<>();

        adapter = new TransactionRowAdapter(this, data);

        listView = (ListView) findViewById(R.id.transaction_list);
        listView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        logger.info("TRANSACTIONS ACTIVITY RESUME");

        //Retrieve all existing transactions
        ((GarmonApplication) getApplication()).getTransactionController().getTransactions(new TransactionListener() {
            // Runs the list update on the UI thread because the adapter and views must only be
            // changed there.
            @Override
            public void onTransactionReceived(final List<Transaction> transactions) {
                TransactionsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        logger.debug("DATA BEFORE {}", data);
                        data.clear();
                        data.addAll(transactions);
                        // Reversing in place turns a received [A, B, C] into C, B, A, so the last
                        // item the controller returned is shown on top.
                        Collections.reverse(data);
                        adapter.notifyDataSetChanged();
                        logger.debug("DATA AFTER {}", data);
                    }
                });
            }
        });

        //Register listener for any incoming new transactions
        ((GarmonApplication) getApplication()).getTransactionController().setTransactionCreatedListener(new TransactionCreatedListener() {
            @Override
            public void onTransactionCreated(final Transaction transaction) {
                TransactionsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        logger.debug("TRANSACTION CREATED ACTIVITY {}", transaction);
                        // Inserting at index 0 keeps the newest-first order that the reversal
                        // established.
                        data.add(0, transaction);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

    }

    @Override
    protected void onPause() {
        // Only the created-listener is cleared here. The callback passed to getTransactions is not
        // unregistered.
        super.onPause();
        ((GarmonApplication) getApplication()).getTransactionController().setTransactionCreatedListener(null);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.transactions, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Only the report item is handled here. Every other item goes to the superclass.
        if (id == R.id.action_report) {
            onReport();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onReport(){
        try {
            // The report goes in a "Garmon" directory at the external storage root, which mkdirs
            // creates along with any missing parents.
            File root = new File(Environment.getExternalStorageDirectory(), "Garmon");
            if (!root.exists()) {
                root.mkdirs();
            }
            // The name carries the current time down to the second. Two reports made in the same
            // second get the same file name, and FileWriter then overwrites the earlier one.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String currentDateandTime = sdf.format(new Date());
            File reportFile = new File(root, "garmon_transactions_" + currentDateandTime + ".csv");
            FileWriter csv = new FileWriter(reportFile);
            // The finally block closes the writer even if an append throws. The exception still
            // reaches the outer catch.
            try {
                //Header
                String header = "Title|Description|Detail|Event|Processed";
                csv.append(header);
                for (Transaction t : data){
                    // A newline is written before each record rather than after. The file
                    // therefore has no trailing newline, and an empty list produces the header
                    // alone.
                    csv.append("\n");
                    String line = t.getTitle()+"|"+t.getDescription();
                    line = line +"|"+t.getDetail();
                    // A null event or timestamp leaves its field empty. Other null fields are
                    // written as the text "null" by string concatenation.
                    line = line +"|"+(t.getEvent()==null? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(t.getEvent().getTime()));
                    line = line + "|"+(t.getTimeStamp()==null? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(t.getTimeStamp().getTime()));
                    csv.append(line);
                }

                csv.flush();
            } finally {
                csv.close();
            }

            // attach the file into an intent
            String path = reportFile.getAbsolutePath();
            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("vnd.android.cursor.dir/email");

            email.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + path));
            email.putExtra(Intent.EXTRA_SUBJECT, "Garmon Transaction Report");
            startActivity(Intent.createChooser(email, "Send email..."));

        } catch (IOException e) {
            // An IOException is only printed, so the chooser is not shown and the user gets no
            // message.
            e.printStackTrace();
        }
    }
}
