/*
 * Drives the app under Robolectric the way the system and a user would. A stack of activity
 * controllers stands for the back stack, and a map holds one controller per running service.
 * settle is the heartbeat: it advances the main looper by elapsed real time, then repeats step
 * until no started or stopped service, started activity, finishing activity or sent SMS is left.
 * Each user action (type, click, choose, press, back) acts on a view and then settles, and an
 * exception on any app thread fails the next settle.
 */
package com.lannorio.garmon.client.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays Android's part around the app under Robolectric: it launches the manifest's launcher
 * activity, builds each service and activity the app starts, finishes what the app finishes,
 * lets the main looper run in step with real time, and carries SMS between the app and the
 * test (the radio's part). It adds no class or layout of the app's own.
 */
public class AppDriver {

    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * The head is the visible activity; push, peek and pop all work at the head.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Keyed by class name, so a second start reaches the same service with another startCommand.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** SMS the app sent, oldest first: "number: text". */
    public final List<String> sentSms = new ArrayList<>();
    /** Intents for other apps (maps, mail, browser) that Android would hand on. */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * How many shown toasts screen has already returned, so each toast appears there once.
     */
    private int toastsSeen;
    /** The result the radio reports for each SMS the app sends. */
    public int smsResult = Activity.RESULT_OK;
    /** An exception that ended one of the app's threads: on a device, the app would have crashed. */
    private volatile Throwable crash;

    {
        // The handler is JVM-wide, so the newest driver receives uncaught exceptions from any
        // thread; settle rethrows the one kept.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash = e);
    }

    /**
     * Starts the manifest's launcher activity, then gives it half a second to create and start
     * whatever it starts.
     */
    public AppDriver launch() {
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(main);
        return settle(500);
    }

    /**
     * Null on an empty stack; most methods below call top() without a check and need an open
     * activity.
     */
    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        // Intents without a component, or for another package, are recorded for the test instead
        // of opened.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            outside.add(intent);
            return;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            // Same class on top with singleTop in the manifest: the existing activity gets
            // onNewIntent between pause and resume, and no instance is added.
            if (top() != null && top().getClass() == type && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
                stack.peek().pause().newIntent(intent).resume();
                return;
            }
            // Iteration runs from the top down; activities above the first match are destroyed,
            // and the match gets the intent, restarts and resumes. Without a match a new activity
            // is pushed as usual.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (ActivityController<? extends Activity> c : stack) {
                    if (c.get().getClass() == type) {
                        while (stack.peek() != c) {
                            stack.pop().pause().stop().destroy();
                        }
                        c.newIntent(intent).restart().resume();
                        return;
                    }
                }
            }
            // The old top pauses, the new one is created, started and resumed, and only then does
            // the old one stop, in Android's order.
            ActivityController<? extends Activity> below = stack.peek();
            if (below != null) {
                below.pause();
            }
            stack.push(Robolectric.buildActivity(type, intent).setup());
            if (below != null) {
                below.stop();
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not open " + intent, e);
        }
    }

    @SuppressWarnings("unchecked")
    private boolean step() {
        boolean acted = false;
        Intent intent;
        // Each start intent gets a startCommand; the service object is built and created on the
        // first start only.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            try {
                if (controller == null) {
                    controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                    services.put(name, controller);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // Passes flags 0 and start id 1 every time.
            controller.startCommand(0, 1);
            acted = true;
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            // Removing the controller means a later start builds a fresh service.
            ServiceController<? extends Service> controller = services.remove(intent.getComponent().getClassName());
            if (controller != null) {
                controller.destroy();
            }
            acted = true;
        }
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            open(intent);
            acted = true;
        }
        // Pops every finishing activity from the top, restarting and resuming each one revealed,
        // so several that finish together are all handled.
        while (top() != null && top().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
            }
            acted = true;
        }
        ShadowSmsManager.TextSmsParams sms = shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams();
        if (sms != null) {
            // Clearing the shadow's record stops the same message from being counted and reported
            // again on the next step.
            shadowOf(android.telephony.SmsManager.getDefault()).clearLastSentTextMessageParams();
            sentSms.add(sms.getDestinationAddress() + ": " + sms.getText());
            report(sms.getSentIntent(), smsResult);
            // A delivery report only follows success; any other smsResult gives a failed sent
            // broadcast and no delivery broadcast.
            if (smsResult == Activity.RESULT_OK) {
                report(sms.getDeliveryIntent(), Activity.RESULT_OK);
            }
            acted = true;
        }
        // True makes settle idle the looper and step again.
        return acted;
    }

    /** The radio's answer to a sent SMS: the app's sent or delivered PendingIntent with this result code. */
    public void report(PendingIntent pendingIntent, int resultCode) {
        if (pendingIntent != null) {
            // Sent as an ordered broadcast with this initial code, so the app's receiver reads
            // resultCode from getResultCode; a null intent is ignored.
            app.sendOrderedBroadcast(shadowOf(pendingIntent).getSavedIntent(), null, null, null, resultCode, null, null);
        }
    }

    /** Lets the app run for the given real time, the main looper's clock kept in step. */
    public AppDriver settle(long millis) {
        long last = System.currentTimeMillis(), end = last + millis;
        // A do-while, so even settle(0) makes one pass.
        do {
            long now = System.currentTimeMillis();
            // Moves the looper clock by the real time since the last pass, at least 1 ms, so
            // delayed messages fall due as on a device; 45 ms elapsed idles 45 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1, now - last)));
            last = now;
            // Handling one start can post messages that start more, so step and idle alternate
            // until a step finds nothing.
            while (step()) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Gives real time to the app's own threads, such as sockets and executors, which the
            // looper does not run.
            sleep(20);
        } while (System.currentTimeMillis() < end);
        // Checked after the wait, so a crash fails the action that triggered it.
        if (crash != null) {
            throw new AssertionError("the app crashed", crash);
        }
        return this;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public View find(String idName) {
        // getIdentifier gives 0 for an unknown name. A showing dialog that holds the id wins over
        // the activity beneath it.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        View view = top().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("No view " + idName + " on " + top().getClass().getSimpleName());
        }
        return view;
    }

    public AppDriver type(String idName, String text) {
        ((TextView) find(idName)).setText(text);
        // Settling lets work posted by text watchers run.
        return settle(100);
    }

    public AppDriver click(String idName) {
        View view = find(idName);
        // performClick returns false when the view has no click listener, so a dead view fails the
        // test instead of doing nothing.
        if (!view.performClick()) {
            throw new IllegalStateException(idName + " has no click listener");
        }
        return settle(300);
    }

    /** Clicks the view of this id inside the given container (a section included more than once). */
    public AppDriver clickIn(String containerId, String idName) {
        // Looks only inside the container, so the same id in another included copy is not picked;
        // unlike click, a view with no listener passes unnoticed.
        View view = find(containerId).findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
        view.performClick();
        return settle(300);
    }

    public AppDriver menu(String idName) {
        shadowOf(top()).clickMenuItem(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
        return settle(300);
    }

    /** Picks the row of a list, or the choice of a spinner or of a list dialog, showing this text. */
    public AppDriver choose(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A list dialog is searched first, matching each item's string exactly.
        if (dialog instanceof android.app.AlertDialog && dialog.isShowing() && ((android.app.AlertDialog) dialog).getListView() != null) {
            android.widget.ListView list = ((android.app.AlertDialog) dialog).getListView();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                    shadowOf(list).performItemClick(i);
                    return settle(300);
                }
            }
        }
        // Then every shown AdapterView in the activity, in tree order, until one row matches.
        for (View view : views(top().getWindow().getDecorView())) {
            if (view instanceof AdapterView && view.isShown()) {
                AdapterView<?> list = (AdapterView<?>) view;
                for (int i = 0; i < list.getAdapter().getCount(); i++) {
                    // Each row is built fresh from the adapter with no recycled view, so rows
                    // scrolled off screen can match too.
                    View row = list.getAdapter().getView(i, null, list);
                    if (rowTexts(row).contains(text) || text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                        // A Spinner reports its choice through selection, so it is selected rather
                        // than item-clicked.
                        if (list instanceof android.widget.Spinner) {
                            list.setSelection(i);
                        } else {
                            list.performItemClick(row, i, list.getAdapter().getItemId(i));
                        }
                        return settle(300);
                    }
                }
            }
        }
        throw new IllegalArgumentException("No choice " + text);
    }

    /** Types into the text field of the dialog on top. */
    public AppDriver enter(String text) {
        // The first EditText in the latest dialog gets the text.
        for (View view : views(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if (view instanceof android.widget.EditText) {
                ((TextView) view).setText(text);
                return settle(100);
            }
        }
        throw new IllegalArgumentException("No text field in the dialog");
    }

    /** Presses the button of the dialog on top, or any visible button, that shows this text. */
    public AppDriver press(String text) {
        // The dialog comes before the activity, so its button wins when both show the same text.
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(top().getWindow().getDecorView());
        for (View root : roots) {
            for (View view : views(root)) {
                // Any shown TextView counts, Buttons included, and the match ignores case, so "ok"
                // finds a button labelled "OK".
                if (view instanceof TextView && view.isShown() && text.equalsIgnoreCase(((TextView) view).getText().toString())) {
                    view.performClick();
                    return settle(300);
                }
            }
        }
        throw new IllegalArgumentException("No button " + text);
    }

    /** The texts of every row of a list, on screen or not, one string a row. */
    public List<String> rows(String idName) {
        AdapterView<?> list = (AdapterView<?>) find(idName);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A row with the texts "Alpha" and "Online" gives "Alpha | Online".
            rows.add(String.join(" | ", rowTexts(list.getAdapter().getView(i, null, list))));
        }
        return rows;
    }

    /** What a SearchView does on submit: the search intent to the searchable activity on top. */
    public AppDriver search(String query) {
        // Aimed at the activity on top, so open treats it like any intent, and a singleTop
        // activity receives it through onNewIntent.
        Intent intent = new Intent(Intent.ACTION_SEARCH).setComponent(top().getComponentName());
        intent.putExtra(android.app.SearchManager.QUERY, query);
        open(intent);
        return settle(500);
    }

    /** The user leaves the app and comes back: the top screen stops and starts again. */
    public AppDriver leaveAndReturn() {
        // Only the top activity goes through stop and restart; the ones below are not touched.
        stack.peek().pause().stop().restart().resume();
        return settle(300);
    }

    public AppDriver back() {
        // The activity decides what back does; any finish it causes is handled by settle's step.
        top().onBackPressed();
        return settle(300);
    }

    /** An SMS arriving from this number, as the radio broadcasts it: one UCS-2 PDU per 67 characters. */
    public AppDriver receiveSms(String from, String text) {
        List<byte[]> pdus = new ArrayList<>();
        // Text of 150 characters gives three PDUs, of 67, 67 and 16 characters.
        for (int i = 0; i < text.length(); i += 67) {
            pdus.add(pdu(from, text.substring(i, Math.min(text.length(), i + 67))));
        }
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        // The PDUs and format go in the extras that the platform's SMS_RECEIVED broadcast carries.
        intent.putExtra("pdus", pdus.toArray(new Object[0]));
        intent.putExtra("format", "3gpp");
        app.sendOrderedBroadcast(intent, null, null, null, Activity.RESULT_OK, null, null);
        return settle(1000);
    }

    private static byte[] pdu(String from, String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0); // no service centre
        out.write(0x04); // SMS-DELIVER
        String digits = from.replace("+", "");
        // The address length counts digits, without the plus sign.
        out.write(digits.length());
        out.write(from.startsWith("+") ? 0x91 : 0x81);
        // Digits are written two per byte with each pair swapped, and an odd count is padded with
        // F: "+123" becomes "123F", then 0x21 and 0xF3.
        String padded = digits.length() % 2 == 1 ? digits + "F" : digits;
        for (int i = 0; i < padded.length(); i += 2) {
            out.write(Integer.parseInt("" + padded.charAt(i + 1) + padded.charAt(i), 16));
        }
        out.write(0); // protocol id
        out.write(0x08); // UCS-2
        byte[] stamp = {0x42, 0x10, 0x20, 0x51, 0x30, 0x00, 0x00};
        out.write(stamp, 0, stamp.length);
        // UTF-16BE takes two bytes per character here, so 67 characters give a 134-byte body, and
        // its length fits the single byte written before it.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        out.write(body.length);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    /** Whether the action bar shows this menu item now. */
    public boolean menuShows(String idName) {
        // Looks the item up in the AppCompat toolbar of the activity on top.
        androidx.appcompat.widget.Toolbar bar = top().findViewById(androidx.appcompat.R.id.action_bar);
        return bar.getMenu().findItem(app.getResources().getIdentifier(idName, "id", app.getPackageName())).isVisible();
    }

    /**
     * Depth-first with the root first, then each child's whole subtree in child order.
     */
    public static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root)) {
            // Hidden views and empty texts are left out.
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** The texts of a list row, which is not on screen, so none is left out as hidden. */
    private static List<String> rowTexts(View row) {
        List<String> texts = new ArrayList<>();
        for (View part : views(row)) {
            if (part instanceof TextView) {
                texts.add(((TextView) part).getText().toString());
            }
        }
        return texts;
    }

    /** What the screen shows: the activity, the dialog over it, and toasts since the last look. */
    public List<String> screen() {
        List<String> texts = new ArrayList<>();
        // The first entry names the activity's class and shows its title.
        texts.add("[" + top().getClass().getSimpleName() + "] " + top().getTitle());
        texts.addAll(texts(top().getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.add("[dialog]");
            texts.addAll(texts(dialog.getWindow().getDecorView()));
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // Only toasts shown since the last call are listed, then the mark moves past them;
        // toasts() lists every toast whatever the mark.
        for (int i = toastsSeen; i < toasts.size(); i++) {
            texts.add("[toast] " + toastText(toasts.get(i)));
        }
        toastsSeen = toasts.size();
        return texts;
    }

    public static String toastText(Toast toast) {
        try {
            // Reads the private text field of Robolectric's shadow of the toast; if that field
            // cannot be read, the texts in the toast's view are used instead.
            Object shadow = org.robolectric.shadow.api.Shadow.extract(toast);
            java.lang.reflect.Field text = shadow.getClass().getDeclaredField("text");
            text.setAccessible(true);
            return String.valueOf(text.get(shadow));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(texts(toast.getView()));
        }
    }

    /** Texts of the toasts shown so far, oldest first. */
    public List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(app).getShownToasts()) {
            texts.add(toastText(toast));
        }
        return texts;
    }

    /** Draws the activity, and the dialog over it, into a PNG. */
    public File picture(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        // A window not yet laid out has zero size, so at least 480 by 800 is used.
        int width = Math.max(root.getWidth(), 480), height = Math.max(root.getHeight(), 800);
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View panel = dialog.getWindow().getDecorView();
            // The dialog panel is 90% of the width and no taller than the screen.
            panel.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            panel.layout(0, 0, panel.getMeasuredWidth(), panel.getMeasuredHeight());
            // Dims the drawn activity before the panel goes over it.
            canvas.drawColor(0x88000000);
            canvas.save();
            // A left offset of one twentieth of the width centres the 90% panel: at width 480 the
            // panel is 432 wide at x 24; it is centred vertically the same way.
            canvas.translate(width / 20f, (height - panel.getMeasuredHeight()) / 2f);
            panel.draw(canvas);
            canvas.restore();
        }
        // Creates missing folders; PNG is lossless, so the quality value has no effect on it.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
