/*
 * Abstract deprecated base built on the platform ListActivity; onCreate only delegates to the
 * superclass, so subclasses set up their lists through the inherited methods.
 */
package com.lannorio.firebird.android.activity;

import android.app.ListActivity;
import android.os.Bundle;

/**
 * The application's List activity class.
 */
@Deprecated
public abstract class FirebirdListActivity extends ListActivity {

    //--------------------------------------------------------------------------
    //    Activity core methods
    //--------------------------------------------------------------------------

    /*
     * @see Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Subclasses call this before their own setup; without it Activity start-up fails at
        // runtime.
        super.onCreate(savedInstanceState);

    }

}
