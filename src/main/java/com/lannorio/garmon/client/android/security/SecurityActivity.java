/*
 * A PIN lock screen: the unlock button and the keyboard's done action both call onUnlock. onUnlock
 * asks the application's auth controller for the current Auth through a callback. On the UI thread
 * it then compares the stored PIN with the typed text: a match finishes the activity, anything
 * else shows a toast. The back key does not close the screen.
 */
package com.lannorio.garmon.client.android.security;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lannorio.garmon.client.android.R;
import com.lannorio.garmon.client.android.auth.Auth;
import com.lannorio.garmon.client.android.controller.session.event.AuthListener;
import com.lannorio.garmon.client.android.core.GarmonApplication;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecurityActivity extends Activity {
	
	private static Logger logger = LoggerFactory.getLogger(SecurityActivity.class);
	
	private Button btnUnlock;
	private EditText fldPin;
	private InputMethodManager imm;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_security);
		
		imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		
		fldPin = (EditText) findViewById(R.id.fld_pin);
		
		// The keyboard's done action runs the same check as the button. Returning false for any
		// other action leaves that action to the field's default handling.
		fldPin.setOnEditorActionListener(new TextView.OnEditorActionListener() {       
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			    if (actionId == EditorInfo.IME_ACTION_DONE) {
			    	onUnlock();
			        return true;
			    }
			    return false;
			}
		});
		
		btnUnlock = (Button) findViewById(R.id.btn_unlock);
		
		btnUnlock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onUnlock();
			}
		});
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The show-keyboard request is posted to the field's queue to run 100 ms later instead of
		// being called directly. The window's input mode is also set to keep the keyboard visible.
		fldPin.postDelayed(new Runnable() {
		    @Override
		    public void run() {
		    	imm.showSoftInput(fldPin, 0);
		    }
		}, 100);
		
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}
	
	@Override
	public void onBackPressed() {
		// stub to prevent back press
	}
	
	protected void onUnlock() {
		((GarmonApplication)getApplication()).getAuthController().getCurrentAuth(new AuthListener() {
			@Override
			public void onAuthComplete(final Auth auth) {
				// runOnUiThread makes the view reads and finish run on the UI thread, whichever
				// thread the controller calls back on.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (auth.getPin().equals(fldPin.getText().toString())) {
							finish();
						} else {
							Toast.makeText(SecurityActivity.this, "Incorrect PIN", Toast.LENGTH_LONG).show();
						}
						// The keyboard is hidden after both a match and a mismatch.
						imm.hideSoftInputFromWindow(fldPin.getWindowToken(), 0);
					}
				});
			}
		});
	}
	
}
