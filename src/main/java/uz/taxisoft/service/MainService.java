/*
 * Runs as a sticky foreground service that keeps the app's background work alive: a one-second
 * timer, two location sources and a network client thread. Each start command shows the ongoing
 * notification, then restarts the timer, the Google Play fused location client, the platform GPS
 * listener and the Netty client, stopping any earlier instance first; onDestroy stops them all.
 * Both location sources write fixes into CachingUtil and share firstTimeLocation, so the first
 * live fix also sets the map location and posts BusMoveMarker. The timer sends the cached location
 * through the cached NettyClient, and bus events can start or stop that client.
 */
package uz.taxisoft.service;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uz.taxisoft.R;
import uz.taxisoft.bus.BusMoveMarker;
import uz.taxisoft.bus.BusNettyServiceStart;
import uz.taxisoft.bus.BusNettyServiceStop;
import uz.taxisoft.bus.BusTimer;
import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.language.SplashScreen;
import uz.taxisoft.netty.NettyClient;
import uz.taxisoft.preferences.PreferencesUtil;

public class MainService extends Service {

    private int NOTIFICATION_ID = 1101;
    /**
     * Must be the same id in the builder and in the channel created on Android O and later, so the
     * foreground notification lands in that channel.
     */
    private String SYSTEM_NOTIFICATION_CHANNEL_ID = "SYSTEM_NOTIFICATION_CHANNEL_ID";

    private Timer timer;
    private TimerTask timerTask;

    /**
     * While positive, counts down once per timer tick; reaching 1 restarts the Netty client.
     */
    private int connectionFailedTimer = 0;
    private int locationTimer = 0;
    private int gcTimer = 0;

    private LocationManager locationManager;
    private LocationListener gpsLocationListener;
    private GoogleApiClient googleApiClient;
    /**
     * Cleared by the first live fix from either listener; last-known fixes read at start do not
     * clear it.
     */
    private boolean firstTimeLocation;

    private NotificationChannel notificationChannel;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means nothing can bind; the service runs only through start commands.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered once per instance here rather than in onStartCommand, which can run several
        // times; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        showNotification();

        startTimerService();
        startGoogleLocationService();
        startGPSLocationService();
        startNettyService();

