/*
 * Builds one list row per Transaction, showing its title, description and processed time, plus an
 * event time when the transaction has one. Both times go through
 * CommonUtils.getSimpleCalendarDescription, so recent ones read as TODAY or YESTERDAY instead of a
 * date. The adapter keeps the caller's list, so the owning screen edits that list and calls
 * notifyDataSetChanged to redraw.
 */
package com.lannorio.garmon.client.android.transaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lannorio.garmon.client.android.R;
import com.lannorio.garmon.client.android.transactions.Transaction;
import com.lannorio.garmon.client.android.utils.CommonUtils;

import java.util.List;

public class TransactionRowAdapter extends ArrayAdapter<Transaction> {


    /**
     * This is the same list passed to the superclass, so changes made by the owner are visible
     * here too.
     */
    private List<Transaction> data;

    public TransactionRowAdapter(Context context, List<Transaction> data) {
        super(context, R.layout.transaction_row_data, data);
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 1. Create inflater
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 2. Get rowView from inflater
        View rowView = inflater.inflate(R.layout.transaction_row_data, parent, false);
        // 3. Get values from the rowView
        TextView titleView = (TextView) rowView.findViewById(R.id.fld_transaction_title);
        TextView descriptionView = (TextView) rowView.findViewById(R.id.fld_transaction_description);
        TextView timeView = (TextView) rowView.findViewById(R.id.fld_transaction_time);
        TextView evttimeView = (TextView) rowView.findViewById(R.id.fld_event_time);
        TextView lblTimeView = (TextView) rowView.findViewById(R.id.lbl_event_time);
        Transaction transaction = data.get(position);
        // 4. Set
        titleView.setText(transaction.getTitle());
        descriptionView.setText(transaction.getDescription());
        timeView.setText(CommonUtils.getSimpleCalendarDescription(transaction.getTimeStamp()));
        // With no event, both the event time value and its label are set to GONE so the row
        // collapses. Each call inflates a fresh row, so a hidden state never carries over to a row
        // that has an event.
        if (transaction.getEvent()!=null) {
            evttimeView.setText(CommonUtils.getSimpleCalendarDescription(transaction.getEvent()));
        }else{
            evttimeView.setVisibility(View.GONE);
            lblTimeView.setVisibility(View.GONE);
        }

        // 5. return rowView
        return rowView;
    }
}
