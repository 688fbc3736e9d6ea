/*
 * A first-run setup screen that collects the phone numbers, server IP, PIN and communication
 * medium, then asks the server to authorise this device. onSubmitServerNumber validates the form
 * and stores it through the auth controller, then calls authorise. For IP media, authorise
 * restarts the UDP server on a delayed worker before sendRequest sends "!getsites" by SMS or UDP,
 * chosen by the stored medium. Message 0 on the static mUiHandler carries the yes/no result: yes
 * opens ServerHomeActivity, no shows an alert, and stopLoad restores the form either way. onResume
 * starts GarmonService and skips straight to the home screen when a stored auth is already
 * confirmed and authorised.
 */
package com.lannorio.garmon.client.android.setup;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lannorio.firebird.android.util.FirebirdAndroidUtils;
import com.lannorio.garmon.client.android.R;
import com.lannorio.garmon.client.android.auth.Auth;
import com.lannorio.garmon.client.android.controller.session.event.AuthListener;
import com.lannorio.garmon.client.android.core.GarmonApplication;
import com.lannorio.garmon.client.android.core.PacketRequest;
import com.lannorio.garmon.client.android.home.ServerHomeActivity;
import com.lannorio.garmon.client.android.service.GarmonService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerSetupActivity extends Activity {

	private static Logger logger = LoggerFactory.getLogger(ServerSetupActivity.class);
	/**
	 * Kept in both number fields. Their watchers reset a field to "+" alone whenever its text no
	 * longer contains it anywhere.
	 */
	private static final CharSequence NUMBER_PREFIX = "+";
	
	
	private EditText fldMyNumber;
	private EditText fldServerNumber;
	private EditText fldServerIp;
	private EditText fldReEnterPin;
	private EditText fldPin;
	private TextView lblMacAddress;
	private Button btnSubmit;
	private Button btnCancel;
	private ProgressBar ldrSetup;
	private TextView lblStatus;

	private LinearLayout lytPin;
	private LinearLayout lytMyNumber;
	private LinearLayout lytServerNumber;
	private LinearLayout lytServerIp;
	private LinearLayout lytMyMacAddress;
	
	/**
	 * True only between onResume and onPause. mUiHandler drops every message that arrives while it
	 * is false.
	 */
	private boolean visible;
	
	/**
	 * Null until onResume reads a stored auth. onDestroy stops the service only for an explicit
	 * false.
	 */
	private Boolean authorised;
	
	/**
	 * Static and replaced on every onCreate. what 0 carries a Boolean result in obj, and what 1
	 * starts authorise again.
	 */
	public static Handler mUiHandler;
	
	private Spinner fldMedium;
	
	// 0 = SMS only, 1 = IP with SMS fall-back, 2 = IP only
	private int medium = 2;
	
	private static final boolean PREPOPOLATE = false;
	private static final boolean BYPASS_VERIFICATION = false;
	
	/**
	 * One shared thread, so scheduled UDP start tasks run one at a time, in order, across all
	 * instances.
	 */
	private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();

	/**
	 * The latest delayed UDP start. Cancel calls cancel(false), which stops it only if it has not
	 * started; a running task is not interrupted.
	 */
	private ScheduledFuture<?> pendingAuth;

	/**
	 * Set by startLoad and cleared by stopLoad. A result message that arrives after Cancel is
	 * therefore ignored.
	 */
	private boolean awaitingAuth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_server_setup);

		lytPin = (LinearLayout) findViewById(R.id.lyt_pin);
		lytServerIp = (LinearLayout) findViewById(R.id.lyt_server_ip);
		lytMyNumber = (LinearLayout) findViewById(R.id.lyt_my_number);
		lytServerNumber = (LinearLayout) findViewById(R.id.lyt_server_number);
		
		fldMyNumber = (EditText) findViewById(R.id.fld_my_number);
		fldServerNumber = (EditText) findViewById(R.id.fld_server_number);
		fldServerIp = (EditText) findViewById(R.id.fld_server_ip);
		fldMedium = (Spinner) findViewById(R.id.fld_medium);
		fldPin = (EditText) findViewById(R.id.fld_pin);
		fldReEnterPin = (EditText) findViewById(R.id.fld_re_enter_pin);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		ldrSetup = (ProgressBar) findViewById(R.id.ldr_submit);
		lblStatus = (TextView) findViewById(R.id.lbl_setup_status);
		lblStatus.setVisibility(View.GONE);
		lytMyMacAddress = (LinearLayout) findViewById(R.id.lyt_mac_address);
		lblMacAddress = (TextView) findViewById(R.id.lbl_my_mac_address);

		// The cursor goes after the prefix so typing appends digits to it.
		fldServerNumber.setText(NUMBER_PREFIX);
		Selection.setSelection(fldServerNumber.getText(), fldServerNumber.getText().length());
		fldMyNumber.setText(NUMBER_PREFIX);
		Selection.setSelection(fldMyNumber.getText(), fldMyNumber.getText().length());

		ldrSetup.setVisibility(View.GONE);

		btnCancel = (Button) findViewById(R.id.btn_cancel);

		// text change listeners
		fldServerIp.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {}
		});

		fldPin.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {}
		});

		fldServerIp.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) { }
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {}
		});
		
		fldServerNumber.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {
				// If the user deletes the "+", the whole field resets: "4412" becomes "+", and the
				// digits are lost. The resulting setText calls this watcher again, but "+"
				// contains the prefix, so it stops there.
				if (!s.toString().contains(NUMBER_PREFIX)) {
					fldServerNumber.setText(NUMBER_PREFIX);
					Selection.setSelection(fldServerNumber.getText(), fldServerNumber.getText().length());
				}
			}
		});

		fldMyNumber.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {
				if (!s.toString().contains(NUMBER_PREFIX)) {
					fldMyNumber.setText(NUMBER_PREFIX);
					Selection.setSelection(fldMyNumber.getText(), fldMyNumber.getText().length());
				}
			}
		});

		// The own number is only read once READ_SMS is granted. REQUEST_READ_SMS_PERMISSION sends
		// the result back to displayPhoneNumber in onRequestPermissionsResult.
		if (ContextCompat.checkSelfPermission(ServerSetupActivity.this,
                Manifest.permission.READ_SMS)
                == PackageManager.PERMISSION_GRANTED) {
			displayPhoneNumber();
		} else {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS},
					GarmonApplication.REQUEST_READ_SMS_PERMISSION);
		}
		
		// submit button listener
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSubmitServerNumber();
			}
		});

		// cancel button listener
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// pendingAuth stays null until authorise takes an IP path, so Cancel may find
				// nothing to cancel.
				if (pendingAuth != null) {
					pendingAuth.cancel(false);
				}
				stopLoad();
			}
		});
		
		final List<String> spinnerArray =  new ArrayList<>();
		spinnerArray.add("SMS Only");
		spinnerArray.add("IP with SMS Fall-back");
		spinnerArray.add("IP Only");

		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerArray);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fldMedium.setAdapter(adapter);
		fldMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		    	onMediumSelection(position);		        
		    }

		    @Override
		    public void onNothingSelected(AdapterView<?> parent) {}
		});
		// Spinner positions equal the medium codes, so the last item, "IP Only", matches the
		// default medium 2.
		fldMedium.setSelection(spinnerArray.size()-1);

		mUiHandler = new Handler() {
	        @Override
	        public void handleMessage(final Message message) {
	        	// Messages that arrive while the screen is hidden are dropped, not queued for
	        	// later.
	        	if (visible) {
	        		
	        		runOnUiThread(new Runnable() {
						@Override
						public void run() {
							
				        	switch(message.what) {
				        	case 0:
				        		if (!awaitingAuth) {
				        			break;
				        		}

				        		// For what 0, obj must be a Boolean; the cast fails on anything
				        		// else.
				        		if ((Boolean)message.obj) {
							    	           
						           // This activity is not finished on success; stopLoad below
						           // still resets the form behind the home screen.
						           startActivity(new Intent(ServerSetupActivity.this, ServerHomeActivity.class));
						        } else {
					        		((GarmonApplication) getApplication()).showAlert(ServerSetupActivity.this, "Not authorised", "You are not authorised to use Garmon.");
						        }
				        		
				        		// stop load
				        		stopLoad();
					        	break;
					        	
				        	case 1:
				        		authorise();
					        	break;
				        	}
						}
	        		});
	            }
	        }
	    };
	    
	    // Applies the default medium's row visibility before any spinner callback has run.
	    onMediumSelection(medium);
	    
	    // Static listener on GarmonService. startsWith matches "!getsites" and both UDP forms,
	    // "!getsites,1" and "!getsites,2". On failure it stops the UDP server, reapplies the
	    // medium layout and restores the form.
	    GarmonService.setFailedListener(new GarmonApplication.UDPFailedListener() {
			@Override
			public void onPacketFailed(PacketRequest request) {
				if (request.getCommand().startsWith("!getsites")) {
					GarmonService.stopServer();
					onMediumSelection(medium);
					stopLoad();
				}
			}
		});
	    
	    // Swaps the number rows for the MAC address row when there is no usable SIM.
	    checkStatus();
	}
	
	public void displayPhoneNumber() {
        TelephonyManager tMgr =(TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String mPhoneNumber = tMgr.getLine1Number();
        // A null or empty number leaves the "+" in place. A number without a "+" is replaced by
        // "+" alone, because the field's watcher resets it.
        if (mPhoneNumber != null && !mPhoneNumber.equals("")) {
        	fldMyNumber.setText(mPhoneNumber);
        }
    }
     
    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
    	switch(requestCode)
        {
            case GarmonApplication.REQUEST_READ_SMS_PERMISSION:
            {
                // An empty grantResults array counts as a denial, so nothing happens.
                if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED)
                {
                    displayPhoneNumber();
                }
                break;
            }
            case GarmonApplication.REQUEST_SEND_SMS_PERMISSION:
            {
            	// Once SEND_SMS is granted, the validation that waited on it continues.
            	if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED)
            	{
            		validateUser();
            	}
            	
            	break;
            }
            default:
            	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
	
	/**
	 * Medium 0 (SMS only) hides the IP row, medium 2 (IP only) hides the server number row, and
	 * medium 1 shows both.
	 */
	protected void onMediumSelection(int position) {
		medium = position;
		if (medium == 2) {
			lytServerNumber.setVisibility(View.GONE);
		} else lytServerNumber.setVisibility(View.VISIBLE);
		if (medium == 0) {
			lytServerIp.setVisibility(View.GONE);
		} else lytServerIp.setVisibility(View.VISIBLE);
	}

	/**
	 * Checks run in order and stop at the first failure, with a toast. The IP needs at least 3
	 * characters for media 1 and 2. The two number checks apply only with a usable SIM; a length
	 * under 2 means an empty field or just "+". The server number is checked only for media 0 and
	 * 1. The PIN needs 4 or more characters and must equal the re-entered PIN.
	 */
	protected void onSubmitServerNumber() {
		if (medium > 0 && fldServerIp.getText().toString().length() < 3) {
			Toast.makeText(this, "Please supply the server ip", Toast.LENGTH_LONG).show();
			return;
		}  
		if (FirebirdAndroidUtils.hasSimFeature(this) && FirebirdAndroidUtils.isSimUsable(this) && fldMyNumber.getText().toString().length() < 2) {
			Toast.makeText(this, "Please supply your phone number", Toast.LENGTH_LONG).show();
			return;
		}  
		if (FirebirdAndroidUtils.hasSimFeature(this) && FirebirdAndroidUtils.isSimUsable(this) && medium < 2 && fldServerNumber.getText().toString().length() < 2) {
			Toast.makeText(this, "Please supply the server number", Toast.LENGTH_LONG).show();
			return;
		}  
		if (fldPin.getText().toString().length() < 4) {
			Toast.makeText(this, "Please supply a valid pin.", Toast.LENGTH_LONG).show();
			return;
		} else if (!fldPin.getText().toString().equals(fldReEnterPin.getText().toString())) {
			Toast.makeText(this, "Pin numbers do not match.", Toast.LENGTH_LONG).show();
			return;
		}
		storeSettings();
		// Both branches reach authorise, the else through validateUser. With no usable SIM or an
		// empty own number, no "Connecting" status is set first.
		if (!FirebirdAndroidUtils.hasSimFeature(this) || !FirebirdAndroidUtils.isSimUsable(this) || fldMyNumber.getText() == null || fldMyNumber.getText().toString().length() <= 0) {
			authorise();
		} else {
			lblStatus.setText("Connecting to server...");
			validateUser();
		}
		// startLoad sets awaitingAuth after authorise is called. This comes in time for the IP
		// media because their request is delayed by 3 seconds.
		startLoad();
		hideKeyboard(fldServerNumber);
		
	}
	
	/**
	 * Saves the form through the auth controller. The completion callbacks are empty, so the code
	 * does not wait for the save before authorising.
	 */
	private void storeSettings() {
		// store details
		((GarmonApplication)getApplication()).getAuthController().setupAuth(
				fldMyNumber.getText().toString(),
				fldServerIp.getText().toString(),
				medium,
				fldPin.getText().toString(),
				new AuthListener() {
					public void onAuthComplete(Auth auth) {}
				}
		);
		// The SMS media need the server number: requests go to it and replies are accepted from it.
		if (medium < 2) {
			((GarmonApplication)getApplication()).getAuthController().syncServerNumber(fldServerNumber.getText().toString(),
					new AuthListener() {
						public void onAuthComplete(Auth auth) {}
					});
		}
	}
	
	private void validateUser() {
		authorise();
	}

	private void authorise() {
		runOnUiThread(new Runnable() {
			public void run() {
				// The status text is set on the UI thread, through runOnUiThread, whichever thread
				// calls authorise.
				lblStatus.setText("Authorising via server");
			}
		});
		
		// IP media start the UDP server first; medium 0 sends the request by SMS at once.
		if (medium == 0) {
			sendRequest();
		} else if (medium == 1 || medium == 2) {

			// start udp server on ip
			GarmonService.stopServer();
			
			// The task runs on the worker thread: it starts the UDP server with the IP field's
			// current text, then sends the request.
			Runnable task = new Runnable() {
				public void run() {
					GarmonService.startServer(fldServerIp.getText().toString());
					sendRequest();
				}
			};
			// The 3-second delay comes before the server starts. The returned future is kept so
			// that Cancel can call the task off.
			pendingAuth = worker.schedule(task, 3, TimeUnit.SECONDS);
		}
		
	}
	
	/**
	 * The medium and server number come from the stored auth, not the form. So the settings must
	 * already be stored, as storeSettings does before authorise. Medium 0 sends "!getsites" by SMS
	 * to the stored server number. Medium 1 sends "!getsites,1" over UDP with the flag true, and
	 * medium 2 sends "!getsites,2" with false.
	 */
	protected void sendRequest() {
		((GarmonApplication)getApplication()).getAuthController().syncAuthServerNumber(new AuthListener() {
			public void onAuthComplete(Auth auth) {
				String message = getResources().getString(R.string.submit_server_number);
				if (auth.getCommunicationMedium() == 0) {
					((GarmonApplication) getApplication()).sendCommand(auth.getServerNumber(), "!getsites", message, false);
				} else if (auth.getCommunicationMedium() == 1) {
					GarmonService.sendUDPCommand("!getsites,1", message, true);
				} else if (auth.getCommunicationMedium() == 2) {
					GarmonService.sendUDPCommand("!getsites,2", message, false);
				}
			}
			
		});
	}

	/**
	 * Swaps the form for the loader, status and Cancel. It then allows the handler to accept a
	 * result.
	 */
	private void startLoad() {
		lytPin.setVisibility(View.GONE);
		lytMyNumber.setVisibility(View.GONE);
		lytServerIp.setVisibility(View.GONE);
		lytServerNumber.setVisibility(View.GONE);
		fldMedium.setVisibility(View.GONE);
		btnSubmit.setVisibility(View.GONE);
		ldrSetup.setVisibility(View.VISIBLE);
		lblStatus.setVisibility(View.VISIBLE);
		lytMyMacAddress.setVisibility(View.GONE);
		btnCancel.setVisibility(View.VISIBLE);
		awaitingAuth = true;
	}

	/**
	 * Reverses startLoad and stops accepting results.
	 */
	private void stopLoad() {
		lytPin.setVisibility(View.VISIBLE);
		lytMyNumber.setVisibility(View.VISIBLE);
		lytServerIp.setVisibility(View.VISIBLE);
		lytServerNumber.setVisibility(View.VISIBLE);
		fldMedium.setVisibility(View.VISIBLE);
		btnSubmit.setVisibility(View.VISIBLE);
		ldrSetup.setVisibility(View.GONE);
		lblStatus.setVisibility(View.GONE);
		btnCancel.setVisibility(View.GONE);
		awaitingAuth = false;
		// After everything is shown again, checkStatus hides the SIM-only rows on devices without
		// a usable SIM. Medium 2 also hides the server number again, and medium 0 the IP row.
		checkStatus();
		if (medium == 2) {
			lytServerNumber.setVisibility(View.GONE);
		}
		if (medium == 0) {
			lytServerIp.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Stops GarmonService.
	 */
	protected void onTimeout() {
		// timeout
	    Intent service = new Intent(this, GarmonService.class);
		stopService(service);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.setup, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	/**
	 * With a usable SIM it shows the number rows and the medium spinner; without one it hides them
	 * and shows the device MAC address. Either way it hides Cancel and shows the server number row
	 * even for medium 2, which is why stopLoad re-hides rows afterwards.
	 */
	public void checkStatus() {
		if (FirebirdAndroidUtils.hasSimFeature(this) && FirebirdAndroidUtils.isSimUsable(this)) {
			lytMyMacAddress.setVisibility(View.GONE);
			lytMyNumber.setVisibility(View.VISIBLE);
			lytServerNumber.setVisibility(View.VISIBLE);
			fldMedium.setVisibility(View.VISIBLE);
		} else {
			lytMyNumber.setVisibility(View.GONE);
			lytServerNumber.setVisibility(View.GONE);
			fldMedium.setVisibility(View.GONE);
			lytMyMacAddress.setVisibility(View.VISIBLE);
			lblMacAddress.setText(FirebirdAndroidUtils.getMacAddress(this));
		}
		btnCancel.setVisibility(View.GONE);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// From here, mUiHandler discards results until the next resume.
		visible = false;
		((GarmonApplication) getApplication()).setRunningInForeground(false);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		visible = true;
		// GarmonService ends the process on "not authorised" unless the app is in the foreground.
		((GarmonApplication) getApplication()).setRunningInForeground(true);
		logger.info("SERVER SETUP ACTIVITY RESUME");
		
		// start garmon service in background
	    Intent service = new Intent(this, GarmonService.class);
		// The service is started on every resume, so it runs before any request is sent.
		startService(service);	
		
		// Simulation mode feeds fixed site and auth strings into the controllers, then opens the
		// home screen without a server.
		if (GarmonApplication.SIMULATE) {
			((GarmonApplication)getApplication()).getSiteController().synSiteInfo("20,Dual Gen 2, 1222221,100,100");

			((GarmonApplication)getApplication()).getAuthController().syncAuth(
					"1,1111111",
					new AuthListener() {
						
						@Override
						public void onAuthComplete(Auth auth) {
							// update ui
							runOnUiThread(new Runnable() {
								public void run() {

									startActivity(new Intent(ServerSetupActivity.this, ServerHomeActivity.class));
								}
							});
						}
					}
			);
		} else {

			((GarmonApplication)getApplication()).getAuthController().getCurrentAuth(
				new AuthListener() {
					public void onAuthComplete(final Auth auth) {
						
						// update ui
						runOnUiThread(new Runnable() {
							public void run() {
								// With no stored auth, the setup form stays as it is.
								if (auth == null) {
									// show setup screen
								} else {
									// mark as authorised
									authorised = auth.getAuthorised();
									// An unconfirmed auth also leaves the form in place. Only a
									// confirmed one leads to the alert or the home screen.
									if (auth.getConfirmed()) {
										if (!authorised) {
											// Confirmed but not authorised: OK in the dialog
											// clears the stored site and auth data, so setup
											// starts fresh.
											AlertDialog.Builder builder = new AlertDialog.Builder(ServerSetupActivity.this);
											// Set the dialog message
											builder.setMessage(R.string.dialog_not_athorised_message)
											// Set the action buttons
											.setPositiveButton(R.string.dialog_not_athorised_ok, new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int id) {
													
													((GarmonApplication)getApplication()).getSiteController().clear();
													((GarmonApplication)getApplication()).getAuthController().clear();
													
												}
											});

											builder.create();
											
											builder.show();

	
										} else {
											Intent intent = new Intent(ServerSetupActivity.this, ServerHomeActivity.class);
											// The home screen receives the "pinlock" extra set to
											// true.
											intent.putExtra("pinlock", true);
											startActivity(intent);
										}
									}
								}
							}
						});
					}
				}
			);
		}
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		
		// Only an explicit false stops the service. Null, when no auth was read, leaves it
		// running.
		if (authorised != null && !authorised) {
		    Intent service = new Intent(this, GarmonService.class);
			stopService(service);
		}
		
	}
	
	/**
	 * Hides the keyboard using the window token of the given field.
	 */
	protected void hideKeyboard(EditText field) {
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
	}

}
