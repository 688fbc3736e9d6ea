/*
 * Abstract base for app screens built on AppCompatActivity and marked deprecated; its onCreate
 * only forwards to the superclass, so subclasses get the library's behaviour unchanged.
 */
package com.lannorio.firebird.android.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The application's activity class.
 */
@Deprecated
public abstract class FirebirdActivity extends AppCompatActivity {

    //--------------------------------------------------------------------------
    //    Activity core methods
    //--------------------------------------------------------------------------

    /*
     * @see Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Android requires this superclass call from onCreate; leaving it out makes the platform
        // throw when the activity starts.
        super.onCreate(savedInstanceState);

    }

}
