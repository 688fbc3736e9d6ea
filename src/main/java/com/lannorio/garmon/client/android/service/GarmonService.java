/*
 * Receives site status and control messages by SMS broadcast or by UDP from a server, and turns
 * each into site or auth updates, log entries, notifications and alert sounds. Both channels feed
 * one MessageListener: SMS text reaches it through the broadcast receiver, and UDP type "0003"
 * packets are acknowledged and then passed to it with a null sender. Outgoing UDP commands are
 * kept as PacketRequest entries. A 500 ms loop resends them on a fixed schedule until an
 * acknowledgement removes them or the last timeout reports failure. UDP state, polling, pending
 * packets and the sequence counter are static, so the static methods assume onCreate has already
 * run.
 */
package com.lannorio.garmon.client.android.service;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.lannorio.firebird.android.util.FirebirdAndroidUtils;
import com.lannorio.firebird.communication.UDPCommunication;
import com.lannorio.garmon.client.android.utils.CommonUtils;
import com.lannorio.garmon.client.android.R;
import com.lannorio.garmon.client.android.auth.Auth;
import com.lannorio.garmon.client.android.controller.session.event.AuthListener;
import com.lannorio.garmon.client.android.controller.site.event.CoordinatesListener;
import com.lannorio.garmon.client.android.controller.site.event.SiteDeleteListener;
import com.lannorio.garmon.client.android.controller.site.event.SiteListener;
import com.lannorio.garmon.client.android.core.GarmonApplication;
import com.lannorio.garmon.client.android.core.GarmonMessageReceiver;
import com.lannorio.garmon.client.android.core.MessageListener;
import com.lannorio.garmon.client.android.core.PacketRequest;
import com.lannorio.garmon.client.android.home.ServerHomeActivity;
import com.lannorio.garmon.client.android.setup.ServerSetupActivity;
import com.lannorio.garmon.client.android.site.DirectAccessSiteStatusActivity;
import com.lannorio.garmon.client.android.site.DualGeneratorSNMPStatus;
import com.lannorio.garmon.client.android.site.DualGeneratorStatus;
import com.lannorio.garmon.client.android.site.DualSolarStatus;
import com.lannorio.garmon.client.android.site.ServerSiteStatusActivity;
import com.lannorio.garmon.client.android.site.Site;
import com.lannorio.garmon.client.android.site.SolarPowerStatus;
import com.lannorio.garmon.client.android.site.Status;
import com.lannorio.garmon.client.android.site.StatusMessageJ;
import com.lannorio.garmon.client.android.site.StatusMessageK;
import com.lannorio.garmon.client.android.site.StatusSNMP;
import com.lannorio.garmon.client.android.site.StatusSolarSite;
import com.lannorio.garmon.client.android.site.states.HealthState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Most state is static and shared with callers of the public static methods. A 5-second scheduled
 * task keeps restarting the UDP link and the poll loop whenever either has been stopped, until
 * onDestroy cancels it.
 */
public class GarmonService extends Service {

	/**
	 * Fixed notification ids, used when separate notifications per event are off. A later
	 * notification posted with the same id replaces the earlier one in the tray.
	 */
	private final static int NOTIFICATION_AUTH_UPDATE = 3;
	private final static int NOTIFICATION_ID_COORDINATES = 4;
	private final static int NOTIFICATION_ID_DIRECT_ACCESS = 0;
	private final static int NOTIFICATION_ID_SITE_ADDED = 2;
	private final static int NOTIFICATION_ID_SERVER = 1;
	/**
	 * Id used for both duplicate-status notifications and notifications of site updates relayed by
	 * the server.
	 */
	private final static int NOTIFICATION_DUPLICATE = 1;

	/**
	 * Bounds on the number of semicolons in a direct SMS status, not on its character count. A
	 * message with 16 or 21 semicolons is rejected; one with 17 to 20 passes.
	 */
	private final static int MINIMUM_MESSAGE_LENGTH = 17;
	private final static int MAXIMUM_MESSAGE_LENGTH = 20;
	
	private static final boolean SEND_UDP = true;
	
	/**
	 * Alert types passed to playNotificationSound to choose between the fault sound and the normal
	 * sound configured in the Auth.
	 */
	private final static int FAULT_ALERT = 1;
	private final static int NORMAL_ALERT = 0;

	private AuthListener authListener;
	
	/**
	 * Grouping counters used when multiple notifications are off. They are static, so they keep
	 * counting across events and service instances until resetCounts sets them back to zero.
	 */
	private static int notificationCountDirectAccess = 0;
	private static int notificationCountServer = 0;
	private static int notificationCountSiteAdded = 0;
	private static int notificationCountDuplicates = 0;

	private GarmonMessageReceiver receiver;

	/**
	 * Next notification id and pending-intent request code when multiple notifications are on.
	 * Starting at 5 keeps it above the fixed ids 0 to 4, so a fixed-id notification is not
	 * replaced by accident.
	 */
	private int notificationCount = 5;
	/**
	 * True between a successful startServer and the next stopServer. It stops a second UDP link
	 * from being opened. When it is false, poll and sendUDPPacket show a toast and try startServer
	 * instead of sending.
	 */
	private static boolean udpActive;

	/**
	 * Both handlers are created in onCreate on the thread that runs it. Their runnables repost
	 * themselves, which turns each one into a repeating loop.
	 */
	private static Handler packetHandler;
	private static Runnable packetRunnable;

	private static Handler pollHandler;
	private static Runnable pollRunnable;

	/**
	 * Elapsed times since the first send at which checkPackets resends (the first three) or gives
	 * up (the last). The send time is not updated on a resend, so the gaps between stages are 3,
	 * 5, 6 and 6 seconds.
	 */
	private static final long UDP_READ_TIMOUT_1 = 3 * 1000;
	private static final long UDP_READ_TIMOUT_2 = 8 * 1000;
	private static final long UDP_READ_TIMOUT_3 = 14 * 1000;
	private static final long UDP_READ_TIMOUT_4 = 20 * 1000;

	/**
	 * Commands waiting for an acknowledgement. The copy-on-write list lets checkPackets iterate
	 * over a snapshot while the UDP receive callback or an error handler removes entries, without
	 * a ConcurrentModificationException.
	 */
	private static List<PacketRequest> packetRequests;

	private static UDPCommunication communication;

	private static GarmonApplication garmonApplication;

	/**
	 * Four-digit sequence number put in every outgoing packet. Acknowledgements echo it back so
	 * they can be matched to pending requests.
	 */
	private static int sequenceId;

	/**
	 * Set by startPoll and cleared by stopPoll, so the poll loop is posted only once at a time.
	 */
	private static boolean polling;

	/**
	 * Guards against overlapping alerts: it stays true while a sound plays and for a 3 s pause
	 * after it.
	 */
	private boolean playing;
	/**
	 * Latest Auth, updated by the auth-changed listener and by the first lookup in onCreate. The
	 * poll loop, checkPackets, duplicate, onSiteStored and the sound player all read it.
	 */
	private static Auth auth;
	/**
	 * A single background thread that runs the 5-second restart task and the delayed poll that
	 * follows each command.
	 */
	private static final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
	/**
	 * Handle of the restart task currently scheduled. Cancelling it ends the self-rescheduling
	 * chain in startIpServer.
	 */
	private static ScheduledFuture<?> ipFuture;

	/**
	 * Called on the final UDP timeout when the communication medium is not 1. It must be set
	 * through setFailedListener before that can happen.
	 */
	private static GarmonApplication.UDPFailedListener failedListener;

