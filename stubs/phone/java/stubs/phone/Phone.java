/*
 * Stand-in for the phone: the host's part that Android plays for the app, done with Robolectric
 * (the host here) and no more. It builds and runs each activity the app starts, destroys finished
 * ones and resumes the one below, creates, starts and destroys the services the app starts and
 * stops, runs the main looper, sets up the manifest's Picasso provider and the media data, and
 * delivers taps, back, permission answers, GPS fixes, network and GPS switches and SMS.
 */
package stubs.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Telephony;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

public class Phone {

    public final Application app = RuntimeEnvironment.getApplication();
    /** The back stack, top last. */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    private final Map<ComponentName, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private int startId;
    /** What other apps were asked to open (dialer, browser, share), in order. */
    public final List<String> otherApps = new ArrayList<>();

    /** Real time of the last step, so the looper's clock keeps pace with it. */
    private long lastStep = System.nanoTime();

    public Phone() {
        // frames come with the clock, as the display's vsync does, not all at once when idle
        ShadowChoreographer.setPaused(true);
        Robolectric.setupContentProvider(PicassoProvider.class);
        // the sound's data as a phone's decoder would report it
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
        gps(true);
    }

    /** Starts the app from its launcher entry, as the home screen does. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        start(main.setClassName(app, launcher.activityInfo.name));
        return top();
    }

    public Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T> T service(Class<T> serviceClass) {
        ServiceController<? extends Service> controller = services.get(new ComponentName(app, serviceClass));
        return controller == null ? null : (T) controller.get();
    }

    /**
     * Runs what is due on the main looper, moving the looper's clock on with real time, and
     * carries out the activity and service starts, stops and finishes that it asked for.
     */
    public void step() {
        long now = System.nanoTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(Math.max(now - lastStep, 1000000)));
        lastStep = now;
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                start(intent);
                changed = true;
            }
            while ((intent = shadowOf(app).getNextStoppedService()) != null) {
                ServiceController<? extends Service> controller = services.remove(intent.getComponent());
                if (controller != null) {
                    controller.destroy();
                    changed = true;
                }
            }
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                ServiceController<? extends Service> controller = services.get(intent.getComponent());
                if (controller == null) {
                    controller = Robolectric.buildService(component(intent, Service.class), intent).create();
                    services.put(intent.getComponent(), controller);
                }
                controller.withIntent(intent).startCommand(0, ++startId);
                changed = true;
            }
            for (int i = activities.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = activities.get(i);
                if (controller.get().isFinishing()) {
                    boolean wasTop = i == activities.size() - 1;
                    activities.remove(i);
                    if (wasTop) {
                        controller.pause();
                    }
                    controller.stop().destroy();
                    if (wasTop && !activities.isEmpty()) {
                        activities.get(activities.size() - 1).restart().start().resume().visible();
                    }
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Steps for the given real time. */
    public void run(long millis) {
        runUntil(() -> false, millis);
    }

    /** Steps until the condition holds or the time is up; tells whether it holds. */
    public boolean runUntil(BooleanSupplier condition, long millis) {
        long end = System.nanoTime() / 1000000 + millis;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() / 1000000 > end) {
                return false;
            }
            step();
            sleep(20);
        }
        return true;
    }

    private void start(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !app.getPackageName().equals(component.getPackageName())) {
            otherApps.add(describe(intent));
            return;
        }
        if (!activities.isEmpty()) {
            ActivityController<? extends Activity> below = activities.get(activities.size() - 1);
            below.pause();
            if (!below.get().isFinishing()) {
                below.stop();
            }
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(component(intent, Activity.class), intent).setup();
        activities.add(controller);
        // its first frame is laid out and drawn before anything else is handled
        drawFrame();
    }

    /** Lets one display frame pass on the main looper. */
    private static void drawFrame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static String describe(Intent intent) {
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return "permission dialog: " + String.join(", ", intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        }
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            return "share sheet: " + shared.getStringExtra(Intent.EXTRA_TEXT);
        }
        if (Intent.ACTION_DIAL.equals(intent.getAction())) {
            return "dialer: " + intent.getData();
        }
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            return "browser: " + intent.getData();
        }
        return intent.toString();
    }

    private static <T> Class<? extends T> component(Intent intent, Class<T> kind) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(kind);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown dialogs, newest last. */
    public List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && owner(dialog.getContext()) == top()) {
                shown.add(dialog);
            }
        }
        return shown;
    }

    private static Activity owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The view with that id name, looked for in the newest dialog first, then in the screen. */
    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<Dialog> shown = dialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).getWindow().getDecorView().findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return top() == null || id == 0 ? null : top().getWindow().getDecorView().findViewById(id);
    }

    public String text(String idName) {
        View view = find(idName);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    /** The app's notifications in the status bar, the foreground service's included. */
    public List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    public boolean shown(String idName) {
        View view = find(idName);
        return view != null && view.isShown();
    }

    /**
     * Taps the view with that id name, or the n-th row (from 0) of the list with that id, as a
     * finger does: only a shown view, and only in the newest dialog while one is open; the touch
     * goes to the view itself or to its nearest ancestor that listens for clicks.
     */
    public void tap(String idName, int row) {
        View view = find(idName);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + top());
        }
        if (!view.isShown()) {
            throw new IllegalStateException(idName + " is not shown");
        }
        List<Dialog> shown = dialogs();
        if (!shown.isEmpty() && view.getRootView() != shown.get(shown.size() - 1).getWindow().getDecorView()) {
            throw new IllegalStateException(idName + " is behind the open dialog");
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            list.scrollToPosition(row);
            run(100);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
            if (holder == null) {
                throw new IllegalArgumentException("no row " + row + " in " + idName);
            }
            view = clickable(holder.itemView);
        } else {
            view = listening(view);
        }
        view.performClick();
        // the frame the tap caused is drawn before the next input, as on a screen
        drawFrame();
        step();
    }

    public void tap(String idName) {
        tap(idName, 0);
    }

    /** The view itself or its nearest ancestor with a click listener, where a touch lands. */
    private static View listening(View view) {
        for (View touched = view; touched != null; touched = touched.getParent() instanceof View ? (View) touched.getParent() : null) {
            if (touched.hasOnClickListeners()) {
                return touched;
            }
        }
        return view;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = clickable(group.getChildAt(i));
            if (child.hasOnClickListeners()) {
                return child;
            }
        }
        return view;
    }

    public void back() {
        List<Dialog> shown = dialogs();
        if (!shown.isEmpty()) {
            shown.get(shown.size() - 1).onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        step();
    }

    /** Answers the screen's last permission request, as the user would in the system dialog. */
    public void answerPermissions(boolean allow) {
        Activity activity = top();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            throw new IllegalStateException("no permission was asked for");
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (allow) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        step();
    }

    public void gps(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        step();
    }

    public void gps(boolean on) {
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(on);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    public void net(boolean on) {
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** An incoming SMS, broadcast as the phone's radio layer does. */
    public void sms(String from, String text) {
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        intent.putExtra("pdus", new Object[]{deliverPdu(from, text)});
        intent.putExtra("format", "3gpp");
        app.sendBroadcast(intent);
        step();
    }

    /** A 3GPP SMS-DELIVER PDU (TS 23.040) with a UCS-2 text. */
    static byte[] deliverPdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0x00); // no service centre address
        pdu.write(0x04); // SMS-DELIVER, no more messages
        String digits = from.replace("+", "");
        pdu.write(digits.length());
        pdu.write(from.startsWith("+") ? 0x91 : 0x81);
        String padded = digits.length() % 2 == 0 ? digits : digits + "F";
        for (int i = 0; i < padded.length(); i += 2) {
            pdu.write(Integer.parseInt("" + padded.charAt(i + 1) + padded.charAt(i), 16));
        }
        pdu.write(0x00); // protocol identifier
        pdu.write(0x08); // UCS-2
        byte[] timestamp = {0x62, 0x21, (byte) 0x81, 0x00, 0x00, 0x00, 0x00}; // 26-12-18 00:00:00
        pdu.write(timestamp, 0, timestamp.length);
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }

    /** Closes the app: every activity and service is destroyed. */
    public void shutdown() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = activities.get(i);
            if (i == activities.size() - 1) {
                controller.pause();
            }
            controller.stop().destroy();
        }
        activities.clear();
        step();
        for (ServiceController<? extends Service> controller : services.values()) {
            controller.destroy();
        }
        services.clear();
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
