/*
 * Callback handed an Auth, used both for lookups and for change notifications.
 */
package com.lannorio.garmon.client.android.controller.session.event;

import com.lannorio.garmon.client.android.auth.Auth;

public interface AuthListener {
    void onAuthComplete(Auth auth);
}