	/**
	 * Binding is not offered. Returning null means clients can only start the service.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Sets up both message channels and the UDP timers. The UDP link and the restart loop start
	 * only once the current Auth is known to carry a server IP, so nothing is sent before that.
	 */
	@Override
	public void onCreate() {

		// Keeps the static auth in step with later auth changes. onDestroy removes this same
		// listener instance.
		authListener = new AuthListener() {
			@Override
			public void onAuthComplete(Auth results) {
				auth = results;
			}
		};
		((GarmonApplication) getApplication()).getAuthController().addAuthChangedListener(authListener);

		Log.d(GarmonService.class.getName(), "Garmon Service Created");
		garmonApplication = ((GarmonApplication) getApplication());

		receiver = new GarmonMessageReceiver();
		// The listener is a static field of the receiver class. startServer's UDP handler also
		// calls it directly, so both channels share this parsing.
		GarmonMessageReceiver.messageListener = new MessageListener() {

			@Override
			public boolean onMessageReceived(String sender, String sms) {

				Log.d(GarmonService.class.getName(), "MESSAGE " + sms);
				
				// Only when the text begins with the escaped marker is every occurrence replaced
				// by '$'. The message then goes through the '$' branches below.
				if(sms.startsWith("\u00a4")) {
					sms = sms.replace('\u00a4', '$');
				}
								
				Log.d(GarmonService.class.getName(), "MESSAGE " + sms);

				// Counts semicolons by comparing lengths with and without them. For "B4;a;b" the
				// result is 6 - 4 = 2.
				int messageLength = sms.length() - sms.replace(";", "").length();
				Log.d(GarmonService.class.getName(), "Message Length " + messageLength);

				// Direct status from a site. The letter picks the parser, the text between the
				// letter and the first semicolon is the serial number, and the rest is data. For
				// example, "B12;x;y" gives serial "12" and data "x;y". Passing the SMS sender
				// marks the update as direct further on.
				if (sms.startsWith("B")) {
					if (messageLength < MINIMUM_MESSAGE_LENGTH || messageLength > MAXIMUM_MESSAGE_LENGTH) {
						return false;
					}

					String serialNumber = sms.substring(1, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "B " + serialNumber + " " + data);

					syncSiteStatusB(sender, serialNumber, data);
				}

				else if (sms.startsWith("C")) {

					if (messageLength < MINIMUM_MESSAGE_LENGTH || messageLength > MAXIMUM_MESSAGE_LENGTH) {
						return false;
					}

					String serialNumber = sms.substring(1, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "C " + serialNumber + " DATA" + data);

					syncSiteStatusC(sender, serialNumber, data);

				}

				else if (sms.startsWith("D")) {
					if (messageLength < MINIMUM_MESSAGE_LENGTH || messageLength > MAXIMUM_MESSAGE_LENGTH) {
						return false;
					}

					String serialNumber = sms.substring(1, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "D " + serialNumber + " DATA " + data);

					syncSiteStatusD(sender, serialNumber, data);
				}

				else if (sms.startsWith("E")) {
					if (messageLength < MINIMUM_MESSAGE_LENGTH || messageLength > MAXIMUM_MESSAGE_LENGTH) {
						return false;
					}

					String serialNumber = sms.substring(1, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "E " + serialNumber + " DATA " + data);

					syncSiteStatusE(sender, serialNumber, data);

				}

				else if (sms.startsWith("F")) {
					if (messageLength < MINIMUM_MESSAGE_LENGTH || messageLength > MAXIMUM_MESSAGE_LENGTH) {
						return false;
					}

					String serialNumber = sms.substring(1, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "F " + serialNumber + " DATA " + data);

					syncSiteStatusF(sender, serialNumber, data);

				}

				else if (sms.startsWith("G")) {
					if (messageLength < MINIMUM_MESSAGE_LENGTH || messageLength > MAXIMUM_MESSAGE_LENGTH) {
						return false;
					}

					String serialNumber = sms.substring(1, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "G " + serialNumber + " DATA " + data);

					syncSiteStatusG(sender, serialNumber, data);

				}

				else if (sms.startsWith("H")) {
					if (messageLength < MINIMUM_MESSAGE_LENGTH || messageLength > MAXIMUM_MESSAGE_LENGTH) {
						return false;
					}

					String serialNumber = sms.substring(1, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "H " + serialNumber + " DATA " + data);

					syncSiteStatusH(sender, serialNumber, data);

				}

				else if (sms.startsWith("J")) {
					if (messageLength < MINIMUM_MESSAGE_LENGTH || messageLength > MAXIMUM_MESSAGE_LENGTH) {
						return false;
					}

					String serialNumber = sms.substring(1, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "J " + serialNumber + " DATA " + data);

					syncSiteStatusJ(sender, serialNumber, data);

				}

				else if (sms.startsWith("K")) {
					if (messageLength < MINIMUM_MESSAGE_LENGTH || messageLength > MAXIMUM_MESSAGE_LENGTH) {
						return false;
					}

					String serialNumber = sms.substring(1, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "K " + serialNumber + " DATA " + data);

					syncSiteStatusK(sender, serialNumber, data);

				}

				else if (sms.startsWith("$B")) {

					String serialNumber = sms.substring(2, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "B " + serialNumber + " DATA " + data);

					syncSiteStatusB(null, serialNumber, data);
				}

				else if (sms.startsWith("$C")) {

					String serialNumber = sms.substring(2, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "C " + serialNumber + " DATA " + data);

					syncSiteStatusC(null, serialNumber, data);
				}

				else if (sms.startsWith("$D")) {

					String serialNumber = sms.substring(2, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "D " + serialNumber + " DATA " + data);

					syncSiteStatusD(null, serialNumber, data);
				}

				else if (sms.startsWith("$E")) {

					String serialNumber = sms.substring(2, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "E " + serialNumber + " DATA " + data);

					syncSiteStatusE(null, serialNumber, data);
				}

				else if (sms.startsWith("$F")) {

					String serialNumber = sms.substring(2, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "F " + serialNumber + " DATA " + data);

					syncSiteStatusF(null, serialNumber, data);
				}

				else if (sms.startsWith("$G")) {

					String serialNumber = sms.substring(2, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "G " + serialNumber + " DATA " + data);

					syncSiteStatusG(null, serialNumber, data);
				}

				else if (sms.startsWith("$H")) {

					String serialNumber = sms.substring(2, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "H " + serialNumber + " DATA " + data);

					syncSiteStatusH(null, serialNumber, data);
				}

				else if (sms.startsWith("$J")) {

					String serialNumber = sms.substring(2, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "J " + serialNumber + " DATA " + data);

					syncSiteStatusJ(null, serialNumber, data);
				}

				else if (sms.startsWith("$K")) {

					String serialNumber = sms.substring(2, sms.indexOf(";"));
					String data = sms.substring(sms.indexOf(";") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "K " + serialNumber + " DATA " + data);

					syncSiteStatusK(null, serialNumber, data);
				} else if (sms.startsWith("$")) {

					if (sms.indexOf(",") < 0) {
						return false;
					}
					String messageType = sms.substring(0, sms.indexOf(","));
					String data = sms.substring(sms.indexOf(",") + 1, sms.length());
					Log.d(GarmonService.class.getName(), "MESSAGE TYPE " + messageType + " MESSAGE " + data);

					// A type not listed here matches no case, yet the method still returns true.
					switch (messageType) {
						case "$00": // Server site message
							syncSites(data);
							break;
						case "$01": // Authorised message
							syncAuth(data);
							break;
						case "$02": // Site list message
							siteList(data);
							break;
						case "$03": // Coordinates message
							syncCoordinates(data);
							break;
						case "$04": {// Not authorised
							notAuthorised(data);
							break;
						}
						case "$05": {// Site not authorised
							siteNotAuthorised(data);
							break;
						}
						case "$06": {// Command not authorised
							commandNotAuthorised(data);
							break;
						}
						case "$07": {// Command not possible
							commandNotPossible(data);
							break;
						}
						case "$08": {// No match
							noMatch(data);
							break;
						}
						case "$09": {// Bad command
							badCommand(data);
							break;
						}
						case "$10": { // Bad data
							badData(data);
							break;
						}
						case "$11": { // New server number
							newServer(data);
							break;
						}
						case "$XX": { // Validated
							validate();
							break;
						}
					}
				} else {
					// Returns false for text with none of the known prefixes or outside the
					// semicolon bounds. Returns true once a branch has handled the text.
					return false;
				}

				return true;
			}

			@Override
			public void onMessageError(String response) {
				Toast.makeText(getApplicationContext(), response, Toast.LENGTH_LONG).show();
			}
		};

		// Listens for incoming SMS and phone-state broadcasts. Priority 999 ranks this receiver
		// high among receivers of the same broadcast.
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.provider.Telephony.SMS_RECEIVED");
		filter.addAction("android.intent.action.PHONE_STATE");

		filter.setPriority(999);

		registerReceiver(receiver, filter);

		// Initialise UDP
		packetRequests = new CopyOnWriteArrayList<PacketRequest>();
		// The starting sequence is random in the range 99 to 9999, because nextInt(9901) returns 0
		// to 9900.
		sequenceId = new Random().nextInt(9901) + 99;

		packetHandler = new Handler();

		// Checks pending packets every 500 ms while the UDP link is active. startServer posts this
		// runnable and stopServer removes it.
		packetRunnable = new Runnable() {
			public void run() {

				checkPackets();

				packetHandler.postDelayed(this, 500);
			}
		};

		pollHandler = new Handler();

		// Polls, then reschedules itself after the Auth poll interval given in minutes; an
		// interval of 5 gives 300000 ms. With no Auth the loop stops rescheduling.
		pollRunnable = new Runnable() {
			public void run() {
				poll();

				if (auth != null) {
					pollHandler.postDelayed(this, auth.getPollInterval() * 60 * 1000);
				}
			}
		};

		((GarmonApplication) getApplication()).getAuthController().getCurrentAuth(new AuthListener() {
			@Override
			public void onAuthComplete(Auth results) {
				auth = results;
				// The link needs a server IP. Without one the service only listens for SMS.
				if (auth != null && auth.getServerIp() != null) {
					startServer(results.getServerIp());
					startIpServer();

				}
			}
		});
	}

