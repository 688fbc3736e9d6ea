/*
 * Callback with no arguments, signalling that a server-number reset has finished.
 */
package com.lannorio.garmon.client.android.controller.session.event;

public interface ResetServerNumberListener {
    void onResetComplete();
}
