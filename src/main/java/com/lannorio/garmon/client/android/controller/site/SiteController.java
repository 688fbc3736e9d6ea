/*
 * Turns the text messages that sites send into stored records and pushes the results to listeners.
 * synSiteInfo parses ';'-separated site descriptions into Site rows, and each syncSiteStatus
 * method parses one message layout into its own status type. The repeat setters and the delete,
 * list and clear methods act on the same rows through DAOs that the constructor fetches once. Most
 * public methods wrap their work in a Runnable on the executor from AbstractController, so callers
 * get results only through the listener they pass or the listeners registered with the three
 * setters. A task opens the DAOs it uses at its start and closes them near its end.
 */
package com.lannorio.garmon.client.android.controller.site;

import com.lannorio.garmon.client.android.controller.core.AbstractController;
import com.lannorio.garmon.client.android.controller.site.event.CoordinatesListener;
import com.lannorio.garmon.client.android.controller.site.event.SiteDeleteListener;
import com.lannorio.garmon.client.android.controller.site.event.SiteListListener;
import com.lannorio.garmon.client.android.controller.site.event.SiteListener;
import com.lannorio.garmon.client.android.controller.site.event.SitesListener;
import com.lannorio.garmon.client.android.controller.site.event.StatusListListener;
import com.lannorio.garmon.client.android.controller.transaction.TransactionController;
import com.lannorio.garmon.client.android.dao.DaoFactory;
import com.lannorio.garmon.client.android.dao.DualGenSNMPStatusDao;
import com.lannorio.garmon.client.android.dao.DualGenStatusDao;
import com.lannorio.garmon.client.android.dao.DualSolarStatusDao;
import com.lannorio.garmon.client.android.dao.SiteDao;
import com.lannorio.garmon.client.android.dao.SolarPowerStatusDao;
import com.lannorio.garmon.client.android.dao.StatusDao;
import com.lannorio.garmon.client.android.dao.StatusMessageJDao;
import com.lannorio.garmon.client.android.dao.StatusMessageKDao;
import com.lannorio.garmon.client.android.dao.StatusSNMPDao;
import com.lannorio.garmon.client.android.dao.StatusSolarSiteDao;
import com.lannorio.garmon.client.android.site.DualGeneratorSNMPStatus;
import com.lannorio.garmon.client.android.site.DualGeneratorStatus;
import com.lannorio.garmon.client.android.site.DualSolarStatus;
import com.lannorio.garmon.client.android.site.Site;
import com.lannorio.garmon.client.android.site.SolarPowerStatus;
import com.lannorio.garmon.client.android.site.Status;
import com.lannorio.garmon.client.android.site.StatusMessageJ;
import com.lannorio.garmon.client.android.site.StatusMessageK;
import com.lannorio.garmon.client.android.site.StatusSNMP;
import com.lannorio.garmon.client.android.site.StatusSolarSite;
import com.lannorio.garmon.client.android.site.StatusType;
import com.lannorio.garmon.client.android.site.states.ActiveState;
import com.lannorio.garmon.client.android.site.states.BooleanState;
import com.lannorio.garmon.client.android.site.states.DoorState;
import com.lannorio.garmon.client.android.site.states.FaultType;
import com.lannorio.garmon.client.android.site.states.FilterState;
import com.lannorio.garmon.client.android.site.states.FuelState;
import com.lannorio.garmon.client.android.site.states.GeneratorControl;
import com.lannorio.garmon.client.android.site.states.GeneratorRunType;
import com.lannorio.garmon.client.android.site.states.HealthState;
import com.lannorio.garmon.client.android.site.states.IconColour;
import com.lannorio.garmon.client.android.site.states.ModeState;
import com.lannorio.garmon.client.android.site.states.MovementState;
import com.lannorio.garmon.client.android.site.states.TemperatureState;
import com.lannorio.garmon.client.android.site.states.ToggleState;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Extends AbstractController, which supplies getDaoFactory() and getExecutorService(). The
 * synchronized keyword on the public methods holds the lock only while a task is handed to the
 * executor. The task bodies run later on an executor thread without that lock, so two submitted
 * tasks can still touch the shared DAO fields at the same time if the executor runs them in
 * parallel.
 */
public class SiteController extends AbstractController {

	private static Logger logger = LoggerFactory.getLogger(SiteController
			.class);

	/**
	 * Scale factor that turns a fraction into a whole percentage. It is an Integer and is unboxed
	 * inside the double arithmetic of the fuel calculations, so the result stays a double until
	 * the final int cast.
	 */
	private static final Integer PERCENTAGE = 100;

	// TODO Need to get this max number from config or from another source
	private static final Double MAX_FUEL_LEVEL = 255.0;

	/**
	 * App-wide listener set through setSiteChangedListener. synSiteInfo, syncCoordinates and the
	 * status syncs push site and status changes to it alongside any per-call listener. The sync
	 * methods take a parameter of the same name, so inside them this field is reached as
	 * SiteController.this.siteListener.
	 */
	private SiteListener siteListener;
	/**
	 * Set through setDirectSiteListener. When it is set, status syncs for direct-access sites
	 * (non-null number) go to this listener instead of the siteListener field.
	 */
	private SiteListener directSiteListener;
	/**
	 * Set through setSiteListListener. It receives each site that synSiteInfo stores and the
	 * identifier list that parseSiteList builds; both check it for null before use.
	 */
	private SiteListListener siteListListener;

	/**
	 * Repeat counters that synSiteInfo writes only into newly created sites. Existing sites keep
	 * their stored counters, which change only through the set...Repeat methods.
	 */
	private final Integer MAIN_REPEAT_DEFAULT = 0;
	private final Integer FORCE_CONTROLLER_REPEAT_DEFAULT = 2;
	/**
	 * The defaults are chained, so the reset fuel, fault, maintenance alarm and inverter counters
	 * all resolve to the force-controller value of 2. The start generator counter gets 4 and the
	 * main counter gets 0.
	 */
	private final Integer RESET_FUEL_REPEAT_DEFAULT = FORCE_CONTROLLER_REPEAT_DEFAULT;
	private final Integer RESET_FAULT_REPEAT_DEFAULT = RESET_FUEL_REPEAT_DEFAULT;
	private final Integer RESET_MAINTENANCE_ALARM_REPEAT_DEFAULT = RESET_FAULT_REPEAT_DEFAULT;
	private final Integer RESET_INVERTER_REPEAT_DEFAULT = RESET_MAINTENANCE_ALARM_REPEAT_DEFAULT;
	private final Integer START_GENERATOR_REPEAT_DEFAULT = 4;

	/**
	 * Writes user-visible log entries: site added, updated and removed, and duplicate status
	 * received.
	 */
	private TransactionController transactionController;
	/**
	 * Each DAO below is fetched once in the constructor and shared by every task this controller
	 * submits. Tasks call open() before using a DAO and close() afterwards.
	 */
	private SiteDao siteDao;
	private StatusDao statusDao;
	private DualSolarStatusDao dualSolarStatusDao;
	private DualGenStatusDao dualGenStatusDao;
	private SolarPowerStatusDao solarPowerStatusDao;
	private StatusSNMPDao statusSNMPDao;
	private DualGenSNMPStatusDao dualGenSNMPStatusDao;
	private StatusSolarSiteDao statusSolarSiteDao;
	private StatusMessageJDao statusMessageJDao;
	private StatusMessageKDao statusMessageKDao;



	/**
	 * Asks the factory for one DAO per table up front. None is opened here; each task opens only
	 * the DAOs it needs when it runs.
	 */
	public SiteController(TransactionController transactionController,
			DaoFactory daoFactory) {
		super(daoFactory);
		this.transactionController = transactionController;
		siteDao = getDaoFactory().getDao(SiteDao.class);
		statusDao = getDaoFactory().getDao(StatusDao.class);
		dualSolarStatusDao = getDaoFactory().getDao(DualSolarStatusDao.class);
		dualGenStatusDao = getDaoFactory().getDao(DualGenStatusDao.class);
		solarPowerStatusDao = getDaoFactory().getDao(SolarPowerStatusDao.class);
		statusSNMPDao = getDaoFactory().getDao(StatusSNMPDao.class);
		dualGenSNMPStatusDao = getDaoFactory().getDao(DualGenSNMPStatusDao.class);
		statusSolarSiteDao = getDaoFactory().getDao(StatusSolarSiteDao.class);
		statusMessageJDao = getDaoFactory().getDao(StatusMessageJDao.class);
		statusMessageKDao = getDaoFactory().getDao(StatusMessageKDao.class);
	}

	/**
	 * Parses a batch of site descriptions and creates or updates one Site per record. Records are
	 * separated by ';' and fields by ','. The fields are the server identifier, the name and a
	 * command-flag string, followed by optional tank1, tank2, tank unit and degree unit. Each
	 * stored site is pushed to the siteListener and siteListListener fields when they are set,
	 * from the executor thread and in message order.
	 */
	public synchronized void synSiteInfo(final String message) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("SYNC SITE INFO START {}", message);
				List<Site> siteList = new ArrayList<Site>();