	private void simulate2() {
		final SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmm");

		Date d = Calendar.getInstance().getTime();
		Log.d(GarmonService.class.getName(), "DATE TIME " + d.getTime());

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(1000 * 5);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Schedules a task 5 s ahead that calls startServer and startPoll. Both do nothing while
	 * already running, so the task only restarts the UDP link or polling after one of them
	 * stopped. It reschedules itself unless the current future is cancelled. onDestroy cancels it
	 * with cancel(false), so a run already in progress finishes and then ends the chain.
	 */
	private void startIpServer() {

		Runnable ipTask = new Runnable() {
			public void run() {
				// Reads the static auth on every run, so a changed server IP is used the next time
				// the link has to be opened.
				startServer(auth.getServerIp());
				startPoll();
				if (!ipFuture.isCancelled()) {
					startIpServer();
				}
			}
		};
		ipFuture = worker.schedule(ipTask, 5, TimeUnit.SECONDS);
	}

	/**
	 * Sends a type "0004" packet with no command. The packet is not added to packetRequests, so
	 * polls are never resent or timed out. When the link is down it shows a toast and only tries
	 * to open the link; the next cycle sends the poll.
	 */
	private static void poll() {
		if(!udpActive) {
			Toast.makeText(garmonApplication.getApplicationContext(), "01 Could not send udp packet. Please try again.", Toast.LENGTH_LONG).show();
			// Retry
			startServer(auth.getServerIp());
			return;
		}
		garmonApplication.getAuthController().getCurrentAuth(new AuthListener() {
			@Override
			public void onAuthComplete(final Auth results) {
				// Zero-padded to four digits, so 99 becomes "0099".
				String sequenceIdText = String.format("%04d", sequenceId);

				String phoneNumber;
				// A user number with fewer than 5 non-blank characters is replaced by "+888" plus
				// the device MAC address without colons. For example, "aa:bb:cc:dd:ee:ff" becomes
				// "+888aabbccddeeff", exactly 16 characters.
				if (results.getUserNumber() == null || results.getUserNumber().trim().length() < 5) {

					String macAddress = FirebirdAndroidUtils.getMacAddress(garmonApplication.getApplicationContext());

					if (macAddress != null) {
						phoneNumber = "+888" + macAddress.replaceAll(":", "");
					} else {
						Toast.makeText(garmonApplication.getApplicationContext(), "01 Could not send udp packet. Failed to read mac address.", Toast.LENGTH_LONG).show();
						return;
					}
				} else
					phoneNumber = results.getUserNumber();

				// Pads to 16 characters with spaces to keep the fixed header layout. A longer
				// number is left as it is.
				while (phoneNumber.length() < 16)
					phoneNumber += " ";

				Calendar c = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
				// The date is 17 characters, so the header is 4 + 4 + 16 + 17 = 41 characters.
				// That is the offset at which startServer's receiver starts reading message text.
				String formattedDate = df.format(c.getTime());

				String message = "0004" + sequenceIdText + phoneNumber + formattedDate;

				communication.sendPacket(message, new UDPCommunication.ErrorHandler() {

					@Override
					public void onError(String error) {
						showMessage(null, error);
					}
				});

				// Advanced after each send and wrapped from 10000 back to 1, which keeps the text
				// within four digits.
				sequenceId++;
				if (sequenceId == 10000)
					sequenceId = 1;
			}
		});
	}

	/**
	 * Posts the poll loop with no delay if it is not already running. Before onCreate the handler
	 * is null, and the call does nothing.
	 */
	public static void startPoll() {
		if (!polling && pollHandler != null) {
			pollHandler.postDelayed(pollRunnable, 0);
			polling = true;
		}
	}

	/**
	 * Removes the queued poll and clears the flag. A poll already scheduled on the worker by
	 * sendUDPCommand is not affected.
	 */
	public static void stopPoll() {
		if (polling) {
			pollHandler.removeCallbacks(pollRunnable);
			polling = false;
		}
	}

	/**
	 * Builds the same 41-character header as poll, followed by the command, and sends it. It
	 * records a PacketRequest with zero retries and the send time, so checkPackets can resend it
	 * and the receiver can match its acknowledgement by sequence text. The display message is
	 * shown when the acknowledgement arrives. A send error removes the request through
	 * showMessage.
	 */
	private static void sendUDPPacket(final String type, final String command, final String message, final boolean fallback) {

		if(!udpActive) {
			Toast.makeText(garmonApplication.getApplicationContext(), "02 Could not send udp packet. Please try again.", Toast.LENGTH_LONG).show();
			// Retry
			startServer(auth.getServerIp());
			return;
		}
		
		garmonApplication.getAuthController().getCurrentAuth(new AuthListener() {
			@Override
			public void onAuthComplete(Auth results) {
				String sequenceIdText = String.format("%04d", sequenceId);

				String phoneNumber;
				if (results.getUserNumber() == null || results.getUserNumber().trim().length() < 5) {

					String macAddress = FirebirdAndroidUtils.getMacAddress(garmonApplication.getApplicationContext());

					if (macAddress != null) {
						phoneNumber = "+888" + macAddress.replaceAll(":", "");
					} else {
						Toast.makeText(garmonApplication.getApplicationContext(), "01 Could not send udp packet. Failed to read mac address.", Toast.LENGTH_LONG).show();
						return;
					}
				} else
					phoneNumber = results.getUserNumber();

				while (phoneNumber.length() < 16)
					phoneNumber += " ";

				Calendar c = Calendar.getInstance();
				SimpleDateFormat df = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
				String formattedDate = df.format(c.getTime());

				// For example, type "0003", sequence "0123", a padded 16-character number, the
				// date and command "X" give a 42-character payload.
				String payload = type + sequenceIdText + phoneNumber + formattedDate + command;

				final PacketRequest packetRequest = new PacketRequest();
				packetRequest.setCommand(command);
				packetRequest.setDisplayMessage(message);
				packetRequest.setFallback(fallback);
				packetRequest.setSentTime(c);
				packetRequest.setSequenceId(sequenceIdText);
				packetRequest.setType(type);
				packetRequest.setRetries(0);
				packetRequest.setPayload(payload);

				communication.sendPacket(payload, new UDPCommunication.ErrorHandler() {

					@Override
					public void onError(String error) {
						showMessage(packetRequest, error);

					}
				});

				// Added after sending. The same sequence text arriving later in a "0002" packet
				// removes it.
				packetRequests.add(packetRequest);

				sequenceId++;
				if (sequenceId == 10000)
					sequenceId = 1;
			}
		});
	}

	public static void sendUDPConnectionTest() {
		// Type "0001" with an empty command and no fallback. The acknowledgement toast shows the
		// given success text.
		sendUDPPacket("0001", "", "UDP Connection is good", false);
	}

	/**
	 * Sends as type "0003". A separate poll then runs 3 s later on the worker thread, apart from
	 * the regular poll loop.
	 */
	public static void sendUDPCommand(final String command, final String message, final boolean fallback) {
		sendUDPPacket("0003", command, message, fallback);

		Runnable ipTask = new Runnable() {
			public void run() {
				poll();

			}
		};
		worker.schedule(ipTask, 3, TimeUnit.SECONDS);
	}

	/**
	 * Runs every 500 ms and moves each request one stage at a time, based on time since its first
	 * send and its retry count. With 500 ms ticks, a request sent at 0 s is resent at about 3, 8
	 * and 14 s and declared failed after 20 s. Each stage also tests the exact retry count, so it
	 * fires only once per request.
	 */
	public void checkPackets() {
		PacketRequest delete = null;
		for (final PacketRequest packetRequest : packetRequests) {

			if (Calendar.getInstance().getTimeInMillis() - packetRequest.getSentTime().getTimeInMillis() > UDP_READ_TIMOUT_1 && packetRequest.getRetries().intValue() == 0) {
				resendPacket(packetRequest, 1);

			} else if (Calendar.getInstance().getTimeInMillis() - packetRequest.getSentTime().getTimeInMillis() > UDP_READ_TIMOUT_2 && packetRequest.getRetries().intValue() == 1) {
				resendPacket(packetRequest, 2);

			} else if (Calendar.getInstance().getTimeInMillis() - packetRequest.getSentTime().getTimeInMillis() > UDP_READ_TIMOUT_3 && packetRequest.getRetries().intValue() == 2) {
				resendPacket(packetRequest, 3);

			} else if (Calendar.getInstance().getTimeInMillis() - packetRequest.getSentTime().getTimeInMillis() > UDP_READ_TIMOUT_4 && packetRequest.getRetries().intValue() == 3) {

				// Medium 1 hands the failure to the application with the fallback flag set to
				// true. Any other medium shows a timeout toast and notifies failedListener.
				if (auth.getCommunicationMedium().intValue() == 1) {
					((GarmonApplication) getApplication()).messageSendFailed("UDP failed", packetRequest.getDisplayMessage(), null, packetRequest.getCommand(), true);
				} else {
					Toast.makeText(getApplicationContext(), "Timeout: Could not get a response from the server", Toast.LENGTH_LONG).show();
					failedListener.onPacketFailed(packetRequest);
				}

				delete = packetRequest;
			}
		}

		if (delete != null) {
			packetRequests.remove(delete);
		}

	}

	/**
	 * Records the new retry stage before sending, so checkPackets moves to the next threshold.
	 * Send errors are ignored and the request is left to its later timeout.
	 */
	public void resendPacket(PacketRequest packetRequest, Integer retries) {
		packetRequest.setRetries(retries);
		communication.sendPacket(packetRequest.getPayload(), new UDPCommunication.ErrorHandler() {
			
			@Override
			public void onError(String error) {
				
			}
		});
	}

	/**
	 * Opens the UDP link and starts the packet-check loop if the link is not already active; a
	 * null IP does nothing. Incoming packets use the outgoing layout: type in characters 0 to 3,
	 * sequence in 4 to 7, number in 8 to 23, and text from 41 onward.
	 */
	public static void startServer(String serverIp) {

		if (serverIp == null)
			return;

		if (!udpActive) {
			// Start server
			communication = new UDPCommunication(serverIp, 30303, 30303);
			communication.startServer(new UDPCommunication.UDPReceiver() {

				@Override
				public void onPacketReceived(String packet) {

					System.out.println("UDP Received: " + packet);

					String type = packet.substring(0, 4);
					String sequenceId = packet.substring(4, 8);
					String number = packet.substring(8, 24);
					String text = null;
					// Text exists only past the 41-character header. Control characters are
					// stripped so the text can be parsed the same way as an SMS.
					if (packet.length() > 41) {
						text = packet.substring(41, packet.length());
						text = text.replaceAll("\\p{C}", "");
						System.out.println(text);
					}
					switch (type) {
					// Acknowledges one of our packets. Every pending request with the same
					// sequence text is removed, and its display message is shown on the current
					// activity, if there is one.
					case "0002":
						// Acknowledge received
						final List<PacketRequest> delete = new ArrayList<PacketRequest>();

						for (final PacketRequest packetRequest : packetRequests) {
							if (packetRequest.getSequenceId().equals(sequenceId)) {
								final Activity activity = garmonApplication.getCurrentActivity();
								if (activity != null) {
									activity.runOnUiThread(new Runnable() {
										public void run() {
											Toast.makeText(activity, packetRequest.getDisplayMessage(), Toast.LENGTH_LONG).show();
										}
									});
								}

								delete.add(packetRequest);

							}
						}
						packetRequests.removeAll(delete);

						break;
					// Carries a message from the server. It is acknowledged, then handed to the
					// SMS listener with a null sender, so status updates are recorded as relayed.
					case "0003":
						// SMS command has been received
						String ack = "0002" + sequenceId + number;

						System.err.println("SENDING ACK: " + ack);
						communication.sendPacket(ack, new UDPCommunication.ErrorHandler() {

							@Override
							public void onError(String error) {
								showMessage(null, error);

							}
						});

						GarmonMessageReceiver.messageListener.onMessageReceived(null, text);
						break;

					default:

					}
				}

				@Override
				public void onError(String error) {
					showMessage(null, error);

				}
			});
			// Starts the check loop at once. udpActive is set only after the link and the loop
			// have both been started.
			packetHandler.postDelayed(packetRunnable, 0);

			udpActive = true;
		}
	}

	/**
	 * Removing the request stops any further resends and the timeout for it. The toast goes
	 * through runOnUiThread because UDP callbacks can arrive off the main thread. With no current
	 * activity nothing is shown.
	 */
	protected static void showMessage(final PacketRequest packetRequest, final String error) {
		if (packetRequest != null) {
			packetRequests.remove(packetRequest);
		}

		final Activity activity = garmonApplication.getCurrentActivity();
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * Stops the check loop and closes the link; pending requests stay in the list. Unless the
	 * restart task has been cancelled, it may reopen the link within 5 s.
	 */
	public static void stopServer() {
		if (udpActive) {
			packetHandler.removeCallbacks(packetRunnable);
			communication.stopServer();
			udpActive = false;
		}
	}

	/**
	 * Runs on a pool thread so the 3 s sleep does not block the caller. While playing is true,
	 * later calls return at once, so alerts within about 3 s of a started one are dropped. The
	 * ringer mode decides the effect: normal plays the sound chosen by type from auth and vibrates
	 * for 500 ms, vibrate mode only vibrates, and silent does nothing.
	 */
	private void playNotificationSound(final int type) {

		Executors.newCachedThreadPool().execute(new Runnable() {
			public void run() {
				
				if (!playing) {
					playing = true;

					Uri alarmSound = null;
					switch (type) {
					case NORMAL_ALERT:
						alarmSound = Uri.parse(auth.getNormalAlert());
						break;
					case FAULT_ALERT:
						alarmSound = Uri.parse(auth.getFaultAlert());
						break;
					}

					Context applicationContext = getApplicationContext();
					AudioManager audio = (AudioManager) applicationContext.getSystemService(Context.AUDIO_SERVICE);

					switch (audio.getRingerMode()) {
					case AudioManager.RINGER_MODE_NORMAL:

						// A missing or unplayable sound is only logged, and the vibration still
						// follows.
						try {
							Ringtone r = RingtoneManager.getRingtone(applicationContext, alarmSound);
							r.play();
						} catch (Exception e) {
							Log.d(GarmonService.class.getName(), "Error playing sound {}", e);
						}

						Vibrator v1 = (Vibrator) applicationContext.getSystemService(Context.VIBRATOR_SERVICE);
						v1.vibrate(500);
						break;
					case AudioManager.RINGER_MODE_SILENT:
						break;
					case AudioManager.RINGER_MODE_VIBRATE:
						Vibrator v2 = (Vibrator) applicationContext.getSystemService(Context.VIBRATOR_SERVICE);
						v2.vibrate(500);
						break;
					}
					// Keeps playing true for 3 s, so a burst of updates produces a single alert.
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					
					playing = false;
				}
			}
		});
	}

	private void simulate() {
		final Random random = new Random();

		final SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmm");

		new Thread(new Runnable() {

			@Override
			public void run() {
				while (true) {
					try {
						Thread.sleep(10 * 60 * 1000);

						int btn = random.nextInt(3);

						switch (btn) {
						case 0:
							GarmonMessageReceiver.messageListener.onMessageReceived(null, "$B4;=0==1100=7=0====0=========0021;53.5;----;00000000;00000000;----;;;570;002423.52;000000.00;;18;+21;+23;13.2;;;" + formatter.format(Calendar.getInstance().getTime()) + ";");
							break;
						case 1:
							GarmonMessageReceiver.messageListener.onMessageReceived(null, "$C5;=========0==================10;51.4;-1;00001064;00000480;50.9;-12;00007211;00004788;;+14;;;;;;;;" + formatter.format(Calendar.getInstance().getTime()) + ";");
							break;
						case 2:
							GarmonMessageReceiver.messageListener.onMessageReceived(null, "$D1;1100=0=00==0================20;27.3;+0;00000217;00000204;;;+29;14.2;;;;482;;;;;;" + formatter.format(Calendar.getInstance().getTime()) + ";");
							break;
						}

					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();

	}

	/**
	 * Passes parsing to the site controller and acts only on the Status overload and on
	 * duplicates; the other overloads are empty. A null sender means the server relayed the
	 * status, which gets a relayed log entry and a server notification. A non-null sender means a
	 * direct update. A critical fault or a failed generator chooses the fault sound.
	 */
	protected void syncSiteStatusB(final String sender, String serialNumber, final String data) {
		((GarmonApplication) getApplication()).getSiteController().syncSiteStatusB(sender, serialNumber, data, new SiteListener() {

			@Override
			public void onUpdate(Site site, StatusMessageJ status) {

			}

			@Override
			public void onUpdate(Site site) {

			}

			// A duplicate report gets its own notification and always the normal sound.
			@Override
			public void onDuplicate(Site site, Calendar sentTime) {
				duplicate(site, sentTime);
				playNotificationSound(NORMAL_ALERT);

			}

			@Override
			public void onUpdate(Site site, Status status) {

				if (sender == null) {
					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status", 
							"Site Status Update Received from MastMinder for site " + site.getName() + ".", data,
							status.getTimeStamp());
					onSiteStored(site);
				} else {
					onSiteStoredDirect(site);
					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status",
							"Direct Site Status Update Received from site " + site.getName() + ".", data,
							status.getTimeStamp());
				}

				// A site with no critical fault still gets the fault sound when its generator
				// reports FAIL.
				if (site.getCriticalFault() || status.getGenStatus() == HealthState.FAIL)
					playNotificationSound(FAULT_ALERT);
				else
					playNotificationSound(NORMAL_ALERT);
			}

			@Override
			public void onUpdate(Site site, DualSolarStatus status) {

			}

			@Override
			public void onUpdate(Site site, DualGeneratorStatus status) {

			}

			@Override
			public void onUpdate(Site site, StatusSolarSite status) {

			}

			@Override
			public void onUpdate(Site site, StatusSNMP status) {

			}

			@Override
			public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

			}

			@Override
			public void onUpdate(Site site, StatusMessageK status) {

			}

			@Override
			public void onUpdate(Site site, SolarPowerStatus status) {

			}
		});
	}

	/**
	 * Same flow as syncSiteStatusB, for messages parsed as DualSolarStatus. The fault sound
	 * depends only on the site's critical fault flag.
	 */
	protected void syncSiteStatusC(final String sender, String serialNumber, final String data) {
		((GarmonApplication) getApplication()).getSiteController().syncSiteStatusC(sender, serialNumber, data, new SiteListener() {

			@Override
			public void onUpdate(Site site, StatusMessageJ status) {

			}

			@Override
			public void onUpdate(Site site) {

			}

			@Override
			public void onDuplicate(Site site, Calendar sentTime) {
				duplicate(site, sentTime);
				playNotificationSound(NORMAL_ALERT);

			}

			@Override
			public void onUpdate(Site site, Status status) {

			}

			@Override
			public void onUpdate(Site site, DualSolarStatus status) {
				if (sender == null) {
					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status",
							"Site Status Update Received from MastMinder for site " + site.getName() + ".", data,
							status.getTimeStamp());
					onSiteStored(site);
				} else {
					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status",
							"Direct Site Status Update Received from site " + site.getName() + ".", data,
							status.getTimeStamp());
					onSiteStoredDirect(site);
				}

				if (site.getCriticalFault())
					playNotificationSound(FAULT_ALERT);
				else
					playNotificationSound(NORMAL_ALERT);
			}

			@Override
			public void onUpdate(Site site, DualGeneratorStatus status) {

			}

			@Override
			public void onUpdate(Site site, StatusSolarSite status) {

			}

			@Override
			public void onUpdate(Site site, StatusSNMP status) {

			}

			@Override
			public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

			}

			@Override
			public void onUpdate(Site site, StatusMessageK status) {

			}

			@Override
			public void onUpdate(Site site, SolarPowerStatus status) {

			}
		});

	}

	/**
	 * Same flow as syncSiteStatusB, for DualGeneratorStatus. The fault sound plays on a critical
	 * fault or when either generator reports FAIL.
	 */
	protected void syncSiteStatusD(final String sender, String serialNumber, final String data) {
		((GarmonApplication) getApplication()).getSiteController().syncSiteStatusD(sender, serialNumber, data, new SiteListener() {

			@Override
			public void onUpdate(Site site, StatusMessageJ status) {

			}

			@Override
			public void onUpdate(Site site) {

			}

			@Override
			public void onDuplicate(Site site, Calendar sentTime) {
				duplicate(site, sentTime);
				playNotificationSound(NORMAL_ALERT);
			}

			@Override
			public void onUpdate(Site site, Status status) {

			}

			@Override
			public void onUpdate(Site site, DualSolarStatus status) {

			}

			@Override
			public void onUpdate(Site site, DualGeneratorStatus status) {
				if (sender == null) {
					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status",
							"Site Status Update Received from MastMinder for site " + site.getName() + ".", data,
							status.getTimeStamp());
					onSiteStored(site);
				} else {
					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status",
							"Direct Site Status Update Received from site " + site.getName() + ".", data,
							status.getTimeStamp());
					onSiteStoredDirect(site);
				}

				if (site.getCriticalFault() || status.getGenOneStatus() == HealthState.FAIL || status.getGenTwoStatus() == HealthState.FAIL)
					playNotificationSound(FAULT_ALERT);
				else
					playNotificationSound(NORMAL_ALERT);
			}

			@Override
			public void onUpdate(Site site, StatusSolarSite status) {

			}

			@Override
			public void onUpdate(Site site, StatusSNMP status) {

			}

			@Override
			public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

			}

			@Override
			public void onUpdate(Site site, StatusMessageK status) {

			}

			@Override
			public void onUpdate(Site site, SolarPowerStatus status) {

			}
		});
	}

	/**
	 * Same flow as syncSiteStatusB, for SolarPowerStatus. Only the critical fault flag chooses the
	 * fault sound.
	 */
	protected void syncSiteStatusE(final String sender, String serialNumber, final String data) {
		((GarmonApplication) getApplication()).getSiteController().syncSiteStatusE(sender, serialNumber, data, new SiteListener() {

			@Override
			public void onUpdate(Site site, StatusMessageJ status) {

			}

			@Override
			public void onUpdate(Site site) {

			}

			@Override
			public void onDuplicate(Site site, Calendar sentTime) {
				duplicate(site, sentTime);
				playNotificationSound(NORMAL_ALERT);

			}

			@Override
			public void onUpdate(Site site, Status status) {

			}

			@Override
			public void onUpdate(Site site, DualSolarStatus status) {

			}

			@Override
			public void onUpdate(Site site, DualGeneratorStatus status) {

			}

			@Override
			public void onUpdate(Site site, StatusSolarSite status) {

			}

			@Override
			public void onUpdate(Site site, StatusSNMP status) {

			}

			@Override
			public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

			}

			@Override
			public void onUpdate(Site site, StatusMessageK status) {

			}

			@Override
			public void onUpdate(Site site, SolarPowerStatus status) {
				if (sender == null) {
					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status",
							"Site Status Update Received from MastMinder for site " + site.getName() + ".", data,
							status.getTimeStamp());
					onSiteStored(site);
				} else {
					onSiteStoredDirect(site);
					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status",
							"Direct Site Status Update Received from site " + site.getName() + ".", data,
							status.getTimeStamp());
				}

				if (site.getCriticalFault())
					playNotificationSound(FAULT_ALERT);
				else
					playNotificationSound(NORMAL_ALERT);
			}
		});
	}

	/**
	 * Same flow as syncSiteStatusB, for DualGeneratorSNMPStatus. Only the critical fault flag
	 * chooses the fault sound.
	 */
	protected void syncSiteStatusF(final String sender, String serialNumber, final String data) {
		((GarmonApplication) getApplication()).getSiteController().syncSiteStatusF(sender, serialNumber, data, new SiteListener() {

			@Override
			public void onUpdate(Site site, StatusMessageJ status) {

			}

			@Override
			public void onUpdate(Site site) {

			}

			@Override
			public void onDuplicate(Site site, Calendar sentTime) {
				duplicate(site, sentTime);
				playNotificationSound(NORMAL_ALERT);

			}

			@Override
			public void onUpdate(Site site, Status status) {

			}

			@Override
			public void onUpdate(Site site, DualSolarStatus status) {

			}

			@Override
			public void onUpdate(Site site, DualGeneratorStatus status) {

			}

			@Override
			public void onUpdate(Site site, StatusSolarSite status) {

			}

			@Override
			public void onUpdate(Site site, StatusSNMP status) {

			}

			@Override
			public void onUpdate(Site site, DualGeneratorSNMPStatus status) {
				if (sender == null) {
					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status",
							"Site Status Update Received from MastMinder for site " + site.getName() + ".", data,
							status.getTimeStamp());
					onSiteStored(site);
				} else {
					onSiteStoredDirect(site);
					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status",
							"Direct Site Status Update Received from site " + site.getName() + ".", data,
							status.getTimeStamp());
				}

				if (site.getCriticalFault())
					playNotificationSound(FAULT_ALERT);
				else
					playNotificationSound(NORMAL_ALERT);
			}

			@Override
			public void onUpdate(Site site, StatusMessageK statusK) {

			}

			@Override
			public void onUpdate(Site site, SolarPowerStatus status) {

			}
		});
	}

	/**
	 * Same flow as syncSiteStatusB, for StatusSNMP. Only the critical fault flag chooses the fault
	 * sound.
	 */
	protected void syncSiteStatusG(final String sender, String serialNumber, final String data) {
		((GarmonApplication) getApplication()).getSiteController().syncSiteStatusG(sender, serialNumber, data, new SiteListener() {

			@Override
			public void onUpdate(Site site, StatusMessageJ status) {

			}

			@Override
			public void onUpdate(Site site) {

			}

			@Override
			public void onDuplicate(Site site, Calendar sentTime) {
				duplicate(site, sentTime);
				playNotificationSound(NORMAL_ALERT);

			}

			@Override
			public void onUpdate(Site site, Status status) {

			}

			@Override
			public void onUpdate(Site site, DualSolarStatus status) {

			}

			@Override
			public void onUpdate(Site site, DualGeneratorStatus status) {

			}

			@Override
			public void onUpdate(Site site, StatusSolarSite status) {

			}

			@Override
			public void onUpdate(Site site, StatusSNMP status) {
				if (sender == null) {
					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status",
							"Site Status Update Received from MastMinder for site " + site.getName() + ".", data,
							status.getTimeStamp());
					onSiteStored(site);
				} else {
					onSiteStoredDirect(site);
					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status",
							"Direct Site Status Update Received from site " + site.getName() + ".", data,
							status.getTimeStamp());
				}

				if (site.getCriticalFault())
					playNotificationSound(FAULT_ALERT);
				else
					playNotificationSound(NORMAL_ALERT);
			}

			@Override
			public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

			}

			@Override
			public void onUpdate(Site site, StatusMessageK statusK) {

			}

			@Override
			public void onUpdate(Site site, SolarPowerStatus status) {

			}
		});
	}

	/**
	 * Same flow as syncSiteStatusB, for StatusSolarSite. Only the critical fault flag chooses the
	 * fault sound.
	 */
	protected void syncSiteStatusH(final String sender, String serialNumber, final String data) {
		((GarmonApplication) getApplication()).getSiteController().syncSiteStatusH(sender, serialNumber, data, new SiteListener() {

			@Override
			public void onUpdate(Site site, StatusMessageJ status) {

			}

			@Override
			public void onUpdate(Site site) {

			}

			@Override
			public void onDuplicate(Site site, Calendar sentTime) {
				duplicate(site, sentTime);
				playNotificationSound(NORMAL_ALERT);

			}

			@Override
			public void onUpdate(Site site, Status status) {

			}

			@Override
			public void onUpdate(Site site, DualSolarStatus status) {

			}

			@Override
			public void onUpdate(Site site, DualGeneratorStatus status) {

			}

			@Override
			public void onUpdate(Site site, StatusSolarSite status) {
				if (sender == null) {
					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status",
							"Site Status Update Received from MastMinder for site " + site.getName() + ".", data,
							status.getTimeStamp());
					onSiteStored(site);
				} else {
					onSiteStoredDirect(site);
					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status",
							"Direct Site Status Update Received from site " + site.getName() + ".", data,
							status.getTimeStamp());
				}

				if (site.getCriticalFault())
					playNotificationSound(FAULT_ALERT);
				else
					playNotificationSound(NORMAL_ALERT);
			}

			@Override
			public void onUpdate(Site site, StatusSNMP status) {

			}

			@Override
			public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

			}

			@Override
			public void onUpdate(Site site, StatusMessageK statusK) {

			}

			@Override
			public void onUpdate(Site site, SolarPowerStatus status) {

			}
		});
	}

	/**
	 * Same flow as syncSiteStatusB, for StatusMessageJ. Only the critical fault flag chooses the
	 * fault sound.
	 */
	protected void syncSiteStatusJ(final String sender, String serialNumber, final String data) {
		((GarmonApplication) getApplication()).getSiteController().syncSiteStatusJ(sender, serialNumber, data, new SiteListener() {

			@Override
			public void onUpdate(Site site, StatusMessageJ status) {
				if (sender == null) {
					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status",
							"Site Status Update Received from MastMinder for site " + site.getName() + ".", data,
							status.getTimeStamp());
					onSiteStored(site);
				} else {
					onSiteStoredDirect(site);
					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status",
							"Direct Site Status Update Received from site " + site.getName() + ".", data,
							status.getTimeStamp());
				}

				if (site.getCriticalFault()) {
					playNotificationSound(FAULT_ALERT);
				} else {
					playNotificationSound(NORMAL_ALERT);
				}
			}

			@Override
			public void onUpdate(Site site) {

			}

			@Override
			public void onDuplicate(Site site, Calendar sentTime) {
				duplicate(site, sentTime);
				playNotificationSound(NORMAL_ALERT);

			}

			@Override
			public void onUpdate(Site site, Status status) {

			}

			@Override
			public void onUpdate(Site site, DualSolarStatus status) {

			}

			@Override
			public void onUpdate(Site site, DualGeneratorStatus status) {

			}

			@Override
			public void onUpdate(Site site, StatusSolarSite status) {

			}

			@Override
			public void onUpdate(Site site, StatusSNMP status) {

			}

			@Override
			public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

			}

			@Override
			public void onUpdate(Site site, StatusMessageK status) {

			}

			@Override
			public void onUpdate(Site site, SolarPowerStatus status) {

			}
		});
	}

	/**
	 * Same flow as syncSiteStatusB, for StatusMessageK. Only the critical fault flag chooses the
	 * fault sound.
	 */
	protected void syncSiteStatusK(final String sender, String serialNumber, final String data) {
		((GarmonApplication) getApplication()).getSiteController().syncSiteStatusK(sender, serialNumber, data, new SiteListener() {

			@Override
			public void onUpdate(Site site, StatusMessageJ status) {

			}

			@Override
			public void onUpdate(Site site) {
			}

			@Override
			public void onDuplicate(Site site, Calendar sentTime) {
				duplicate(site, sentTime);
				playNotificationSound(NORMAL_ALERT);

			}

			@Override
			public void onUpdate(Site site, Status status) {

			}

			@Override
			public void onUpdate(Site site, DualSolarStatus status) {

			}

			@Override
			public void onUpdate(Site site, DualGeneratorStatus status) {

			}

			@Override
			public void onUpdate(Site site, StatusSolarSite status) {

			}

			@Override
			public void onUpdate(Site site, StatusSNMP status) {

			}

			@Override
			public void onUpdate(Site site, DualGeneratorSNMPStatus status) {

			}

			@Override
			public void onUpdate(Site site, StatusMessageK status) {
				if (sender == null) {
					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status",
							"Site Status Update Received from MastMinder for site " + site.getName() + ".", data,
							status.getTimeStamp());
					onSiteStored(site);
				} else {
					onSiteStoredDirect(site);

					((GarmonApplication) getApplication()).getTransactionController().createEntry(site.getName() + " Status",
							"Direct Site Status Update Received from site " + site.getName() + ".", data,
							status.getTimeStamp());
				}

				if (site.getCriticalFault() ) {
					playNotificationSound(FAULT_ALERT);
				} else {
					playNotificationSound(NORMAL_ALERT);
				}
			}

			@Override
			public void onUpdate(Site site, SolarPowerStatus status) {

			}
		});
	}

	/**
	 * Builds a notification that opens the site status screen. With multiple notifications off, a
	 * static counter groups duplicates under one id. The first shows the site's status time; the
	 * third shows "3 Duplicates" with the latest site name. The counter keeps climbing until
	 * resetCounts. It reads the static auth, which must already be set.
	 */
	private void duplicate(Site site, Calendar t) {
		Log.d("DUPLICATE", site.getName());

		Intent intent = new Intent(getApplication().getApplicationContext(), ServerSiteStatusActivity.class);
		intent.putExtra("site", site);

		int numOfDuplicates = 1;
		String messageBody = site.getName() + " status " + CommonUtils.getSimpleCalendarDescription(t);

		String messageHeading = "Duplicate Status";
		if (!auth.getMultipleNotifications()) {
			numOfDuplicates = ++notificationCountDuplicates;

			if (numOfDuplicates > 1) {
				messageHeading = numOfDuplicates + " Duplicates";
				messageBody = "Latest duplicate was received for " + site.getName();
			}
		}

		createNotification(intent, messageHeading, messageBody, NOTIFICATION_DUPLICATE);
	}

	/**
	 * Same grouping as duplicate, with its own counter. For example, the second update shows "2
	 * Sites Updated" and names the latest site.
	 */
	private void onSiteStored(Site site) {
		Intent intent = new Intent(getApplication().getApplicationContext(), ServerSiteStatusActivity.class);
		intent.putExtra("site", site);

		int numOfStored = 1;
		String messageBody = "Update received for " + site.getName();

		String messageHeading = "Site Update";
		if (!auth.getMultipleNotifications()) {
			numOfStored = ++notificationCountServer;

			if (numOfStored > 1) {
				messageHeading = numOfStored + " Sites Updated";
				messageBody = "Latest update was received for " + site.getName();
			}
		}

		createNotification(intent, messageHeading, messageBody, NOTIFICATION_DUPLICATE);

	}

	/**
	 * Fetches the current Auth through the controller instead of using the static field. It posts
	 * under id 0, which createNotification shows with the green icon when grouping.
	 */
	private void onSiteStoredDirect(final Site site) {

		((GarmonApplication) getApplication()).getAuthController().getCurrentAuth(new AuthListener() {
			@Override
			public void onAuthComplete(Auth results) {
				Intent intent = new Intent(getApplication().getApplicationContext(), DirectAccessSiteStatusActivity.class);
				intent.putExtra("site", site);

				int numOfDirectAccess = 1;
				String messageBody = "Update received for " + site.getName();

				String messageHeading = "Direct Site Update";
				if (!results.getMultipleNotifications()) {
					numOfDirectAccess = ++notificationCountDirectAccess;

					if (numOfDirectAccess > 1) {
						messageHeading = numOfDirectAccess + " Direct Sites Updated";
						messageBody = "Latest update was received for " + site.getName();
					}
				}

				createNotification(intent, messageHeading, messageBody, NOTIFICATION_ID_DIRECT_ACCESS);

			}
		});

	}

	/**
	 * Tells the setup screen, through its static handler, that a validation message arrived (what
	 * 1). Nothing happens when that screen has no handler.
	 */
	private void validate() {

		Message message = new Message();
		message.what = 1;
		if (ServerSetupActivity.mUiHandler != null)
			ServerSetupActivity.mUiHandler.sendMessage(message);
	}

	/**
	 * Stores the auth update through the controller and logs it. It then either runs notAuthorised
	 * or reports success (what 0, obj true) to the setup screen. The notification and the sound
	 * follow in both cases, so createNotification must cope with the null Auth left after
	 * notAuthorised clears data.
	 */
	private void syncAuth(final String data) {
		((GarmonApplication) getApplication()).getAuthController().syncAuth(data, new AuthListener() {
			@Override
			public void onAuthComplete(Auth results) {

				((GarmonApplication) getApplication()).getTransactionController().createEntry("Authorisation Update", "Authorisation update received from MastMinder.",
						data, null);

				if (!results.getAuthorised()) {
					notAuthorised(data);

				} else {
					if (ServerSetupActivity.mUiHandler != null) {
						Message message = new Message();
						message.what = 0;
						message.obj = results.getAuthorised();
						ServerSetupActivity.mUiHandler.sendMessage(message);
					}
				}
				Intent intent = new Intent(getApplication().getApplicationContext(), ServerHomeActivity.class);

				createNotification(intent, "Authorisation Update", "Your user authorisation has been updated.", NOTIFICATION_AUTH_UPDATE);
				playNotificationSound(NORMAL_ALERT);
			}
		});

	}

	/**
	 * Data is a list of records separated by ';', with the site name as each record's second
	 * ','-separated key. With grouping off and the counter at 0, "a,North;b,South" first posts
	 * "Site Added" for North. It then replaces that with "2 Sites Added", reading "South was added
	 * along with 1 other sites".
	 */
	private void syncSites(final String data) {

		((GarmonApplication) getApplication()).getAuthController().getCurrentAuth(new AuthListener() {
			@Override
			public void onAuthComplete(Auth results) {
				((GarmonApplication) getApplication()).getSiteController().synSiteInfo(data);

				Intent addNotification = new Intent(getApplication().getApplicationContext(), ServerHomeActivity.class);

				String[] fields = data.split(";");
				for (String field : fields) {
					String[] keys = field.split(",");

					int numOfSitesAdded = 1;
					String messageBody = keys[1] + " has been added.";

					String messageHeading = "Site Added";
					if (!results.getMultipleNotifications()) {

						numOfSitesAdded = ++notificationCountSiteAdded;

						if (numOfSitesAdded > 1) {
							messageHeading = numOfSitesAdded + " Sites Added";
							messageBody = keys[1] + " was added along with " + (numOfSitesAdded - 1) + " other sites";
						}
					}

					createNotification(addNotification, messageHeading, messageBody, NOTIFICATION_ID_SITE_ADDED);
					// A sound is requested for every record, but the playing flag lets only the
					// first through within 3 s.
					playNotificationSound(NORMAL_ALERT);
				}
			}
		});
	}

	/**
	 * Data is comma-separated. If the stored server number equals the second key, it is replaced
	 * by the third. For example, "x,111,222" changes 111 to 222, but only when 111 is stored.
	 */
	protected void newServer(String data) {
		Log.d(GarmonService.class.getName(), "NEW SERVER NUMBER " + data);

		final String[] keys = data.split(",");

		((GarmonApplication) getApplication()).getAuthController().getCurrentAuth(new AuthListener() {
			@Override
			public void onAuthComplete(Auth results) {
				if (results.getServerNumber() != null && results.getServerNumber().equals(keys[1])) {
					((GarmonApplication) getApplication()).getAuthController().syncServerNumber(keys[2], new AuthListener() {
						@Override
						public void onAuthComplete(Auth results) {

						}
					});
				}
			}
		});
	}

	/**
	 * Records the rejected data in the transaction log and in logcat, with no notification.
	 */
	protected void badData(String data) {

		((GarmonApplication) getApplication()).getTransactionController().createEntry("Error", "Bad data: " + data, data, null);

		Log.d("BAD DATA", data);

	}

	protected void badCommand(String data) {
		((GarmonApplication) getApplication()).getTransactionController().createEntry("Error", "Bad command: " + data, data, null);
		Log.d("BAD COMMAND", data);

	}

	/**
	 * Deletes the server site whose key is the second comma-separated field; completion needs no
	 * further action.
	 */
	protected void noMatch(String data) {
		Log.d(GarmonService.class.getName(), "NO MATCH " + data);
		String[] keys = data.split(",");
		((GarmonApplication) getApplication()).getSiteController().deleteServerSite(keys[1], new SiteDeleteListener() {
			@Override
			public void onDeleted() {

			}
		});
	}

	protected void commandNotPossible(String data) {
		((GarmonApplication) getApplication()).getTransactionController().createEntry("Error", "Command not possible: " + data, data, null);
		Log.d(GarmonService.class.getName(), "COMMAND NOT POSSIBLE " + data);
	}

	protected void commandNotAuthorised(String data) {
		((GarmonApplication) getApplication()).getTransactionController().createEntry("Error", "Command not authorised: " + data, data, null);
		Log.d(GarmonService.class.getName(), "COMMAND NOT AUTHORISED " + data);

	}

	/**
	 * Same deletion as noMatch, keyed by the second comma-separated field.
	 */
	protected void siteNotAuthorised(String data) {
		Log.d(GarmonService.class.getName(), "SITE NOT AUTHORISED " + data);

		String keys[] = data.split(",");

		((GarmonApplication) getApplication()).getSiteController().deleteServerSite(keys[1], new SiteDeleteListener() {

			@Override
			public void onDeleted() {

			}
		});
	}

	/**
	 * Clears all site and auth data and tells the setup screen that authorisation is false. It
	 * opens the setup screen in a new task, which a service needs because it has no activity task
	 * of its own. The foreground state is read before that launch. If the app was in the
	 * background, the process exits right after the log entry.
	 */
	protected void notAuthorised(String data) {
		Log.d(GarmonService.class.getName(), "APP NOT AUTHORISED " + data);

		((GarmonApplication) getApplication()).getSiteController().clear();
		((GarmonApplication) getApplication()).getAuthController().clear();
		if (ServerSetupActivity.mUiHandler != null) {
			Message message = new Message();
			message.what = 0;
			message.obj = false;
			ServerSetupActivity.mUiHandler.sendMessage(message);
		}

		boolean inForeground = ((GarmonApplication) getApplication()).isRunningInForeground();
		Intent mainIntent = new Intent(getApplicationContext(), ServerSetupActivity.class);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainIntent);

		((GarmonApplication) getApplication()).getTransactionController().createEntry("No authorised", "User not authorised. Data cleared", data, null);

		if (!inForeground) {
			System.exit(0);
		}

	}

	/**
	 * Coordinates count only when both values are present and non-zero, so latitude 0 with
	 * longitude 12 gives "not available". Both outcomes post under the coordinates id with the
	 * normal sound.
	 */
	protected void syncCoordinates(final String data) {
		((GarmonApplication) getApplication()).getSiteController().syncCoordinates(data, new CoordinatesListener() {

			@Override
			public void onCoordinatesReceived(Site site) {
				Intent intent = new Intent(getApplication().getApplicationContext(), ServerSiteStatusActivity.class);
				intent.putExtra("site", site);

				if (site.getLongitude() != null && site.getLatitude() != null && site.getLongitude() != 0 && site.getLatitude() != 0) {
					createNotification(intent, "Coordinates received", "Coordinates received for site " + site.getName(), NOTIFICATION_ID_COORDINATES);
					((GarmonApplication) getApplication()).getTransactionController().createEntry("Coordinates received", "Coordinates received for " + site.getName() + " received.", null, null);
				} else {
					createNotification(intent, "Coordinates not available", "Coordinates not available for site " + site.getName(), NOTIFICATION_ID_COORDINATES);
					((GarmonApplication) getApplication()).getTransactionController().createEntry("Coordinates not available", "Coordinates not available for site " + site.getName()
							+ " received.", null, null);
				}

				playNotificationSound(NORMAL_ALERT);
			}
		});

	}

	/**
	 * Logs before parsing, so the raw list is recorded even if parsing throws.
	 */
	protected void siteList(String data) {
		((GarmonApplication) getApplication()).getTransactionController().createEntry("Site list received", "Site list received.", data, null);
		((GarmonApplication) getApplication()).getSiteController().parseSiteList(data);
	}

	/**
	 * Looks up the current Auth, then builds and posts the notification. On Android 8 and later,
	 * the high-importance channel is created the first time it is missing. With multiple
	 * notifications on, each one takes the next notificationCount as id and request code.
	 * Otherwise the fixed id is reused, so a new notification replaces the old and
	 * FLAG_UPDATE_CURRENT swaps in the new intent extras.
	 */
	private void createNotification(final Intent intent, final String title, final String text, final Integer id) {

		((GarmonApplication) getApplication()).getAuthController().getCurrentAuth(new AuthListener() {
			@Override
			public void onAuthComplete(Auth results) {
				NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					Log.d("NOTIFICATION", "1");

					String channelId = "garmon-channel";
					NotificationChannel channel = mNotificationManager.getNotificationChannel(channelId);
					if (channel == null) {
						channel = new NotificationChannel(channelId, "Garmon", NotificationManager.IMPORTANCE_HIGH);
						mNotificationManager.createNotificationChannel(channel);
					}

				}

				NotificationCompat.Builder builder = new NotificationCompat.Builder(GarmonService.this);
				// The channel id is set on every build; only Android 8 and later use it.
				builder.setChannelId("garmon-channel");

				TaskStackBuilder stackBuilder = TaskStackBuilder.create(GarmonService.this);
				stackBuilder.addNextIntent(intent);

				// The request code follows the notification id, so pending intents of separate
				// notifications do not overwrite each other's extras.
				int requestCode = (results != null && results.getMultipleNotifications()) ? notificationCount : id;
				PendingIntent pendingIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

				builder.setContentIntent(pendingIntent);
				builder.setContentTitle(title);
				builder.setContentText(text);
				builder.setAutoCancel(true);
				builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);

				// After AuthController.clear() there is no Auth: notify once, as with multiple off.
				if (results != null && results.getMultipleNotifications()) {
					builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
					builder.setSmallIcon(android.R.drawable.ic_dialog_info);
					Log.d("NOTIFICATION", "2");
					// The counter is advanced only after posting, so ids 5, 6, 7 and so on each
					// stay in the tray.
					mNotificationManager.notify(notificationCount, builder.build());
					notificationCount++;
				} else {
					// The Integer id is unboxed for the comparison. Direct-access notifications
					// get the green large icon.
					if (id == NOTIFICATION_ID_DIRECT_ACCESS) {
						builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_green));
						builder.setSmallIcon(android.R.drawable.ic_dialog_info);
					} else {
						builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
						builder.setSmallIcon(android.R.drawable.ic_dialog_info);
					}
					Log.d("NOTIFICATION", "3");
					mNotificationManager.notify(id, builder.build());
				}

			}
		});
	}

	/**
	 * START_STICKY asks the system to recreate the service after it is killed. The intent is not
	 * used.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		return START_STICKY;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.d(GarmonService.class.getName(), "Garmon Service Started");
	}

	/**
	 * Cancels the restart task before stopping the poll and the link, so that task does not reopen
	 * them straight away. The receiver and the auth listener are released to match onCreate.
	 */
	@Override
	public void onDestroy() {
		Log.d(GarmonService.class.getName(), "Garmon Service Stopped");
		unregisterReceiver(receiver);
		((GarmonApplication) getApplication()).getAuthController().removeAuthChangedListener(authListener);
		if (ipFuture != null) {
			ipFuture.cancel(false);
		}
		stopPoll();
		stopServer();
	}

	/**
	 * Zeroes the four grouping counters, so the next grouped notification of each kind starts
	 * again at one.
	 */
	public static void resetCounts() {
		notificationCountDirectAccess = 0;
		notificationCountServer = 0;
		notificationCountSiteAdded = 0;
		notificationCountDuplicates = 0;
	}

	/**
	 * Stored in a static field that checkPackets reads on the final timeout.
	 */
	public static void setFailedListener(GarmonApplication.UDPFailedListener failedListener) {
		GarmonService.failedListener = failedListener;

	}

}
