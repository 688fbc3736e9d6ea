/*
 * Intercepts incoming SMS from known numbers and hands them to the registered MessageListener. On
 * each broadcast it first maps send-failure result codes to text for onMessageError. Otherwise it
 * reads the auth and site tables of garmon.db to build the list of known numbers, decodes the
 * message, and compares the sender with that list, both in full and by its last nine characters. A
 * message the listener accepts is re-sent as an ordered broadcast within this package and removed
 * from the system broadcast; any other message passes through untouched.
 */
package com.lannorio.garmon.client.android.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

import com.lannorio.garmon.client.android.auth.Auth;
import com.lannorio.garmon.client.android.dao.AuthDaoImpl;
import com.lannorio.garmon.client.android.dao.SiteDaoImpl;
import com.lannorio.garmon.client.android.service.GarmonService;
import com.lannorio.garmon.client.android.site.Site;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GarmonMessageReceiver extends BroadcastReceiver {


	private static final String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
	
	/**
	 * Static so it outlives the receiver object, which the system may create anew for each
	 * broadcast.
	 */
	public static MessageListener messageListener;
	
	private static Logger logger = LoggerFactory.getLogger(GarmonMessageReceiver.class);

	
	@Override
	public void onReceive(Context context, Intent intent) {

		String errorMessage = null;
		
		// Codes not listed here leave errorMessage null, so processing continues to the message
		// path.
		switch (getResultCode())
        {
            case Activity.RESULT_OK:
            	errorMessage = null;
                break;
            case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
            	errorMessage = "Transmission failed";
                break;
            case SmsManager.RESULT_ERROR_RADIO_OFF:
            	errorMessage = "Radio off";
                break;
            case SmsManager.RESULT_ERROR_NULL_PDU:
            	errorMessage = "No PDU defined";
                break;
            case SmsManager.RESULT_ERROR_NO_SERVICE:
            	errorMessage = "No service";
                break;
        }

		if (errorMessage != null) {

			if (messageListener != null) {
				messageListener.onMessageError(errorMessage);
			}

		}else {


			//Get a list of recipients
			SQLiteDatabase db = context.openOrCreateDatabase("garmon.db", Context.MODE_PRIVATE, null);
			// Known numbers are read straight from the database on every broadcast.
			List<String> recipients = new ArrayList<String>();


			String sql = "SELECT * From auth";
			Cursor cursor = db.rawQuery(sql,null);
			cursor.moveToFirst();

			// The first auth row supplies the server and user numbers. A null auth or null number
			// leaves the string empty, and an empty string adds nothing to the list.
			Auth auth = AuthDaoImpl.cursorToAuth(cursor);

			String serving = "";
			String user = "";

			if (auth != null && auth.getServerNumber() != null) {
				serving = auth.getServerNumber();
			}

			if (auth != null && auth.getUserNumber() != null) {
				user = auth.getUserNumber();
			}


			if (!serving.isEmpty()) {
				recipients.add(serving);
			}

			// Adds the last nine characters as a second form. For example, "+12345678901" also
			// adds "345678901", so a sender written with a different prefix still matches. Numbers
			// of nine characters or fewer are kept only in full.
			if (serving.length() > 9) {
				recipients.add(serving.substring(serving.length()-9, serving.length()));
			}

			if (!user.isEmpty()) {
				recipients.add(user);
			}

			if (user.length() > 9) {
				recipients.add(user.substring(user.length()-9, user.length()));
			}
			cursor.close();

			// Now get list of sites.

			sql = "SELECT * From site";
			cursor = db.rawQuery(sql,null);
			cursor.moveToFirst();

			while (!cursor.isAfterLast()) {

				Site site = SiteDaoImpl.cursorToSite(cursor);

				// Site numbers are added only in full; null or empty ones are skipped.
				if (site != null && site.getNumber() != null && !site.getNumber().equals("")) {

					recipients.add(site.getNumber());
				}

		    	cursor.moveToNext();		    	
			}

			cursor.close();
			db.close();
			
			if (intent.getAction().equals(ACTION_SMS_RECEIVED)) {
				
				

				SmsMessage[] messages = getMessagesFromIntent(intent);

				String message = "";
				String number = null;

	        	if (messages != null) {
		 		    for (int i=0; i<messages.length; i++) {
		 		 		    // Parts of a multi-part message are joined in PDU order, and the
		 		 		    // sender is taken from the first part.
		 		 		    message += messages[i].getMessageBody();

		 		 		    if (number == null) {
		 		 		   		 number = messages[i].getOriginatingAddress();
		 		 		    }

		 		    }
		 	    }  

	        	String trimmedNumber = "";

	        	// Example: sender "0345678901" trims to "345678901", which matches the shortened
	        	// form of "+12345678901" above. A sender of nine characters or fewer keeps an
	        	// empty trimmed form and must match exactly.
	        	if (number != null && number.length() > 9) {
	        		trimmedNumber = number.substring(number.length()-9, number.length());	
	        	}

	        	if ((number != null && recipients.contains(number)) || (!trimmedNumber.isEmpty() && recipients.contains(trimmedNumber))) {

	        		
	        		// With no listener set, GarmonService is started. While the field stays null,
	        		// the check below logs the message and lets it through.
	        		if (messageListener == null) {
	        			Intent garmonIntent = new Intent(context, GarmonService.class);
		                context.startService(garmonIntent);
	        		}
	        		
	        		
	        		// Only messages the listener accepts are consumed.
	        		if (messageListener != null && messageListener.onMessageReceived(number, message)) {
	        		
	    				logger.debug("SERVER MESSAGE RECEIVED {} ", message);
	    				
	        			Intent i = new Intent();
	        			i.setAction("SMS_RECEIVED_ACTION");
	        			i.setPackage(context.getPackageName());
	        			i.putExtra("sms", message);
	        			// The text is re-broadcast with action "SMS_RECEIVED_ACTION", limited to
	        			// this package. abortBroadcast then stops the system SMS broadcast from
	        			// reaching lower-priority receivers.
	        			context.sendOrderedBroadcast(i, null);
	        			this.abortBroadcast();
	        			
	        		}else {
	        			
	        			logger.debug("ALLOWING MESSAGE TO PASS {} ", message);
	        			
	        		}
	        		
	        	}

			}
			
		}

	}
	
	
	public SmsMessage[] getMessagesFromIntent(Intent intent) {

	    // Each entry of the "pdus" extra is one raw PDU. The result holds one SmsMessage per
	    // entry, in the same order.
	    Object[] messages = (Object[]) intent.getSerializableExtra("pdus");

	    byte[][] pduObjs = new byte[messages.length][];

	    for (int i = 0; i < messages.length; i++) {
	        pduObjs[i] = (byte[]) messages[i];
	    }

	    byte[][] pdus = new byte[pduObjs.length][];
	    int pduCount = pdus.length;
	    SmsMessage[] msgs = new SmsMessage[pduCount];

	    for (int i = 0; i < pduCount; i++) {

	        pdus[i] = pduObjs[i];
	        msgs[i] = SmsMessage.createFromPdu(pdus[i]);

	    }

	    return msgs;
	}

	
	
}
