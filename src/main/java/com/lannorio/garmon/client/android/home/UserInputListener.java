/*
 * Receives the text that the getUserInput dialog reports when Query is pressed.
 */
package com.lannorio.garmon.client.android.home;

public interface UserInputListener {
	void OnUserInputReceived(String input);
}
