/*
 * Abstract AppCompatActivity base for fragment-hosting screens, marked deprecated; onCreate adds
 * nothing beyond the superclass call, so restoring fragment state stays with AppCompatActivity.
 */
package com.lannorio.firebird.android.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The application's Fragment activity class.
 */
@Deprecated
public abstract class FirebirdFragmentActivity extends AppCompatActivity {

    //--------------------------------------------------------------------------
    //    Activity core methods
    //--------------------------------------------------------------------------

    /**
     * @see Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Passing savedInstanceState through lets the superclass restore saved state; the platform
        // throws if this call is missing.
        super.onCreate(savedInstanceState);

    }

}