        // START_STICKY asks the system to recreate the service after killing it, which calls
        // onStartCommand again and restarts everything above.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Each stop method checks for null, so none fails when its piece was never started.
        stopTimerService();
        stopNettyService();
        stopGoogleLocationService();
        stopGPSLocationService();
    }

    private void showNotification() {
        //notification builder
        notificationBuilder = new NotificationCompat.Builder(this, SYSTEM_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setAutoCancel(true)
                .setContentTitle(SplashScreen.getAppReady())
                .setPriority(4)
                .setOngoing(true);

        //notification channel depending on OS type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later a notification needs a registered channel; creating one with an
            // existing id does not add a second channel, so repeated start commands are harmless.
            notificationChannel = new NotificationChannel(SYSTEM_NOTIFICATION_CHANNEL_ID, "-", NotificationManager.IMPORTANCE_HIGH);

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);

            startForeground(NOTIFICATION_ID, notificationBuilder.build());
        } else {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            startForeground(NOTIFICATION_ID, notificationBuilder.build());
        }
    }

    public void startTimerService() {
        // Cancels any previous timer first, so repeated start commands never leave two tickers
        // running.
        stopTimerService();

        timerTask = new TimerTask() {
            // Runs once per second on the Timer's own thread, so the counters change only there
            // and a Netty restart from here runs on that thread too.
            public void run() {
                // Sends only when the counter equals the configured interval; with 5000 the first
                // send is on the sixth tick, then every five ticks, because the reset to 0 is
                // followed by the +1000 below.
                if (locationTimer == CachingUtil.getClientServerPropertyDto().getClientLocationTimer()) {
                    locationTimer = 0;
                    if (CachingUtil.getNettyClient() != null) {
                        CachingUtil.getNettyClient().sendLocation();
                    }
                }

                // 60000 is first reached on the 61st tick, then every 60 ticks, so this runs about
                // once a minute.
                if (gcTimer == 60000) {
                    gcTimer = 0;
                    System.gc();
                }

                // Starting from 3, the ticks go 3 to 2, then 2 to 1, and the third tick resets it
                // and restarts the client.
                if (connectionFailedTimer > 0) {
                    if (connectionFailedTimer == 1) {
                        connectionFailedTimer = 0;
                        startNettyService();
                    } else {
                        connectionFailedTimer--;
                    }
                }

                locationTimer += 1000;
                gcTimer += 1000;

                EventBus.getDefault().post(new BusTimer());
            }
        };

        timer = new Timer();
        // Fixed-rate scheduling begins one second after this call and keeps ticks on a one-second
        // grid even when a run is late.
        timer.scheduleAtFixedRate(timerTask, 1000, 1000);
    }

    public void stopTimerService() {
        if (timerTask != null) timerTask.cancel();
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    public void startGPSLocationService() {
        // Removes the listener of an earlier start command, so only one listens.
        stopGPSLocationService();

        // Reset on each start so the next live fix again moves the map location.
        firstTimeLocation = true;

        // Cached before the permission check, so CachingUtil holds a location even when no
        // listener can be registered.
        Location location = PreferencesUtil.getLastLocation();
        CachingUtil.setLocationFromGPS(location);

        if (locationManager == null) {
            locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }

        // Returns with no listener and no last-known fix when neither fine nor coarse location
        // permission is granted.
        if (ActivityCompat.checkSelfPermission(MainService.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MainService.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Asks for GPS fixes at most every 3000 ms and 5 meters; the listener is stored in the
        // field within this expression so stopGPSLocationService can remove it later.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 5, gpsLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                CachingUtil.setLocationFromGPS(location);

                if (firstTimeLocation) {
                    firstTimeLocation = false;

                    CachingUtil.setLocationFromMap(location);
                    EventBus.getDefault().post(new BusMoveMarker(location));
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        });

        // Applied only while no live fix has arrived, and it leaves the flag set, so the first
        // live fix still posts its own BusMoveMarker.
        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (firstTimeLocation && location != null) {
            CachingUtil.setLocationFromMap(location);
            CachingUtil.setLocationFromGPS(location);

            EventBus.getDefault().post(new BusMoveMarker(location));
        }
    }

    public void stopGPSLocationService() {
        if (locationManager != null && gpsLocationListener != null) {
            locationManager.removeUpdates(gpsLocationListener);
        }
    }

    public void startGoogleLocationService() {
        // Disconnects the client of an earlier start command, which releases its location
        // requests, before a new one replaces it.
        stopGoogleLocationService();
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                // Same rule as the GPS path: the fused provider's last fix is used only before any
                // live fix, without clearing the flag.
                Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

                if (firstTimeLocation && location != null) {
                    CachingUtil.setLocationFromMap(location);
                    CachingUtil.setLocationFromGPS(location);

                    EventBus.getDefault().post(new BusMoveMarker(location));
                }

                LocationRequest locationRequest = LocationRequest.create()
                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                        .setInterval(3000);
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, new com.google.android.gms.location.LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // Once either listener has cleared the flag this callback changes nothing,
                        // so later fixes reach the cache only through the GPS listener.
                        if (firstTimeLocation) {
                            firstTimeLocation = false;

                            CachingUtil.setLocationFromMap(location);
                            CachingUtil.setLocationFromGPS(location);

                            EventBus.getDefault().post(new BusMoveMarker(location));
                        }
                    }
                });
            }

            @Override
            public void onConnectionSuspended(int i) {

            }
        });

        builder.addApi(LocationServices.API);
        googleApiClient = builder.build();


        // onStartCommand calls this before startGPSLocationService, so the GPS start finds
        // locationManager already set and reuses it.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (googleApiClient != null) {
            // connect returns before connecting; the location requests are made in onConnected
            // once it succeeds.
            googleApiClient.connect();
        }
    }

    public void stopGoogleLocationService() {
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
    }

    public void startNettyService() {
        // The old client's thread is interrupted before a new client replaces it in CachingUtil,
        // where the timer looks it up to send locations.
        if (CachingUtil.getNettyThread() != null) {
            CachingUtil.getNettyThread().interrupt();
        }

        CachingUtil.setNettyClient(new NettyClient());
        // The stored thread is what later restarts and stopNettyService interrupt.
        CachingUtil.setNettyThread(new Thread(CachingUtil.getNettyClient()));
        CachingUtil.getNettyThread().start();
    }

    public void stopNettyService() {
        // Closes the channel only when both a client and a channel are cached; the cached client
        // and thread references stay set afterwards.
        if (CachingUtil.getNettyClient() != null && CachingUtil.getChannel() != null) {
            CachingUtil.getChannel().close();
        }

        if (CachingUtil.getNettyThread() != null) {
            CachingUtil.getNettyThread().interrupt();
        }
    }


    /**
     * EventBus delivers these on the main thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusNettyServiceStart busNettyServiceStart) {
        startNettyService();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusNettyServiceStop busNettyServiceStop) {
        stopNettyService();
    }
}
