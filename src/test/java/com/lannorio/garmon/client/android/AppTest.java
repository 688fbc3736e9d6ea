package com.lannorio.garmon.client.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.lannorio.garmon.client.android.controller.site.event.SiteListener;
import com.lannorio.garmon.client.android.core.GarmonApplication;
import com.lannorio.garmon.client.android.dao.SiteDaoImpl;
import com.lannorio.garmon.client.android.service.GarmonService;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.ServerStandIn;

/** Shared steps of the app's tests: registering from the program's start by SMS or over IP. */
public abstract class AppTest {

    static final String SERVER = "+27820000000";
    static final String USER = "+27821111111";

    protected AppDriver driver;
    protected ServerStandIn server;

    @Before
    public void createDriver() {
        driver = new AppDriver();
    }

    @After
    public void stopNetwork() {
        GarmonService.stopPoll();
        GarmonService.stopServer();
        if (server != null) {
            server.close();
        }
    }

    protected GarmonApplication app() {
        return (GarmonApplication) driver.app;
    }

    /** An own DAO object on the app's database, read once the app's own tasks finish writing. */
    protected SiteDaoImpl siteDao() {
        driver.settle(300);
        SiteDaoImpl dao = new SiteDaoImpl(app());
        dao.open();
        return dao;
    }

    /** The $00 records of the stand-in's data file, and its status messages by type letter. */
    static List<String> records() throws IOException {
        List<String> records = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server/sites.txt"))) {
            if (!line.startsWith("#")) {
                records.add(line);
            }
        }
        return records;
    }

    static String sites() throws IOException {
        List<String> all = new ArrayList<>();
        for (String record : records()) {
            all.add(record.split("\\|")[0]);
        }
        return String.join(";", all);
    }

    static String status(char type) throws IOException {
        for (String record : records()) {
            String status = record.split("\\|")[3];
            if (status.charAt(1) == type) {
                return status;
            }
        }
        throw new IllegalArgumentException("no status " + type);
    }

    protected void withSim() {
        shadowOf(driver.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
    }

    /** SMS-only registration from the start; ends on the server home listing the stand-in's sites. */
    protected void registerBySms() throws IOException {
        withSim();
        driver.launch();
        driver.choose("SMS Only").type("fld_my_number", USER).type("fld_server_number", SERVER)
                .type("fld_pin", "1234").type("fld_re_enter_pin", "1234").click("btn_submit");
        driver.receiveSms(SERVER, "$01,1,22222222").receiveSms(SERVER, "$00," + sites());
    }

    protected void startServer() throws IOException {
        server = new ServerStandIn("stubs/server/sites.txt", "127.0.0.2", 30303);
        Thread thread = new Thread(server::serve);
        thread.setDaemon(true);
        thread.start();
    }

    /** IP-only registration (a device without SIM) with the server stand-in. */
    protected void registerByIp() throws IOException {
        startServer();
        driver.launch();
        driver.type("fld_server_ip", "127.0.0.2").type("fld_pin", "1234").type("fld_re_enter_pin", "1234").click("btn_submit");
        driver.settle(8000); // the stand-in answers on the app's poll, 3 s after the request
    }

    /** A SiteListener that records each callback as "method:Type" with its arguments. */
    static class Recorder {
        final LinkedBlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();
        final SiteListener listener = (SiteListener) Proxy.newProxyInstance(SiteListener.class.getClassLoader(),
                new Class<?>[]{SiteListener.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    calls.add(new Object[]{method.getName(), args});
                    return null;
                });

        Object[] next() throws InterruptedException {
            Object[] call = calls.poll(10, TimeUnit.SECONDS);
            if (call == null) {
                throw new AssertionError("no callback");
            }
            return call;
        }
    }
}
