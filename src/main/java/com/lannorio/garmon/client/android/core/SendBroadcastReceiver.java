/*
 * Turns the result code of a sent SMS into calls on the static sentListener, using the message
 * text, number, command and server flag carried as extras on the SMS_SENT intent. A success is
 * reported only when a display message is present. Each of the four listed failure codes reports a
 * short reason together with all the extras, and any other code reports nothing.
 */
package com.lannorio.garmon.client.android.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.lannorio.garmon.client.android.core.event.SmsListener;

public class SendBroadcastReceiver extends BroadcastReceiver {
	
	private static final String ACTION_SMS_SENT = "SMS_SENT";

	public static SmsListener sentListener;
	
	@Override
	public void onReceive(Context context, Intent intent) {

		
		if (intent.getAction().equals(ACTION_SMS_SENT)) {
			
			
			String displayMessage = intent.getExtras().getString("displayMessage");
			String phoneNumber = intent.getExtras().getString("phoneNumber");
			String originalCommand = intent.getExtras().getString("command");
			// getBoolean yields false when the "server" extra is absent.
			Boolean server = intent.getExtras().getBoolean("server");
			
			switch (getResultCode()){
		        
			case Activity.RESULT_OK:
		    		// For example, a displayMessage of "Arm" yields "Arm was sent successfully.",
		    		// and a null displayMessage reports nothing.
		    		if (displayMessage != null) {
		        		sentListener.onMessageSent(displayMessage + " was sent successfully.");
		        	}
		    		break;

			case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
		    		sentListener.onMessageFailed("Generic failure", displayMessage, phoneNumber, originalCommand, server);
		    		break;
					          
			case SmsManager.RESULT_ERROR_NO_SERVICE:
		    		sentListener.onMessageFailed("No service", displayMessage, phoneNumber, originalCommand, server);
		    		break;
					              
			case SmsManager.RESULT_ERROR_NULL_PDU:
		    		sentListener.onMessageFailed("No PDU", displayMessage, phoneNumber, originalCommand, server);
		    		break;
		       
			case SmsManager.RESULT_ERROR_RADIO_OFF:
		    		sentListener.onMessageFailed("Radio off", displayMessage, phoneNumber, originalCommand, server);
		    		break;           
								         
			}
			
			
			
		}
		
	}

}
