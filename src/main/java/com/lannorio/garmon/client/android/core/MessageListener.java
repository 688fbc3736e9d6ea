package com.lannorio.garmon.client.android.core;

public interface MessageListener {

	/**
	 * Listener used for received messages
	 *
	 */

	public boolean onMessageReceived(String number, String body);
	public void onMessageError(String error);

}
