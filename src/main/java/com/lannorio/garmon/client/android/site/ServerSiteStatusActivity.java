/*
 * Shows the stored status history of one monitored site as swipeable pages, and sends status,
 * update and coordinate commands for that site. onStart clears nine typed status lists and asks
 * the site controller to refill them. Each list is sorted by timestamp, and the pager then shows
 * the first list that is not empty. While the activity is resumed, a site listener adds live
 * entries, or restarts the activity when the site's status type changes. A repeat dialog sets the
 * repeat count sent with commands. In its second mode it sends a negative count and, optionally, a
 * back-dated timestamp; the mode is tracked by repeatValues and the timestamp by calendar.
 */
package com.lannorio.garmon.client.android.site;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lannorio.firebird.util.CommonUtils;
import com.lannorio.garmon.client.android.R;
import com.lannorio.garmon.client.android.auth.Auth;
import com.lannorio.garmon.client.android.controller.session.event.AuthListener;
import com.lannorio.garmon.client.android.controller.site.event.SiteListener;
import com.lannorio.garmon.client.android.controller.site.event.StatusListListener;
import com.lannorio.garmon.client.android.core.GarmonApplication;
import com.lannorio.garmon.client.android.core.GarmonFragmentActivity;
import com.lannorio.garmon.client.android.home.ServerHomeActivity;
import com.lannorio.garmon.client.android.site.states.IconColour;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The pager, the timestamp label and the prev/next buttons all read the same lists. Each callback
 * that changes a list must call notifyDataSetChanged on the adapter, so that getCount and getItem
 * see the new size before a page is selected.
 */
public class ServerSiteStatusActivity extends GarmonFragmentActivity {

	/**
	 * Static logger shared by all instances; it traces lifecycle events, coordinate requests and
	 * adapter page builds.
	 */
	private static Logger logger = LoggerFactory.getLogger(ServerSiteStatusActivity.class);

	/**
	 * Builds one fragment per status entry, choosing the fragment type from the site's status
	 * type.
	 */
	private ElementsPagerAdapter mStatusPagerAdapter;
	private ViewPager mViewPager;
	private ImageButton btn_prev_time;
	private ImageButton btn_next_time;
	private TextView fld_time_stamp;
	/**
	 * Repeat count sent with commands. -1 means indefinite and is sent as "x", 0 adds no count,
	 * and positive values are sent as they are. Negative values other than -1 come from the
	 * back-dated mode in setNegativeRepeat.
	 */
	private Integer repeat;
	/**
	 * Site taken from the launching intent; live updates with a matching id replace it.
	 */
	private Site site;
	/**
	 * Only one of these typed lists is expected to hold data at a time. getCount and onSelectItem
	 * use the first non-empty one in a fixed order.
	 */
	private List<Status> status;
	private List<StatusSNMP> statusSNMP;
	private List<StatusSolarSite> statusSolarSite;
	private List<DualSolarStatus> dualSolarStatus;
	protected List<DualGeneratorStatus> dualGeneratorStatus;
	protected List<DualGeneratorSNMPStatus> dualGeneratorSNMPStatus;
	protected List<SolarPowerStatus> solarPowerStatus;
	protected List<StatusMessageJ> statusMessageJ;
	protected List<StatusMessageK> statusMessageK;
	/**
	 * Index of the page now shown; setPrimaryItem keeps it current through onSelectItem, and the
	 * prev/next buttons step from it.
	 */
	private int selected;
	/**
	 * Set from the current auth. When true, the repeat dialog offers the list that includes an
	 * indefinite option.
	 */
	private boolean indefinteRepeat;
	/**
	 * Refresh needs both this auth flag and the site's own update flag below to be true.
	 */
	private boolean update = false;
	private boolean siteUpdate = false;
	private Button btn_repeat;
	private Button btn_coords;
	private Button btn_refresh;
	private Button btn_status;
	private AlertDialog repeatAlert;
	/**
	 * Repeat dialog mode: 0 is the normal repeat list, 1 is the negative-repeat list with a date
	 * picker. It returns to 0 after a back-dated status command is sent.
	 */
	private int repeatValues = 0;
	/**
	 * Keyed store of raw status text; only key 1 is read, and only when the application's SIMULATE
	 * flag is on.
	 */
	private Map<Long, String> simulationData;
	/**
	 * Timestamp for back-dated status requests. It starts at the moment the activity is created,
	 * and the date and time pickers change it in place.
	 */
	private Calendar calendar;

