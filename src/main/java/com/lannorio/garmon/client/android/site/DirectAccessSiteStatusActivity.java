/*
 * Shows the stored status history of one site as swipeable pages, one page per status record, with
 * arrow buttons and a timestamp label for the current page. Nine lists hold the records, one per
 * status kind, and the pager adapter, the arrow logic and the timestamp label all use whichever
 * list is first non-empty in one fixed order. Each onStart clears the lists and asks the site
 * controller for the full history, and each reply is appended on the UI thread before the pager
 * jumps to its end. Between onResume and onPause a site listener appends live records for this
 * site in the same way. The options menu offers delete after confirmation, a refresh that sends a
 * command to the site, and a return to the home screen.
 */
package com.lannorio.garmon.client.android.site;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lannorio.garmon.client.android.R;
import com.lannorio.garmon.client.android.controller.site.event.SiteDeleteListener;
import com.lannorio.garmon.client.android.controller.site.event.SiteListener;
import com.lannorio.garmon.client.android.controller.site.event.StatusListListener;
import com.lannorio.garmon.client.android.core.GarmonApplication;
import com.lannorio.garmon.client.android.core.GarmonFragmentActivity;
import com.lannorio.garmon.client.android.home.DirectAccessHomeActivity;
import com.lannorio.garmon.client.android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DirectAccessSiteStatusActivity extends GarmonFragmentActivity {
	private Logger logger = LoggerFactory.getLogger(DirectAccessSiteStatusActivity.class);
	
	/**
	 * Read from the launching intent in onCreate; its id filters live updates, and its number is
	 * used both for deletion and for sending commands.
	 */
	private Site site;
	
	private TextView fld_number;
	private TextView fld_tower_name;
	private TextView fld_time_stamp;
	
	/**
	 * One list per status kind, and everything shown comes from a single list: the first non-empty
	 * one in the order status, dualSolarStatus, dualGeneratorStatus, solarPowerStatus, statusSNMP,
	 * statusSolarSites, dualGeneratorSNMPStatus, statusMessageJ, statusMessageK.
	 */
	private List<Status> status;
	private List<StatusSNMP> statusSNMP;
	private List<DualSolarStatus> dualSolarStatus;
	protected List<DualGeneratorStatus> dualGeneratorStatus;
	protected List<SolarPowerStatus> solarPowerStatus;
	protected List<StatusSolarSite> statusSolarSites;
	protected List<DualGeneratorSNMPStatus> dualGeneratorSNMPStatus;
	protected List<StatusMessageJ> statusMessageJ;
	protected List<StatusMessageK> statusMessageK;
	
	/**
	 * The adapter reads the lists above directly, so any change to them must be followed by
	 * notifyDataSetChanged on the UI thread.
	 */
	private ElementsPagerAdapter mStatusPagerAdapter;
    private ViewPager mViewPager;
    
    private ImageButton btn_next_time;
    private ImageButton btn_prev_time;
    
    /**
     * Index of the page the pager currently shows; it is written only by onSelectItem and drives
     * the bounds checks of both arrow buttons.
     */
    private int selected;
    
	/**
	 * The lists are created before the adapter, because getCount reads them as soon as the adapter
	 * is attached; onStart also needs both to exist when it clears them.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_site_status);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		
		status = new ArrayList<Status>();
		statusSNMP = new ArrayList<StatusSNMP>();
		dualSolarStatus = new ArrayList<DualSolarStatus>();
		dualGeneratorStatus = new ArrayList<DualGeneratorStatus>();
		dualGeneratorSNMPStatus = new ArrayList<DualGeneratorSNMPStatus>();
		solarPowerStatus = new ArrayList<SolarPowerStatus>();
		statusSolarSites = new ArrayList<StatusSolarSite>();
		statusMessageJ = new ArrayList<StatusMessageJ>();
		statusMessageK = new ArrayList<StatusMessageK>();
		
		// The launching intent must carry extras with a serializable Site under "site"; the lookup
		// is not guarded.
		this.site = (Site) getIntent().getExtras().getSerializable("site");
		
		fld_number = (TextView) findViewById(R.id.lbl_tower_number);
		fld_tower_name = (TextView) findViewById(R.id.lbl_tower_name);
		fld_time_stamp = (TextView) findViewById(R.id.lbl_time_stamp);
		
		btn_next_time = (ImageButton) findViewById(R.id.btn_next_time);
		btn_next_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Moves one page forward only while the current page is not the last, so a tap on
				// the final page does nothing.
				if(selected < mStatusPagerAdapter.getCount() - 1) {
					mViewPager.setCurrentItem(selected + 1);
				}
			}
		});
		
		btn_prev_time = (ImageButton) findViewById(R.id.btn_prev_time);
		btn_prev_time.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Moves one page back only while the current page is above index 0.
				if(selected > 0) {
					mViewPager.setCurrentItem(selected - 1);
				}
			}
		});
		
		fld_number.setText(this.site.getNumber());
		fld_tower_name.setText(this.site.getName());
		
		
		
        // All lists are still empty here, so the pager starts with zero pages until onStart's
        // replies arrive.
        mStatusPagerAdapter = new ElementsPagerAdapter(getSupportFragmentManager());
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mStatusPagerAdapter);

	}
	
	/**
	 * Handles the four menu actions and returns true for each of them; any other item goes to the
	 * superclass.
	 */
	public boolean onOptionsItemSelected(MenuItem item){
		switch (item.getItemId ()) {
			// The action_edit item opens a delete confirmation; only the OK button calls
			// onDeleteTower, while CANCEL or a back press dismisses without deleting.
			case R.id.action_edit:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(true);
				builder.setTitle("Warning");
				builder.setMessage("Are you sure you wish to delete this record?");
				builder.setInverseBackgroundForced(true);
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						onDeleteTower();
					}
				});
				builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
				return true;
			// Asks the site for a fresh status by sending the default site command; new records
			// arrive later through the live listener.
			case R.id.action_refresh:
				onUpdateSite();
				return true;
			// Consumed without doing anything.
			case R.id.action_settings:
				return true;
			// Opens the home screen and finishes this one, so it is not left underneath.
			case android.R.id.home:
				startActivity(new Intent(this, DirectAccessHomeActivity.class));
				finish();
				return true;
			default:
				return super.onOptionsItemSelected (item);
		}
	}
	
	/**
	 * After the default back handling, the home screen is started explicitly and this activity
	 * finishes.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		startActivity(new Intent(DirectAccessSiteStatusActivity.this, DirectAccessHomeActivity.class));
		finish();
	}
	
	/**
	 * Runs on every return to the foreground, so the whole history is fetched again each time
	 * rather than added to what was already shown.
	 */
	protected void onStart()
	{
		super.onStart();

		// Clearing all nine lists makes sure records from an earlier fetch are not duplicated and
		// that a different kind from before cannot keep priority over the new data.
		status.clear();
		statusSNMP.clear();
		statusSolarSites.clear();
		dualSolarStatus.clear();
		dualGeneratorStatus.clear();
		dualGeneratorSNMPStatus.clear();
		solarPowerStatus.clear();
		statusMessageJ.clear();
		statusMessageK.clear();

		// Tells the pager right away, so it shows zero pages while the request is still pending.
		mStatusPagerAdapter.notifyDataSetChanged();
		
		((GarmonApplication)getApplication()).getSiteController().getStatusForSiteBySystemId(this.site.getId(), new StatusListListener() {
			// Each reply callback moves to the UI thread because it changes the lists and the
			// views; a null or empty reply is ignored and leaves the pager unchanged.
			@Override
			public void onStatusReceived(final List<Status> status) {
				runOnUiThread(new Runnable() {
					public void run() {
						if(status != null && !status.isEmpty()) {
							DirectAccessSiteStatusActivity.this.status.addAll(status);
							mStatusPagerAdapter.notifyDataSetChanged();
							// The target index is the list size, one past the last entry, and
							// ViewPager clamps it to its last page; for example, 5 records give
							// index 5, which lands on page 4, the newest.
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.status.size());
						}
					}
				});
			}

			@Override
			public void onStatusSNMPReceived(final List<StatusSNMP> statusSNMP) {
				runOnUiThread(new Runnable() {
					public void run() {
						if(statusSNMP != null && !statusSNMP.isEmpty()) {
							DirectAccessSiteStatusActivity.this.statusSNMP.addAll(statusSNMP);
							mStatusPagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.statusSNMP.size());
						}
					}
				});
			}

			@Override
			public void onStatusSolarSiteReceived(final List<StatusSolarSite> statusSolarSites) {
				runOnUiThread(new Runnable() {
					public void run() {
						if(statusSolarSites != null && !statusSolarSites.isEmpty()) {
							DirectAccessSiteStatusActivity.this.statusSolarSites.addAll(statusSolarSites);
							mStatusPagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.statusSolarSites.size());
						}
					}
				});
			}

			@Override
			public void onDualSolarStatusReceived(final List<DualSolarStatus> dualSolarStatus) {
				runOnUiThread(new Runnable() {
					public void run() {
						if(dualSolarStatus != null && !dualSolarStatus.isEmpty()) {
							DirectAccessSiteStatusActivity.this.dualSolarStatus.addAll(dualSolarStatus);
							mStatusPagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.dualSolarStatus.size());
						}
					}
				});
			}

			@Override
			public void onDualGeneratorStatusReceived(final List<DualGeneratorStatus> dualGeneratorStatus) {
				runOnUiThread(new Runnable() {
					public void run() {
						if(dualGeneratorStatus != null && !dualGeneratorStatus.isEmpty()) {
							DirectAccessSiteStatusActivity.this.dualGeneratorStatus.addAll(dualGeneratorStatus);
							mStatusPagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.dualGeneratorStatus.size());
						}
					}
				});
			}

			@Override
			public void onDualGeneratorSNMPStatusReceived(final List<DualGeneratorSNMPStatus> dualGeneratorSNMPStatus) {
				runOnUiThread(new Runnable() {
					public void run() {
						if(dualGeneratorSNMPStatus != null && !dualGeneratorSNMPStatus.isEmpty()) {
							DirectAccessSiteStatusActivity.this.dualGeneratorSNMPStatus.addAll(dualGeneratorSNMPStatus);
							mStatusPagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.dualGeneratorSNMPStatus.size());
						}
					}
				});
			}

			@Override
			public void onSolarPowerStatusReceived(final List<SolarPowerStatus> solarPowerStatus) {
				runOnUiThread(new Runnable() {
					public void run() {
						if(solarPowerStatus != null && !solarPowerStatus.isEmpty()) {
							DirectAccessSiteStatusActivity.this.solarPowerStatus.addAll(solarPowerStatus);
							mStatusPagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.solarPowerStatus.size());
						}
					}
				});
			}

			@Override
			public void onMessageJStatusReceived(final List<StatusMessageJ> statusMessageJ) {
				runOnUiThread(new Runnable() {
					public void run() {
						if(statusMessageJ != null && !statusMessageJ.isEmpty()) {
							DirectAccessSiteStatusActivity.this.statusMessageJ.addAll(statusMessageJ);
							mStatusPagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.statusMessageJ.size());
						}
					}
				});
			}

			@Override
			public void onMessageKStatusReceived(final List<StatusMessageK> statusMessageK) {
				runOnUiThread(new Runnable() {
					public void run() {
						if(statusMessageK != null && !statusMessageK.isEmpty()) {
							DirectAccessSiteStatusActivity.this.statusMessageK.addAll(statusMessageK);
							mStatusPagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.statusMessageK.size());
						}
					}
				});
			}

			// Only logged; the lists stay empty and the pager keeps zero pages.
			@Override
			public void onNotFound() {
				logger.debug("No Status found");
			}
		});
	}
	
	/**
	 * Registers the live-update listener each time the screen comes to the foreground; onPause
	 * removes it, so updates that arrive while paused are not added here.
	 */
	@Override
	protected void onResume(){
		super.onResume();
		logger.info("DIRECT ACCESS SITE STATUS ACTIVITY RESUME");
		((GarmonApplication)getApplication()).getSiteController().setSiteChangedListener(new SiteListener() {
			@Override
			public void onUpdate(final Site site, final Status status) {
				// Updates for any other site are dropped, because the controller reports changes
				// for every site through this one listener.
				if(DirectAccessSiteStatusActivity.this.site.getId().equals(site.getId())) {
					runOnUiThread(new Runnable() {
						public void run() {
							// Appends a single record, then jumps to the end the same way the bulk
							// replies in onStart do, so the newest record is shown.
							DirectAccessSiteStatusActivity.this.status.add(status);
							mStatusPagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.status.size());
						}
					});
				}
			}

			@Override
			public void onUpdate(final Site site, final DualSolarStatus dualSolarStatus) {
				if(DirectAccessSiteStatusActivity.this.site.getId().equals(site.getId())) {
					runOnUiThread(new Runnable() {
						public void run() {
							DirectAccessSiteStatusActivity.this.dualSolarStatus.add(dualSolarStatus);
							mStatusPagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.dualSolarStatus.size());
						}
					});
				}
			}

			@Override
			public void onUpdate(final Site site, final DualGeneratorStatus dualGeneratorStatus) {
				if(DirectAccessSiteStatusActivity.this.site.getId().equals(site.getId())) {
					runOnUiThread(new Runnable() {
						public void run() {
							DirectAccessSiteStatusActivity.this.dualGeneratorStatus.add(dualGeneratorStatus);
							mStatusPagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.dualGeneratorStatus.size());
						}
					});
				}
			}

			@Override
			public void onUpdate(final Site site, final SolarPowerStatus solarPowerStatus) {
				if(DirectAccessSiteStatusActivity.this.site.getId().equals(site.getId())) {
					runOnUiThread(new Runnable() {
						public void run() {
							DirectAccessSiteStatusActivity.this.solarPowerStatus.add(solarPowerStatus);
							mStatusPagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.solarPowerStatus.size());
						}
					});
				}
			}

			@Override
			public void onUpdate(final Site site, final StatusSNMP statusSNMP) {
				if(DirectAccessSiteStatusActivity.this.site.getId().equals(site.getId())) {
					runOnUiThread(new Runnable() {
						public void run() {
							DirectAccessSiteStatusActivity.this.statusSNMP.add(statusSNMP);
							mStatusPagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.statusSNMP.size());
						}
					});
				}
			}

			@Override
			public void onUpdate(final Site site, final DualGeneratorSNMPStatus dualGeneratorSNMPStatus) {
				if(DirectAccessSiteStatusActivity.this.site.getId().equals(site.getId())) {
					runOnUiThread(new Runnable() {
						public void run() {
							DirectAccessSiteStatusActivity.this.dualGeneratorSNMPStatus.add(dualGeneratorSNMPStatus);
							mStatusPagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.dualGeneratorSNMPStatus.size());
						}
					});
				}
			}

			@Override
			public void onUpdate(final Site site, final StatusSolarSite statusSolarSite) {
				if(DirectAccessSiteStatusActivity.this.site.getId().equals(site.getId())) {
					runOnUiThread(new Runnable() {
						public void run() {
							DirectAccessSiteStatusActivity.this.statusSolarSites.add(statusSolarSite);
							mStatusPagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.statusSolarSites.size());
						}
					});
				}
			}

			@Override
			public void onUpdate(final Site site, final StatusMessageJ statusMessageJ) {
				if(DirectAccessSiteStatusActivity.this.site.getId().equals(site.getId())) {
					runOnUiThread(new Runnable() {
						public void run() {
							DirectAccessSiteStatusActivity.this.statusMessageJ.add(statusMessageJ);
							mStatusPagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.statusMessageJ.size());
						}
					});
				}
			}

			@Override
			public void onUpdate(final Site site, final StatusMessageK statusMessageK) {
				if(DirectAccessSiteStatusActivity.this.site.getId().equals(site.getId())) {
					runOnUiThread(new Runnable() {
						public void run() {
							DirectAccessSiteStatusActivity.this.statusMessageK.add(statusMessageK);
							mStatusPagerAdapter.notifyDataSetChanged();
							mViewPager.setCurrentItem(DirectAccessSiteStatusActivity.this.statusMessageK.size());
						}
					});
				}
			}

			// Site-only updates and duplicate notices are not acted on by this screen.
			@Override
			public void onUpdate(Site site) {

			}

			@Override
			public void onDuplicate(Site site, Calendar calendar) {

			}
		});
	}
	
	/**
	 * Clears the controller's listener so that no callback reaches this activity while it is not
	 * in the foreground.
	 */
	@Override
	public void onPause(){
		super.onPause();
		((GarmonApplication)getApplication()).getSiteController().setSiteChangedListener(null);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.site_status, menu);
		return true;
	}
	
	/**
	 * Builds a page for each record of the first non-empty list; because the adapter is
	 * state-based, pages are recreated from these arguments after notifyDataSetChanged.
	 */
	public class ElementsPagerAdapter extends FragmentStatePagerAdapter {

        public ElementsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Follows the same priority chain as getCount, so index i is always within the list that
         * set the count.
         */
        @Override
        public Fragment getItem(int i) {
        	Bundle args = new Bundle();
        	Fragment fragment = null;
        	if(!status.isEmpty()) {
        		fragment = new SiteStatusFragment();
        		args.putSerializable("status", status.get(i));
        		// Only the last index is flagged latest; with 3 records, pages 0 and 1 get false
        		// and page 2 gets true.
        		if(i == status.size() - 1) {
        			args.putBoolean("latest", true);
        		} else {
        			args.putBoolean("latest", false);
        		}
        	} else if(!dualSolarStatus.isEmpty()) {
        		fragment = new DualSolarSiteStatusFragment();
        		args.putSerializable("dual_solar_status", dualSolarStatus.get(i));
        		if(i == dualSolarStatus.size() - 1) {
        			args.putBoolean("latest", true);
        		} else {
        			args.putBoolean("latest", false);
        		}
        	} else if(!dualGeneratorStatus.isEmpty()) {
        		fragment = new DualGeneratorSiteStatusFragment();
        		args.putSerializable("dual_generator_status", dualGeneratorStatus.get(i));
        		if(i == dualGeneratorStatus.size() - 1) {
        			args.putBoolean("latest", true);
        		} else {
        			args.putBoolean("latest", false);
        		}
        	} else if(!solarPowerStatus.isEmpty()) {
        		fragment = new SolarPowerSiteStatusFragment();
        		args.putSerializable("solar_power_status", solarPowerStatus.get(i));
        		if(i == solarPowerStatus.size() - 1) {
        			args.putBoolean("latest", true);
        		} else {
        			args.putBoolean("latest", false);
        		}
        	} else if(!statusSNMP.isEmpty()) {
				fragment = new SiteStatusSNMPFragment();
        		args.putSerializable("status_snmp", statusSNMP.get(i));
        		if(i == statusSNMP.size() - 1) {
        			args.putBoolean("latest", true);
        		} else {
        			args.putBoolean("latest", false);
        		}
        	} else if(!statusSolarSites.isEmpty()) {
				fragment = new SiteStatusSolarSiteFragment();
        		args.putSerializable("status_solar_site", statusSolarSites.get(i));
        		if(i == statusSolarSites.size() - 1) {
        			args.putBoolean("latest", true);
        		} else {
        			args.putBoolean("latest", false);
        		}
        	} else if(!dualGeneratorSNMPStatus.isEmpty()) {
				fragment = new DualGeneratorSNMPStatusFragment();
        		args.putSerializable("dual_generator_snmp_status", dualGeneratorSNMPStatus.get(i));
        		if(i == dualGeneratorSNMPStatus.size() - 1) {
        			args.putBoolean("latest", true);
        		} else {
        			args.putBoolean("latest", false);
        		}
        	} else if(!statusMessageJ.isEmpty()) {
				fragment = new SiteStatusMessageJFragment();
        		args.putSerializable("status_message_j", statusMessageJ.get(i));
        		if(i == statusMessageJ.size() - 1) {
        			args.putBoolean("latest", true);
        		} else {
        			args.putBoolean("latest", false);
        		}
        	} else if(!statusMessageK.isEmpty()) {
				fragment = new SiteStatusMessageKFragment();
        		args.putSerializable("status_message_k", statusMessageK.get(i));
        		if(i == statusMessageK.size() - 1) {
        			args.putBoolean("latest", true);
        		} else {
        			args.putBoolean("latest", false);
        		}
        	}
            
        	// The fragment stays null only when every list is empty, which the adapter should not
        	// hit, because getCount is then 0.
        	if(fragment != null) {
        		args.putSerializable("site", site);
        		fragment.setArguments(args);
        	}
        	
        	return fragment;
        }

        /**
         * Called each time the pager settles on a primary page, which keeps the timestamp label,
         * the arrows and the selected index in step with swipes as well as button taps.
         */
        @Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            
            onSelectItem(position);
        }
        
        /**
         * The count comes from the first non-empty list alone; records of the lower-priority kinds
         * add no pages while a higher one has entries.
         */
        @Override
        public int getCount() {
        	if(!status.isEmpty()) {
        		return status.size();
        	} else if(!dualSolarStatus.isEmpty()) {
        		return dualSolarStatus.size();
        	} else if(!dualGeneratorStatus.isEmpty()) {
        		return dualGeneratorStatus.size();
        	} else if(!solarPowerStatus.isEmpty()) {
        		return solarPowerStatus.size();
        	} else if(!statusSNMP.isEmpty()) {
        		return statusSNMP.size();
        	} else if(!statusSolarSites.isEmpty()){
        		return statusSolarSites.size();
        	} else if(!dualGeneratorSNMPStatus.isEmpty()){
        		return dualGeneratorSNMPStatus.size();
        	} else if(!statusMessageJ.isEmpty()){
        		return statusMessageJ.size();
        	} else if(!statusMessageK.isEmpty()){
        		return statusMessageK.size();
        	} else {
        		return 0;
        	}
        }

        /**
         * The title is the page index as text, for example "0", "1", "2".
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return "" + position;
        }
    }

	
	/**
	 * Deletes by site number, not by id; only the success callback is handled, and it shows a
	 * dialog whose OK button finishes the activity.
	 */
	protected void onDeleteTower() {
		((GarmonApplication)getApplication()).getSiteController().deleteDirectAccessSite(this.site.getNumber(), new SiteDeleteListener() {
			public void onDeleted(){
				// The listener may run off the UI thread, so the dialog is built inside
				// runOnUiThread.
				runOnUiThread(new Runnable() {
					public void run() {
						AlertDialog.Builder builder = new AlertDialog.Builder(DirectAccessSiteStatusActivity.this);
						builder.setCancelable(true);
						builder.setTitle("Info");
						builder.setMessage("Delete Successful");
						builder.setInverseBackgroundForced(true);
						builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								DirectAccessSiteStatusActivity.this.finish();
							}
						});
						AlertDialog alert = builder.create();
						alert.show();
					}
				});
			}
		});
		
	}
	
	/**
	 * Without a site number there is nowhere to send the command, so an alert is shown and nothing
	 * is sent.
	 */
	protected void onUpdateSite() {
		if(this.site.getNumber() == null) {
			((GarmonApplication)getApplication()).showAlert(this, "Error", "No number/command information.");
			return;
		}
		
		// The toast only shows that a send was started; it does not confirm that the command was
		// delivered.
		Toast.makeText(getApplicationContext(), "Sending ...", Toast.LENGTH_LONG).show();
		String directRequested = getResources().getString(R.string.direct_requested);
		// The message is the direct_requested string followed by " for site " and the site name.
		String message = directRequested + " for site " + site.getName();
		((GarmonApplication)getApplication()).sendCommand(site.getNumber(), getResources().getString(R.string.site_command_default), message, false);

	}
	
	/**
	 * Sets the timestamp label from record i of the same list that getCount uses, then updates the
	 * arrows for that position; i must be a valid index in that list.
	 */
	public void onSelectItem(int i) {
		if(!this.status.isEmpty()) {
		    fld_time_stamp.setText(CommonUtils.getSimpleCalendarDescription(status.get(i).getTimeStamp()));
		} else if(!this.dualSolarStatus.isEmpty()) {
			fld_time_stamp.setText(CommonUtils.getSimpleCalendarDescription(dualSolarStatus.get(i).getTimeStamp()));
		} else if(!this.dualGeneratorStatus.isEmpty()) {
			fld_time_stamp.setText(CommonUtils.getSimpleCalendarDescription(dualGeneratorStatus.get(i).getTimeStamp()));
		} else if(!this.solarPowerStatus.isEmpty()) {
			fld_time_stamp.setText(CommonUtils.getSimpleCalendarDescription(solarPowerStatus.get(i).getTimeStamp()));
		} else if(!this.statusSNMP.isEmpty()) {
			fld_time_stamp.setText(CommonUtils.getSimpleCalendarDescription(statusSNMP.get(i).getTimeStamp()));
		} else if(!this.statusSolarSites.isEmpty()) {
			fld_time_stamp.setText(CommonUtils.getSimpleCalendarDescription(statusSolarSites.get(i).getTimeStamp()));
		} else if(!this.dualGeneratorSNMPStatus.isEmpty()){
			fld_time_stamp.setText(CommonUtils.getSimpleCalendarDescription(dualGeneratorSNMPStatus.get(i).getTimeStamp()));
		} else if(!statusMessageJ.isEmpty()){
			fld_time_stamp.setText(CommonUtils.getSimpleCalendarDescription(statusMessageJ.get(i).getTimeStamp()));
		} else if(!statusMessageK.isEmpty()){
			fld_time_stamp.setText(CommonUtils.getSimpleCalendarDescription(statusMessageK.get(i).getTimeStamp()));
		} else {
			// Reached only when all lists are empty.
			fld_time_stamp.setText("No Data");
		}
		// Stored before the checks below, because the arrow click handlers compare against this
		// value.
		selected = i;
		// Both arrows are shown first and then hidden at the edges; with a single page, index 0 is
		// both first and last, so both arrows end up hidden.
		btn_prev_time.setVisibility(View.VISIBLE);
		btn_next_time.setVisibility(View.VISIBLE);
		if(selected == 0) {
			btn_prev_time.setVisibility(View.INVISIBLE);
		}
		if(selected >= mStatusPagerAdapter.getCount() - 1) {
			btn_next_time.setVisibility(View.INVISIBLE);
		}
  	}
	
}