				// The site DAO stays open for the whole loop and is closed once, after the last
				// record.
				siteDao.open();
				// For example, "101,North,0100000;102,South,0000000,500,,L,C" gives two records.
				// The second one sets tank1 to "500", tank2 to an empty string, the tank unit to
				// "L" and the degree unit to "C".
				String[] infos = message.split(";");
				for (String info : infos) {
					logger.debug("BEFORE SITE INFO PARSE {}", info);
					// String.split drops trailing empty fields, so "7,Hub,0000000,,," gives only
					// three entries and every optional field stays null.
					String[] splitInfo = info.split(",");
					try {
						Site site;

						// A non-numeric identifier throws NumberFormatException, which is caught
						// at the bottom of the loop. That record is skipped and the rest of the
						// batch still runs.
						Long identifier = Long.parseLong(splitInfo[0]);
						String name = splitInfo[1];

						// Deal with argument that may not be included
						String tank1 = null;
						String tank2 = null;
						String tankUnit = null;
						String degreeUnit = null;

						// First deal with the 1 argument that should always
						// be present
						String generators = splitInfo[2].trim();

						// Deal with tank one argument that may be missing
						try {
							// Each optional field is read in its own try block. A short record
							// keeps the earlier fields it does carry, and an index past the end
							// only leaves that variable null with a debug log.
							tank1 = splitInfo[3];
						} catch (ArrayIndexOutOfBoundsException ex) {
							logger.debug("NO TANK ONE VALUE {} Exception {}",
									info, ex);
						}

						// Deal with tank two argument that may be missing
						try {
							tank2 = splitInfo[4];
						} catch (ArrayIndexOutOfBoundsException ex) {
							logger.debug("NO TANK TWO VALUE {} Exception {}",
									info, ex);
						}

						// Deal with tank units argument that may be missing
						try {
							tankUnit = splitInfo[5];
						} catch (ArrayIndexOutOfBoundsException ex) {
							logger.debug("NO TANK TWO VALUE {} Exception {}",
									info, ex);
						}

						// Degree Units
						try {
							// Only F or C, in either case, is kept. Anything else, including an
							// empty field, becomes null, the same as when the field is missing.
							if (splitInfo[6].equalsIgnoreCase("F")
									|| splitInfo[6].equalsIgnoreCase("C")) {
								degreeUnit = splitInfo[6];
							} else {
								degreeUnit = null;
							}
						} catch (ArrayIndexOutOfBoundsException ex) {
							logger.debug("NO DEGREE UNIT VALUE {} Exception {}",
									info, ex);
						}

						// The command string holds one character per request: 0 update request, 1
						// test start, 2 reset generator alarms, 3 reset maintenance alarms, 4
						// force auto mode, 5 reset fuel alert, 6 reset inverter. It is read as at
						// least seven characters.
						Character updateRequest = generators.charAt(0);
						Character testStartGenerators = generators.charAt(1);
						Character resetGeneratorAlarms = generators.charAt(2);
						Character resetMaintenanceAlarms = generators
								.charAt(3);
						Character forceAutoMode = generators
								.charAt(4);
						Character resetFuelAlert = generators.charAt(5);

						Character resetInverter = generators.charAt(6);

						// Sites are matched on the server identifier, not on the local system id.
						// No match means a new row is created.
						site = siteDao.findSiteByIdentifier(identifier);
						if (site == null) {
							site = new Site();

							site.setIdentifier(identifier);
							site.setName(name);
							site.setTank1(tank1);
							site.setTank2(tank2);
							site.setTankUnit(tankUnit);
							// A new site starts as UNKNOWN. The first status sync stores the real
							// type, and getStatusForSiteBySystemId sends every non-empty status
							// list for a site that is still UNKNOWN.
							site.setStatusType(StatusType.UNKNOWN);
							site.setDegreeUnit(degreeUnit);
							// Any character other than '0' counts as set, so '1', '2' and 'x' all
							// give true.
							site.setUpdateRequest(!updateRequest.equals('0'));
							site.setResetInverter(!resetInverter.equals('0'));
							// Repeat counters are assigned only in this branch. The update branch
							// below leaves them untouched, so values changed through the
							// set...Repeat methods survive later syncs.
							site.setRepeat(MAIN_REPEAT_DEFAULT);
							site.setForceControllerRepeat(FORCE_CONTROLLER_REPEAT_DEFAULT);
							site.setResetFaultRepeat(RESET_FAULT_REPEAT_DEFAULT);
							site.setResetFuelRepeat(RESET_FUEL_REPEAT_DEFAULT);
							site.setResetInverterRepeat(RESET_INVERTER_REPEAT_DEFAULT);
							site.setResetMaintenanceAlarmRepeat(RESET_MAINTENANCE_ALARM_REPEAT_DEFAULT);
							site.setStartGeneratorRepeat(START_GENERATOR_REPEAT_DEFAULT);

							// Each two-generator flag maps '0' to neither generator, '1' to
							// generator one only and '2' to both. Any other character falls into
							// default and changes nothing, so a new site keeps whatever a fresh
							// Site holds for those fields.
							switch (testStartGenerators) {
							case '0':
								site.setTestStartGenOne(false);
								site.setTestStartGenTwo(false);
								break;
							case '1':
								site.setTestStartGenOne(true);
								site.setTestStartGenTwo(false);
								break;
							case '2':
								site.setTestStartGenOne(true);
								site.setTestStartGenTwo(true);
								break;
							default:
								break;
							}

							switch (resetGeneratorAlarms) {
							case '0':
								site.setResetGenAlarmOne(false);
								site.setResetGenAlarmTwo(false);
								break;
							case '1':
								site.setResetGenAlarmOne(true);
								site.setResetGenAlarmTwo(false);
								break;
							case '2':
								site.setResetGenAlarmOne(true);
								site.setResetGenAlarmTwo(true);
								break;
							default:
								break;
							}
							switch (resetMaintenanceAlarms) {
							case '0':
								site.setResetMaintenanceAlarmOne(false);
								site.setResetMaintenanceAlarmTwo(false);
								break;
							case '1':
								site.setResetMaintenanceAlarmOne(true);
								site.setResetMaintenanceAlarmTwo(false);
								break;
							case '2':
								site.setResetMaintenanceAlarmOne(true);
								site.setResetMaintenanceAlarmTwo(true);
								break;
							default:
								break;
							}

							switch (forceAutoMode) {
							case '0':
								site.setForceAutoModeOne(false);
								site.setForceAutoModeTwo(false);
								break;
							case '1':
								site.setForceAutoModeOne(true);
								site.setForceAutoModeTwo(false);
								break;
							case '2':
								site.setForceAutoModeOne(true);
								site.setForceAutoModeTwo(true);
								break;
							default:
								break;
							}

							switch (resetFuelAlert) {
							case '0':
								site.setResetFuelAlertOne(false);
								site.setResetFuelAlertTwo(false);
								break;
							case '1':
								site.setResetFuelAlertOne(true);
								site.setResetFuelAlertTwo(false);
								break;
							case '2':
								site.setResetFuelAlertOne(true);
								site.setResetFuelAlertTwo(true);
								break;
							default:
								break;
							}

							// create returns the stored site, and that object replaces the local
							// reference, so the listeners and the transaction text use the
							// returned object.
							site = siteDao.create(site);

							// The raw record text goes into the entry as its third argument, and
							// the fourth argument is left null.
							transactionController.createEntry("Site Added",
									"Site " + site.getName()
											+ " has been added.", info, null);

							logger.debug("SITE INFO CREATED {}", site);
						} else {
							// In the update branch the name and optional fields are overwritten
							// every time. A record without tank fields therefore sets previously
							// stored tank values back to null, and a record without a valid degree
							// unit clears it.
							site.setIdentifier(identifier);
							site.setName(name);
							site.setTank1(tank1);
							site.setTank2(tank2);
							site.setTankUnit(tankUnit);
							site.setDegreeUnit(degreeUnit);
							site.setUpdateRequest(!updateRequest.equals('0'));
							site.setResetInverter(!resetInverter.equals('0'));

							// This uses the same flag decoding as the create branch. A character
							// outside '0' to '2' leaves the stored flags as they were.
							switch (testStartGenerators) {
							case '0':
								site.setTestStartGenOne(false);
								site.setTestStartGenTwo(false);
								break;
							case '1':
								site.setTestStartGenOne(true);
								site.setTestStartGenTwo(false);
								break;
							case '2':
								site.setTestStartGenOne(true);
								site.setTestStartGenTwo(true);
								break;
							default:
								break;
							}
							switch (resetGeneratorAlarms) {
							case '0':
								site.setResetGenAlarmOne(false);
								site.setResetGenAlarmTwo(false);
								break;
							case '1':
								site.setResetGenAlarmOne(true);
								site.setResetGenAlarmTwo(false);
								break;
							case '2':
								site.setResetGenAlarmOne(true);
								site.setResetGenAlarmTwo(true);
								break;
							default:
								break;
							}
							switch (resetMaintenanceAlarms) {
							case '0':
								site.setResetMaintenanceAlarmOne(false);
								site.setResetMaintenanceAlarmTwo(false);
								break;
							case '1':
								site.setResetMaintenanceAlarmOne(true);
								site.setResetMaintenanceAlarmTwo(false);
								break;
							case '2':
								site.setResetMaintenanceAlarmOne(true);
								site.setResetMaintenanceAlarmTwo(true);
								break;
							default:
								break;
							}

							switch (forceAutoMode) {
							case '0':
								site.setForceAutoModeOne(false);
								site.setForceAutoModeTwo(false);
								break;
							case '1':
								site.setForceAutoModeOne(true);
								site.setForceAutoModeTwo(false);
								break;
							case '2':
								site.setForceAutoModeOne(true);
								site.setForceAutoModeTwo(true);
								break;
							default:
								break;
							}

							switch (resetFuelAlert) {
							case '0':
								site.setResetFuelAlertOne(false);
								site.setResetFuelAlertTwo(false);
								break;
							case '1':
								site.setResetFuelAlertOne(true);
								site.setResetFuelAlertTwo(false);
								break;
							case '2':
								site.setResetFuelAlertOne(true);
								site.setResetFuelAlertTwo(true);
								break;
							default:
								break;
							}

							// The update result replaces the local site so that the log, the entry
							// and the listeners see the returned object.
							site = siteDao.update(site);
							logger.info("SITE INFO UPDATED {}", site);
							transactionController.createEntry("Site Update",
									"Site " + site.getName()
											+ " has been updated.", info, null);
						}

						logger.debug("AFTER SITE INFO PARSE {}", site);

						siteList.add(site);

						// Both listeners are called once per record, after that record is stored,
						// while the site DAO is still open.
						if (siteListener != null) {
							siteListener.onUpdate(site);
						}

						if (siteListListener != null) {
							siteListListener.onSiteReceived(site);
						}
					} catch (NumberFormatException e) {
						// Only number parsing failures are caught here. The bad record is logged
						// at debug level and the loop moves to the next one.
						logger.debug("SITE PARSE ERROR", e);
					}
				}
				siteDao.close();
				logger.info("SYNC SITE INFO COMPLETE");
			}
		});
	}

	/**
	 * Stores a new main repeat count for the site with this local system id (findById, not the
	 * server identifier), on the executor. A missing site only logs an error; the caller gets no
	 * signal in either case.
	 */
	public synchronized void setMainRepeat(final Long siteId,
			final Integer repeat) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				siteDao.open();
				Site site = siteDao.findById(siteId);
				if (site != null) {
					site.setRepeat(repeat);
					siteDao.update(site);
				} else {
					logger.error("SET MAIN REPEAT FAILED");
				}
				siteDao.close();
			}
		});
	}

	/**
	 * Same pattern as setMainRepeat, for the force-controller counter. synSiteInfo gives a new
	 * site a value of 2.
	 */
	public synchronized void setForceControllerRepeat(final Long siteId,
			final Integer repeat) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				siteDao.open();
				Site site = siteDao.findById(siteId);
				if (site != null) {
					site.setForceControllerRepeat(repeat);
					siteDao.update(site);
				} else {
					logger.error("SET FORCE CONTROLLER REPEAT FAILED");
				}
				siteDao.close();
			}
		});
	}

	/**
	 * Same pattern as setMainRepeat, for the reset-fault counter. The value is stored as given;
	 * there is no range check.
	 */
	public synchronized void setResetFaultRepeat(final Long siteId,
			final Integer repeat) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				siteDao.open();
				Site site = siteDao.findById(siteId);
				if (site != null) {
					site.setResetFaultRepeat(repeat);
					siteDao.update(site);
				} else {
					logger.error("SET RESET FAULT REPEAT FAILED");
				}
				siteDao.close();
			}
		});
	}

	/**
	 * Same pattern as setMainRepeat, for the reset-fuel counter. A missing site is logged as an
	 * error and nothing is written.
	 */
	public synchronized void setResetFuelRepeat(final Long siteId,
			final Integer repeat) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				siteDao.open();
				Site site = siteDao.findById(siteId);
				if (site != null) {
					site.setResetFuelRepeat(repeat);
					siteDao.update(site);
				} else {
					logger.error("SET RESET FUEL REPEAT FAILED");
				}
				siteDao.close();
			}
		});
	}

	/**
	 * Same pattern as setMainRepeat, for the reset-maintenance-alarm counter. The site is looked
	 * up by local system id.
	 */
	public synchronized void setResetMaintenanceAlarmRepeat(final Long siteId,
			final Integer repeat) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				siteDao.open();
				Site site = siteDao.findById(siteId);
				if (site != null) {
					site.setResetMaintenanceAlarmRepeat(repeat);
					siteDao.update(site);
				} else {
					logger.error("SET RESET MAINTENANCE ALARM REPEAT FAILED");
				}
				siteDao.close();
			}
		});
	}

	/**
	 * Same pattern as setMainRepeat, for the start-generator counter. synSiteInfo gives a new site
	 * a value of 4.
	 */
	public synchronized void setStartGeneratorRepeat(final Long siteId,
			final Integer repeat) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				siteDao.open();
				Site site = siteDao.findById(siteId);
				if (site != null) {
					site.setStartGeneratorRepeat(repeat);
					siteDao.update(site);
				} else {
					logger.error("SET START GENERATOR REPEAT FAILED");
				}
				siteDao.close();
			}
		});
	}

	/**
	 * Same pattern as setMainRepeat, for the reset-inverter counter. A later synSiteInfo does not
	 * overwrite it for an existing site.
	 */
	public synchronized void setResetInverterRepeat(final Long siteId,
			final Integer repeat) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				siteDao.open();
				Site site = siteDao.findById(siteId);
				if (site != null) {
					site.setResetInverterRepeat(repeat);
					siteDao.update(site);
				} else {
					logger.error("SET RESET INVERTER REPEAT FAILED");
				}
				siteDao.close();
			}
		});
	}

	/**
	 * Finds or creates the site for a direct-access number and always reports it to the given
	 * listener. A created site carries only the number and an UNKNOWN status type. It has no name,
	 * so getDirectSites leaves it out until a status sync sets the name from its param.
	 */
	public synchronized void createDirectAccess(final String number,
			final SiteListener siteListener) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("CREATE DIRECT ACCESS START {}", number);
				Site site;

				siteDao.open();
				site = siteDao.findSiteByNumber(number);

				// Unlike the server path in synSiteInfo, no transaction entry is written when a
				// direct-access site is created.
				if (site == null) {
					site = new Site();

					site.setNumber(number);
					site.setStatusType(StatusType.UNKNOWN);

					site = siteDao.create(site);
					logger.debug("DIRECT ACCESS SITE CREATED {}", site);
				}

				// The DAO is closed before the callback, so the listener gets the loaded or
				// created object after the DAO work has finished.
				siteDao.close();

				// This calls the parameter listener. The parameter hides the siteListener field,
				// so the field is not notified here.
				siteListener.onUpdate(site);
				logger.info("CREATE DIRECT ACCESS COMPLETE {}", number);
			}
		});
	}

	/**
	 * Removes a direct-access site, found by number, together with its standard Status rows, then
	 * writes a transaction entry and tells the listener. If no site matches, nothing is deleted or
	 * logged, but onDeleted is still called.
	 */
	public synchronized void deleteDirectAccessSite(final String number,
			final SiteDeleteListener siteDeleteListener) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("DELETE DIRECT ACCESS START {}", number);
				Site site;

				siteDao.open();
				site = siteDao.findSiteByNumber(number);

				if (site != null) {
					// The site object stays in memory after delete, which is why its id and name
					// can still be used below.
					siteDao.delete(site);

					// Only rows from the standard Status table are removed for this site, keyed by
					// its local system id. The other status tables are not touched here.
					statusDao.open();
					List<Status> statuses = statusDao
							.findStatusBySiteSystemId(site.getId());
					for (Status status : statuses) {
						statusDao.delete(status);
					}
					statusDao.close();
				}

				siteDao.close();

				// The entry is written after the DAOs are closed. A missing site produces no
				// entry.
				if (site != null) {
					transactionController.createEntry("Site Removed", "Site "
							+ site.getName() + " has been removed.", null, null);
				}

				siteDeleteListener.onDeleted();
				logger.info("DELETE DIRECT ACCESS COMPLETE {}", number);
			}
		});
	}

	/**
	 * Same flow as deleteDirectAccessSite, except that the site is looked up by its server
	 * identifier. That identifier must be a plain decimal number for Long.parseLong.
	 */
	public synchronized void deleteServerSite(final String identifier,
			final SiteDeleteListener siteDeleteListener) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("DELETE SERVER SITE {}", identifier);
				Site site;

				siteDao.open();
				site = siteDao.findSiteByIdentifier(Long.parseLong(identifier));

				if (site != null) {
					siteDao.delete(site);

					statusDao.open();
					List<Status> statuses = statusDao
							.findStatusBySiteSystemId(site.getId());
					for (Status status : statuses) {
						statusDao.delete(status);
					}
					statusDao.close();
				}

				siteDao.close();

				if (site != null) {
					transactionController.createEntry("Site Removed", "Site "
							+ site.getName() + " has been removed.", null, null);
				}

				siteDeleteListener.onDeleted();
				logger.info("DELETE SERVER COMPLETE {}", identifier);
			}
		});
	}

	/**
	 * Lists the sites that came from the server, meaning those whose number is null or empty.
	 * Every site row is loaded and filtered in memory, each match is logged at info level, and the
	 * listener receives the filtered list after the DAO is closed.
	 */
	public synchronized void getServerSites(final SitesListener siteListener) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("GET SERVER SITES START");
				siteDao.open();

				List<Site> sites = siteDao.findAll();

				List<Site> serverSites = new ArrayList<Site>();
				for (Site site : sites) {
					// The null test comes first so that equals is never called on a null number.
					if (site.getNumber() == null || site.getNumber().equals("")) {
						serverSites.add(site);
						logger.info("SITE {}", site);
					}
				}

				siteDao.close();

				siteListener.onSitesRetreived(serverSites);
				logger.info("GET SERVER SITES COMPLETE");
			}
		});
	}

	/**
	 * The complement of getServerSites, with one extra rule: a site needs a non-empty number and a
	 * non-null name. A site made by createDirectAccess has no name until a status sync calls
	 * setName(param), so it does not appear here before then.
	 */
	public synchronized void getDirectSites(final SitesListener siteListener) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("GET DIRECT SITES START");
				siteDao.open();

				List<Site> sites = siteDao.findAll();

				List<Site> directSites = new ArrayList<Site>();
				for (Site site : sites) {
					if (site.getNumber() != null
							&& !site.getNumber().equals("")
							&& site.getName() != null) {
						directSites.add(site);
					}
				}

				siteDao.close();

				siteListener.onSitesRetreived(directSites);
				logger.info("GET DIRECT SITES COMPLETE");
			}
		});
	}

	/**
	 * Unlike most public methods, this runs on the caller's thread and touches no DAO. The message
	 * is a comma-separated list of identifiers that is passed on without trimming. For example,
	 * "12,34," gives ["12","34"] because split drops trailing empties, while an empty message
	 * gives a list holding one empty string. If siteListListener is unset, nothing happens beyond
	 * logging.
	 */
	public synchronized void parseSiteList(final String message) {
		logger.info("PARSE SITE LIST START");

		String[] infos = message.split(",");

		List<String> siteIdentifiers = new ArrayList<String>();

		for (String info : infos) {
			siteIdentifiers.add(info);
		}

		if (siteListListener != null) {
			siteListListener.onSiteListReceived(siteIdentifiers);
		}
		logger.info("PARSE SITE LIST COMPLETE");
	}

	/**
	 * Sets a site's position from "identifier,longitude,latitude", with longitude first; for
	 * example "42,18.42,-33.92" stores longitude 18.42 and latitude -33.92. Sites are matched on
	 * the server identifier, and an unknown identifier ends the task with no update or callback.
	 */
	public synchronized void syncCoordinates(final String message,
			final CoordinatesListener coordinatesListener) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("SYNC COORDINATES START {}", message);
				siteDao.open();
				String[] splitMessage = message.split(",");
				// The identifier is parsed outside the try block below, so only the two coordinate
				// values have the 0.0 fallback.
				Site site = siteDao.findSiteByIdentifier(Long
						.valueOf(splitMessage[0]));
				if (site != null) {
					try {
						site.setLongitude(Double.valueOf(splitMessage[1]));
						site.setLatitude(Double.valueOf(splitMessage[2]));
						logger.debug("COORDINATES SYNCED {}", site);

						if (siteListener != null) {
							siteListener.onUpdate(site);
						}
					} catch (NumberFormatException e) {
						logger.debug("COORDINATES PARSE FAILED", e);
						// If either value is bad or missing, both coordinates are set to 0.0, so a
						// good longitude paired with a bad latitude is reset as well. The site is
						// still saved and reported after the catch.
						site.setLongitude(0.0);
						site.setLatitude(0.0);
					} catch (IndexOutOfBoundsException e) {
						logger.debug("COORDINATES PARSE FAILED", e);
						site.setLongitude(0.0);
						site.setLatitude(0.0);
					}
				} else {
					// The DAO is closed before the early return so that an unknown identifier
					// still leaves it closed.
					siteDao.close();
					return;
				}
				site = siteDao.update(site);
				logger.debug("UPDATE SITE COORDINATES {}", site);
				siteDao.close();
				logger.info("SYNC COORDINATES COMPLETE");
				// The caller's listener receives the saved site after the DAO is closed, and a
				// registered siteListener field then gets the same object.
				coordinatesListener.onCoordinatesReceived(site);

				if (siteListener != null) {
					siteListener.onUpdate(site);
				}
			}
		});
	}

	/**
	 * Parses the standard status layout into a Status row. The message is ';'-separated: field 0
	 * is a string of one-character flags, fields 1 to 17 are readings and field 18 is the
	 * timestamp. With a number, the site is a direct-access site found by number and renamed to
	 * param. Otherwise param is the server identifier, and the stored status with the same site
	 * and timestamp is looked up for duplicate handling.
	 */
	public synchronized void syncSiteStatusB(final String number,
			final String param, final String message,
			final SiteListener siteListener) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("SYNC SITE STATUS B START {} {}", param, message);
				Site site;
				Status status;
				Status newStatus;

				siteDao.open();
				statusDao.open();

				// Fields are counted from 0. A reading field made only of dashes marks a missing
				// sensor; see activateSensor.
				String[] siteStatusMessage = message.split(";");

				// Direct-access messages skip the duplicate check, because status stays null on
				// this branch.
				if (number != null) {
					site = siteDao.findSiteByNumber(number);
					site.setName(param);
					status = null;
				} else {
					// getLong returns null for a non-numeric param. A null site from the lookup
					// ends the task here, before any status is built.
					site = siteDao.findSiteByIdentifier(getLong(param));
					if (site == null) {
						return;
					}
					// The lookup key is the site's system id plus field 18 parsed by getCalendar.
					// That is the same value that becomes newStatus's timestamp below, unless the
					// field is dash-only.
					status = statusDao.findStatusBySiteSystemIdAndDate(
							site.getId(), getCalendar(siteStatusMessage[18]));
				}

				// The site's type follows the last message layout received, and that type decides
				// which list getStatusForSiteBySystemId sends.
				site.setStatusType(StatusType.STANDARD);

				newStatus = new Status();
				newStatus.setSiteSystemId(site.getId());
				try {
					// Characters 0 to 27 of field 0 each feed one status field through the state
					// helper named in the call. Position is everything here: inserting a flag
					// would shift every later one.
					newStatus.setInverterPower(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(0)));
					newStatus.setInverterOnLoad(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(1)));
					newStatus.setSmokeAlarm(ToggleState
							.getOffOn(siteStatusMessage[0].charAt(2)));
					// Character 3 drives two fields. '0' means mains off and not on load, '1' on
					// and on load, '2' on but not on load, '-' sensor disconnected for both, and
					// any other character gives UNKNOWN.
					char mainsOn = siteStatusMessage[0].charAt(3);
					switch (mainsOn) {
					case '0':
						newStatus.setMainsOn(BooleanState.NO);
						newStatus.setMainsOnLoad(BooleanState.NO);
						break;
					case '1':
						newStatus.setMainsOn(BooleanState.YES);
						newStatus.setMainsOnLoad(BooleanState.YES);
						break;
					case '2':
						newStatus.setMainsOn(BooleanState.YES);
						newStatus.setMainsOnLoad(BooleanState.NO);
						break;
					case '-':
						newStatus
								.setMainsOn(BooleanState.SENSOR_DISCONNECTED);
						newStatus
								.setMainsOnLoad(BooleanState.SENSOR_DISCONNECTED);
						break;
					default:
						// TODO Maybe we shouldnt be setting this here?
						newStatus.setMainsOn(BooleanState.UNKNOWN);
						newStatus.setMainsOnLoad(BooleanState.UNKNOWN);
						break;
					}
					// Characters 4 to 14 describe the single generator: running, on load, health,
					// start control, force auto, control mode, common alarm, panel mode, service
					// alarm, emergency stop and fuel alert.
					newStatus.setGenRunning(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(4)));
					newStatus.setGenOnLoad(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(5)));
					newStatus.setGenStatus(HealthState
							.getOkFail(siteStatusMessage[0].charAt(6)));
					newStatus.setGenStartControl(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(7)));
					newStatus.setForceAutoStatus(ToggleState
							.getOffOn(siteStatusMessage[0].charAt(8)));
					newStatus.setGenControl(GeneratorControl
							.value(siteStatusMessage[0].charAt(9)));
					newStatus.setGenCommonAlarm(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(10)));
					newStatus.setGenAmfPanelMode(ModeState
							.value(siteStatusMessage[0].charAt(11)));
					newStatus.setGenServiceAlarm(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(12)));
					newStatus.setGenEmergencyStop(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(13)));
					newStatus.setFuelLevelAlert(FuelState
							.value(siteStatusMessage[0].charAt(14)));
					newStatus.setModuleAlarm(HealthState
							.getOkFail(siteStatusMessage[0].charAt(15)));
					newStatus.setMainsSpdAlarm(HealthState
							.getOkFail(siteStatusMessage[0].charAt(16)));
					// Characters 17 to 20 are the battery, load, solar and main breakers, all read
					// with getOnOff.
					newStatus.setBatteryBreaker(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(17)));
					newStatus.setLoadBreaker(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(18)));
					newStatus.setSolarBreaker(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(19)));
					newStatus.setBreaker(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(20)));
					newStatus.setSpdAlarm(HealthState
							.getOkFail(siteStatusMessage[0].charAt(21)));
					newStatus.setPowerCabinetCooling(HealthState
							.getOkFail(siteStatusMessage[0].charAt(22)));
					newStatus.setBatteryCabinetCoolingOne(HealthState
							.getOkFail(siteStatusMessage[0].charAt(23)));
					newStatus.setBatteryCabinetCoolingTwo(HealthState
							.getOkFail(siteStatusMessage[0].charAt(24)));
					newStatus.setFanRunning(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(25)));
					// Characters 26 and 27 are the two doors, decoded by DoorState.value.
					newStatus.setShelterDoor(DoorState
							.value(siteStatusMessage[0].charAt(26)));
					newStatus.setBatteryCabinetDoor(DoorState
							.value(siteStatusMessage[0].charAt(27)));

					// Only server sites take the icon colour (character 28) and fault flags
					// (character 29) from the message. Direct-access sites keep their stored
					// values.
					if (number == null) {
						site.setIconColour(IconColour
								.value(siteStatusMessage[0].charAt(28)));
						// FaultType turns one character into the four fault flags that are copied
						// onto the site.
						FaultType faultType = new FaultType(
								siteStatusMessage[0].charAt(29));
						site.setCriticalFault(faultType.getCriticalFault());
						site.setCallOutPending(faultType.getCallOutPending());
						site.setLowFuel(faultType.getLowFuel());
						site.setMinorFault(faultType.getMinorFault());
					}

					// Each reading follows the same rule. A dash-only field sets the matching
					// ...Sensor flag to true and leaves the value unset. Otherwise the flag is
					// false and the value is parsed by getDouble or getInteger, either of which
					// gives null for text that does not parse.
					if (activateSensor(siteStatusMessage[1])) {
						newStatus.setMainBatteryVoltageSensor(true);
					} else {
						newStatus.setMainBatteryVoltageSensor(false);
						// Voltages and kWh totals go through getDouble. Currents, amp hours, watts
						// and temperatures go through getInteger, which gives null for a decimal
						// such as "12.5".
						newStatus.setMainBatteryVoltage(getDouble(siteStatusMessage[1]));
					}

					if (activateSensor(siteStatusMessage[2])) {
						newStatus.setBatteryChargeCurrentSensor(true);
					} else {
						newStatus.setBatteryChargeCurrentSensor(false);
						newStatus.setBatteryChargeCurrent(getInteger(siteStatusMessage[2]));
					}

					if (activateSensor(siteStatusMessage[3])) {
						newStatus.setBatteryAhInSensor(true);
					} else {
						newStatus.setBatteryAhInSensor(false);
						newStatus.setBatteryAhIn(getInteger(siteStatusMessage[3]));
					}

					if (activateSensor(siteStatusMessage[4])) {
						newStatus.setBatteryAhOutSensor(true);
					} else {
						newStatus.setBatteryAhOutSensor(false);
						newStatus.setBatteryAhOut(getInteger(siteStatusMessage[4]));
					}

					if (activateSensor(siteStatusMessage[5])) {
						newStatus.setLoadCurrentSensor(true);
					} else {
						newStatus.setLoadCurrentSensor(false);
						newStatus.setLoadCurrent(getInteger(siteStatusMessage[5]));
					}

					if (activateSensor(siteStatusMessage[6])) {
						newStatus.setLoadWattsSensor(true);
					} else {
						newStatus.setLoadWattsSensor(false);
						newStatus.setLoadWatts(getInteger(siteStatusMessage[6]));
					}

					if (activateSensor(siteStatusMessage[7])) {
						newStatus.setLoadKWhSensor(true);
					} else {
						newStatus.setLoadKWhSensor(false);
						newStatus.setLoadKWh(getDouble(siteStatusMessage[7]));
					}

					if (activateSensor(siteStatusMessage[8])) {
						newStatus.setInverterLoadWSensor(true);
					} else {
						newStatus.setInverterLoadWSensor(false);
						newStatus.setInverterLoadW(getInteger(siteStatusMessage[8]));
					}

					if (activateSensor(siteStatusMessage[9])) {
						newStatus.setInverterKWhSensor(true);
					} else {
						newStatus.setInverterKWhSensor(false);
						newStatus.setInverterKWh(getDouble(siteStatusMessage[9]));
					}

					if (activateSensor(siteStatusMessage[10])) {
						newStatus.setMainsPowerKWhSensor(true);
					} else {
						newStatus.setMainsPowerKWhSensor(false);
						newStatus.setMainsPowerKWh(getDouble(siteStatusMessage[10]));
					}

					if (activateSensor(siteStatusMessage[11])) {
						newStatus.setAuxSupplyVoltageSensor(true);
					} else {
						newStatus.setAuxSupplyVoltageSensor(false);
						newStatus.setAuxSupplyVoltage(getDouble(siteStatusMessage[11]));
					}

					if (activateSensor(siteStatusMessage[12])) {
						newStatus.setAmbientTempSensor(true);
					} else {
						newStatus.setAmbientTempSensor(false);
						newStatus.setAmbientTemp(getInteger(siteStatusMessage[12]));
					}

					if (activateSensor(siteStatusMessage[13])) {
						newStatus.setPowerCabinetTempSensor(true);
					} else {
						newStatus.setPowerCabinetTempSensor(false);
						newStatus.setPowerCabinetTemp(getInteger(siteStatusMessage[13]));
					}

					if (activateSensor(siteStatusMessage[14])) {
						newStatus.setBatteryCabinetTempSensor(true);
					} else {
						newStatus.setBatteryCabinetTempSensor(false);
						newStatus.setBatteryCabinetTemp(getInteger(siteStatusMessage[14]));
					}

					if (activateSensor(siteStatusMessage[15])) {
						newStatus.setGenBatteryVoltageSensor(true);
					} else {
						newStatus.setGenBatteryVoltageSensor(false);
						newStatus.setGenBatteryVoltage(getDouble(siteStatusMessage[15]));
					}

					if (activateSensor(siteStatusMessage[16])) {
						newStatus.setFuelLevelSensor(true);
					} else {
						newStatus.setFuelLevelSensor(false);
						// For a server site, fuel is a percentage of the configured tank1 size. A
						// reading of 128 with tank1 "500" gives (128 / 500) * 100 = 25.6, cast to
						// 25. The raw reading is also kept as tank units through getInteger, which
						// gives null for a reading with a decimal point. A tank1 of "0" divides by
						// zero in double arithmetic, and the cast turns the infinite result into
						// Integer.MAX_VALUE.
						if (number == null) {
							if (site.getTank1() == null || getDouble(siteStatusMessage[16]) == null ||
									getDouble(site.getTank1()) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelLevel((int) ((getDouble(siteStatusMessage[16]) / getDouble(site.getTank1())) * PERCENTAGE));
								newStatus.setFuelTankUnits(getInteger(siteStatusMessage[16]));
							}
						} else {
							// Direct-access sites have no tank size, so the reading is scaled
							// against MAX_FUEL_LEVEL: 128 gives (128 / 255.0) * 100 = 50.19, cast
							// to 50. No tank units are stored on this branch.
							if (getDouble(siteStatusMessage[16]) == null) {

							} else {
								newStatus.setFuelLevel((int) ((getDouble(siteStatusMessage[16]) / MAX_FUEL_LEVEL) * PERCENTAGE));
							}
						}
					}

					if (activateSensor(siteStatusMessage[17])) {
						newStatus.setRunHoursSinceServiceSensor(true);
					} else {
						newStatus.setRunHoursSinceServiceSensor(false);
						newStatus.setRunHoursSinceService(getInteger(siteStatusMessage[17]));
					}

					// A dash-only timestamp is replaced by the current time and flagged as a
					// sensor value. Otherwise field 18 is parsed by getCalendar, which gives null
					// for text it cannot parse.
					if (activateSensor(siteStatusMessage[18])) {
						newStatus.setTimeStampSensor(true);
						newStatus.setTimeStamp(Calendar.getInstance());
					} else {
						newStatus.setTimeStampSensor(false);
						newStatus.setTimeStamp(getCalendar(siteStatusMessage[18]));
					}

				} catch (ArrayIndexOutOfBoundsException ex) {
					// Reached when the message has fewer ';' fields than are read. Fields set
					// before the failure are kept, and the timestamp falls back to now, flagged as
					// a sensor value.
					logger.debug("ArrayIndexOutOfBoundsException {}", message);
					newStatus.setTimeStampSensor(true);
					newStatus.setTimeStamp(Calendar.getInstance());
				}

				// The site's last update time and alert are taken from the new status before the
				// duplicate decision. On the duplicate path the site is not saved, so these
				// changes stay in memory only.
				site.setLastUpdate(newStatus.getTimeStamp());
				// getAlert receives the site's degree unit, which synSiteInfo limits to F, C or
				// null.
				site.setAlert(newStatus.getAlert(site.getDegreeUnit()));

				// Same site and timestamp but different content: the new row is still stored, with
				// its timestamp moved 10 seconds later so that the two rows no longer share a
				// timestamp.
				if (status != null && !newStatus.equalsTo(status)) {
					// TODO EDGE CASE
					// identifier is different while time is the same
					newStatus.getTimeStamp().add(Calendar.SECOND, 10);
				} else if (status != null) {
					// Same site, timestamp and content: nothing is stored. A transaction entry and
					// onDuplicate report the repeat, and both DAOs are closed before returning.
					transactionController.createEntry("Duplicate Status",
							"Duplicate Status received for site "
									+ site.getName(), null,
							newStatus.getTimeStamp());

					siteListener.onDuplicate(site, newStatus.getTimeStamp());
					statusDao.close();
					siteDao.close();

					logger.info("SYNC SITE STATUS B COMPLETE {}", param);
					return;
				}

				// The status row is stored first, then the site with its new type, name, flags,
				// last update time and alert.
				newStatus = statusDao.create(newStatus);
				site = siteDao.update(site);

				logger.debug("SITE STATUS B CREATED {}", newStatus);

				// The caller's listener always gets the result. After that, either
				// directSiteListener (for a direct-access message when that listener is set) or
				// the siteListener field is notified, never both.
				siteListener.onUpdate(site, newStatus);

				if (directSiteListener != null && number != null) {
					directSiteListener.onUpdate(site, newStatus);
				} else if (SiteController.this.siteListener != null) {
					SiteController.this.siteListener.onUpdate(site, newStatus);
				}

				statusDao.close();
				siteDao.close();

				logger.info("SYNC SITE STATUS B COMPLETE {}", param);
			}
		});
	}

	/**
	 * Parses the dual solar layout into a DualSolarStatus, whose readings cover two systems with
	 * the suffixes Tx and Bts. Field 0 holds 14 flags in characters 0 to 13, plus icon colour and
	 * fault flags at 28 and 29. Readings are in fields 1 to 14 and the timestamp is in field 18.
	 * Lookup, duplicate handling and listener dispatch follow syncSiteStatusB, using the dual
	 * solar DAO.
	 */
	public synchronized void syncSiteStatusC(final String number,
			final String param, final String message,
			final SiteListener siteListener) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("SYNC SITE STATUS C START {} {}", param, message);
				Site site;
				DualSolarStatus status;
				DualSolarStatus newStatus;

				siteDao.open();
				dualSolarStatusDao.open();

				String[] siteStatusMessage = message.split(";");

				if (number != null) {
					site = siteDao.findSiteByNumber(number);
					site.setName(param);
					status = null;
				} else {
					site = siteDao.findSiteByIdentifier(getLong(param));
					if (site == null) {
						return;
					}
					status = dualSolarStatusDao
							.findDualSolarStatusBySiteSystemIdAndDate(
									site.getId(),
									getCalendar(siteStatusMessage[18]));
				}

				site.setStatusType(StatusType.DUAL_SOLAR);

				newStatus = new DualSolarStatus();
				newStatus.setSiteSystemId(site.getId());
				try {
					// Characters 0 to 4 are the Tx module alarm, battery, load and solar breakers
					// and LVD. Characters 5 to 9 repeat the same order for Bts, and 10 to 13 are
					// the SoC 20 and 50 flags for Tx then Bts.
					newStatus.setModuleAlarmTx(HealthState
							.getOkFail(siteStatusMessage[0].charAt(0)));
					newStatus.setBatteryBreakerTx(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(1)));
					newStatus.setLoadBreakerTx(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(2)));
					newStatus.setSolarBreakerTx(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(3)));
					newStatus.setLvdTx(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(4)));
					newStatus.setModuleAlarmBts(HealthState
							.getOkFail(siteStatusMessage[0].charAt(5)));
					newStatus.setBatteryBreakerBts(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(6)));
					newStatus.setLoadBreakerBts(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(7)));
					newStatus.setSolarBreakerBts(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(8)));
					newStatus.setLvdBts(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(9)));
					newStatus.setSoc20Tx(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(10)));
					newStatus.setSoc50Tx(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(11)));
					newStatus.setSoc20Bts(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(12)));
					newStatus.setSoc50Bts(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(13)));

					// Unlike syncSiteStatusB, this layout applies icon colour and fault flags to
					// direct-access sites as well, as syncSiteStatusD does.
					site.setIconColour(IconColour
							.value(siteStatusMessage[0].charAt(28)));
					FaultType faultType = new FaultType(
							siteStatusMessage[0].charAt(29));
					site.setCriticalFault(faultType.getCriticalFault());
					site.setCallOutPending(faultType.getCallOutPending());
					site.setLowFuel(faultType.getLowFuel());
					site.setMinorFault(faultType.getMinorFault());


					// Fields 1 to 4 describe the Tx battery and fields 5 to 8 the Bts battery, in
					// the same order: voltage, charge current, Ah in, Ah out.
					if (activateSensor(siteStatusMessage[1])) {
						newStatus.setMainBatteryVoltageSensorTx(true);
					} else {
						newStatus.setMainBatteryVoltageSensorTx(false);
						newStatus.setMainBatteryVoltageTx(getDouble(siteStatusMessage[1]));
					}

					if (activateSensor(siteStatusMessage[2])) {
						newStatus.setBatteryChargeCurrentSensorTx(true);
					} else {
						newStatus.setBatteryChargeCurrentSensorTx(false);
						newStatus.setBatteryChargeCurrentTx(getInteger(siteStatusMessage[2]));
					}

					if (activateSensor(siteStatusMessage[3])) {
						newStatus.setBatteryAhInSensorTx(true);
					} else {
						newStatus.setBatteryAhInSensorTx(false);
						// Low precision messages
						if (siteStatusMessage[3].length() == 8) {
							// An eight-character field is taken as a whole number of amp hours, so
							// "00001234" gives 1234. A field of any other length is treated as a
							// raw reading and converted by getAmpHours, so "5.2" gives 5.2 * 1000
							// / 52 = 100. An eight-character field with a decimal point, such as
							// "0012.345", gives null from getInteger.
							newStatus.setBatteryAhInTx(getInteger(siteStatusMessage[3]));
						}
						// Normal messages
						else {
							// getAmpHours passes a null from getDouble straight through, so an
							// unparsable field stores null.
							newStatus.setBatteryAhInTx(getAmpHours(getDouble(siteStatusMessage[3])));
						}

					}

					if (activateSensor(siteStatusMessage[4])) {
						newStatus.setBatteryAhOutSensorTx(true);
					} else {
						newStatus.setBatteryAhOutSensorTx(false);
						// Low precision messages
						if (siteStatusMessage[4].length() == 8) {
							newStatus.setBatteryAhOutTx(getInteger(siteStatusMessage[4]));
						}
						// Normal messages
						else {
							newStatus.setBatteryAhOutTx(getAmpHours(getDouble(siteStatusMessage[4])));
						}
					}

					if (activateSensor(siteStatusMessage[5])) {
						newStatus.setMainBatteryVoltageSensorBts(true);
					} else {
						newStatus.setMainBatteryVoltageSensorBts(false);
						newStatus.setMainBatteryVoltageBts(getDouble(siteStatusMessage[5]));
					}

					if (activateSensor(siteStatusMessage[6])) {
						newStatus.setBatteryChargeCurrentSensorBts(true);
					} else {
						newStatus.setBatteryChargeCurrentSensorBts(false);
						newStatus.setBatteryChargeCurrentBts(getInteger(siteStatusMessage[6]));
					}

					if (activateSensor(siteStatusMessage[7])) {
						newStatus.setBatteryAhInSensorBts(true);
					} else {
						newStatus.setBatteryAhInSensorBts(false);
						// Low precision messages
						if (siteStatusMessage[7].length() == 8) {
							newStatus.setBatteryAhInBts(getInteger(siteStatusMessage[7]));
						}
						// Normal messages
						else {
							newStatus.setBatteryAhInBts(getAmpHours(getDouble(siteStatusMessage[7])));
						}
					}

					if (activateSensor(siteStatusMessage[8])) {
						newStatus.setBatteryAhOutSensorBts(true);
					} else {
						newStatus.setBatteryAhOutSensorBts(false);
						// Low precision messages
						if (siteStatusMessage[8].length() == 8) {
							newStatus.setBatteryAhOutBts(getInteger(siteStatusMessage[8]));
						}
						// Normal messages
						else {
							newStatus.setBatteryAhOutBts(getAmpHours(getDouble(siteStatusMessage[8])));
						}
					}

					// Fields 9 to 11 are the ambient, power cabinet and battery cabinet
					// temperatures, and fields 12 to 14 are the shared load voltage, current and
					// kWh.
					if (activateSensor(siteStatusMessage[9])) {
						newStatus.setAmbientTempSensor(true);
					} else {
						newStatus.setAmbientTempSensor(false);
						newStatus.setAmbientTemp(getInteger(siteStatusMessage[9]));
					}

					if (activateSensor(siteStatusMessage[10])) {
						newStatus.setPowerCabinetTempSensor(true);
					} else {
						newStatus.setPowerCabinetTempSensor(false);
						newStatus.setPowerCabinetTemp(getInteger(siteStatusMessage[10]));
					}

					if (activateSensor(siteStatusMessage[11])) {
						newStatus.setBatteryCabinetTempSensor(true);
					} else {
						newStatus.setBatteryCabinetTempSensor(false);
						newStatus.setBatteryCabinetTemp(getInteger(siteStatusMessage[11]));
					}

					if (activateSensor(siteStatusMessage[12])) {
						newStatus.setLoadVoltageSensor(true);
					} else {
						newStatus.setLoadVoltageSensor(false);
						newStatus.setLoadVoltage(getDouble(siteStatusMessage[12]));
					}

					if (activateSensor(siteStatusMessage[13])) {
						newStatus.setLoadCurrentSensor(true);
					} else {
						newStatus.setLoadCurrentSensor(false);
						newStatus.setLoadCurrent(getInteger(siteStatusMessage[13]));
					}

					if (activateSensor(siteStatusMessage[14])) {
						newStatus.setLoadKWhSensor(true);
					} else {
						newStatus.setLoadKWhSensor(false);
						newStatus.setLoadKWh(getDouble(siteStatusMessage[14]));
					}

					// The timestamp is field 18 in this layout too, so the duplicate lookup above
					// and this parse read the same field.
					if (activateSensor(siteStatusMessage[18])) {
						newStatus.setTimeStampSensor(true);
						newStatus.setTimeStamp(Calendar.getInstance());
					} else {
						newStatus.setTimeStampSensor(false);
						newStatus.setTimeStamp(getCalendar(siteStatusMessage[18]));
					}

				} catch (ArrayIndexOutOfBoundsException ex) {
					logger.debug("ArrayIndexOutOfBoundsException {}", message);
					newStatus.setTimeStampSensor(true);
					newStatus.setTimeStamp(Calendar.getInstance());
				}

				site.setLastUpdate(newStatus.getTimeStamp());
				site.setAlert(newStatus.getAlert(site.getDegreeUnit()));

				// Same duplicate rule as syncSiteStatusB: a differing row with an equal timestamp
				// is shifted 10 seconds later, and an identical one is reported and dropped.
				if (status != null && !newStatus.equalsTo(status)) {
					// TODO EDGE CASE
					// identifier is different while time is the same
					newStatus.getTimeStamp().add(Calendar.SECOND, 10);
				} else if (status != null) {
					transactionController.createEntry("Duplicate Status",
							"Duplicate Status received for site "
									+ site.getName(), null,
							newStatus.getTimeStamp());

					siteListener
							.onDuplicate(site, newStatus.getTimeStamp());
					dualSolarStatusDao.close();
					siteDao.close();

					logger.info("SYNC SITE STATUS C COMPLETE {}", param);
					return;
				}

				// The dual solar row is stored, then the site, whose status type is now
				// DUAL_SOLAR.
				newStatus = dualSolarStatusDao.create(newStatus);
				site = siteDao.update(site);

				logger.debug("SITE STATUS C CREATED {}", newStatus);

				siteListener.onUpdate(site, newStatus);

				// Listener routing is the same as in syncSiteStatusB: direct-access messages go to
				// directSiteListener when it is set, and everything else goes to the siteListener
				// field.
				if (directSiteListener != null && number != null) {
					directSiteListener.onUpdate(site, newStatus);
				} else if (SiteController.this.siteListener != null) {
					SiteController.this.siteListener.onUpdate(site, newStatus);
				}

				dualSolarStatusDao.close();
				siteDao.close();

				logger.info("SYNC SITE STATUS C COMPLETE {}", param);
			}
		});
	}

	/**
	 * Parses the dual generator layout into a DualGeneratorStatus. Characters 0 to 11 of field 0
	 * describe generator one and 12 to 23 describe generator two in the same order. Character 24
	 * is the mains state; 25 to 27 are generator control, shelter door and run type; 28 and 29 are
	 * icon colour and faults. Lookup, duplicate handling and dispatch follow syncSiteStatusB,
	 * using the dual generator DAO.
	 */
	public synchronized void syncSiteStatusD(final String number,
			final String param, final String message,
			final SiteListener siteListener) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("SYNC SITE STATUS D START {} {}", param, message);
				Site site;
				DualGeneratorStatus status;
				DualGeneratorStatus newStatus;

				siteDao.open();
				dualGenStatusDao.open();

				String[] siteStatusMessage = message.split(";");

				if (number != null) {
					site = siteDao.findSiteByNumber(number);
					site.setName(param);
					status = null;
				} else {
					site = siteDao.findSiteByIdentifier(getLong(param));
					if (site == null) {
						return;
					}
					status = dualGenStatusDao
							.findDualGenStatusBySiteSystemIdAndDate(
									site.getId(),
									getCalendar(siteStatusMessage[18]));
				}

				site.setStatusType(StatusType.DUAL_GENERATOR);

				newStatus = new DualGeneratorStatus();
				newStatus.setSiteSystemId(site.getId());
				try {
					// For each generator the order is: running, on load, health, start control,
					// common alarm, panel mode, service alarm, emergency stop, fuel filter, force
					// auto, coolant temperature and tank fuel alert.
					newStatus
							.setGenOneRunning(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(0)));
					newStatus
							.setGenOneOnLoad(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(1)));
					newStatus
							.setGenOneStatus(HealthState
									.getOkFail(siteStatusMessage[0].charAt(2)));
					newStatus
							.setGenOneStartControl(ToggleState
									.getOnOff(siteStatusMessage[0].charAt(3)));
					newStatus
							.setGenOneCommonAlarm(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(4)));
					newStatus
							.setGenOneAmfPanelMode(ModeState
									.value(siteStatusMessage[0].charAt(5)));
					newStatus
							.setGenOneServiceAlarm(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(6)));
					newStatus
							.setGenOneEmergencyStop(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(7)));
					newStatus
							.setGenOneFuelFilter(FilterState
									.getOkWater(siteStatusMessage[0].charAt(8)));
					newStatus
							.setGenOneForceAutoStatus(ToggleState
									.getOffOn(siteStatusMessage[0].charAt(9)));
					newStatus
							.setGenOneCoolantTemperature(TemperatureState
									.getOkHigh(siteStatusMessage[0].charAt(10)));
					newStatus
							.setFuelTankOneLevelAlert(FuelState
									.value(siteStatusMessage[0].charAt(11)));
					newStatus
							.setGenTwoRunning(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(12)));
					newStatus
							.setGenTwoOnLoad(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(13)));
					newStatus
							.setGenTwoStatus(HealthState
									.getOkFail(siteStatusMessage[0].charAt(14)));
					newStatus
							.setGenTwoStartControl(ToggleState
									.getOnOff(siteStatusMessage[0].charAt(15)));
					newStatus
							.setGenTwoCommonAlarm(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(16)));
					newStatus
							.setGenTwoAmfPanelMode(ModeState
									.value(siteStatusMessage[0].charAt(17)));
					newStatus
							.setGenTwoServiceAlarm(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(18)));
					newStatus
							.setGenTwoEmergencyStop(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(19)));
					newStatus
							.setGenTwoFuelFilter(FilterState
									.getOkWater(siteStatusMessage[0].charAt(20)));
					newStatus
							.setGenTwoForceAutoStatus(ToggleState
									.getOffOn(siteStatusMessage[0].charAt(21)));
					newStatus
							.setGenTwoCoolantTemperature(TemperatureState
									.getOkHigh(siteStatusMessage[0].charAt(22)));
					newStatus
							.setFuelTankTwoLevelAlert(FuelState
									.value(siteStatusMessage[0].charAt(23)));
					// The mains character is at position 24 here rather than 3 as in
					// syncSiteStatusB, but '0', '1', '2' and '-' map the same way.
					char mainsOn = siteStatusMessage[0].charAt(24);
					switch (mainsOn) {
					case '0':
						newStatus.setMainsOn(BooleanState.NO);
						newStatus.setMainsOnLoad(BooleanState.NO);
						break;
					case '1':
						newStatus.setMainsOn(BooleanState.YES);
						newStatus.setMainsOnLoad(BooleanState.YES);
						break;
					case '2':
						newStatus.setMainsOn(BooleanState.YES);
						newStatus.setMainsOnLoad(BooleanState.NO);
						break;
					case '-':
						newStatus
								.setMainsOn(BooleanState.SENSOR_DISCONNECTED);
						newStatus
								.setMainsOnLoad(BooleanState.SENSOR_DISCONNECTED);
						break;
					default:
						// TODO Maybe we shouldnt be setting this here?
						newStatus.setMainsOn(BooleanState.UNKNOWN);
						newStatus.setMainsOnLoad(BooleanState.UNKNOWN);
						break;
					}
					newStatus
							.setGeneratorControl(GeneratorControl
									.value(siteStatusMessage[0].charAt(25)));
					newStatus.setShelterDoor(DoorState
							.value(siteStatusMessage[0].charAt(26)));
					// Character 27 is decoded by GeneratorRunType.getContinuousTimed.
					newStatus.setGeneratorRunType(GeneratorRunType
							.getContinuousTimed(siteStatusMessage[0]
									.charAt(27)));

					// Icon colour and faults are applied to direct-access sites as well, as in
					// syncSiteStatusC.
					site.setIconColour(IconColour
							.value(siteStatusMessage[0].charAt(28)));
					FaultType faultType = new FaultType(
							siteStatusMessage[0].charAt(29));
					site.setCriticalFault(faultType.getCriticalFault());
					site.setCallOutPending(faultType.getCallOutPending());
					site.setLowFuel(faultType.getLowFuel());
					site.setMinorFault(faultType.getMinorFault());

					// Fields 1 to 4 are battery one's voltage, charge current, Ah in and Ah out.
					// The Ah fields use the eight-character rule described in syncSiteStatusC.
					if (activateSensor(siteStatusMessage[1])) {
						newStatus.setBatteryOneVoltageSensor(true);
					} else {
						newStatus.setBatteryOneVoltageSensor(false);
						newStatus.setBatteryOneVoltage(getDouble(siteStatusMessage[1]));
					}

					if (activateSensor(siteStatusMessage[2])) {
						newStatus.setBatteryOneChargeCurrentSensor(true);
					} else {
						newStatus.setBatteryOneChargeCurrentSensor(false);
						newStatus.setBatteryOneChargeCurrent(getInteger(siteStatusMessage[2]));
					}

					if (activateSensor(siteStatusMessage[3])) {
						newStatus.setBatteryOneAhInSensor(true);
					} else {
						newStatus.setBatteryOneAhInSensor(false);
						// Low precision messages
						if (siteStatusMessage[3].length() == 8) {
							newStatus.setBatteryOneAhIn(getInteger(siteStatusMessage[3]));
						}
						// Normal messages
						else {
							newStatus.setBatteryOneAhIn(getAmpHours(getDouble(siteStatusMessage[3])));
						}
					}

					if (activateSensor(siteStatusMessage[4])) {
						newStatus.setBatteryOneAhOutSensor(true);
					} else {
						newStatus.setBatteryOneAhOutSensor(false);
						// Low precision messages
						if (siteStatusMessage[4].length() == 8) {
							newStatus.setBatteryOneAhOut(getInteger(siteStatusMessage[4]));
						}
						// Normal messages
						else {
							newStatus.setBatteryOneAhOut(getAmpHours(getDouble(siteStatusMessage[4])));
						}
					}

					if (activateSensor(siteStatusMessage[5])) {
						newStatus.setAmbientTempSensor(true);
					} else {
						newStatus.setAmbientTempSensor(false);
						newStatus.setAmbientTemp(getInteger(siteStatusMessage[5]));
					}

					if (activateSensor(siteStatusMessage[6])) {
						newStatus.setPowerCabinetTempSensor(true);
					} else {
						newStatus.setPowerCabinetTempSensor(false);
						newStatus.setPowerCabinetTemp(getInteger(siteStatusMessage[6]));
					}

					if (activateSensor(siteStatusMessage[7])) {
						newStatus.setBatteryCabinetTempSensor(true);
					} else {
						newStatus.setBatteryCabinetTempSensor(false);
						newStatus.setBatteryCabinetTemp(getInteger(siteStatusMessage[7]));
					}

					// Fields 8 to 11 hold each generator's starter battery voltage and run hours
					// since service, generator one first.
					if (activateSensor(siteStatusMessage[8])) {
						newStatus.setGenOneBatteryVoltageSensor(true);
					} else {
						newStatus.setGenOneBatteryVoltageSensor(false);
						newStatus.setGenOneBatteryVoltage(getDouble(siteStatusMessage[8]));
					}

					if (activateSensor(siteStatusMessage[9])) {
						newStatus.setGenTwoBatteryVoltageSensor(true);
					} else {
						newStatus.setGenTwoBatteryVoltageSensor(false);
						newStatus.setGenTwoBatteryVoltage(getDouble(siteStatusMessage[9]));
					}

					if (activateSensor(siteStatusMessage[10])) {
						newStatus.setGenOneRunHoursSinceServiceSensor(true);
					} else {
						newStatus.setGenOneRunHoursSinceServiceSensor(false);
						newStatus.setGenOneRunHoursSinceService(getInteger(siteStatusMessage[10]));
					}

					if (activateSensor(siteStatusMessage[11])) {
						newStatus.setGenTwoRunHoursSinceServiceSensor(true);
					} else {
						newStatus.setGenTwoRunHoursSinceServiceSensor(false);
						newStatus.setGenTwoRunHoursSinceService(getInteger(siteStatusMessage[11]));
					}

					// Tank one, in field 12, is scaled against tank1 for server sites and against
					// MAX_FUEL_LEVEL for direct-access ones, with the same arithmetic as
					// syncSiteStatusB.
					if (activateSensor(siteStatusMessage[12])) {
						newStatus.setFuelTankOneLevelSensor(true);
					} else {
						newStatus.setFuelTankOneLevelSensor(false);
						if (number == null) {
							if (site.getTank1() == null || getDouble(siteStatusMessage[12]) == null ||
									getDouble(site.getTank1()) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelTankOneLevel((int) ((getDouble(siteStatusMessage[12]) / getDouble(site.getTank1())) * PERCENTAGE));
								newStatus.setFuelTankOneUnits(getInteger(siteStatusMessage[12]));
							}
						} else {
							if (getDouble(siteStatusMessage[12]) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelTankOneLevel((int) ((getDouble(siteStatusMessage[12]) / MAX_FUEL_LEVEL) * PERCENTAGE));
							}
						}
					}

					// Tank two, in field 13, is scaled against the site's tank2 size, so a server
					// site with tank1 set but no tank2 gets a tank one level but no tank two
					// level.
					if (activateSensor(siteStatusMessage[13])) {
						newStatus.setFuelTankTwoLevelSensor(true);
					} else {
						newStatus.setFuelTankTwoLevelSensor(false);
						if (number == null) {
							if (site.getTank2() == null || getDouble(siteStatusMessage[13]) == null ||
									getDouble(site.getTank2()) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelTankTwoLevel((int) ((getDouble(siteStatusMessage[13]) / getDouble(site.getTank2())) * PERCENTAGE));
								newStatus.setFuelTankTwoUnits(getInteger(siteStatusMessage[13]));
							}
						} else {
							if (getDouble(siteStatusMessage[13]) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelTankTwoLevel((int) ((getDouble(siteStatusMessage[13]) / MAX_FUEL_LEVEL) * PERCENTAGE));
							}
						}
					}

					// Fields 14 and 15 are battery two's voltage and charge current, and field 16
					// is the generator start duration.
					if (activateSensor(siteStatusMessage[14])) {
						newStatus.setBatteryTwoVoltageSensor(true);
					} else {
						newStatus.setBatteryTwoVoltageSensor(false);
						newStatus.setBatteryTwoVoltage(getDouble(siteStatusMessage[14]));
					}

					if (activateSensor(siteStatusMessage[15])) {
						newStatus.setBatteryTwoChargeCurrentSensor(true);
					} else {
						newStatus.setBatteryTwoChargeCurrentSensor(false);
						newStatus.setBatteryTwoChargeCurrent(getInteger(siteStatusMessage[15]));
					}

					if (activateSensor(siteStatusMessage[16])) {
						newStatus.setGenStartDurationSensor(true);
					} else {
						newStatus.setGenStartDurationSensor(false);
						newStatus.setGenStartDuration(getInteger(siteStatusMessage[16]));
					}

					if (activateSensor(siteStatusMessage[18])) {
						newStatus.setTimeStampSensor(true);
						newStatus.setTimeStamp(Calendar.getInstance());
					} else {
						newStatus.setTimeStampSensor(false);
						newStatus.setTimeStamp(getCalendar(siteStatusMessage[18]));
					}

				} catch (ArrayIndexOutOfBoundsException ex) {
					logger.debug("ArrayIndexOutOfBoundsException {}", message);
					newStatus.setTimeStampSensor(true);
					newStatus.setTimeStamp(Calendar.getInstance());
				}

				site.setLastUpdate(newStatus.getTimeStamp());
				site.setAlert(newStatus.getAlert(site.getDegreeUnit()));

				// Same duplicate rule as syncSiteStatusB, checked against the stored dual
				// generator row.
				if (status != null && !newStatus.equalsTo(status)) {
					// TODO EDGE CASE
					// identifier is different while time is the same
					newStatus.getTimeStamp().add(Calendar.SECOND, 10);
				} else if (status != null) {
					transactionController.createEntry("Duplicate Status",
							"Duplicate Status received for site "
									+ site.getName(), null,
							newStatus.getTimeStamp());

					siteListener
							.onDuplicate(site, newStatus.getTimeStamp());
					dualGenStatusDao.close();
					siteDao.close();

					logger.info("SYNC SITE STATUS D COMPLETE {}", param);
					return;
				}

				// The dual generator row is stored, then the site with its status type set to
				// DUAL_GENERATOR.
				newStatus = dualGenStatusDao.create(newStatus);
				site = siteDao.update(site);

				logger.debug("SITE STATUS D CREATED {}", newStatus);

				siteListener.onUpdate(site, newStatus);

				if (directSiteListener != null && number != null) {
					directSiteListener.onUpdate(site, newStatus);
				} else if (SiteController.this.siteListener != null) {
					SiteController.this.siteListener.onUpdate(site, newStatus);
				}

				dualGenStatusDao.close();
				siteDao.close();

				logger.info("SYNC SITE STATUS D COMPLETE {}", param);
			}
		});
	}

	/**
	 * Parses the solar power layout into a SolarPowerStatus. Flags are in characters 0 to 13 of
	 * field 0, with 28 and 29 used for server sites; readings are in fields 1 to 16, network
	 * downtime in 17 and the timestamp in 18. Lookup, duplicate handling and dispatch follow
	 * syncSiteStatusB, using the solar power DAO.
	 */
	public synchronized void syncSiteStatusE(final String number,
			final String param, final String message,
			final SiteListener siteListener) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("SYNC SITE STATUS E START {} {}", param, message);
				Site site;
				SolarPowerStatus status;
				SolarPowerStatus newStatus;

				siteDao.open();
				solarPowerStatusDao.open();

				String[] siteStatusMessage = message.split(";");

				if (number != null) {
					site = siteDao.findSiteByNumber(number);
					site.setName(param);
					status = null;
				} else {
					site = siteDao.findSiteByIdentifier(getLong(param));
					if (site == null) {
						return;
					}
					status = solarPowerStatusDao
							.findStatusBySiteSystemIdAndDate(site.getId(),
									getCalendar(siteStatusMessage[18]));
				}

				site.setStatusType(StatusType.SOLAR_POWER);

				newStatus = new SolarPowerStatus();
				newStatus.setSiteSystemId(site.getId());
				try {
					// Characters 0 to 4 are the module alarm, the battery, load and solar
					// breakers, and the LVD trip. Characters 5 and 6 are the SoC 50 and 20 flags,
					// in that order, and 7 to 9 are the two air conditioners and the solar SPD
					// alarm.
					newStatus.setModuleAlarm(HealthState
							.getOkFail(siteStatusMessage[0].charAt(0)));
					newStatus.setBatteryBreaker(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(1)));
					newStatus.setLoadBreaker(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(2)));
					newStatus.setSolarBreaker(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(3)));
					newStatus.setLvdTripped(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(4)));
					newStatus.setSoc50(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(5)));
					newStatus.setSoc20(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(6)));
					newStatus.setAircon1(HealthState
							.getOkFail(siteStatusMessage[0].charAt(7)));
					newStatus.setAircon2(HealthState
							.getOkFail(siteStatusMessage[0].charAt(8)));
					newStatus.setSolarSPDAlarm(HealthState
							.getOkFail(siteStatusMessage[0].charAt(9)));
					newStatus.setModemReset(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(10)));
					newStatus.setBatteryMCB1(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(10)));
					newStatus.setBatteryMCB2(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(11)));
					newStatus.setBatteryMCB3(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(12)));
					newStatus.setBatteryMCB4(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(13)));

					// As in syncSiteStatusB, only server sites take icon colour and fault flags
					// from the message.
					if (number == null) {
						site.setIconColour(IconColour
								.value(siteStatusMessage[0].charAt(28)));
						FaultType faultType = new FaultType(
								siteStatusMessage[0].charAt(29));
						site.setCriticalFault(faultType.getCriticalFault());
						site.setCallOutPending(faultType.getCallOutPending());
						site.setLowFuel(faultType.getLowFuel());
						site.setMinorFault(faultType.getMinorFault());
					}

					if (activateSensor(siteStatusMessage[1])) {
						newStatus.setMainBatteryVoltageSensor(true);
					} else {
						newStatus.setMainBatteryVoltageSensor(false);
						newStatus.setMainBatteryVoltage(getDouble(siteStatusMessage[1]));
					}

					if (activateSensor(siteStatusMessage[2])) {
						newStatus.setBatteryChargeCurrentSensor(true);
					} else {
						newStatus.setBatteryChargeCurrentSensor(false);
						newStatus.setBatteryChargeCurrent(getInteger(siteStatusMessage[2]));
					}

					if (activateSensor(siteStatusMessage[3])) {
						newStatus.setBatteryAhInSensor(true);
					} else {
						newStatus.setBatteryAhInSensor(false);
						// Ah values are read as plain integers in this layout, without the
						// eight-character rule of syncSiteStatusC.
						newStatus.setBatteryAhIn(getInteger(siteStatusMessage[3]));
					}

					if (activateSensor(siteStatusMessage[4])) {
						newStatus.setBatteryAhOutSensor(true);
					} else {
						newStatus.setBatteryAhOutSensor(false);
						newStatus.setBatteryAhOut(getInteger(siteStatusMessage[4]));
					}

					if (activateSensor(siteStatusMessage[5])) {
						newStatus.setBatterySOCSensor(true);
					} else {
						newStatus.setBatterySOCSensor(false);
						// State of charge is parsed with getDouble and stored through
						// setBatterySOCDouble.
						newStatus.setBatterySOCDouble(getDouble(siteStatusMessage[5]));
					}

					if (activateSensor(siteStatusMessage[6])) {
						newStatus.setBatteryTimeRemainingSensor(true);
					} else {
						newStatus.setBatteryTimeRemainingSensor(false);
						// Field 6 is the remaining battery time, read as an integer.
						newStatus.setBatteryTimeRemaining(getInteger(siteStatusMessage[6]));
					}

					if (activateSensor(siteStatusMessage[7])) {
						newStatus.setLoadVoltageSensor(true);
					} else {
						newStatus.setLoadVoltageSensor(false);
						newStatus.setLoadVoltage(getDouble(siteStatusMessage[7]));
					}

					if (activateSensor(siteStatusMessage[8])) {
						newStatus.setLoadCurrentSensor(true);
					} else {
						newStatus.setLoadCurrentSensor(false);
						newStatus.setLoadCurrent(getInteger(siteStatusMessage[8]));
					}

					if (activateSensor(siteStatusMessage[9])) {
						newStatus.setLoadWattsSensor(true);
					} else {
						newStatus.setLoadWattsSensor(false);
						newStatus.setLoadWatts(getInteger(siteStatusMessage[9]));
					}

					if (activateSensor(siteStatusMessage[10])) {
						newStatus.setLoadKWhSensor(true);
					} else {
						newStatus.setLoadKWhSensor(false);
						newStatus.setLoadKWh(getDouble(siteStatusMessage[10]));
					}

					if (activateSensor(siteStatusMessage[11])) {
						newStatus.setAmbientTempSensor(true);
					} else {
						newStatus.setAmbientTempSensor(false);
						newStatus.setAmbientTemp(getInteger(siteStatusMessage[11]));
					}

					if (activateSensor(siteStatusMessage[12])) {
						newStatus.setPowerCabinetTempSensor(true);
					} else {
						newStatus.setPowerCabinetTempSensor(false);
						newStatus.setPowerCabinetTemp(getInteger(siteStatusMessage[12]));
					}

					if (activateSensor(siteStatusMessage[13])) {
						newStatus.setBatteryCabinetTempSensor(true);
					} else {
						newStatus.setBatteryCabinetTempSensor(false);
						newStatus.setBatteryCabinetTemp(getInteger(siteStatusMessage[13]));
					}

					if (activateSensor(siteStatusMessage[14])) {
						newStatus.setAuxSupplyVoltageSensor(true);
					} else {
						newStatus.setAuxSupplyVoltageSensor(false);
						newStatus.setAuxSupplyVoltage(getDouble(siteStatusMessage[14]));
					}

					if (activateSensor(siteStatusMessage[15])) {
						newStatus.setSolarCurrentSensor(true);
					} else {
						newStatus.setSolarCurrentSensor(false);
						newStatus.setSolarCurrent(getInteger(siteStatusMessage[15]));
					}

					if (activateSensor(siteStatusMessage[16])) {
						newStatus.setGeneratorCurrentSensor(true);
					} else {
						newStatus.setGeneratorCurrentSensor(false);
						newStatus.setGeneratorCurrent(getInteger(siteStatusMessage[16]));
					}

					if (activateSensor(siteStatusMessage[17])) {
						newStatus.setNetworkDowntimeSensor(true);
					} else {
						newStatus.setNetworkDowntimeSensor(false);
						// Network downtime is written as hours and minutes and parsed by
						// getCalendarNetworkDowntime into a Calendar. Unparsable text gives null.
						newStatus.setNetworkDowntime(getCalendarNetworkDowntime(siteStatusMessage[17]));
					}

					if (activateSensor(siteStatusMessage[18])) {
						newStatus.setTimeStampSensor(true);
						newStatus.setTimeStamp(Calendar.getInstance());
					} else {
						newStatus.setTimeStampSensor(false);
						newStatus.setTimeStamp(getCalendar(siteStatusMessage[18]));
					}

				} catch (ArrayIndexOutOfBoundsException ex) {
					logger.debug("ArrayIndexOutOfBoundsException {}", message);
					newStatus.setTimeStampSensor(true);
					newStatus.setTimeStamp(Calendar.getInstance());
				}

				site.setLastUpdate(newStatus.getTimeStamp());
				site.setAlert(newStatus.getAlert(site.getDegreeUnit()));

				// Same duplicate rule as syncSiteStatusB, checked against the stored solar power
				// row.
				if (status != null && !newStatus.equalsTo(status)) {
					// TODO EDGE CASE
					// identifier is different while time is the same
					newStatus.getTimeStamp().add(Calendar.SECOND, 10);
				} else if (status != null) {
					transactionController.createEntry("Duplicate Status",
							"Duplicate Status received for site "
									+ site.getName(), null,
							newStatus.getTimeStamp());

					siteListener
							.onDuplicate(site, newStatus.getTimeStamp());
					solarPowerStatusDao.close();
					siteDao.close();

					logger.info("SYNC SITE STATUS E COMPLETE {}", param);
					return;
				}

				// The solar power row is stored, then the site with its status type set to
				// SOLAR_POWER.
				newStatus = solarPowerStatusDao.create(newStatus);
				site = siteDao.update(site);

				logger.debug("SITE STATUS E CREATED {}", newStatus);

				siteListener.onUpdate(site, newStatus);

				if (directSiteListener != null && number != null) {
					directSiteListener.onUpdate(site, newStatus);
				} else if (SiteController.this.siteListener != null) {
					SiteController.this.siteListener.onUpdate(site, newStatus);
				}

				solarPowerStatusDao.close();
				siteDao.close();

				logger.info("SYNC SITE STATUS E COMPLETE {}", param);
			}
		});
	}

	/**
	 * Parses the SNMP status layout into a StatusSNMP. Compared with syncSiteStatusB, most
	 * readings here are doubles, the mains state is at character 24, and fuel is in field 17
	 * rather than 16. Lookup, duplicate handling and dispatch follow syncSiteStatusB, using the
	 * SNMP status DAO.
	 */
	public synchronized void syncSiteStatusG(final String number,
			final String param, final String message,
			final SiteListener siteListener) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("SYNC SITE STATUS G START {} {}", param, message);
				Site site;
				StatusSNMP status;
				StatusSNMP newStatus;

				siteDao.open();
				statusSNMPDao.open();

				String[] siteStatusMessage = message.split(";");

				if (number != null) {
					site = siteDao.findSiteByNumber(number);
					site.setName(param);
					status = null;
				} else {
					site = siteDao.findSiteByIdentifier(getLong(param));
					if (site == null) {
						return;
					}
					status = statusSNMPDao
							.findStatusBySiteSystemIdAndDate(site.getId(),
									getCalendar(siteStatusMessage[18]));
				}

				site.setStatusType(StatusType.STATUS_SNMP);

				newStatus = new StatusSNMP();
				newStatus.setSiteSystemId(site.getId());
				try {
					// Characters 0 to 11 are the generator block shared with syncSiteStatusH and
					// syncSiteStatusJ. Characters 12 to 23 cover the rectifier and solar alarms,
					// the breakers, the load LVD, low fuel, cabinet cooling and the fan.
					newStatus.setGenRunning(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(0)));
					newStatus.setGenOnLoad(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(1)));
					newStatus.setGenStatus(HealthState
							.getOkFail(siteStatusMessage[0].charAt(2)));
					newStatus.setGenStartControl(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(3)));
					newStatus.setGenCommonAlarm(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(4)));
					newStatus.setGenAmfPanelMode(ModeState
							.value(siteStatusMessage[0].charAt(5)));
					newStatus.setGenServiceAlarm(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(6)));
					newStatus.setGenEmergencyStop(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(7)));
					newStatus.setGenFuelFilter(FilterState
							.getOkWater(siteStatusMessage[0].charAt(8)));
					newStatus.setForceAutoStatus(ToggleState
							.getOffOn(siteStatusMessage[0].charAt(9)));
					newStatus.setGenCoolantTemp(TemperatureState
							.getOkHigh(siteStatusMessage[0].charAt(10)));
					newStatus.setFuelLevelAlert(FuelState
							.value(siteStatusMessage[0].charAt(11)));
					newStatus.setRectifierModuleAlarm(HealthState
							.getOkFail(siteStatusMessage[0].charAt(12)));
					newStatus.setMainsSpdAlarm(HealthState
							.getOkFail(siteStatusMessage[0].charAt(13)));
					newStatus.setBatteryBreaker(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(14)));
					newStatus.setLoadBreaker(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(15)));
					newStatus.setSolarBreaker(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(16)));
					newStatus.setSolarSPDAlarm(HealthState
							.getOkFail(siteStatusMessage[0].charAt(17)));
					newStatus.setSolarModuleAlarm(HealthState
							.getOkFail(siteStatusMessage[0].charAt(18)));
					newStatus.setLoadLVD(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(19)));
					newStatus.setLowFuelAlarm(HealthState
							.getOkFail(siteStatusMessage[0].charAt(20)));
					newStatus.setPowerCabinetCooling(HealthState
							.getOkFail(siteStatusMessage[0].charAt(21)));
					newStatus.setBatteryCabinetCooling(HealthState
							.getOkFail(siteStatusMessage[0].charAt(22)));
					newStatus.setFanRunning(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(23)));
					char mainsOn = siteStatusMessage[0].charAt(24);
					switch (mainsOn) {
					case '0':
						newStatus.setMainsOn(BooleanState.NO);
						newStatus.setMainsOnLoad(BooleanState.NO);
						break;
					case '1':
						newStatus.setMainsOn(BooleanState.YES);
						newStatus.setMainsOnLoad(BooleanState.YES);
						break;
					case '2':
						newStatus.setMainsOn(BooleanState.YES);
						newStatus.setMainsOnLoad(BooleanState.NO);
						break;
					case '-':
						newStatus
								.setMainsOn(BooleanState.SENSOR_DISCONNECTED);
						newStatus
								.setMainsOnLoad(BooleanState.SENSOR_DISCONNECTED);
						break;
					default:
						// TODO Maybe we shouldnt be setting this here?
						newStatus.setMainsOn(BooleanState.UNKNOWN);
						newStatus.setMainsOnLoad(BooleanState.UNKNOWN);
						break;
					}
					newStatus.setGenControl(GeneratorControl
							.value(siteStatusMessage[0].charAt(25)));
					newStatus.setShelterDoor(DoorState
							.value(siteStatusMessage[0].charAt(26)));
					newStatus.setBatteryCabinetDoor(DoorState
							.value(siteStatusMessage[0].charAt(27)));
					// Only server sites take icon colour and fault flags, as in syncSiteStatusB.
					if (number == null) {
						site.setIconColour(IconColour
								.value(siteStatusMessage[0].charAt(28)));
						FaultType faultType = new FaultType(
								siteStatusMessage[0].charAt(29));
						site.setCriticalFault(faultType.getCriticalFault());
						site.setCallOutPending(faultType.getCallOutPending());
						site.setLowFuel(faultType.getLowFuel());
						site.setMinorFault(faultType.getMinorFault());
					}

					if (activateSensor(siteStatusMessage[1])) {
						newStatus.setMainBatteryVoltageSensor(true);
					} else {
						newStatus.setMainBatteryVoltageSensor(false);
						newStatus.setMainBatteryVoltage(getDouble(siteStatusMessage[1]));
					}

					if (activateSensor(siteStatusMessage[2])) {
						newStatus.setBatteryChargeCurrentSensor(true);
					} else {
						newStatus.setBatteryChargeCurrentSensor(false);
						// Charge and load currents are parsed with getDouble in this layout, while
						// load watts and AC watts stay integers.
						newStatus.setBatteryChargeCurrent(getDouble(siteStatusMessage[2]));
					}

					if (activateSensor(siteStatusMessage[3])) {
						newStatus.setLoadCurrentSensor(true);
					} else {
						newStatus.setLoadCurrentSensor(false);
						newStatus.setLoadCurrent(getDouble(siteStatusMessage[3]));
					}

					if (activateSensor(siteStatusMessage[4])) {
						newStatus.setLoadWattsSensor(true);
					} else {
						newStatus.setLoadWattsSensor(false);
						newStatus.setLoadWatts(getInteger(siteStatusMessage[4]));
					}

					if (activateSensor(siteStatusMessage[5])) {
						newStatus.setLoadKWhSensor(true);
					} else {
						newStatus.setLoadKWhSensor(false);
						newStatus.setLoadKWh(getDouble(siteStatusMessage[5]));
					}

					// Fields 6 to 9 are the three AC voltages and the AC frequency.
					if (activateSensor(siteStatusMessage[6])) {
						newStatus.setAcVoltageOneSensor(true);
					} else {
						newStatus.setAcVoltageOneSensor(false);
						newStatus.setAcVoltageOne(getDouble(siteStatusMessage[6]));
					}

					if (activateSensor(siteStatusMessage[7])) {
						newStatus.setAcVoltageTwoSensor(true);
					} else {
						newStatus.setAcVoltageTwoSensor(false);
						newStatus.setAcVoltageTwo(getDouble(siteStatusMessage[7]));
					}

					if (activateSensor(siteStatusMessage[8])) {
						newStatus.setAcVoltageThreeSensor(true);
					} else {
						newStatus.setAcVoltageThreeSensor(false);
						newStatus.setAcVoltageThree(getDouble(siteStatusMessage[8]));
					}

					if (activateSensor(siteStatusMessage[9])) {
						newStatus.setAcFrequencySensor(true);
					} else {
						newStatus.setAcFrequencySensor(false);
						newStatus.setAcFrequency(getDouble(siteStatusMessage[9]));
					}

					if (activateSensor(siteStatusMessage[10])) {
						newStatus.setAcWattsSensor(true);
					} else {
						newStatus.setAcWattsSensor(false);
						newStatus.setAcWatts(getInteger(siteStatusMessage[10]));
					}

					if (activateSensor(siteStatusMessage[11])) {
						newStatus.setRectifierCurrentSensor(true);
					} else {
						newStatus.setRectifierCurrentSensor(false);
						newStatus.setRectifierCurrent(getDouble(siteStatusMessage[11]));
					}

					if (activateSensor(siteStatusMessage[12])) {
						newStatus.setAmbientTempSensor(true);
					} else {
						newStatus.setAmbientTempSensor(false);
						newStatus.setAmbientTemp(getDouble(siteStatusMessage[12]));
					}

					if (activateSensor(siteStatusMessage[13])) {
						newStatus.setBatteryCabinetTempSensor(true);
					} else {
						newStatus.setBatteryCabinetTempSensor(false);
						newStatus.setBatteryCabinetTemp(getDouble(siteStatusMessage[13]));
					}

					if (activateSensor(siteStatusMessage[14])) {
						newStatus.setPowerCabinetTempSensor(true);
					} else {
						newStatus.setPowerCabinetTempSensor(false);
						newStatus.setPowerCabinetTemp(getDouble(siteStatusMessage[14]));
					}

					if (activateSensor(siteStatusMessage[15])) {
						newStatus.setGenBatteryVoltageSensor(true);
					} else {
						newStatus.setGenBatteryVoltageSensor(false);
						newStatus.setGenBatteryVoltage(getDouble(siteStatusMessage[15]));
					}

					if (activateSensor(siteStatusMessage[16])) {
						newStatus.setSolarCurrentSensor(true);
					} else {
						newStatus.setSolarCurrentSensor(false);
						newStatus.setSolarCurrent(getDouble(siteStatusMessage[16]));
					}

					if (activateSensor(siteStatusMessage[17])) {
						newStatus.setFuelLevelSensor(true);
					} else {
						newStatus.setFuelLevelSensor(false);
						// Same fuel scaling as syncSiteStatusB, reading field 17.
						if (number == null) {
							if (site.getTank1() == null ||
									getDouble(siteStatusMessage[17]) == null ||
									getDouble(site.getTank1()) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelLevel((int) ((getDouble(siteStatusMessage[17]) / getDouble(site.getTank1())) * PERCENTAGE));
								newStatus.setFuelTankUnits(getInteger(siteStatusMessage[17]));
							}
						}
						else {
							if (getDouble(siteStatusMessage[17]) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelLevel((int) ((getDouble(siteStatusMessage[17]) / MAX_FUEL_LEVEL) * PERCENTAGE));
							}
						}
					}

					if (activateSensor(siteStatusMessage[18])) {
						newStatus.setTimeStampSensor(true);
						newStatus.setTimeStamp(Calendar.getInstance());
					} else {
						newStatus.setTimeStampSensor(false);
						newStatus.setTimeStamp(getCalendar(siteStatusMessage[18]));
					}

				} catch (ArrayIndexOutOfBoundsException ex) {
					logger.debug("ArrayIndexOutOfBoundsException {}", message);
					newStatus.setTimeStampSensor(true);
					newStatus.setTimeStamp(Calendar.getInstance());
				}

				site.setLastUpdate(newStatus.getTimeStamp());
				site.setAlert(newStatus.getAlert(site.getDegreeUnit()));

				// Same duplicate rule as syncSiteStatusB, checked against the stored SNMP row.
				if (status != null && !newStatus.equalsTo(status)) {
					// TODO EDGE CASE
					// identifier is different while time is the same
					newStatus.getTimeStamp().add(Calendar.SECOND, 10);
				} else if (status != null) {
					transactionController.createEntry("Duplicate Status",
							"Duplicate Status received for site "
									+ site.getName(), null,
							newStatus.getTimeStamp());

					siteListener
							.onDuplicate(site, newStatus.getTimeStamp());
					statusSNMPDao.close();
					siteDao.close();

					logger.info("SYNC SITE STATUS G COMPLETE {}", param);
					return;
				}

				// The SNMP row is stored, then the site with its status type set to STATUS_SNMP.
				newStatus = statusSNMPDao.create(newStatus);
				site = siteDao.update(site);

				logger.debug("SITE STATUS G CREATED {}", newStatus);

				siteListener.onUpdate(site, newStatus);

				if (directSiteListener != null && number != null) {
					directSiteListener.onUpdate(site, newStatus);
				} else if (SiteController.this.siteListener != null) {
					SiteController.this.siteListener.onUpdate(site, newStatus);
				}

				statusSNMPDao.close();
				siteDao.close();

				logger.info("SYNC SITE STATUS G COMPLETE {}", param);
			}
		});
	}

	/**
	 * Parses the solar site layout into a StatusSolarSite. Field 0 combines generator flags
	 * (characters 0 to 11), paired alarm states read through ActiveState (12 to 24), and generator
	 * control, door and movement flags (25 to 27). Readings are in fields 1 to 15, fuel in 17 and
	 * the timestamp in 18. Lookup, duplicate handling and dispatch follow syncSiteStatusB, using
	 * the solar site DAO.
	 */
	public synchronized void syncSiteStatusH(final String number,
			final String param, final String message,
			final SiteListener siteListener) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("SYNC SITE STATUS H START {} {}", param, message);
				Site site;
				StatusSolarSite status;
				StatusSolarSite newStatus;

				siteDao.open();
				statusSolarSiteDao.open();

				String[] siteStatusMessage = message.split(";");

				if (number != null) {
					site = siteDao.findSiteByNumber(number);
					site.setName(param);
					status = null;
				} else {
					site = siteDao.findSiteByIdentifier(getLong(param));
					if (site == null) {
						return;
					}
					status = statusSolarSiteDao
							.findStatusBySiteSystemIdAndDate(site.getId(),
									getCalendar(siteStatusMessage[18]));
				}

				site.setStatusType(StatusType.STATUS_SOLAR_SITE);

				newStatus = new StatusSolarSite();
				newStatus.setSiteSystemId(site.getId());
				try {
					newStatus.setGenRunning(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(0)));
					newStatus.setGenOnLoad(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(1)));
					newStatus.setGenStatus(HealthState
							.getOkFail(siteStatusMessage[0].charAt(2)));
					newStatus.setGenStartControl(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(3)));
					newStatus.setGenCommonAlarm(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(4)));
					newStatus.setGenAmfPanelMode(ModeState
							.value(siteStatusMessage[0].charAt(5)));
					newStatus.setGenServiceAlarm(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(6)));
					newStatus.setGenEmergencyStop(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(7)));
					newStatus.setGenFuelFilter(FilterState
							.getOkWater(siteStatusMessage[0].charAt(8)));
					newStatus.setForceAutoStatus(ToggleState
							.getOffOn(siteStatusMessage[0].charAt(9)));
					newStatus.setGenCoolantTemp(TemperatureState
							.getOkHigh(siteStatusMessage[0].charAt(10)));
					newStatus.setFuelLevelAlert(FuelState
							.value(siteStatusMessage[0].charAt(11)));
					// From here to character 24, alarms go through getOkActive, and each One/Two
					// pair sits on adjacent characters.
					newStatus.setBatteryTempAlarmOne(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(12)));
					newStatus.setBatteryTempAlarmTwo(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(13)));
					newStatus.setControllerTempAlarmOne(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(14)));
					newStatus.setControllerTempAlarmTwo(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(15)));
					newStatus.setBatteryOverVoltsAlarmOne(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(16)));
					newStatus.setBatteryOverVoltsAlarmTwo(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(17)));
					newStatus.setPvOverVoltsAlarmOne(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(18)));
					newStatus.setPvOverVoltsAlarmTwo(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(19)));
					newStatus.setBatteryOverChargeAlarmOne(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(20)));
					newStatus.setBatteryOverChargeAlarmTwo(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(21)));
					newStatus.setPowerCabinetTempAlarm(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(22)));
					newStatus.setBatteryCabinetTempAlarm(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(23)));
					newStatus.setSolarModuleAlarm(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(24)));
					newStatus.setGenControl(GeneratorControl
							.value(siteStatusMessage[0].charAt(25)));
					newStatus.setShelterDoor(DoorState
							.value(siteStatusMessage[0].charAt(26)));
					// Character 27 is the movement state, decoded by MovementState.getNoneActive.
					newStatus.setMovementDetected(MovementState
							.getNoneActive(siteStatusMessage[0].charAt(27)));
					// Only server sites take icon colour and fault flags from the message.
					if (number == null) {
						site.setIconColour(IconColour
								.value(siteStatusMessage[0].charAt(28)));
						FaultType faultType = new FaultType(
								siteStatusMessage[0].charAt(29));
						site.setCriticalFault(faultType.getCriticalFault());
						site.setCallOutPending(faultType.getCallOutPending());
						site.setLowFuel(faultType.getLowFuel());
						site.setMinorFault(faultType.getMinorFault());
					}

					if (activateSensor(siteStatusMessage[1])) {
						newStatus.setMainBatteryVoltageSensor(true);
					} else {
						newStatus.setMainBatteryVoltageSensor(false);
						newStatus.setMainBatteryVoltage(getDouble(siteStatusMessage[1]));
					}

					if (activateSensor(siteStatusMessage[2])) {
						newStatus.setBatteryChargeCurrentSensor(true);
					} else {
						newStatus.setBatteryChargeCurrentSensor(false);
						newStatus.setBatteryChargeCurrent(getDouble(siteStatusMessage[2]));
					}

					if (activateSensor(siteStatusMessage[3])) {
						newStatus.setLoadCurrentSensor(true);
					} else {
						newStatus.setLoadCurrentSensor(false);
						newStatus.setLoadCurrent(getDouble(siteStatusMessage[3]));
					}

					// Fields 4 to 13 come in One/Two pairs: PV input volts, PV input current,
					// battery SoC, controller temperature and battery cabinet temperature, all
					// parsed as doubles.
					if (activateSensor(siteStatusMessage[4])) {
						newStatus.setPvInputVoltsOneSensor(true);
					} else {
						newStatus.setPvInputVoltsOneSensor(false);
						newStatus.setPvInputVoltsOne(getDouble(siteStatusMessage[4]));
					}

					if (activateSensor(siteStatusMessage[5])) {
						newStatus.setPvInputVoltsTwoSensor(true);
					} else {
						newStatus.setPvInputVoltsTwoSensor(false);
						newStatus.setPvInputVoltsTwo(getDouble(siteStatusMessage[5]));
					}

					if (activateSensor(siteStatusMessage[6])) {
						newStatus.setPvInputCurrentOneSensor(true);
					} else {
						newStatus.setPvInputCurrentOneSensor(false);
						newStatus.setPvInputCurrentOne(getDouble(siteStatusMessage[6]));
					}

					if (activateSensor(siteStatusMessage[7])) {
						newStatus.setPvInputCurrentTwoSensor(true);
					} else {
						newStatus.setPvInputCurrentTwoSensor(false);
						newStatus.setPvInputCurrentTwo(getDouble(siteStatusMessage[7]));
					}

					if (activateSensor(siteStatusMessage[8])) {
						newStatus.setBatterySOCOneSensor(true);
					} else {
						newStatus.setBatterySOCOneSensor(false);
						newStatus.setBatterySOCOne(getDouble(siteStatusMessage[8]));
					}

					if (activateSensor(siteStatusMessage[9])) {
						newStatus.setBatterySOCTwoSensor(true);
					} else {
						newStatus.setBatterySOCTwoSensor(false);
						newStatus.setBatterySOCTwo(getDouble(siteStatusMessage[9]));
					}

					if (activateSensor(siteStatusMessage[10])) {
						newStatus.setControllerTempOneSensor(true);
					} else {
						newStatus.setControllerTempOneSensor(false);
						newStatus.setControllerTempOne(getDouble(siteStatusMessage[10]));
					}

					if (activateSensor(siteStatusMessage[11])) {
						newStatus.setControllerTempTwoSensor(true);
					} else {
						newStatus.setControllerTempTwoSensor(false);
						newStatus.setControllerTempTwo(getDouble(siteStatusMessage[11]));
					}

					if (activateSensor(siteStatusMessage[12])) {
						newStatus.setBatteryCabinetTempOneSensor(true);
					} else {
						newStatus.setBatteryCabinetTempOneSensor(false);
						newStatus.setBatteryCabinetTempOne(getDouble(siteStatusMessage[12]));
					}

					if (activateSensor(siteStatusMessage[13])) {
						newStatus.setBatteryCabinetTempTwoSensor(true);
					} else {
						newStatus.setBatteryCabinetTempTwoSensor(false);
						newStatus.setBatteryCabinetTempTwo(getDouble(siteStatusMessage[13]));
					}

					if (activateSensor(siteStatusMessage[14])) {
						newStatus.setEnvironmentTempSensor(true);
					} else {
						newStatus.setEnvironmentTempSensor(false);
						newStatus.setEnvironmentTemp(getDouble(siteStatusMessage[14]));
					}

					if (activateSensor(siteStatusMessage[15])) {
						newStatus.setGenBatteryVoltageSensor(true);
					} else {
						newStatus.setGenBatteryVoltageSensor(false);
						newStatus.setGenBatteryVoltage(getDouble(siteStatusMessage[15]));
					}

					// Fuel is read from field 17 in this layout and scaled as in syncSiteStatusB.
					if (activateSensor(siteStatusMessage[17])) {
						newStatus.setFuelLevelSensor(true);
					} else {
						newStatus.setFuelLevelSensor(false);
						if (number == null) {
							if (site.getTank1() == null ||
									getDouble(siteStatusMessage[17]) == null ||
									getDouble(site.getTank1()) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelLevel((int) ((getDouble(siteStatusMessage[17]) / getDouble(site.getTank1())) * PERCENTAGE));
								newStatus.setFuelTankUnits(getInteger(siteStatusMessage[17]));
							}
						}
						else {
							if (getDouble(siteStatusMessage[17]) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelLevel((int) ((getDouble(siteStatusMessage[17]) / MAX_FUEL_LEVEL) * PERCENTAGE));
							}
						}
					}

					if (activateSensor(siteStatusMessage[18])) {
						newStatus.setTimeStampSensor(true);
						newStatus.setTimeStamp(Calendar.getInstance());
					} else {
						newStatus.setTimeStampSensor(false);
						newStatus.setTimeStamp(getCalendar(siteStatusMessage[18]));
					}

				} catch (ArrayIndexOutOfBoundsException ex) {
					logger.debug("ArrayIndexOutOfBoundsException {}", message);
					newStatus.setTimeStampSensor(true);
					newStatus.setTimeStamp(Calendar.getInstance());
				}

				site.setLastUpdate(newStatus.getTimeStamp());
				site.setAlert(newStatus.getAlert(site.getDegreeUnit()));

				// Same duplicate rule as syncSiteStatusB, checked against the stored solar site
				// row.
				if (status != null && !newStatus.equalsTo(status)) {
					// TODO EDGE CASE
					// identifier is different while time is the same
					newStatus.getTimeStamp().add(Calendar.SECOND, 10);
				} else if (status != null) {
					transactionController.createEntry("Duplicate Status",
							"Duplicate Status received for site "
									+ site.getName(), null,
							newStatus.getTimeStamp());

					siteListener
							.onDuplicate(site, newStatus.getTimeStamp());
					statusSolarSiteDao.close();
					siteDao.close();

					logger.info("SYNC SITE STATUS H COMPLETE {}", param);
					return;
				}

				// The solar site row is stored, then the site with its status type set to
				// STATUS_SOLAR_SITE.
				newStatus = statusSolarSiteDao.create(newStatus);
				site = siteDao.update(site);

				logger.debug("SITE STATUS H CREATED {}", newStatus);

				siteListener.onUpdate(site, newStatus);

				if (directSiteListener != null && number != null) {
					directSiteListener.onUpdate(site, newStatus);
				} else if (SiteController.this.siteListener != null) {
					SiteController.this.siteListener.onUpdate(site, newStatus);
				}

				statusSolarSiteDao.close();
				siteDao.close();

				logger.info("SYNC SITE STATUS H COMPLETE {}", param);
			}
		});
	}

	/**
	 * Parses the dual generator SNMP layout into a DualGeneratorSNMPStatus. Field 0 uses the same
	 * positions as syncSiteStatusD up to character 26, with a module alarm at 27 in place of the
	 * run type. Readings are doubles in fields 1 to 15, except that load watts is an integer, and
	 * the two tank readings are in fields 16 and 17. Lookup, duplicate handling and dispatch
	 * follow syncSiteStatusB, using the dual generator SNMP DAO.
	 */
	public synchronized void syncSiteStatusF(final String number,
			final String param, final String message,
			final SiteListener siteListener) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("SYNC SITE STATUS F START {} {}", param, message);
				Site site;
				DualGeneratorSNMPStatus status;
				DualGeneratorSNMPStatus newStatus;

				siteDao.open();
				dualGenSNMPStatusDao.open();

				String[] siteStatusMessage = message.split(";");

				if (number != null) {
					site = siteDao.findSiteByNumber(number);
					site.setName(param);
					status = null;
				} else {
					site = siteDao.findSiteByIdentifier(getLong(param));
					if (site == null) {
						return;
					}
					status = dualGenSNMPStatusDao
							.findDualGenSNMPStatusBySiteSystemIdAndDate(
									site.getId(),
									getCalendar(siteStatusMessage[18]));
				}

				site.setStatusType(StatusType.DUAL_GENERATOR_SNMP);

				newStatus = new DualGeneratorSNMPStatus();
				newStatus.setSiteSystemId(site.getId());
				try {
					newStatus
							.setGenOneRunning(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(0)));
					newStatus
							.setGenOneOnLoad(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(1)));
					newStatus
							.setGenOneStatus(HealthState
									.getOkFail(siteStatusMessage[0].charAt(2)));
					newStatus
							.setGenOneStartControl(ToggleState
									.getOnOff(siteStatusMessage[0].charAt(3)));
					newStatus
							.setGenOneCommonAlarm(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(4)));
					newStatus
							.setGenOneAmfPanelMode(ModeState
									.value(siteStatusMessage[0].charAt(5)));
					newStatus
							.setGenOneServiceAlarm(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(6)));
					newStatus
							.setGenOneEmergencyStop(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(7)));
					newStatus
							.setGenOneFuelFilter(FilterState
									.getOkWater(siteStatusMessage[0].charAt(8)));
					newStatus
							.setGenOneForceAutoStatus(ToggleState
									.getOffOn(siteStatusMessage[0].charAt(9)));
					newStatus
							.setGenOneCoolantTemperature(TemperatureState
									.getOkHigh(siteStatusMessage[0].charAt(10)));
					newStatus
							.setFuelTankOneLevelAlert(FuelState
									.value(siteStatusMessage[0].charAt(11)));
					newStatus
							.setGenTwoRunning(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(12)));
					newStatus
							.setGenTwoOnLoad(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(13)));
					newStatus
							.setGenTwoStatus(HealthState
									.getOkFail(siteStatusMessage[0].charAt(14)));
					newStatus
							.setGenTwoStartControl(ToggleState
									.getOnOff(siteStatusMessage[0].charAt(15)));
					newStatus
							.setGenTwoCommonAlarm(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(16)));
					newStatus
							.setGenTwoAmfPanelMode(ModeState
									.value(siteStatusMessage[0].charAt(17)));
					newStatus
							.setGenTwoServiceAlarm(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(18)));
					newStatus
							.setGenTwoEmergencyStop(BooleanState
									.getNoYes(siteStatusMessage[0].charAt(19)));
					newStatus
							.setGenTwoFuelFilter(FilterState
									.getOkWater(siteStatusMessage[0].charAt(20)));
					newStatus
							.setGenTwoForceAutoStatus(ToggleState
									.getOffOn(siteStatusMessage[0].charAt(21)));
					newStatus
							.setGenTwoCoolantTemperature(TemperatureState
									.getOkHigh(siteStatusMessage[0].charAt(22)));
					newStatus
							.setFuelTankTwoLevelAlert(FuelState
									.value(siteStatusMessage[0].charAt(23)));
					// The mains state is at character 24, decoded the same way as in the other
					// layouts.
					char mainsOn = siteStatusMessage[0].charAt(24);
					switch (mainsOn) {
					case '0':
						newStatus.setMainsOn(BooleanState.NO);
						newStatus.setMainsOnLoad(BooleanState.NO);
						break;
					case '1':
						newStatus.setMainsOn(BooleanState.YES);
						newStatus.setMainsOnLoad(BooleanState.YES);
						break;
					case '2':
						newStatus.setMainsOn(BooleanState.YES);
						newStatus.setMainsOnLoad(BooleanState.NO);
						break;
					case '-':
						newStatus
								.setMainsOn(BooleanState.SENSOR_DISCONNECTED);
						newStatus
								.setMainsOnLoad(BooleanState.SENSOR_DISCONNECTED);
						break;
					default:
						// TODO Maybe we shouldnt be setting this here?
						newStatus.setMainsOn(BooleanState.UNKNOWN);
						newStatus.setMainsOnLoad(BooleanState.UNKNOWN);
						break;
					}
					newStatus
							.setGeneratorControl(GeneratorControl
									.value(siteStatusMessage[0].charAt(25)));
					newStatus.setShelterDoor(DoorState
							.value(siteStatusMessage[0].charAt(26)));
					newStatus.setModuleAlarm(HealthState
							.getOkFail(siteStatusMessage[0].charAt(27)));

					// Unlike syncSiteStatusD, this layout sets icon colour and fault flags only
					// for server sites.
					if (number == null) {
						site.setIconColour(IconColour
								.value(siteStatusMessage[0].charAt(28)));
						FaultType faultType = new FaultType(
								siteStatusMessage[0].charAt(29));
						site.setCriticalFault(faultType.getCriticalFault());
						site.setCallOutPending(faultType.getCallOutPending());
						site.setLowFuel(faultType.getLowFuel());
						site.setMinorFault(faultType.getMinorFault());
					}

					if (activateSensor(siteStatusMessage[1])) {
						newStatus.setMainBatteryVoltageSensor(true);
					} else {
						newStatus.setMainBatteryVoltageSensor(false);
						newStatus.setMainBatteryVoltage(getDouble(siteStatusMessage[1]));
					}

					if (activateSensor(siteStatusMessage[2])) {
						newStatus.setBatteryChargeCurrentSensor(true);
					} else {
						newStatus.setBatteryChargeCurrentSensor(false);
						newStatus.setBatteryChargeCurrent(getDouble(siteStatusMessage[2]));
					}

					if (activateSensor(siteStatusMessage[3])) {
						newStatus.setLoadCurrentSensor(true);
					} else {
						newStatus.setLoadCurrentSensor(false);
						newStatus.setLoadCurrent(getDouble(siteStatusMessage[3]));
					}

					if (activateSensor(siteStatusMessage[4])) {
						newStatus.setLoadWattsSensor(true);
					} else {
						newStatus.setLoadWattsSensor(false);
						newStatus.setLoadWatts(getInteger(siteStatusMessage[4]));
					}

					if (activateSensor(siteStatusMessage[5])) {
						newStatus.setLoadKWhSensor(true);
					} else {
						newStatus.setLoadKWhSensor(false);
						newStatus.setLoadKWh(getDouble(siteStatusMessage[5]));
					}

					// Fields 6 to 10 are the three AC voltages, the AC frequency and the rectifier
					// current.
					if (activateSensor(siteStatusMessage[6])) {
						newStatus.setAcVoltageOneSensor(true);
					} else {
						newStatus.setAcVoltageOneSensor(false);
						newStatus.setAcVoltageOne(getDouble(siteStatusMessage[6]));
					}

					if (activateSensor(siteStatusMessage[7])) {
						newStatus.setAcVoltageTwoSensor(true);
					} else {
						newStatus.setAcVoltageTwoSensor(false);
						newStatus.setAcVoltageTwo(getDouble(siteStatusMessage[7]));
					}

					if (activateSensor(siteStatusMessage[8])) {
						newStatus.setAcVoltageThreeSensor(true);
					} else {
						newStatus.setAcVoltageThreeSensor(false);
						newStatus.setAcVoltageThree(getDouble(siteStatusMessage[8]));
					}

					if (activateSensor(siteStatusMessage[9])) {
						newStatus.setAcFrequencySensor(true);
					} else {
						newStatus.setAcFrequencySensor(false);
						newStatus.setAcFrequency(getDouble(siteStatusMessage[9]));
					}

					if (activateSensor(siteStatusMessage[10])) {
						newStatus.setRectifierCurrentSensor(true);
					} else {
						newStatus.setRectifierCurrentSensor(false);
						newStatus.setRectifierCurrent(getDouble(siteStatusMessage[10]));
					}

					if (activateSensor(siteStatusMessage[11])) {
						newStatus.setAmbientTempSensor(true);
					} else {
						newStatus.setAmbientTempSensor(false);
						newStatus.setAmbientTemp(getDouble(siteStatusMessage[11]));
					}

					if (activateSensor(siteStatusMessage[12])) {
						newStatus.setBatteryCabinetTempSensor(true);
					} else {
						newStatus.setBatteryCabinetTempSensor(false);
						newStatus.setBatteryCabinetTemp(getDouble(siteStatusMessage[12]));
					}

					if (activateSensor(siteStatusMessage[13])) {
						newStatus.setPowerCabinetTempSensor(true);
					} else {
						newStatus.setPowerCabinetTempSensor(false);
						newStatus.setPowerCabinetTemp(getDouble(siteStatusMessage[13]));
					}

					// Fields 14 and 15 are the starter battery voltages for generator one and
					// generator two.
					if (activateSensor(siteStatusMessage[14])) {
						newStatus.setGenOneBatteryVoltageSensor(true);
					} else {
						newStatus.setGenOneBatteryVoltageSensor(false);
						newStatus.setGenOneBatteryVoltage(getDouble(siteStatusMessage[14]));
					}

					if (activateSensor(siteStatusMessage[15])) {
						newStatus.setGenTwoBatteryVoltageSensor(true);
					} else {
						newStatus.setGenTwoBatteryVoltageSensor(false);
						newStatus.setGenTwoBatteryVoltage(getDouble(siteStatusMessage[15]));
					}

					// Tank scaling is as in syncSiteStatusD, with tank one in field 16 against
					// tank1 and tank two in field 17 against tank2.
					if (activateSensor(siteStatusMessage[16])) {
						newStatus.setFuelTankOneLevelSensor(true);
					} else {
						newStatus.setFuelTankOneLevelSensor(false);
						if (number == null) {
							if (site.getTank1() == null || getDouble(siteStatusMessage[16]) == null ||
									getDouble(site.getTank1()) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelTankOneLevel((int) ((getDouble(siteStatusMessage[16]) / getDouble(site.getTank1())) * PERCENTAGE));
								newStatus.setFuelTankOneUnits(getInteger(siteStatusMessage[16]));
							}
						} else {
							if (getDouble(siteStatusMessage[16]) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelTankOneLevel((int) ((getDouble(siteStatusMessage[16]) / MAX_FUEL_LEVEL) * PERCENTAGE));
							}
						}
					}

					if (activateSensor(siteStatusMessage[17])) {
						newStatus.setFuelTankTwoLevelSensor(true);
					} else {
						newStatus.setFuelTankTwoLevelSensor(false);
						if (number == null) {
							if (site.getTank2() == null || getDouble(siteStatusMessage[17]) == null ||
									getDouble(site.getTank2()) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelTankTwoLevel((int) ((getDouble(siteStatusMessage[17]) / getDouble(site.getTank2())) * PERCENTAGE));
								newStatus.setFuelTankTwoUnits(getInteger(siteStatusMessage[17]));
							}
						} else {
							if (getDouble(siteStatusMessage[17]) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelTankTwoLevel((int) ((getDouble(siteStatusMessage[17]) / MAX_FUEL_LEVEL) * PERCENTAGE));
							}
						}
					}

					if (activateSensor(siteStatusMessage[18])) {
						newStatus.setTimeStampSensor(true);
						newStatus.setTimeStamp(Calendar.getInstance());
					} else {
						newStatus.setTimeStampSensor(false);
						newStatus.setTimeStamp(getCalendar(siteStatusMessage[18]));
					}

				} catch (ArrayIndexOutOfBoundsException ex) {
					logger.debug("ArrayIndexOutOfBoundsException {}", message);
					newStatus.setTimeStampSensor(true);
					newStatus.setTimeStamp(Calendar.getInstance());
				}

				site.setLastUpdate(newStatus.getTimeStamp());
				site.setAlert(newStatus.getAlert(site.getDegreeUnit()));

				// Same duplicate rule as syncSiteStatusB, checked against the stored dual
				// generator SNMP row.
				if (status != null && !newStatus.equalsTo(status)) {
					// TODO EDGE CASE
					// identifier is different while time is the same
					newStatus.getTimeStamp().add(Calendar.SECOND, 10);
				} else if (status != null) {
					transactionController.createEntry("Duplicate Status",
							"Duplicate Status received for site "
									+ site.getName(), null,
							newStatus.getTimeStamp());

					siteListener
							.onDuplicate(site, newStatus.getTimeStamp());
					dualGenSNMPStatusDao.close();
					siteDao.close();

					logger.info("SYNC SITE STATUS F COMPLETE {}", param);
					return;
				}

				// The row is stored, then the site with its status type set to
				// DUAL_GENERATOR_SNMP.
				newStatus = dualGenSNMPStatusDao.create(newStatus);
				site = siteDao.update(site);

				logger.debug("SITE STATUS F CREATED {}", newStatus);

				siteListener.onUpdate(site, newStatus);

				if (directSiteListener != null && number != null) {
					directSiteListener.onUpdate(site, newStatus);
				} else if (SiteController.this.siteListener != null) {
					SiteController.this.siteListener.onUpdate(site, newStatus);
				}

				dualGenSNMPStatusDao.close();
				siteDao.close();

				logger.info("SYNC SITE STATUS F COMPLETE {}", param);
			}
		});
	}

	/**
	 * Parses message layout J into a StatusMessageJ. Field 0 has generator flags at characters 0
	 * to 11, smoke, water, air conditioning, movement and module failure at 12 to 17, the second
	 * fuel alert at 23, mains at 24, generator control at 25 and the two doors at 26 and 27.
	 * Readings are in fields 1 to 15, the two fuel levels in 16 and 17 and the timestamp in 18.
	 */
	public synchronized void syncSiteStatusJ(final String number,
			final String param, final String message,
			final SiteListener siteListener) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("SYNC SITE STATUS J START {} {}", param, message);
				Site site;
				StatusMessageJ status;
				StatusMessageJ newStatus;

				siteDao.open();
				statusMessageJDao.open();

				String[] siteStatusMessage = message.split(";");

				if (number != null) {
					site = siteDao.findSiteByNumber(number);
					site.setName(param);
					status = null;
				} else {
					site = siteDao.findSiteByIdentifier(getLong(param));
					if (site == null) {
						return;
					}
					status = statusMessageJDao
							.findStatusBySiteSystemIdAndDate(site.getId(),
									getCalendar(siteStatusMessage[18]));
				}

				site.setStatusType(StatusType.STATUS_MESSAGE_J);

				newStatus = new StatusMessageJ();
				newStatus.setSiteSystemId(site.getId());
				try {
					newStatus.setGenRunning(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(0)));
					newStatus.setGenOnLoad(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(1)));
					newStatus.setGenStatus(HealthState
							.getOkFail(siteStatusMessage[0].charAt(2)));
					newStatus.setGenStartControl(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(3)));
					newStatus.setGenCommonAlarm(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(4)));
					newStatus.setGenAmfPanelMode(ModeState
							.value(siteStatusMessage[0].charAt(5)));
					newStatus.setGenServiceAlarm(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(6)));
					newStatus.setGenEmergencyStop(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(7)));
					newStatus.setGenFuelFilter(FilterState
							.getOkWater(siteStatusMessage[0].charAt(8)));
					newStatus.setForceAutoStatus(ToggleState
							.getOffOn(siteStatusMessage[0].charAt(9)));
					newStatus.setGenCoolantTemp(TemperatureState
							.getOkHigh(siteStatusMessage[0].charAt(10)));
					newStatus.setFuelLevelAlertOne(FuelState
							.value(siteStatusMessage[0].charAt(11)));
					newStatus.setSmokeAlarm(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(12)));
					newStatus.setWaterAlarm(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(13)));
					newStatus.setAirConRunningOne(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(14)));
					newStatus.setAirConRunningTwo(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(15)));
					newStatus.setMovementDetected(MovementState
							.getNoneActive(siteStatusMessage[0].charAt(16)));
					newStatus.setModuleFailureAlarm(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(17)));
					// The second fuel alert comes from character 23, next to the mains state.
					newStatus.setFuelLevelAlertTwo(FuelState
							.value(siteStatusMessage[0].charAt(23)));
					char mainsOn = siteStatusMessage[0].charAt(24);
					switch (mainsOn) {
					case '0':
						newStatus.setMainsOn(BooleanState.NO);
						newStatus.setMainsOnLoad(BooleanState.NO);
						break;
					case '1':
						newStatus.setMainsOn(BooleanState.YES);
						newStatus.setMainsOnLoad(BooleanState.YES);
						break;
					case '2':
						newStatus.setMainsOn(BooleanState.YES);
						newStatus.setMainsOnLoad(BooleanState.NO);
						break;
					case '-':
						newStatus
								.setMainsOn(BooleanState.SENSOR_DISCONNECTED);
						newStatus
								.setMainsOnLoad(BooleanState.SENSOR_DISCONNECTED);
						break;
					default:
						// TODO Maybe we shouldnt be setting this here?
						newStatus.setMainsOn(BooleanState.UNKNOWN);
						newStatus.setMainsOnLoad(BooleanState.UNKNOWN);
						break;
					}
					newStatus.setGenControl(GeneratorControl
							.value(siteStatusMessage[0].charAt(25)));
					// Characters 26 and 27 are the internal and external doors, in that order.
					newStatus.setInternalDoor(DoorState
							.value(siteStatusMessage[0].charAt(26)));
					newStatus.setExternalDoor(DoorState
							.value(siteStatusMessage[0].charAt(27)));

					// Only server sites take icon colour and fault flags from the message.
					if (number == null) {
						site.setIconColour(IconColour
								.value(siteStatusMessage[0].charAt(28)));
						FaultType faultType = new FaultType(
								siteStatusMessage[0].charAt(29));
						site.setCriticalFault(faultType.getCriticalFault());
						site.setCallOutPending(faultType.getCallOutPending());
						site.setLowFuel(faultType.getLowFuel());
						site.setMinorFault(faultType.getMinorFault());
					}

					if (activateSensor(siteStatusMessage[1])) {
						newStatus.setMainBatteryVoltageSensor(true);
					} else {
						newStatus.setMainBatteryVoltageSensor(false);
						newStatus.setMainBatteryVoltage(getDouble(siteStatusMessage[1]));
					}

					if (activateSensor(siteStatusMessage[2])) {
						newStatus.setBatteryChargeCurrentSensor(true);
					} else {
						newStatus.setBatteryChargeCurrentSensor(false);
						newStatus.setBatteryChargeCurrent(getDouble(siteStatusMessage[2]));
					}

					if (activateSensor(siteStatusMessage[3])) {
						newStatus.setLoadCurrentSensor(true);
					} else {
						newStatus.setLoadCurrentSensor(false);
						newStatus.setLoadCurrent(getDouble(siteStatusMessage[3]));
					}

					if (activateSensor(siteStatusMessage[4])) {
						newStatus.setBatteryAhInSensor(true);
					} else {
						newStatus.setBatteryAhInSensor(false);
						newStatus.setBatteryAhIn(getInteger(siteStatusMessage[4]));
					}

					if (activateSensor(siteStatusMessage[5])) {
						newStatus.setBatteryAhOutSensor(true);
					} else {
						newStatus.setBatteryAhOutSensor(false);
						newStatus.setBatteryAhOut(getInteger(siteStatusMessage[5]));
					}

					// Fields 6 to 11 are the three AC voltages followed by the three AC currents,
					// and fields 12 to 14 are the two air-conditioner temperatures and the shelter
					// temperature.
					if (activateSensor(siteStatusMessage[6])) {
						newStatus.setAcVoltageOneSensor(true);
					} else {
						newStatus.setAcVoltageOneSensor(false);
						newStatus.setAcVoltageOne(getDouble(siteStatusMessage[6]));
					}

					if (activateSensor(siteStatusMessage[7])) {
						newStatus.setAcVoltageTwoSensor(true);
					} else {
						newStatus.setAcVoltageTwoSensor(false);
						newStatus.setAcVoltageTwo(getDouble(siteStatusMessage[7]));
					}

					if (activateSensor(siteStatusMessage[8])) {
						newStatus.setAcVoltageThreeSensor(true);
					} else {
						newStatus.setAcVoltageThreeSensor(false);
						newStatus.setAcVoltageThree(getDouble(siteStatusMessage[8]));
					}

					if (activateSensor(siteStatusMessage[9])) {
						newStatus.setAcCurrentOneSensor(true);
					} else {
						newStatus.setAcCurrentOneSensor(false);
						newStatus.setAcCurrentOne(getDouble(siteStatusMessage[9]));
					}

					if (activateSensor(siteStatusMessage[10])) {
						newStatus.setAcCurrentTwoSensor(true);
					} else {
						newStatus.setAcCurrentTwoSensor(false);
						newStatus.setAcCurrentTwo(getDouble(siteStatusMessage[10]));
					}

					if (activateSensor(siteStatusMessage[11])) {
						newStatus.setAcCurrentThreeSensor(true);
					} else {
						newStatus.setAcCurrentThreeSensor(false);
						newStatus.setAcCurrentThree(getDouble(siteStatusMessage[11]));
					}

					if (activateSensor(siteStatusMessage[12])) {
						newStatus.setAirconTempOneSensor(true);
					} else {
						newStatus.setAirconTempOneSensor(false);
						newStatus.setAirconTempOne(getDouble(siteStatusMessage[12]));
					}

					if (activateSensor(siteStatusMessage[13])) {
						newStatus.setAirconTempTwoSensor(true);
					} else {
						newStatus.setAirconTempTwoSensor(false);
						newStatus.setAirconTempTwo(getDouble(siteStatusMessage[13]));
					}

					if (activateSensor(siteStatusMessage[14])) {
						newStatus.setShelterTempSensor(true);
					} else {
						newStatus.setShelterTempSensor(false);
						newStatus.setShelterTemp(getDouble(siteStatusMessage[14]));
					}

					if (activateSensor(siteStatusMessage[15])) {
						newStatus.setGenBatteryVoltageSensor(true);
					} else {
						newStatus.setGenBatteryVoltageSensor(false);
						newStatus.setGenBatteryVoltage(getDouble(siteStatusMessage[15]));
					}

					// Two tanks: for server sites, field 16 is scaled against tank1 and field 17
					// against tank2; for direct-access sites both are scaled against
					// MAX_FUEL_LEVEL.
					if (activateSensor(siteStatusMessage[16])) {
						newStatus.setFuelLevelOneSensor(true);
					} else {
						newStatus.setFuelLevelOneSensor(false);
						if (number == null) {
							if (site.getTank1() == null ||
									getDouble(siteStatusMessage[16]) == null ||
									getDouble(site.getTank1()) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelLevelOne((int) ((getDouble(siteStatusMessage[16]) / getDouble(site.getTank1())) * PERCENTAGE));
								newStatus.setFuelTankUnitsOne(getInteger(siteStatusMessage[16]));
							}
						} else {
							if (getDouble(siteStatusMessage[16]) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelLevelOne((int) ((getDouble(siteStatusMessage[16]) / MAX_FUEL_LEVEL) * PERCENTAGE));
							}
						}
					}

					if (activateSensor(siteStatusMessage[17])) {
						newStatus.setFuelLevelTwoSensor(true);
					} else {
						newStatus.setFuelLevelTwoSensor(false);
						if (number == null) {
							if (site.getTank2() == null || getDouble(siteStatusMessage[17]) == null ||
									getDouble(site.getTank2()) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelLevelTwo((int) ((getDouble(siteStatusMessage[17]) / getDouble(site.getTank2())) * PERCENTAGE));
								newStatus.setFuelTankUnitsTwo(getInteger(siteStatusMessage[17]));
							}
						} else {
							if (getDouble(siteStatusMessage[17]) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelLevelTwo((int) ((getDouble(siteStatusMessage[17]) / MAX_FUEL_LEVEL) * PERCENTAGE));
							}
						}
					}

					if (activateSensor(siteStatusMessage[18])) {
						newStatus.setTimeStampSensor(true);
						newStatus.setTimeStamp(Calendar.getInstance());
					} else {
						newStatus.setTimeStampSensor(false);
						newStatus.setTimeStamp(getCalendar(siteStatusMessage[18]));
					}

				} catch (ArrayIndexOutOfBoundsException ex) {
					logger.debug("ArrayIndexOutOfBoundsException {}", message);
					newStatus.setTimeStampSensor(true);
					newStatus.setTimeStamp(Calendar.getInstance());
				}

				site.setLastUpdate(newStatus.getTimeStamp());
				site.setAlert(newStatus.getAlert(site.getDegreeUnit()));

				// Same duplicate rule as syncSiteStatusB, checked against the stored J row.
				if (status != null && !newStatus.equalsTo(status)) {
					// TODO EDGE CASE
					// identifier is different while time is the same
					newStatus.getTimeStamp().add(Calendar.SECOND, 10);
				} else if (status != null) {
					transactionController.createEntry("Duplicate Status",
							"Duplicate Status received for site "
									+ site.getName(), null,
							newStatus.getTimeStamp());

					siteListener
							.onDuplicate(site, newStatus.getTimeStamp());
					statusMessageJDao.close();
					siteDao.close();

					logger.info("SYNC SITE STATUS J COMPLETE {}", param);
					return;
				}

				// The J row is stored, then the site with its status type set to STATUS_MESSAGE_J.
				newStatus = statusMessageJDao.create(newStatus);
				site = siteDao.update(site);

				logger.debug("SITE STATUS J CREATED {}", newStatus);

				siteListener.onUpdate(site, newStatus);

				if (directSiteListener != null && number != null) {
					directSiteListener.onUpdate(site, newStatus);
				} else if (SiteController.this.siteListener != null) {
					SiteController.this.siteListener.onUpdate(site, newStatus);
				}

				statusMessageJDao.close();
				siteDao.close();

				logger.info("SYNC SITE STATUS J COMPLETE {}", param);
			}
		});
	}

	/**
	 * Parses message layout K into a StatusMessageK. Field 0 uses the same positions as
	 * syncSiteStatusJ, and so do readings 1 to 5. From field 6 on the layouts differ: fields 6 to
	 * 14 are temperatures for nine named rooms, field 15 is the generator battery voltage, and
	 * fields 16 and 17 are the two fuel levels.
	 */
	public synchronized void syncSiteStatusK(final String number,
			final String param, final String message,
			final SiteListener siteListener) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("SYNC SITE STATUS K START {} {}", param, message);
				Site site;
				StatusMessageK status;
				StatusMessageK newStatus;

				siteDao.open();
				statusMessageKDao.open();

				String[] siteStatusMessage = message.split(";");

				if (number != null) {
					site = siteDao.findSiteByNumber(number);
					site.setName(param);
					status = null;
				} else {
					site = siteDao.findSiteByIdentifier(getLong(param));
					if (site == null) {
						return;
					}
					status = statusMessageKDao
							.findStatusBySiteSystemIdAndDate(site.getId(),
									getCalendar(siteStatusMessage[18]));
				}

				site.setStatusType(StatusType.STATUS_MESSAGE_K);

				newStatus = new StatusMessageK();
				newStatus.setSiteSystemId(site.getId());
				try {
					newStatus.setGenRunning(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(0)));
					newStatus.setGenOnLoad(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(1)));
					newStatus.setGenStatus(HealthState
							.getOkFail(siteStatusMessage[0].charAt(2)));
					newStatus.setGenStartControl(ToggleState
							.getOnOff(siteStatusMessage[0].charAt(3)));
					newStatus.setGenCommonAlarm(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(4)));
					newStatus.setGenAmfPanelMode(ModeState
							.value(siteStatusMessage[0].charAt(5)));
					newStatus.setGenServiceAlarm(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(6)));
					newStatus.setGenEmergencyStop(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(7)));
					newStatus.setGenFuelFilter(FilterState
							.getOkWater(siteStatusMessage[0].charAt(8)));
					newStatus.setForceAutoStatus(ToggleState
							.getOffOn(siteStatusMessage[0].charAt(9)));
					newStatus.setGenCoolantTemp(TemperatureState
							.getOkHigh(siteStatusMessage[0].charAt(10)));
					newStatus.setFuelLevelAlertOne(FuelState
							.value(siteStatusMessage[0].charAt(11)));
					newStatus.setSmokeAlarm(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(12)));
					newStatus.setWaterAlarm(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(13)));
					newStatus.setAirConRunningOne(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(14)));
					newStatus.setAirConRunningTwo(BooleanState
							.getNoYes(siteStatusMessage[0].charAt(15)));
					newStatus.setMovementDetected(MovementState
							.getNoneActive(siteStatusMessage[0].charAt(16)));
					newStatus.setModuleFailureAlarm(ActiveState
							.getOkActive(siteStatusMessage[0].charAt(17)));
					newStatus.setFuelLevelAlertTwo(FuelState
							.value(siteStatusMessage[0].charAt(23)));
					char mainsOn = siteStatusMessage[0].charAt(24);
					switch (mainsOn) {
					case '0':
						newStatus.setMainsOn(BooleanState.NO);
						newStatus.setMainsOnLoad(BooleanState.NO);
						break;
					case '1':
						newStatus.setMainsOn(BooleanState.YES);
						newStatus.setMainsOnLoad(BooleanState.YES);
						break;
					case '2':
						newStatus.setMainsOn(BooleanState.YES);
						newStatus.setMainsOnLoad(BooleanState.NO);
						break;
					case '-':
						newStatus
								.setMainsOn(BooleanState.SENSOR_DISCONNECTED);
						newStatus
								.setMainsOnLoad(BooleanState.SENSOR_DISCONNECTED);
						break;
					default:
						// TODO Maybe we shouldnt be setting this here?
						newStatus.setMainsOn(BooleanState.UNKNOWN);
						newStatus.setMainsOnLoad(BooleanState.UNKNOWN);
						break;
					}
					newStatus.setGenControl(GeneratorControl
							.value(siteStatusMessage[0].charAt(25)));
					newStatus.setInternalDoor(DoorState
							.value(siteStatusMessage[0].charAt(26)));
					newStatus.setExternalDoor(DoorState
							.value(siteStatusMessage[0].charAt(27)));

					// Only server sites take icon colour and fault flags from the message.
					if (number == null) {
						site.setIconColour(IconColour
								.value(siteStatusMessage[0].charAt(28)));
						FaultType faultType = new FaultType(
								siteStatusMessage[0].charAt(29));
						site.setCriticalFault(faultType.getCriticalFault());
						site.setCallOutPending(faultType.getCallOutPending());
						site.setLowFuel(faultType.getLowFuel());
						site.setMinorFault(faultType.getMinorFault());
					}

					if (activateSensor(siteStatusMessage[1])) {
						newStatus.setMainBatteryVoltageSensor(true);
					} else {
						newStatus.setMainBatteryVoltageSensor(false);
						newStatus.setMainBatteryVoltage(getDouble(siteStatusMessage[1]));
					}

					if (activateSensor(siteStatusMessage[2])) {
						newStatus.setBatteryChargeCurrentSensor(true);
					} else {
						newStatus.setBatteryChargeCurrentSensor(false);
						newStatus.setBatteryChargeCurrent(getDouble(siteStatusMessage[2]));
					}

					if (activateSensor(siteStatusMessage[3])) {
						newStatus.setLoadCurrentSensor(true);
					} else {
						newStatus.setLoadCurrentSensor(false);
						newStatus.setLoadCurrent(getDouble(siteStatusMessage[3]));
					}

					if (activateSensor(siteStatusMessage[4])) {
						newStatus.setBatteryAhInSensor(true);
					} else {
						newStatus.setBatteryAhInSensor(false);
						newStatus.setBatteryAhIn(getInteger(siteStatusMessage[4]));
					}

					if (activateSensor(siteStatusMessage[5])) {
						newStatus.setBatteryAhOutSensor(true);
					} else {
						newStatus.setBatteryAhOutSensor(false);
						newStatus.setBatteryAhOut(getInteger(siteStatusMessage[5]));
					}

					// Each room temperature is parsed with getDouble and has its own sensor flag.
					if (activateSensor(siteStatusMessage[6])) {
						newStatus.setBatteryRoomTempSensor(true);
					} else {
						newStatus.setBatteryRoomTempSensor(false);
						newStatus.setBatteryRoomTemp(getDouble(siteStatusMessage[6]));
					}

					if (activateSensor(siteStatusMessage[7])) {
						newStatus.setSwitchingRoomTempSensor(true);
					} else {
						newStatus.setSwitchingRoomTempSensor(false);
						newStatus.setSwitchingRoomTemp(getDouble(siteStatusMessage[7]));
					}

					if (activateSensor(siteStatusMessage[8])) {
						newStatus.setInternetRoomTempSensor(true);
					} else {
						newStatus.setInternetRoomTempSensor(false);
						newStatus.setInternetRoomTemp(getDouble(siteStatusMessage[8]));
					}

					if (activateSensor(siteStatusMessage[9])) {
						newStatus.setmDFRoomTempSensor(true);
					} else {
						newStatus.setmDFRoomTempSensor(false);
						newStatus.setmDFRoomTemp(getDouble(siteStatusMessage[9]));
					}

					if (activateSensor(siteStatusMessage[10])) {
						newStatus.setRadioRoomTempSensor(true);
					} else {
						newStatus.setRadioRoomTempSensor(false);
						newStatus.setRadioRoomTemp(getDouble(siteStatusMessage[10]));
					}

					if (activateSensor(siteStatusMessage[11])) {
						newStatus.setCellRoomTempSensor(true);
					} else {
						newStatus.setCellRoomTempSensor(false);
						newStatus.setCellRoomTemp(getDouble(siteStatusMessage[11]));
					}

					if (activateSensor(siteStatusMessage[12])) {
						newStatus.setCoreRoomTempSensor(true);
					} else {
						newStatus.setCoreRoomTempSensor(false);
						newStatus.setCoreRoomTemp(getDouble(siteStatusMessage[12]));
					}

					if (activateSensor(siteStatusMessage[13])) {
						newStatus.setAccessRoomTempSensor(true);
					} else {
						newStatus.setAccessRoomTempSensor(false);
						newStatus.setAccessRoomTemp(getDouble(siteStatusMessage[13]));
					}

					if (activateSensor(siteStatusMessage[14])) {
						newStatus.setTransportRoomTempSensor(true);
					} else {
						newStatus.setTransportRoomTempSensor(false);
						newStatus.setTransportRoomTemp(getDouble(siteStatusMessage[14]));
					}

					if (activateSensor(siteStatusMessage[15])) {
						newStatus.setGenBatteryVoltageSensor(true);
					} else {
						newStatus.setGenBatteryVoltageSensor(false);
						newStatus.setGenBatteryVoltage(getDouble(siteStatusMessage[15]));
					}

					// Fuel scaling is the same as in syncSiteStatusJ: against tank1 and tank2 for
					// server sites, and against MAX_FUEL_LEVEL for direct-access ones.
					if (activateSensor(siteStatusMessage[16])) {
						newStatus.setFuelLevelOneSensor(true);
					} else {
						newStatus.setFuelLevelOneSensor(false);
						if (number == null) {
							if (site.getTank1() == null || getDouble(siteStatusMessage[16]) ==  null ||
									getDouble(site.getTank1()) == null) {
								// TODO Report Error
							} else {
								newStatus.setFuelLevelOne((int) ((getDouble(siteStatusMessage[16]) / getDouble(site.getTank1())) * PERCENTAGE));
								newStatus.setFuelTankUnitsOne(getInteger(siteStatusMessage[16]));
							}
						} else {
							if (getDouble(siteStatusMessage[16]) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelLevelOne((int) ((getDouble(siteStatusMessage[16]) / MAX_FUEL_LEVEL) * PERCENTAGE));
							}
						}
					}

					if (activateSensor(siteStatusMessage[17])) {
						newStatus.setFuelLevelTwoSensor(true);
					} else {
						newStatus.setFuelLevelTwoSensor(false);
						if (number == null) {
							if (site.getTank2() == null || getDouble(siteStatusMessage[17]) == null ||
									getDouble(site.getTank2()) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelLevelTwo((int) ((getDouble(siteStatusMessage[17]) / getDouble(site.getTank2())) * PERCENTAGE));
								newStatus.setFuelTankUnitsTwo(getInteger(siteStatusMessage[17]));
							}
						} else {
							if (getDouble(siteStatusMessage[17]) == null) {
								// TODO Report error
							} else {
								newStatus.setFuelLevelTwo((int) ((getDouble(siteStatusMessage[17]) / MAX_FUEL_LEVEL) * PERCENTAGE));
							}
						}
					}

					if (activateSensor(siteStatusMessage[18])) {
						newStatus.setTimeStampSensor(true);
						newStatus.setTimeStamp(Calendar.getInstance());
					} else {
						newStatus.setTimeStampSensor(false);
						newStatus.setTimeStamp(getCalendar(siteStatusMessage[18]));
					}

				} catch (ArrayIndexOutOfBoundsException ex) {
					logger.debug("ArrayIndexOutOfBoundsException {}", message);
					newStatus.setTimeStampSensor(true);
					newStatus.setTimeStamp(Calendar.getInstance());
				}

				site.setLastUpdate(newStatus.getTimeStamp());
				site.setAlert(newStatus.getAlert(site.getDegreeUnit()));

				// Same duplicate rule as syncSiteStatusB, checked against the stored K row.
				if (status != null && !newStatus.equalsTo(status)) {
					// TODO EDGE CASE
					// identifier is different while time is the same
					newStatus.getTimeStamp().add(Calendar.SECOND, 10);
				} else if (status != null) {
					transactionController.createEntry("Duplicate Status",
							"Duplicate Status received for site "
									+ site.getName(), null,
							newStatus.getTimeStamp());

					siteListener
							.onDuplicate(site, newStatus.getTimeStamp());
					statusMessageKDao.close();
					siteDao.close();

					logger.info("SYNC SITE STATUS K COMPLETE {}", param);
					return;
				}

				// The K row is stored, then the site with its status type set to STATUS_MESSAGE_K.
				newStatus = statusMessageKDao.create(newStatus);
				site = siteDao.update(site);

				logger.debug("SITE STATUS K CREATED {}", newStatus);

				siteListener.onUpdate(site, newStatus);

				if (directSiteListener != null && number != null) {
					directSiteListener.onUpdate(site, newStatus);
				} else if (SiteController.this.siteListener != null) {
					SiteController.this.siteListener.onUpdate(site, newStatus);
				}

				statusMessageKDao.close();
				siteDao.close();

				logger.info("SYNC SITE STATUS K COMPLETE {}", param);
			}
		});
	}

	/**
	 * Loads every status list for one site and sends the relevant ones to the listener. All ten
	 * DAOs are opened, queried by the site's local system id and closed before any callback runs.
	 * For a site whose type is still UNKNOWN, each non-empty list is sent. For a known type, only
	 * the matching list is sent, even when it is empty, and the others are skipped. For example, a
	 * DUAL_SOLAR site triggers only onDualSolarStatusReceived.
	 */
	public synchronized void getStatusForSiteBySystemId(
			final Long siteSystemId,
			final StatusListListener statusListListener) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("GET STATUS FOR SITE START {}", siteSystemId);
				Site site;
				List<Status> statuses;
				List<DualSolarStatus> dualSolarStatuses;
				List<DualGeneratorStatus> dualGeneratorStatuses;
				List<SolarPowerStatus> solarPowerStatuses;
				List<DualGeneratorSNMPStatus> dualGeneratorSNMPStatuses;
				List<StatusSNMP> statusSNMPS;
				List<StatusSolarSite> statusSolarSites;
				List<StatusMessageJ> statusMessageJs;
				List<StatusMessageK> statusMessageKs;

				siteDao.open();
				statusDao.open();
				dualSolarStatusDao.open();
				dualGenStatusDao.open();
				solarPowerStatusDao.open();
				dualGenSNMPStatusDao.open();
				statusSNMPDao.open();
				statusSolarSiteDao.open();
				statusMessageJDao.open();
				statusMessageKDao.open();

				// findById uses the local system id, and the type checks below call getStatusType
				// on its result.
				site = siteDao.findById(siteSystemId);

				statuses = statusDao.findStatusBySiteSystemId(siteSystemId);
				dualSolarStatuses = dualSolarStatusDao
						.findDualSolarStatusBySiteSystemId(siteSystemId);
				dualGeneratorStatuses = dualGenStatusDao
						.findDualGenStatusBySiteSystemId(siteSystemId);
				solarPowerStatuses = solarPowerStatusDao
						.findStatusBySiteSystemId(siteSystemId);
				dualGeneratorSNMPStatuses = dualGenSNMPStatusDao
						.findDualGenSNMPStatusBySiteSystemId(siteSystemId);
				statusSNMPS = statusSNMPDao.findStatusBySiteSystemId(siteSystemId);
				statusSolarSites = statusSolarSiteDao.findStatusBySiteSystemId(siteSystemId);
				statusMessageJs = statusMessageJDao.findStatusBySiteSystemId(siteSystemId);
				statusMessageKs = statusMessageKDao.findStatusBySiteSystemId(siteSystemId);

				// Every list is loaded before the first close, so the callbacks below work only
				// with objects already in memory.
				siteDao.close();
				statusDao.close();
				dualSolarStatusDao.close();
				dualGenStatusDao.close();
				solarPowerStatusDao.close();
				dualGenSNMPStatusDao.close();
				statusSNMPDao.close();
				statusSolarSiteDao.close();
				statusMessageJDao.close();
				statusMessageKDao.close();

				// The nine checks are independent. An UNKNOWN site with rows in several tables
				// therefore gets several callbacks, in this fixed order.
				if ((site.getStatusType() == StatusType.UNKNOWN && statuses != null && !statuses
						.isEmpty()) || site.getStatusType() == StatusType.STANDARD) {
					statusListListener.onStatusReceived(statuses);
				}

				if ((site.getStatusType() == StatusType.UNKNOWN && dualSolarStatuses != null && !dualSolarStatuses
						.isEmpty()) || site.getStatusType() == StatusType.DUAL_SOLAR) {
					statusListListener
							.onDualSolarStatusReceived(dualSolarStatuses);
				}

				if ((site.getStatusType() == StatusType.UNKNOWN && dualGeneratorStatuses != null && !dualGeneratorStatuses
						.isEmpty()) || site.getStatusType() == StatusType.DUAL_GENERATOR) {
					statusListListener
							.onDualGeneratorStatusReceived(dualGeneratorStatuses);
				}

				if ((site.getStatusType() == StatusType.UNKNOWN && solarPowerStatuses != null && !solarPowerStatuses
						.isEmpty()) || site.getStatusType() == StatusType.SOLAR_POWER) {
					statusListListener
							.onSolarPowerStatusReceived(solarPowerStatuses);
				}

				if ((site.getStatusType() == StatusType.UNKNOWN && statusSNMPS != null && !statusSNMPS
						.isEmpty()) || site.getStatusType() == StatusType.STATUS_SNMP) {
					statusListListener
							.onStatusSNMPReceived(statusSNMPS);
				}

				if ((site.getStatusType() == StatusType.UNKNOWN && statusSolarSites != null && !statusSolarSites
						.isEmpty()) || site.getStatusType() == StatusType.STATUS_SOLAR_SITE) {
					statusListListener
							.onStatusSolarSiteReceived(statusSolarSites);
				}

				if ((site.getStatusType() == StatusType.UNKNOWN && dualGeneratorSNMPStatuses != null && !dualGeneratorSNMPStatuses
						.isEmpty()) || site.getStatusType() == StatusType.DUAL_GENERATOR_SNMP) {
					statusListListener
							.onDualGeneratorSNMPStatusReceived(dualGeneratorSNMPStatuses);
				}

				if ((site.getStatusType() == StatusType.UNKNOWN && statusMessageJs != null && !statusMessageJs
						.isEmpty()) || site.getStatusType() == StatusType.STATUS_MESSAGE_J) {
					statusListListener
							.onMessageJStatusReceived(statusMessageJs);
				}

				if ((site.getStatusType() == StatusType.UNKNOWN && statusMessageKs != null && !statusMessageKs
						.isEmpty()) || site.getStatusType() == StatusType.STATUS_MESSAGE_K) {
					statusListListener
							.onMessageKStatusReceived(statusMessageKs);
				}

				logger.info("GET STATUS FOR SITE COMPLETE {}", siteSystemId);
			}
		});
	}

	/**
	 * Loads a site by local system id and hands it to the listener, which is called before the DAO
	 * is closed. If findById finds nothing, the listener receives whatever it returned.
	 */
	public synchronized void getSiteBySystemId(final Long siteSystemId,
			final SiteListener siteListener) {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("GET SITE START {}", siteSystemId);

				Site site;

				siteDao.open();

				site = siteDao.findById(siteSystemId);

				siteListener.onUpdate(site);
				siteDao.close();

				logger.info("GET SITE COMPLETE {}", siteSystemId);
			}
		});
	}

	/**
	 * Deletes every site and every status row, table by table, opening each DAO only while its own
	 * table is emptied. Rows are removed one at a time after findAll. No listener or transaction
	 * entry is involved, so callers get no completion signal.
	 */
	public synchronized void clear() {
		getExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				logger.info("CLEAR DATA START");
				List<Site> sites;
				List<Status> statuses;
				List<DualGeneratorStatus> dualGenStatuses;
				List<DualSolarStatus> dualSolarStatuses;
				List<SolarPowerStatus> solarPowerStatuses;
				List<DualGeneratorSNMPStatus> dualGenSNMPStatuses;
				List<StatusSNMP> statusSNMPS;
				List<StatusSolarSite> statusSolarSites;
				List<StatusMessageJ> statusMessageJs;
				List<StatusMessageK> statusMessageKs;

				siteDao.open();
				// Sites are removed first; the status tables are emptied afterwards, each in its
				// own open/close pair.
				sites = siteDao.findAll();
				for (Site site : sites) {
					siteDao.delete(site);
				}
				siteDao.close();

				statusDao.open();
				statuses = statusDao.findAll();
				for (Status status : statuses) {
					statusDao.delete(status);
				}
				statusDao.close();

				dualGenStatusDao.open();
				dualGenStatuses = dualGenStatusDao.findAll();
				for (DualGeneratorStatus status : dualGenStatuses) {
					dualGenStatusDao.delete(status);
				}
				dualGenStatusDao.close();

				dualSolarStatusDao.open();
				dualSolarStatuses = dualSolarStatusDao.findAll();
				for (DualSolarStatus status : dualSolarStatuses) {
					dualSolarStatusDao.delete(status);
				}
				dualSolarStatusDao.close();

				solarPowerStatusDao.open();
				solarPowerStatuses = solarPowerStatusDao.findAll();
				for (SolarPowerStatus status : solarPowerStatuses) {
					solarPowerStatusDao.delete(status);
				}
				solarPowerStatusDao.close();

				dualGenSNMPStatusDao.open();
				dualGenSNMPStatuses = dualGenSNMPStatusDao.findAll();
				for (DualGeneratorSNMPStatus status : dualGenSNMPStatuses) {
					dualGenSNMPStatusDao.delete(status);
				}
				dualGenSNMPStatusDao.close();

				statusSNMPDao.open();
				statusSNMPS = statusSNMPDao.findAll();
				for (StatusSNMP status : statusSNMPS) {
					statusSNMPDao.delete(status);
				}
				statusSNMPDao.close();

				statusSolarSiteDao.open();
				statusSolarSites = statusSolarSiteDao.findAll();
				for (StatusSolarSite status : statusSolarSites) {
					statusSolarSiteDao.delete(status);
				}
				statusSolarSiteDao.close();

				statusMessageJDao.open();
				statusMessageJs = statusMessageJDao.findAll();
				for (StatusMessageJ status : statusMessageJs) {
					statusMessageJDao.delete(status);
				}
				statusMessageJDao.close();

				statusMessageKDao.open();
				statusMessageKs = statusMessageKDao.findAll();
				for (StatusMessageK status : statusMessageKs) {
					statusMessageKDao.delete(status);
				}
				statusMessageKDao.close();

				logger.info("CLEAR DATA COMPLETE");
			}
		});
	}

	/**
	 * Registers the app-wide listener. Passing null stops those notifications, because every use
	 * of the field checks for null first.
	 */
	public void setSiteChangedListener(SiteListener siteListener) {
		this.siteListener = siteListener;
	}

	/**
	 * Registers the listener fed by synSiteInfo and parseSiteList; both check it for null.
	 */
	public void setSiteListListener(SiteListListener siteListListener) {
		this.siteListListener = siteListListener;
	}

	/**
	 * Registers the listener that takes direct-access status updates in place of siteListener.
	 * Server-site updates still go to siteListener.
	 */
	public void setDirectSiteListener(SiteListener directListener) {
		this.directSiteListener = directListener;
	}

	/**
	 * Parses a duration written as hours and minutes with the pattern HHHHH.mm. SimpleDateFormat
	 * is lenient by default, so hours above 23 roll into following days: "00030.15" becomes 30
	 * hours 15 minutes after the formatter's base time, in the default time zone. Text that does
	 * not match gives null after an error log.
	 */
	private static Calendar getCalendarNetworkDowntime(String dateStr) {
		Date date;
		Calendar cal;

		// Format is HHHHH.mm
		SimpleDateFormat dateFormat = new SimpleDateFormat("HHHHH.mm");

		// TODO Handle the exception
		try {
			// A new formatter is built on each call, so no SimpleDateFormat instance, which is not
			// thread-safe, is shared between executor tasks.
			date = dateFormat.parse(dateStr);
			cal = Calendar.getInstance();
			cal.setTime(date);
			return cal;
		} catch (ParseException e) {
			logger.error("Error Parsing Date {}", dateStr);
		}
		return null;
	}

	/**
	 * Parses the ten-digit timestamp field: two-digit year, month, day, hour and minute, with no
	 * seconds. The two-digit year is placed in the century window that SimpleDateFormat uses for
	 * yy. Because the formatter is lenient, an out-of-range month or day rolls over instead of
	 * failing. A ParseException gives null, so both the duplicate lookups and the stored
	 * timestamps can receive null.
	 */
	private static Calendar getCalendar(String dateStr) {
		Date date;
		Calendar cal;

		// Format is YYMMDDHHMM
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMddHHmm");

		// TODO Handle the exception
		try {
			// Each call again builds its own formatter, for the same thread-safety reason as
			// getCalendarNetworkDowntime.
			date = dateFormat.parse(dateStr);
			cal = Calendar.getInstance();
			cal.setTime(date);
			return cal;
		} catch (ParseException e) {
			logger.error("Error Parsing Date {}", dateStr);
		}
		return null;
	}

	/**
	 * Before parsing, strips a plus sign, spaces and any character other than digits, '.' and '-'.
	 * So "+ 12A" becomes "12" and returns 12. A decimal such as "12.5" survives the stripping and
	 * then fails parseInt, giving null, as does empty input.
	 */
	private static Integer getInteger(String value) {
		String sanitisedValue = value.replace("+", "").replace(" ", "").replaceAll("[^\\d.-]", "");
		try {
			return Integer.parseInt(sanitisedValue);
		} catch (NumberFormatException e) {
			logger.debug("GET INTEGER {}", sanitisedValue);
			return null;
		}
	}

	/**
	 * Uses the same stripping as getInteger, then Double.parseDouble, so "+13.8V" gives 13.8 while
	 * "-" or "" gives null. Minus signs are kept, so negative readings such as "-4.5" pass
	 * through.
	 */
	private static Double getDouble(String value) {
		String sanitisedValue = value.replace("+", "").replace(" ", "").replaceAll("[^\\d.-]", "");
		try {
			return Double.parseDouble(sanitisedValue);
		} catch (NumberFormatException e) {
			logger.debug("GET DOUBLE {}", sanitisedValue);
			return null;
		}
	}

	/**
	 * Unlike getInteger and getDouble, this does no stripping, so surrounding spaces or unit
	 * letters make it return null. The status syncs use it on param for the server identifier
	 * lookup.
	 */
	private static Long getLong(String value) {
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException e) {
			logger.debug("GET LONG {}", value);
			return null;
		}
	}

	/**
	 * Public helper that gives a fuel percentage against MAX_FUEL_LEVEL: "+128" parses to 128, and
	 * 128 / 255.0 * 100 = 50.19 is cast to 50. A reading that getInteger cannot parse, including
	 * one with a decimal point, gives null. Readings above 255 give results over 100.
	 */
	public static Integer getFuelLevel(String deviceReading) {
		Integer fuelUnits = getInteger(deviceReading);
		if (fuelUnits == null) {
			return null;
		}
		return (int) (fuelUnits / MAX_FUEL_LEVEL * PERCENTAGE);
	}

	/**
	 * Converts a reading to amp hours (value * 1000 / 52).
	 */
	protected Integer getAmpHours(Double value) {
		// A null reading, such as getDouble's result for unparsable text, stays null. Otherwise
		// the cast truncates, so 1.0 gives 1000 / 52 = 19.23 and then 19.
		if (value == null) {
			return null;
		}
		return (int) ((value * 1000) / 52);
	}

	/**
	 * Returns true when a field marks a missing sensor and false when it should be parsed as a
	 * value; callers set the ...Sensor flag from this result. Only runs of one to fourteen dashes
	 * count as missing. So "---" returns true, while an empty string or "--1" returns false and is
	 * then parsed to null.
	 */
	private boolean activateSensor(String id) {
		// A null id counts as a disconnected sensor
		if (id == null) {
			return true;
		}

		// Anything other than a run of dashes is a real reading
		else if (!id.equals("-") && !id.equals("--") && !id.equals("---")
				&& !id.equals("----") && !id.equals("-----")
				&& !id.equals("------") && !id.equals("-------")
				&& !id.equals("--------") && !id.equals("---------")
				&& !id.equals("----------") && !id.equals("-----------")
				&& !id.equals("------------") && !id.equals("-------------")
				&& !id.equals("--------------")) {
			return false;
		}
		return true;
	}
}