	/**
	 * Sets up the views and click handlers, then shows default coordinate and repeat icons until
	 * onStart loads real data.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_site_status_server);

		// sample status message used when simulating
		simulationData = new HashMap<>();
		// Raw status text passed to the site controller in simulation mode instead of a server
		// reply.
		simulationData.put(1L, "=0==1100=7=0====0=========0021;53.5;----;00000000;00000000;----;;;570;002423.52;" +
				"000000.00;;18;+21;+23;13.2;;;1502142131;");

		// The lists are created once here and only cleared and refilled later, so the adapter
		// always holds the same list instances.
		status = new ArrayList<Status>();
		statusSNMP = new ArrayList<StatusSNMP>();
		statusSolarSite = new ArrayList<>();
		dualSolarStatus = new ArrayList<>();
		dualGeneratorStatus = new ArrayList<>();
		dualGeneratorSNMPStatus = new ArrayList<>();
		solarPowerStatus = new ArrayList<>();
		statusMessageJ = new ArrayList<>();
		statusMessageK = new ArrayList<>();

		calendar = Calendar.getInstance();

		// The launching intent must carry a Serializable Site under the key "site"; the restart
		// paths in onResume supply it the same way.
		Intent i = getIntent();
		Bundle b = i.getExtras();
		site = (Site) b.getSerializable("site");
		// Captured once at creation; together with the auth flag it decides whether onRefresh may
		// send update commands.
		siteUpdate = site.getUpdateRequest();

		getSupportActionBar().setDisplayShowHomeEnabled(false);
		setTitle(site.getName());

		fld_time_stamp = (TextView) findViewById(R.id.lbl_time_stamp);


		// The next and previous buttons move one page from the current selection. ViewPager clamps
		// an out-of-range index, so stepping past either end stays on the edge page.
		btn_next_time = (ImageButton) findViewById(R.id.btn_next_time);
		btn_next_time.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mViewPager.setCurrentItem(selected+1);
			}
		});

		btn_prev_time = (ImageButton) findViewById(R.id.btn_prev_time);
		btn_prev_time.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mViewPager.setCurrentItem(selected-1);
			}
		});

		btn_coords = (Button) findViewById(R.id.btn_coords);
		btn_coords.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onCoords();
			}
		});
		// A long press always offers to re-request coordinates, even when the site already has
		// them; returning true consumes the press so the short-click handler does not also run.
		btn_coords.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				onCoordsRefresh();
				return true;
			}
		});


		btn_refresh = (Button) findViewById(R.id.btn_refresh);
		btn_refresh.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onRefresh();
			}
		});

		btn_status = (Button) findViewById(R.id.btn_status);
		btn_status.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onStatus();
			}
		});

		btn_repeat = (Button) findViewById(R.id.btn_repeat);
		btn_repeat.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onRepeatSelected();
			}
		});

		// Create an adapter that when requested, will return a fragment representing a status entry.
		mStatusPagerAdapter = new ElementsPagerAdapter(getSupportFragmentManager());

		// The pager widget, which handles animation and allows swiping horizontally to access
		// object sections.
		mViewPager = (ViewPager) findViewById(R.id.pager);
		// The adapter must be attached before onStart notifies it of data changes.
		mViewPager.setAdapter(mStatusPagerAdapter);

		// Sets the coordinate icon from the site passed in the intent.
		updateCoordinates();
		// Shows the 0 repeat icon and sets repeat to 0 without sending anything. The auth callback
		// in onStart later replaces it with the site's saved repeat.
		setRepeat(0, false);
	}

	/**
	 * Shows the filled coordinate icon only when both values are present and non-zero; otherwise
	 * it shows the empty icon. For example, latitude 0.0 with any longitude counts as missing.
	 */
	private void updateCoordinates() {
		if (site.getLongitude() != null && site.getLatitude() != null && site.getLongitude() != 0.0 && site.getLatitude() != 0.0) {
			btn_coords.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_coords, 0, 0 );
		} else {
			btn_coords.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_coords_empty, 0, 0 );
		}
	}

	/**
	 * The Up item opens the home activity and finishes this one, rather than returning through the
	 * back stack.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				Intent intent = new Intent(this, ServerHomeActivity.class);
				startActivity(intent);
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Back behaves the same as Up: it starts the home activity and finishes this one.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, ServerHomeActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Runs on every start, so returning from another screen reloads the full history instead of
	 * appending to stale data.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		// All lists are emptied and the adapter is notified before the fetch. Otherwise the pager
		// could ask for pages that no longer exist while the reply is pending.
		status.clear();
		statusSNMP.clear();
		statusSolarSite.clear();
		dualSolarStatus.clear();
		dualGeneratorStatus.clear();
		dualGeneratorSNMPStatus.clear();
		solarPowerStatus.clear();
		statusMessageJ.clear();
		statusMessageK.clear();
		mStatusPagerAdapter.notifyDataSetChanged();

		GarmonApplication app = (GarmonApplication)getApplication();
		// The controller answers through one of the typed callbacks below. Each callback hops to
		// the UI thread before touching the lists or the pager.
		app.getSiteController().getStatusForSiteBySystemId(site.getId(), new StatusListListener() {
			@Override
			public void onStatusReceived(final List<Status> status) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Null or empty replies change nothing, so the pager keeps showing "No
						// Data" from onSelectItem.
						if (status != null && !status.isEmpty()) {
							// Sorting happens in place on the list passed in by the controller,
							// before it is copied into this activity's list.
							Collections.sort(status, new Comparator<Status>() {
								@Override
								public int compare(Status t, Status t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							ServerSiteStatusActivity.this.status.addAll(status);
							// Notifying before setCurrentItem lets the adapter report the new
							// count, so the jump can reach the last page.
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.status.size());
						}
					}
				});
			}

			// The same sort, append and select-newest sequence, for SNMP status entries.
			@Override
			public void onStatusSNMPReceived(final List<StatusSNMP> statusSNMP) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (statusSNMP != null && !statusSNMP.isEmpty()) {
							Collections.sort(statusSNMP, new Comparator<StatusSNMP>() {
								@Override
								public int compare(StatusSNMP t, StatusSNMP t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							ServerSiteStatusActivity.this.statusSNMP.addAll(statusSNMP);
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.statusSNMP.size());
						}
					}
				});
			}

			// The same sort, append and select-newest sequence, for solar-site status entries.
			@Override
			public void onStatusSolarSiteReceived(final List<StatusSolarSite> statusSolarSite) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (statusSolarSite != null && !statusSolarSite.isEmpty()) {
							Collections.sort(statusSolarSite, new Comparator<StatusSolarSite>() {
								@Override
								public int compare(StatusSolarSite t, StatusSolarSite t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							ServerSiteStatusActivity.this.statusSolarSite.addAll(statusSolarSite);
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.statusSolarSite.size());
						}
					}
				});
			}

			// The same sort, append and select-newest sequence, for dual-solar status entries.
			@Override
			public void onDualSolarStatusReceived(final List<DualSolarStatus> dualSolarStatus) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (dualSolarStatus != null && !dualSolarStatus.isEmpty()) {
							Collections.sort(dualSolarStatus, new Comparator<DualSolarStatus>() {
								@Override
								public int compare(DualSolarStatus t, DualSolarStatus t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							ServerSiteStatusActivity.this.dualSolarStatus.addAll(dualSolarStatus);
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.dualSolarStatus.size());
						}
					}
				});
			}

			// The same sort, append and select-newest sequence, for dual-generator status entries.
			@Override
			public void onDualGeneratorStatusReceived(final List<DualGeneratorStatus> dualGeneratorStatus) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (dualGeneratorStatus != null && !dualGeneratorStatus.isEmpty()) {
							Collections.sort(dualGeneratorStatus, new Comparator<DualGeneratorStatus>() {
								@Override
								public int compare(DualGeneratorStatus t, DualGeneratorStatus t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							ServerSiteStatusActivity.this.dualGeneratorStatus.addAll(dualGeneratorStatus);
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.dualGeneratorStatus.size());
						}
					}
				});
			}

			// The same sort, append and select-newest sequence, for dual-generator SNMP status
			// entries.
			@Override
			public void onDualGeneratorSNMPStatusReceived(final List<DualGeneratorSNMPStatus> dualGeneratorSNMPStatus) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (dualGeneratorSNMPStatus != null && !dualGeneratorSNMPStatus.isEmpty()) {
							Collections.sort(dualGeneratorSNMPStatus, new Comparator<DualGeneratorSNMPStatus>() {
								@Override
								public int compare(DualGeneratorSNMPStatus t, DualGeneratorSNMPStatus t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							ServerSiteStatusActivity.this.dualGeneratorSNMPStatus.addAll(dualGeneratorSNMPStatus);
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.dualGeneratorSNMPStatus.size());
						}
					}
				});
			}

			// The same sort, append and select-newest sequence, for solar-power status entries.
			@Override
			public void onSolarPowerStatusReceived(final List<SolarPowerStatus> solarPowerStatus) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (solarPowerStatus != null && !solarPowerStatus.isEmpty()) {
							Collections.sort(solarPowerStatus, new Comparator<SolarPowerStatus>() {
								@Override
								public int compare(SolarPowerStatus t, SolarPowerStatus t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							ServerSiteStatusActivity.this.solarPowerStatus.addAll(solarPowerStatus);
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.solarPowerStatus.size());
						}
					}
				});
			}

			// The same sort, append and select-newest sequence, for message J status entries.
			@Override
			public void onMessageJStatusReceived(final List<StatusMessageJ> statusMessageJ) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (statusMessageJ != null && !statusMessageJ.isEmpty()) {
							Collections.sort(statusMessageJ, new Comparator<StatusMessageJ>() {
								@Override
								public int compare(StatusMessageJ t, StatusMessageJ t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							ServerSiteStatusActivity.this.statusMessageJ.addAll(statusMessageJ);
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.statusMessageJ.size());
						}
					}
				});
			}

			// The same sort, append and select-newest sequence, for message K status entries.
			@Override
			public void onMessageKStatusReceived(final List<StatusMessageK> statusMessageK) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (statusMessageK != null && !statusMessageK.isEmpty()) {
							Collections.sort(statusMessageK, new Comparator<StatusMessageK>() {
								@Override
								public int compare(StatusMessageK t, StatusMessageK t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							ServerSiteStatusActivity.this.statusMessageK.addAll(statusMessageK);
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.statusMessageK.size());
						}
					}
				});
			}

			// When the site has no stored status, the lists stay empty and the label reads "No
			// Data".
			@Override
			public void onNotFound() {
				// ignore
			}
		});

		// Auth arrives asynchronously. Until it does, update and indefinteRepeat keep their
		// earlier values, which are false on first start.
		app.getAuthController().getCurrentAuth(new AuthListener() {
			@Override
			public void onAuthComplete(final Auth auth) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Restores the saved repeat. site.getRepeat holds the dialog list index,
						// so setRepeat remaps it the same way as when it was chosen.
						setRepeat(site.getRepeat(), false);
						// Any value of 1 or more grants the permission; 0 or less denies it.
						update = auth.getUpdateRequest() >= 1;
						indefinteRepeat = auth.getRepeatIndefinite() >= 1;
					}
				});
			}
		});

	}

	/**
	 * The listener is registered here and removed in onPause, so live updates only reach this
	 * screen while it is in the foreground.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		logger.info("SERVER SITE STATUS ACTIVITY RESUME");
		((GarmonApplication)getApplication()).getSiteController().setSiteChangedListener(new SiteListener() {


			// A site-only update refreshes the stored site and the coordinate icon. It does not
			// check the site id, unlike the status updates below.
			@Override
			public void onUpdate(final Site site) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ServerSiteStatusActivity.this.site = site;
						updateCoordinates();
					}
				});
			}

			// Handles a live standard status. The id check ignores updates for other sites.
			@Override
			public void onUpdate(final Site site, final Status status) {
				if (ServerSiteStatusActivity.this.site.getId().equals(site.getId()) ) {
					// A changed status type means a different list and fragment type. Rather than
					// mixing types, the activity restarts itself with the new site and stops
					// handling this update.
					if (ServerSiteStatusActivity.this.site.getStatusType() != site.getStatusType()) {

						Intent intent = new Intent(ServerSiteStatusActivity.this, ServerSiteStatusActivity.class);
						intent.putExtra("site", site);
						startActivity(intent);
						finish();
						return;
					}

					// The site is replaced on the calling thread, and only the list change is
					// posted to the UI thread.
					ServerSiteStatusActivity.this.site = site;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The new entry is added and the whole list re-sorted, so an entry
							// arriving out of order lands in time order. The pager then selects
							// that entry's own index, which may not be the last page.
							ServerSiteStatusActivity.this.status.add(status);
							Collections.sort(ServerSiteStatusActivity.this.status, new Comparator<Status>() {
								@Override
								public int compare(Status t, Status t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.status.indexOf(status));
						}
					});
				}
			}

			// The same type check, restart and insert-then-select sequence, for dual-solar status.
			@Override
			public void onUpdate(final Site site, final DualSolarStatus dualSolarStatus) {
				if (ServerSiteStatusActivity.this.site.getId().equals(site.getId()) ) {

					if (ServerSiteStatusActivity.this.site.getStatusType() != site.getStatusType()) {

						Intent intent = new Intent(ServerSiteStatusActivity.this, ServerSiteStatusActivity.class);
						intent.putExtra("site", site);
						startActivity(intent);
						finish();
						return;
					}

					ServerSiteStatusActivity.this.site = site;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ServerSiteStatusActivity.this.dualSolarStatus.add(dualSolarStatus);
							Collections.sort(ServerSiteStatusActivity.this.dualSolarStatus, new Comparator<DualSolarStatus>() {
								@Override
								public int compare(DualSolarStatus t, DualSolarStatus t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.dualSolarStatus.indexOf(dualSolarStatus));
						}
					});
				}

			}

			// The same type check, restart and insert-then-select sequence, for dual-generator
			// status.
			@Override
			public void onUpdate(final Site site, final DualGeneratorStatus dualGeneratorStatus) {
				if (ServerSiteStatusActivity.this.site.getId().equals(site.getId())) {

					if (ServerSiteStatusActivity.this.site.getStatusType() != site.getStatusType()) {

						Intent intent = new Intent(ServerSiteStatusActivity.this, ServerSiteStatusActivity.class);
						intent.putExtra("site", site);
						startActivity(intent);
						finish();
						return;
					}

					ServerSiteStatusActivity.this.site = site;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ServerSiteStatusActivity.this.dualGeneratorStatus.add(dualGeneratorStatus);
							Collections.sort(ServerSiteStatusActivity.this.dualGeneratorStatus, new Comparator<DualGeneratorStatus>() {
								@Override
								public int compare(DualGeneratorStatus t, DualGeneratorStatus t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.dualGeneratorStatus.indexOf(dualGeneratorStatus));
						}
					});
				}

			}

			// The same type check, restart and insert-then-select sequence, for SNMP status.
			@Override
			public void onUpdate(final Site site, final StatusSNMP statusSNMP) {
				if (ServerSiteStatusActivity.this.site.getId().equals(site.getId())) {

					if (ServerSiteStatusActivity.this.site.getStatusType() != site.getStatusType()) {

						Intent intent = new Intent(ServerSiteStatusActivity.this, ServerSiteStatusActivity.class);
						intent.putExtra("site", site);
						startActivity(intent);
						finish();
						return;
					}

					ServerSiteStatusActivity.this.site = site;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ServerSiteStatusActivity.this.statusSNMP.add(statusSNMP);
							Collections.sort(ServerSiteStatusActivity.this.statusSNMP, new Comparator<StatusSNMP>() {
								@Override
								public int compare(StatusSNMP t, StatusSNMP t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.statusSNMP.indexOf(statusSNMP));
						}
					});
				}

			}

			// The same type check, restart and insert-then-select sequence, for dual-generator
			// SNMP status.
			@Override
			public void onUpdate(final Site site, final DualGeneratorSNMPStatus dualGeneratorSNMPStatus) {
				if (ServerSiteStatusActivity.this.site.getId().equals(site.getId())) {

					if (ServerSiteStatusActivity.this.site.getStatusType() != site.getStatusType()) {

						Intent intent = new Intent(ServerSiteStatusActivity.this, ServerSiteStatusActivity.class);
						intent.putExtra("site", site);
						startActivity(intent);
						finish();
						return;
					}

					ServerSiteStatusActivity.this.site = site;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ServerSiteStatusActivity.this.dualGeneratorSNMPStatus.add(dualGeneratorSNMPStatus);
							Collections.sort(ServerSiteStatusActivity.this.dualGeneratorSNMPStatus, new Comparator<DualGeneratorSNMPStatus>() {
								@Override
								public int compare(DualGeneratorSNMPStatus t, DualGeneratorSNMPStatus t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.dualGeneratorSNMPStatus.indexOf(dualGeneratorSNMPStatus));
						}
					});
				}

			}

			// The same type check, restart and insert-then-select sequence, for solar-power
			// status.
			@Override
			public void onUpdate(final Site site, final SolarPowerStatus solarPowerStatus) {
				if (ServerSiteStatusActivity.this.site.getId().equals(site.getId())) {

					if (ServerSiteStatusActivity.this.site.getStatusType() != site.getStatusType()) {

						Intent intent = new Intent(ServerSiteStatusActivity.this, ServerSiteStatusActivity.class);
						intent.putExtra("site", site);
						startActivity(intent);
						finish();
						return;
					}

					ServerSiteStatusActivity.this.site = site;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ServerSiteStatusActivity.this.solarPowerStatus.add(solarPowerStatus);
							Collections.sort(ServerSiteStatusActivity.this.solarPowerStatus, new Comparator<SolarPowerStatus>() {
								@Override
								public int compare(SolarPowerStatus t, SolarPowerStatus t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.solarPowerStatus.indexOf(solarPowerStatus));
						}
					});
				}
			}

			// The same type check, restart and insert-then-select sequence, for solar-site status.
			@Override
			public void onUpdate(final Site site, final StatusSolarSite statusSolarSite) {
				if (ServerSiteStatusActivity.this.site.getId().equals(site.getId())) {

					if (ServerSiteStatusActivity.this.site.getStatusType() != site.getStatusType()) {

						Intent intent = new Intent(ServerSiteStatusActivity.this, ServerSiteStatusActivity.class);
						intent.putExtra("site", site);
						startActivity(intent);
						finish();
						return;
					}

					ServerSiteStatusActivity.this.site = site;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ServerSiteStatusActivity.this.statusSolarSite.add(statusSolarSite);
							Collections.sort(ServerSiteStatusActivity.this.statusSolarSite, new Comparator<StatusSolarSite>() {
								@Override
								public int compare(StatusSolarSite t, StatusSolarSite t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.statusSolarSite.indexOf(statusSolarSite));
						}
					});
				}

			}

			// The same type check, restart and insert-then-select sequence, for message J status.
			@Override
			public void onUpdate(final Site site, final StatusMessageJ statusMessageJ) {
				if (ServerSiteStatusActivity.this.site.getId().equals(site.getId())) {

					if (ServerSiteStatusActivity.this.site.getStatusType() != site.getStatusType()) {

						Intent intent = new Intent(ServerSiteStatusActivity.this, ServerSiteStatusActivity.class);
						intent.putExtra("site", site);
						startActivity(intent);
						finish();
						return;
					}

					ServerSiteStatusActivity.this.site = site;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ServerSiteStatusActivity.this.statusMessageJ.add(statusMessageJ);
							Collections.sort(ServerSiteStatusActivity.this.statusMessageJ, new Comparator<StatusMessageJ>() {
								@Override
								public int compare(StatusMessageJ t, StatusMessageJ t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.statusMessageJ.indexOf(statusMessageJ));
						}
					});
				}

			}

			// The same type check, restart and insert-then-select sequence, for message K status.
			@Override
			public void onUpdate(final Site site, final StatusMessageK statusMessageK) {
				if (ServerSiteStatusActivity.this.site.getId().equals(site.getId())) {

					if (ServerSiteStatusActivity.this.site.getStatusType() != site.getStatusType()) {

						Intent intent = new Intent(ServerSiteStatusActivity.this, ServerSiteStatusActivity.class);
						intent.putExtra("site", site);
						startActivity(intent);
						finish();
						return;
					}

					ServerSiteStatusActivity.this.site = site;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ServerSiteStatusActivity.this.statusMessageK.add(statusMessageK);
							Collections.sort(ServerSiteStatusActivity.this.statusMessageK, new Comparator<StatusMessageK>() {
								@Override
								public int compare(StatusMessageK t, StatusMessageK t1) {
									return t.getTimeStamp().compareTo(t1.getTimeStamp());
								}
							});
							mStatusPagerAdapter.notifyDataSetChanged();

							// force select
							mViewPager.setCurrentItem(ServerSiteStatusActivity.this.statusMessageK.indexOf(statusMessageK));
						}
					});
				}

			}

			// Duplicate notifications are accepted and change nothing on this screen.
			@Override
			public void onDuplicate(Site site, Calendar timeStamp) {

			}
		});

	}

	/**
	 * Clearing the listener stops the callbacks above from touching views while the activity is in
	 * the background.
	 */
	@Override
	public void onPause() {
		super.onPause();
		((GarmonApplication)getApplication()).getSiteController().setSiteChangedListener(null);
	}

	/**
	 * Shown by the coordinate, refresh and status actions when the site's icon colour is UNKNOWN;
	 * those actions then return without sending anything.
	 */
	private void displayInactiveSiteMessage() {
		AlertDialog alertDialog;
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		alertBuilder.setCancelable(true);
		alertBuilder.setTitle("Site Inactive");
		alertBuilder.setMessage("The site " + site.getName() + " is not yet active.");
		alertBuilder.setInverseBackgroundForced(true);
		alertBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alertDialog = alertBuilder.create();
		alertDialog.show();
	}

	/**
	 * Opens a map when coordinates exist, offers to resend the request when either value is zero,
	 * and sends the request at once when either value is missing.
	 */
	private void onCoords() {

		logger.debug("GET COORDS {}", site);

		if (site.getIconColour() == IconColour.UNKNOWN) {
			displayInactiveSiteMessage();
			return;
		}

		// A null value skips the dialog and sends the request directly. A stored 0.0 is treated as
		// known but empty, so the user is asked first.
		if (site.getLatitude() != null && site.getLongitude() != null) {

			// check for 0
			if (site.getLatitude() == 0.0 || site.getLongitude() == 0.0) {
				AlertDialog alertDialog;
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
				alertBuilder.setCancelable(true);
				alertBuilder.setTitle("Coordinates not available");
				alertBuilder.setMessage("No coordinates available for site " + site.getName() + ". Would you like to send the request to the server for the coordinates again?");
				alertBuilder.setInverseBackgroundForced(true);
				alertBuilder.setPositiveButton("Resend", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						sendCoordinatesRequest();
					}
				});

				alertBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				});
				alertDialog = alertBuilder.create();
				alertDialog.show();

			} else {

				// Builds a view intent with "latitude,longitude (name)" as the map query. Any
				// installed app that handles the URL may open it.
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://maps.google.com/maps?q=loc:" + site.getLatitude() + "," + site.getLongitude() + " (" + site.getName() + ")"));
				startActivity(intent);
			}

		} else {
			sendCoordinatesRequest();
		}
	}

	/**
	 * Always asks for confirmation before re-requesting coordinates, even when they are already
	 * present.
	 */
	private void onCoordsRefresh() {

		logger.debug("GET COORDS {}", site);

		AlertDialog alertDialog;
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		alertBuilder.setCancelable(true);
		alertBuilder.setTitle("Refresh Coordinates");
		alertBuilder.setMessage("Would you like to send the request to the server to refresh the coordinates for site " + site.getName() + "?");
		alertBuilder.setInverseBackgroundForced(true);
		alertBuilder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				sendCoordinatesRequest();
			}
		});

		alertBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		alertDialog = alertBuilder.create();
		alertDialog.show();
	}

	/**
	 * The command text is "!getcoords," followed by the site identifier. The message is passed to
	 * sendCommand along with it.
	 */
	private void sendCoordinatesRequest() {
		String message = getResources().getString(R.string.coords_reuqested) + " for site " + site.getName();
		((GarmonApplication)getApplication()).sendCommand("!getcoords," + site.getIdentifier(), message);
		// Greys out the coordinate button for 1.5 seconds, which blocks repeated sends.
		animateButton(btn_coords, this);
	}


	/**
	 * Sends an update command with the current repeat count, but only when both the auth and the
	 * site allow updates.
	 */
	private void onRefresh() {

		if (update && siteUpdate) {

			if (site.getIconColour() == IconColour.UNKNOWN) {
				displayInactiveSiteMessage();
				return;
			}

			// In simulation mode, the stored sample text is pushed through the controller's sync
			// call instead of a server command. The listener given here ignores every callback.
			if (GarmonApplication.SIMULATE) {

				((GarmonApplication) getApplication()).getSiteController().syncSiteStatusD(null, "" + site.getIdentifier(), simulationData.get(1L), new SiteListener() {

					@Override
					public void onUpdate(Site site, DualSolarStatus dualSolarStatus) {

					}

					@Override
					public void onUpdate(Site site, DualGeneratorStatus dualGeneratorStatus) {

					}

					@Override
					public void onUpdate(Site site, SolarPowerStatus solarPowerStatus) {

					}

					@Override
					public void onUpdate(Site site, StatusMessageK statusMessageK) {

					}

					@Override
					public void onUpdate(Site site, StatusMessageJ statusMessageJ) {

					}

					@Override
					public void onUpdate(Site site, DualGeneratorSNMPStatus dualGeneratorSNMPStatus) {

					}

					@Override
					public void onUpdate(Site site, StatusSolarSite statusSolarSite) {

					}

					@Override
					public void onUpdate(Site site) {

					}

					@Override
					public void onUpdate(Site site, Status status) {

					}

					@Override
					public void onUpdate(Site site, StatusSNMP statusSNMP) {

					}

					@Override
					public void onDuplicate(Site site, Calendar dateTime) {

					}
				});

			} else {


				// Update commands are only sent in normal repeat mode. In the negative-repeat
				// mode, a toast refuses to send.
				if (repeatValues == 0) {
					String message = getResources().getString(R.string.update_requested) + " for site " + site.getName();

					// Suffix rules: -1 adds ",x", a positive count adds ",n", and 0 adds nothing.
					// For example, identifier 42 with repeat 3 sends "!getupdate,42,3".
					if (repeat == -1) {
						((GarmonApplication) getApplication()).sendCommand("!getupdate," + site.getIdentifier() + ",x", message);
					} else if (repeat > 0) {
						((GarmonApplication) getApplication()).sendCommand("!getupdate," + site.getIdentifier() + "," + repeat, message);
					} else {
						((GarmonApplication) getApplication()).sendCommand("!getupdate," + site.getIdentifier(), message );
					}

				} else {
					Toast.makeText(this,"Cannot send update request with a negative repeat value.",Toast.LENGTH_LONG).show();
				}


			}
			// The button greys out after any allowed refresh, including the simulation and
			// refused-mode paths.
			animateButton(btn_refresh, this);
		} else {

			((GarmonApplication)getApplication()).showAlert(this, "Not Authorised", "You do not have the authorisation to request updates.");
		}

	}

	/**
	 * Sends a status command. In normal mode it uses the repeat suffix. In negative mode it sends
	 * the negative count and, when the helper reports the chosen calendar date is at least one day
	 * old, that timestamp as well.
	 */
	private void onStatus() {

		if (site.getIconColour() == IconColour.UNKNOWN) {
			displayInactiveSiteMessage();
			return;
		}

		if (GarmonApplication.SIMULATE) {

			((GarmonApplication) getApplication()).getSiteController().syncSiteStatusD(null, "" + site.getIdentifier(), simulationData.get(1L), new SiteListener() {

				@Override
				public void onUpdate(Site site, DualSolarStatus dualSolarStatus) {

				}

				@Override
				public void onUpdate(Site site, DualGeneratorStatus dualGeneratorStatus) {

				}

				@Override
				public void onUpdate(Site site, SolarPowerStatus solarPowerStatus) {

				}

				@Override
				public void onUpdate(Site site, StatusMessageK statusMessageK) {

				}

				@Override
				public void onUpdate(Site site, StatusMessageJ statusMessageJ) {

				}

				@Override
				public void onUpdate(Site site, DualGeneratorSNMPStatus dualGeneratorSNMPStatus) {

				}

				@Override
				public void onUpdate(Site site, StatusSolarSite statusSolarSite) {

				}

				@Override
				public void onUpdate(Site site) {

				}

				@Override
				public void onUpdate(Site site, Status status) {

				}

				@Override
				public void onUpdate(Site site, StatusSNMP statusSNMP) {

				}

				@Override
				public void onDuplicate(Site site, Calendar dateTime) {

				}
			});

		} else {
			String message = getResources().getString(R.string.status_requested) + " for site " + site.getName();
			// Normal mode uses the same suffix rules as update commands: ",x" for -1, ",n" for
			// positive and none for 0.
			if (repeatValues == 0) {

				if (repeat == -1) {
					((GarmonApplication) getApplication()).sendCommand("!status," + site.getIdentifier() + ",x", message);
				} else if (repeat > 0) {
					((GarmonApplication) getApplication()).sendCommand("!status," + site.getIdentifier() + "," + repeat, message );
				} else {
					((GarmonApplication) getApplication()).sendCommand("!status," + site.getIdentifier(), message );
				}
			} else {

				// Back-dated example: repeat -3 and a calendar set two days back send
				// "!status,<id>,-3,yyyy-MM-dd HH:mm:ss". A calendar the helper counts as zero days
				// old sends only "!status,<id>,-3".
				if (CommonUtils.getDaysSince(calendar) > 0) {
					((GarmonApplication) getApplication()).sendCommand("!status," + site.getIdentifier() + "," + repeat + ","
							+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime()), message );
				} else {
					((GarmonApplication) getApplication()).sendCommand("!status," + site.getIdentifier() + "," + repeat, message );

				}

				// The negative mode covers one send only. Afterwards the dialog mode returns to
				// normal, and repeat and its icon return to the site's saved value.
				repeatValues = 0;
				setRepeat(site.getRepeat(), false);
			}


		}
		// The status button is greyed out even when the inactive-site check did not return; that
		// check returns before reaching here.
		animateButton(btn_status, this);
	}

	/**
	 * Disables the button and dims it to 70% opacity. fillAfter keeps the dim level after the
	 * zero-length animation ends, until the delayed task re-enables the button and clears the
	 * animation.
	 */
	public static void animateButton(final Button button, final Activity activity) {
		button.setEnabled(false);
		AlphaAnimation anim = new AlphaAnimation(0.7f, 0.7f);
		anim.setFillAfter(true);
		button.startAnimation(anim);

		// The no-argument Handler uses the calling thread's looper, here the main thread, so the
		// delayed task runs there after 1500 ms.
		final Handler handler = new Handler();
		Runnable r;
		r = new Runnable() {
			@Override
			public void run() {
				if (activity != null) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							button.setEnabled(true);
							button.clearAnimation();
						}
					});
				}
			}
		};
		handler.postDelayed(r, 1500);
	}


	/**
	 * Builds the repeat dialog for the current mode. The toggle switches mode by dismissing this
	 * dialog and calling this method again, so the option list and header always match
	 * repeatValues.
	 */
	private void onRepeatSelected() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		View root = getLayoutInflater().inflate(R.layout.view_repeat_title, null);
		builder.setCustomTitle(root);

		final TextView title = (TextView) root.findViewById(R.id.lbl_title);

		// repeatAlert must be set by the end of this method before the toggle is clicked, because
		// the toggle dismisses it.
		Button btnToggleOptions = (Button) root.findViewById(R.id.btn_toggle_options);
		btnToggleOptions.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				repeatAlert.dismiss();
				if (repeatValues == 0) {
					repeatValues = 1;
				} else {
					repeatValues = 0;
				}
				onRepeatSelected();
			}
		});

		// Both pickers open at once; the date picker is shown last, so it sits on top. The user
		// picks the date first, then the time underneath.
		final Button fldDate = (Button) root.findViewById(R.id.lbl_date);
		fldDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getTime(fldDate);
				getDate(fldDate);
			}
		});

		// The header shows the calendar as it stands, so a time chosen earlier is still shown when
		// the dialog reopens.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String currentDateTimeString = sdf.format(calendar.getTime());

		fldDate.setText(currentDateTimeString);

		// Normal mode hides the date field; negative mode hides the plain title. Each mode shows
		// one header element.
		if (repeatValues == 0) {
			fldDate.setVisibility(View.GONE);
		} else {
			title.setVisibility(View.GONE);
		}

		// Adds the option list; picking an item closes the dialog and applies the choice.
		setRepeatValues(builder);

		repeatAlert = builder.create();
		repeatAlert.show();
	}

	/**
	 * Writes the chosen hour and minute into the shared calendar and leaves the date unchanged.
	 * The 24-hour picker starts from the calendar's current time.
	 */
	private void getTime(final Button fldDate) {

		TimePickerDialog timeDialog = new TimePickerDialog(this,
				new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(TimePicker view,
										  int hourOfDay, int minute) {

						calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
						calendar.set(Calendar.MINUTE, minute);

						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						String currentDateTimeString = sdf.format(calendar.getTime());

						fldDate.setText(currentDateTimeString);

					}
				}, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
		timeDialog.show();
	}

	/**
	 * Writes the chosen year, month and day into the shared calendar. Month is zero-based, as in
	 * Calendar, so the picker's value passes straight through.
	 */
	private void getDate(final Button fldDate) {

		DatePickerDialog dateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker datePicker, int year, int month, int day) {
				calendar.set(year, month, day);

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
				String currentDateTimeString = sdf.format(calendar.getTime());
				fldDate.setText(currentDateTimeString);
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		// Dates after today cannot be picked, so back-dated requests never point into a later day.
		dateDialog.getDatePicker().setMaxDate(new Date().getTime());
		dateDialog.show();
	}

	/**
	 * Chooses the option array from the mode and the indefinite permission. The tapped index, not
	 * a count, goes to setRepeat or setNegativeRepeat, which convert it.
	 */
	private void setRepeatValues(AlertDialog.Builder builder) {

		if (repeatValues == 0) {
			if (indefinteRepeat) {
				builder.setItems(R.array.status_repeat_numbers_authorised_for_indefinite, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Applies the choice and sends a status command at once. The raw index is
						// then saved through the controller and on the site, and setRepeat remaps
						// it on the next load.
						setRepeat(which, true);
						((GarmonApplication) getApplication()).getSiteController().setMainRepeat(site.getId(), which);
						site.setRepeat(which);
					}
				});
			} else {
				builder.setItems(R.array.status_repeat_numbers, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						setRepeat(which, true);
						((GarmonApplication) getApplication()).getSiteController().setMainRepeat(site.getId(), which);
						site.setRepeat(which);
					}
				});
			}
		} else {
			// Negative-mode choices are not saved to the site; they only affect the next status
			// command.
			builder.setItems(R.array.status_repeat_numbers_neg, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					setNegativeRepeat(which, true);
				}
			});
		}
	}

	/**
	 * Converts a zero-based list index into a negative repeat count, sets the matching icon and
	 * can send a status command at once.
	 */
	private void setNegativeRepeat(Integer repeat, boolean sendNow) {

		// Index 0 becomes count 1, index 4 becomes 5 and index 5 becomes 6, which the next line
		// turns into 9.
		repeat++;
		repeat = repeat == 6 ? 9 : repeat;

		switch (repeat) {
			case 1:
				btn_repeat.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_repeat_1_neg, 0, 0 );
				break;
			case 2:
				btn_repeat.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_repeat_2_neg, 0, 0 );
				break;
			case 3:
				btn_repeat.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_repeat_3_neg, 0, 0 );
				break;
			case 4:
				btn_repeat.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_repeat_4_neg, 0, 0 );
				break;
			case 5:
				btn_repeat.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_repeat_5_neg, 0, 0 );
				break;
			case 9:
				btn_repeat.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_repeat_9_neg, 0, 0 );
				break;
		}

		// The count is stored negated. For example, index 5 becomes 9 and then -9, which onStatus
		// sends as ",-9".
		this.repeat = repeat * -1;
		if (sendNow) {
			onStatus();
		}

	}

	/**
	 * Converts a list index into a repeat count. Indices 0 to 5 keep their value, 6 becomes 9, 7
	 * becomes -1 (indefinite) and 8 becomes 0. The icon is then set and the value stored.
	 */
	private void setRepeat(Integer repeat, boolean sendNow) {


		// Only values 6, 7 and 8 are remapped. For example, index 7 stores -1, and the "x" icon
		// and the ",x" suffix follow from it.
		if (repeat == 7) {
			repeat = -1;
		} else if (repeat == 6) {
			repeat = 9;
		} else if (repeat == 8) {
			repeat = 0;
		}

		// Values with no matching case, such as 10, leave the previous icon shown but are still
		// stored.
		switch (repeat) {
			case -1:
				btn_repeat.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_repeat_x, 0, 0 );
				break;
			case 0:
				btn_repeat.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_repeat_0, 0, 0 );
				break;
			case 1:
				btn_repeat.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_repeat_1, 0, 0 );
				break;
			case 2:
				btn_repeat.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_repeat_2, 0, 0 );
				break;
			case 3:
				btn_repeat.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_repeat_3, 0, 0 );
				break;
			case 4:
				btn_repeat.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_repeat_4, 0, 0 );
				break;
			case 5:
				btn_repeat.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_repeat_5, 0, 0 );
				break;
			case 8:
				btn_repeat.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_repeat_0, 0, 0 );
				break;
			case 9:
				btn_repeat.setCompoundDrawablesWithIntrinsicBounds( 0, R.drawable.ic_repeat_9, 0, 0 );
				break;
		}

		// With sendNow false, this only updates state and the icon; onCreate and the auth callback
		// use that to restore without sending.
		this.repeat = repeat;
		if (sendNow) {
			onStatus();
		}
	}


	/**
	 * Adds the activity's menu resource to the action bar; no handler for its items beyond Up
	 * appears in onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.server_site_status, menu);
		return true;
	}

	/**
	 * A [FragmentStatePagerAdapter] that returns a fragment representing an object in the collection.
	 */
	private class ElementsPagerAdapter extends FragmentStatePagerAdapter {

		private ElementsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * Builds the fragment for page i. An explicit status type chooses its list directly.
		 * UNKNOWN falls back to the first non-empty list, in the same order getCount uses. Each
		 * fragment receives the site, its entry and a "latest" flag.
		 */
		@Override
		public Fragment getItem(int i) {

			logger.debug("MESSAGEJ SITE {}", site);
			logger.debug("MESSAGEJ STATUS {}", status);

			Fragment fragment = null;
			Bundle args = new Bundle();

			// With STANDARD, or with UNKNOWN and standard entries present, index i reads from the
			// standard list. i must be below that list's size, which getCount ensures when this is
			// the first non-empty list.
			if ((site.getStatusType() == StatusType.UNKNOWN && !status.isEmpty()) || site.getStatusType() == StatusType.STANDARD ) {
				fragment = new SiteStatusFragment();
				args.putSerializable("status", (Serializable) status.get(i));
				args.putSerializable("site", site);

				// The lists are sorted oldest first, so the last index is the newest entry. For 5
				// entries, only page 4 is marked latest.
				if (i == (status.size() - 1)) {
					args.putBoolean("latest", true);
				} else {
					args.putBoolean("latest", false);
				}

			} else if ((site.getStatusType() == StatusType.UNKNOWN && !dualSolarStatus.isEmpty()) || site.getStatusType() == StatusType.DUAL_SOLAR ) {
				fragment = new DualSolarSiteStatusFragment();
				args.putSerializable("site", site);
				args.putSerializable("dual_solar_status", (Serializable) dualSolarStatus.get(i));

				if (i == (dualSolarStatus.size() - 1)) {
					args.putBoolean("latest", true);
				} else {
					args.putBoolean("latest", false);
				}

			} else if ((site.getStatusType() == StatusType.UNKNOWN && !dualGeneratorStatus.isEmpty()) || site.getStatusType() == StatusType.DUAL_GENERATOR ) {
				fragment = new DualGeneratorSiteStatusFragment();
				args.putSerializable("site", site);
				args.putSerializable("dual_generator_status", dualGeneratorStatus.get(i));

				if (i == (dualGeneratorStatus.size() - 1)) {
					args.putBoolean("latest", true);
				} else {
					args.putBoolean("latest", false);
				}

			} else if ((site.getStatusType() == StatusType.UNKNOWN && !solarPowerStatus.isEmpty()) || site.getStatusType() == StatusType.SOLAR_POWER ) {
				fragment = new SolarPowerSiteStatusFragment();
				args.putSerializable("site", site);
				args.putSerializable("solar_power_status", solarPowerStatus.get(i));

				if (i == (solarPowerStatus.size() - 1)) {
					args.putBoolean("latest", true);
				} else {
					args.putBoolean("latest", false);
				}

			} else if ((site.getStatusType() == StatusType.UNKNOWN && !statusSNMP.isEmpty()) || site.getStatusType() == StatusType.STATUS_SNMP ) {
				fragment = new SiteStatusSNMPFragment();
				args.putSerializable("status_snmp", (Serializable) statusSNMP.get(i));
				args.putSerializable("site", site);

				if (i == (statusSNMP.size() - 1)) {
					args.putBoolean("latest", true);
				} else {
					args.putBoolean("latest", false);
				}

			} else if ((site.getStatusType() == StatusType.UNKNOWN && !statusSolarSite.isEmpty()) || site.getStatusType() == StatusType.STATUS_SOLAR_SITE ) {
				fragment = new SiteStatusSolarSiteFragment();
				args.putSerializable("status_solar_site", (Serializable) statusSolarSite.get(i));
				args.putSerializable("site", site);

				if (i == (statusSolarSite.size() - 1)) {
					args.putBoolean("latest", true);
				} else {
					args.putBoolean("latest", false);
				}
			} else if ((site.getStatusType() == StatusType.UNKNOWN && !dualGeneratorSNMPStatus.isEmpty()) || site.getStatusType() == StatusType.DUAL_GENERATOR_SNMP ) {
				fragment = new DualGeneratorSNMPStatusFragment();
				args.putSerializable("site", site);
				args.putSerializable("dual_generator_snmp_status", dualGeneratorSNMPStatus.get(i));

				if (i == (dualGeneratorSNMPStatus.size() - 1)) {
					args.putBoolean("latest", true);
				} else {
					args.putBoolean("latest", false);
				}
			} else if ((site.getStatusType() == StatusType.UNKNOWN && !statusMessageJ.isEmpty()) || site.getStatusType() == StatusType.STATUS_MESSAGE_J ) {
				fragment = new SiteStatusMessageJFragment();
				args.putSerializable("site", site);
				args.putSerializable("status_message_j", statusMessageJ.get(i));

				if (i == (statusMessageJ.size() - 1)) {
					args.putBoolean("latest", true);
				} else {
					args.putBoolean("latest", false);
				}
			} else if ((site.getStatusType() == StatusType.UNKNOWN && !statusMessageK.isEmpty()) || site.getStatusType() == StatusType.STATUS_MESSAGE_K ) {
				fragment = new SiteStatusMessageKFragment();
				args.putSerializable("site", site);
				args.putSerializable("status_message_k", statusMessageK.get(i));

				if (i == (statusMessageK.size() - 1)) {
					args.putBoolean("latest", true);
				} else {
					args.putBoolean("latest", false);
				}
			}

			// If no branch matches, no arguments are attached and null is returned.
			if (fragment != null) {
				fragment.setArguments(args);
			}
			return fragment;
		}

		/**
		 * Page count comes from the first non-empty list in a fixed order, not from the site's
		 * status type. All lists empty gives 0 pages.
		 */
		@Override
		public int getCount() {

			int size = 0;

			if (!status.isEmpty()) {
				size = status.size();
			} else if (!dualSolarStatus.isEmpty()) {
				size = dualSolarStatus.size();
			} else if (!dualGeneratorStatus.isEmpty()) {
				size = dualGeneratorStatus.size();
			} else if (!solarPowerStatus.isEmpty()) {
				size = solarPowerStatus.size();
			} else if (!statusSNMP.isEmpty()) {
				size = statusSNMP.size();
			} else if (!statusSolarSite.isEmpty()) {
				size = statusSolarSite.size();
			} else if (!dualGeneratorSNMPStatus.isEmpty()) {
				size = dualGeneratorSNMPStatus.size();
			} else if (!statusMessageJ.isEmpty()) {
				size = statusMessageJ.size();
			} else if (!statusMessageK.isEmpty()) {
				size = statusMessageK.size();
			}

			return size;
		}

		/**
		 * Titles are the zero-based page index as text, for example "3".
		 */
		@Override
		public CharSequence getPageTitle(int position) {
			return "" + position;
		}

		/**
		 * ViewPager calls this as pages settle, so the timestamp label and arrows follow both
		 * swipes and programmatic selection.
		 */
		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, position, object);
			onSelectItem(position);

		}
	}

	/**
	 * Shows the timestamp of the selected entry from the first non-empty list, stores the position
	 * and hides the arrows at the ends.
	 */
	private void onSelectItem(int position) {
		if (!status.isEmpty()) {
			fld_time_stamp.setText(com.lannorio.garmon.client.android.utils.CommonUtils.getSimpleCalendarDescriptionServer(status.get(position).getTimeStamp()));
		} else if (!dualSolarStatus.isEmpty()) {
			fld_time_stamp.setText(com.lannorio.garmon.client.android.utils.CommonUtils.getSimpleCalendarDescriptionServer(dualSolarStatus.get(position).getTimeStamp()));
		} else if (!dualGeneratorStatus.isEmpty()) {
			fld_time_stamp.setText(com.lannorio.garmon.client.android.utils.CommonUtils.getSimpleCalendarDescriptionServer(dualGeneratorStatus.get(position).getTimeStamp()));
		} else if (!solarPowerStatus.isEmpty()) {
			fld_time_stamp.setText(com.lannorio.garmon.client.android.utils.CommonUtils.getSimpleCalendarDescriptionServer(solarPowerStatus.get(position).getTimeStamp()));
		} else if (!statusSNMP.isEmpty()) {
			fld_time_stamp.setText(com.lannorio.garmon.client.android.utils.CommonUtils.getSimpleCalendarDescriptionServer(statusSNMP.get(position).getTimeStamp()));
		} else if (!statusSolarSite.isEmpty()) {
			fld_time_stamp.setText(com.lannorio.garmon.client.android.utils.CommonUtils.getSimpleCalendarDescriptionServer(statusSolarSite.get(position).getTimeStamp()));
		} else if (!dualGeneratorSNMPStatus.isEmpty()) {
			fld_time_stamp.setText(com.lannorio.garmon.client.android.utils.CommonUtils.getSimpleCalendarDescriptionServer(dualGeneratorSNMPStatus.get(position).getTimeStamp()));
		} else if (!statusMessageJ.isEmpty()) {
			fld_time_stamp.setText(com.lannorio.garmon.client.android.utils.CommonUtils.getSimpleCalendarDescriptionServer(statusMessageJ.get(position).getTimeStamp()));
		} else if (!statusMessageK.isEmpty()) {
			fld_time_stamp.setText(com.lannorio.garmon.client.android.utils.CommonUtils.getSimpleCalendarDescriptionServer(statusMessageK.get(position).getTimeStamp()));
		} else {
			// When every list is empty, the label says "No Data". With a count of 0, both arrows
			// are hidden by the checks below.
			fld_time_stamp.setText("No Data");
		}

		selected = position;

		btn_prev_time.setVisibility(View.VISIBLE);
		btn_next_time.setVisibility(View.VISIBLE);

		// The previous arrow is hidden on the first page and the next arrow on the last. For 1
		// page, both are hidden.
		if (selected == 0) {
			btn_prev_time.setVisibility(View.INVISIBLE);
		}
		if (selected >= mStatusPagerAdapter.getCount() - 1) {
			btn_next_time.setVisibility(View.INVISIBLE);
		}
	}


}
