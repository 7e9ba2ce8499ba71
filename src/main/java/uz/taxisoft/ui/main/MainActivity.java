/*
 * Runs the client's main booking screen: an OpenStreetMap view whose center sets the pickup point,
 * horizontal lists of saved addresses and car models, and dialogs to confirm, create and cancel a
 * booking. Scrolling or zooming the map stores the map center as the cached location and shows the
 * nearest cached address under it. A service is started in onCreate, and periodic BusTimer events
 * received over EventBus drive most updates: each tick redraws driver markers, refreshes the bonus
 * and connectivity overlays, follows the cached booking to show the car search or open the
 * taximeter, and counts down reconnection. Create and cancel requests go through Retrofit, and a
 * successful response changes nothing on screen; the screen follows the booking only through the
 * cached BookingDto that later ticks read. State is shared through CachingUtil and
 * PreferencesUtil, and timestamp fields set how soon the pin, the search view and the taximeter
 * may come back.
 */
package uz.taxisoft.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.Circle;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.taxisoft.R;
import uz.taxisoft.bus.BusCloseMainActivity;
import uz.taxisoft.bus.BusConnectionFailed;
import uz.taxisoft.bus.BusLogout;
import uz.taxisoft.bus.BusMoveMarker;
import uz.taxisoft.bus.BusNettyServiceStart;
import uz.taxisoft.bus.BusNettyServiceStop;
import uz.taxisoft.bus.BusTimer;
import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.dto.AddressDto;
import uz.taxisoft.dto.BookingCancelByClientDto;
import uz.taxisoft.dto.BookingCreateByClientDto;
import uz.taxisoft.dto.BookingDto;
import uz.taxisoft.dto.CarModelDto;
import uz.taxisoft.dto.DriverDto;
import uz.taxisoft.language.MainScreen;
import uz.taxisoft.network.ApiServiceBuilder;
import uz.taxisoft.preferences.PreferencesUtil;
import uz.taxisoft.service.MainService;
import uz.taxisoft.ui.base.BaseActivity;
import uz.taxisoft.ui.taximeter.TaximeterActivity;
import uz.taxisoft.ui.view.ViewNoGps;
import uz.taxisoft.ui.view.ViewNoInternet;
import uz.taxisoft.util.AppUtil;

/**
 * Every EventBus handler below runs on the main thread, so each can change views directly. The
 * views are bound and the map is set up before the service starts in onCreate.
 */
public class MainActivity extends BaseActivity {

    /**
     * Time in milliseconds that the current time must pass before a tick with a non-searching
     * booking status opens the taximeter. With the default of 0, any current time passes. This
     * class only reads it.
     */
    public static long openTaximeterActivityTime = 0;

    /**
     * The views below are injected by ButterKnife.bind in onCreate, so none of them may be used
     * before that call.
     */
    @BindView(R.id.osm_map)
    MapView openStreetMap;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.spin_kit_view)
    SpinKitView spinKitView;
    @BindView(R.id.view_no_gps)
    ViewNoGps viewNoGps;
    @BindView(R.id.view_no_internet)
    ViewNoInternet viewNoInternet;
    /**
     * The main pin shows while the map is still. It is swapped with ivSearchPin during scroll and
     * zoom and hidden while the car search view is up.
     */
    @BindView(R.id.iv_main_pin)
    ImageView ivMainPin;
    @BindView(R.id.iv_search_pin)
    ImageView ivSearchPin;
    @BindView(R.id.tv_current_address_title)
    AppCompatTextView tvCurrentAddressTitle;
    @BindView(R.id.tv_current_address_name)
    AppCompatTextView tvCurrentAddressName;
    @BindView(R.id.tv_client_bonus)
    AppCompatTextView tvClientBonus;
    @BindView(R.id.tv_booking)
    AppCompatTextView tvBooking;
    @BindView(R.id.tv_cancel_booking)
    AppCompatTextView tvCancelBooking;
    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;
    @BindView(R.id.rv_car_model_list)
    RecyclerView rvCarModelList;
    @BindView(R.id.pl_search_car)
    PulsatorLayout plSearchCar;
    @BindView(R.id.rl_search_car)
    RelativeLayout rlSearchCar;
    /**
     * Twelve fixed slots for the search animation. animateCars leaves at most one of them visible
     * per tick.
     */
    @BindView(R.id.iv_car_model_0)
    ImageView ivCarModel0;
    @BindView(R.id.iv_car_model_1)
    ImageView ivCarModel1;
    @BindView(R.id.iv_car_model_2)
    ImageView ivCarModel2;
    @BindView(R.id.iv_car_model_3)
    ImageView ivCarModel3;
    @BindView(R.id.iv_car_model_4)
    ImageView ivCarModel4;
    @BindView(R.id.iv_car_model_5)
    ImageView ivCarModel5;
    @BindView(R.id.iv_car_model_6)
    ImageView ivCarModel6;
    @BindView(R.id.iv_car_model_7)
    ImageView ivCarModel7;
    @BindView(R.id.iv_car_model_8)
    ImageView ivCarModel8;
    @BindView(R.id.iv_car_model_9)
    ImageView ivCarModel9;
    @BindView(R.id.iv_car_model_10)
    ImageView ivCarModel10;
    @BindView(R.id.iv_car_model_11)
    ImageView ivCarModel11;

    public static Location location;
    /**
     * Time of the last scroll or zoom in milliseconds. showMainMarker waits until 2000 ms have
     * passed since then.
     */
    public long showMarkerTime;
    /**
     * Countdown in timer ticks until startNettyService is posted again. A connection failure sets
     * it to 10, and any value of zero or below means no countdown is running.
     */
    private int connectionFailedTimer = 0;
    /**
     * showSearchCar acts only when the current time is strictly greater than this value.
     * setScreenContent sets it to the current time, and hideSearchCar pushes it 5000 ms ahead.
     */
    private long showSearchCarTimer = 0;

    /**
     * Each dialog has a builder and instance pair. Its show method builds a fresh pair only when
     * the dialog is null or not showing, so repeated taps do not stack copies.
     */
    public AlertDialog.Builder menuAlertDialogBuilder;
    public AlertDialog menuAlertDialog;

    public AlertDialog.Builder errorAlertDialogBuilder;
    public AlertDialog errorAlertDialog;

    public AlertDialog.Builder newBookingAlertDialogBuilder;
    public AlertDialog newBookingAlertDialog;

    public AlertDialog.Builder bookingAlertDialogBuilder;
    public AlertDialog bookingAlertDialog;

    /**
     * Set on the first start and never cleared, so a second startTimerService call does nothing.
     * stopTimerService uses it to tell whether a start happened.
     */
    private Intent mainServiceIntent;

    /**
     * Assigned in setOpenStreetMap. Event handlers check it for null because EventBus is
     * registered before the map is set up.
     */
    private IMapController mapController;
    private RvAddressListAdapter rvAddressListAdapter;
    private RvCarModelListAdapter rvCarModelListAdapter;

    /**
     * A plain explicit intent with no extras.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context ctx = getApplicationContext();
        // osmdroid reads its configuration from the default shared preferences. This is done
        // before setContentView inflates the MapView, so the map starts with that configuration.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registering happens after binding, because the handlers use bound views. It also happens
        // before the service starts, so the first ticks are not missed.
        EventBus.getDefault().register(this);
        setScreenContent();
        // The map is set up before the lists, so a map event can come in before the car model
        // adapter exists; setCurrentAddressName allows for that.
        setOpenStreetMap();
        initRvAddressDtoList();
        initRvCarModelDtoList();
        // The service starts last, once the views, map and adapters exist.
        startTimerService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the saved address row each time the screen returns to the foreground. The
        // adapter is created in onCreate, so it is not null here.
        rvAddressListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first stops ticks from reaching the views of a destroyed screen. The stop
        // event is posted after that, so this activity does not receive it.
        EventBus.getDefault().unregister(this);
        stopTimerService();
        stopNettyService();
    }

    public void setScreenContent() {
        tvCurrentAddressTitle.setText(MainScreen.getCurrentAddress());
        tvBooking.setText(MainScreen.getBooking());
        tvCancelBooking.setText(MainScreen.getCancelBooking1());
        // With the gate set to the current time, showSearchCar can act on any later tick whose
        // time is strictly larger.
        showSearchCarTimer = new Date().getTime();

        String updateUrl = CachingUtil.getClientAppPropertyDto().getDownloadUrl();
        // The share icon starts hidden and shows only for a non-empty download URL longer than 8
        // characters, so a URL of exactly 8 characters keeps it hidden. ivShareClick repeats the
        // same check.
        ivShare.setVisibility(View.GONE);
        if (!AppUtil.isEmpty(updateUrl) && updateUrl.length() > 8) {
            ivShare.setVisibility(View.VISIBLE);
        }
    }

    public void changeLanguage(String language) {
        // The preference is written first. The three labels from setScreenContent are then set
        // again, and the car model list is redrawn so its rows are bound again.
        PreferencesUtil.setLanguage(language);
        tvCurrentAddressTitle.setText(MainScreen.getCurrentAddress());
        tvBooking.setText(MainScreen.getBooking());
        tvCancelBooking.setText(MainScreen.getCancelBooking1());
        rvCarModelListAdapter.notifyDataSetChanged();
    }

    public void setOpenStreetMap() {
        // The starting center is the last location saved in preferences, read once for each
        // coordinate.
        GeoPoint currentLocation = new GeoPoint(PreferencesUtil.getLastLocation().getLatitude(), PreferencesUtil.getLastLocation().getLongitude());
        openStreetMap.setTileSource(TileSourceFactory.MAPNIK);
        openStreetMap.setMultiTouchControls(true);
        openStreetMap.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        // Zoom is limited to 10..18 and starts at 16.5, the same level used when recentering
        // elsewhere in this class. Pinch zoom stays on while the zoom buttons are hidden.
        openStreetMap.setMinZoomLevel(10.0);
        openStreetMap.setMaxZoomLevel(18.0);
        mapController = openStreetMap.getController();
        mapController.setZoom(16.5);
        mapController.setCenter(currentLocation);

        // Scroll and zoom are handled the same way: the search pin replaces the main pin, and the
        // address under the new center is found again. Both callbacks return false.
        openStreetMap.addMapListener(new MapListener() {
            @Override
            public boolean onScroll(ScrollEvent event) {
                hideMainMarker();
                setCurrentAddressName(openStreetMap);
                return false;
            }

            @Override
            public boolean onZoom(ZoomEvent event) {
                hideMainMarker();
                setCurrentAddressName(openStreetMap);
                return false;
            }
        });
    }

    public void hideMainMarker() {
        // Each call restarts the 2000 ms wait in showMainMarker, so continuous dragging keeps the
        // search pin up.
        showMarkerTime = new Date().getTime();
        ivMainPin.setVisibility(View.GONE);
        ivSearchPin.setVisibility(View.VISIBLE);
    }

    public void showMainMarker() {
        // Called from each timer tick. For example, if the map last moved at t=10000, a tick at
        // t=11500 leaves the pin hidden and a tick at t=12000 shows it, fading in over 1000 ms.
        // Once the pin is visible, later ticks skip all of this.
        if(ivMainPin.getVisibility() != View.VISIBLE) {
            long nowTime = new Date().getTime();
            if (nowTime >= showMarkerTime + 2000) {
                ivSearchPin.setVisibility(View.GONE);
                Animation fadeIn = new AlphaAnimation(0, 1);
                fadeIn.setInterpolator(new DecelerateInterpolator());
                fadeIn.setDuration(1000);

                AnimationSet animation = new AnimationSet(false);
                animation.addAnimation(fadeIn);
                ivMainPin.setAnimation(animation);
                ivMainPin.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setCurrentAddressName(MapView osmMap) {
        // The map center, not GPS, becomes the cached map location that createBooking sends as the
        // pickup point.
        double latitude = osmMap.getMapCenter().getLatitude();
        double longitude = osmMap.getMapCenter().getLongitude();
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        CachingUtil.setLocationFromMap(location);
        // If no addresses are cached, the lookup returns null, and the cached current address and
        // the label both keep their previous values.
        AddressDto addressDto = getAddressByLocation(latitude, longitude);
        if (addressDto != null) {
            CachingUtil.setCurrentAddressDto(addressDto);
            tvCurrentAddressName.setText(addressDto.getName());
        }
        // This can run before initRvCarModelDtoList has created the adapter, because the map
        // listener is attached first.
        if (rvCarModelListAdapter != null) {
            rvCarModelListAdapter.notifyDataSetChanged();
        }
    }

    public void initRvAddressDtoList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvAddressList.setLayoutManager(linearLayoutManager);
        // Only the address callback does anything in this list. The car model callback is empty.
        rvAddressListAdapter = new RvAddressListAdapter(new OnItemClickListener() {
            @Override
            public void onItemClick(CarModelDto carModelDto) {
            }

            @Override
            public void onItemClick(AddressDto addressDto) {
                // Tapping an address centers the map on it, stores it as the map location that
                // createBooking will send, and opens the confirmation dialog. The zoom level does
                // not change.
                GeoPoint currentLocation = new GeoPoint(addressDto.getLatitude(), addressDto.getLongitude());
                mapController = openStreetMap.getController();
                mapController.setCenter(currentLocation);

                Location location = new Location("gps");
                location.setLatitude(addressDto.getLatitude());
                location.setLongitude(addressDto.getLongitude());
                CachingUtil.setLocationFromMap(location);
                showNewBookingAlertDialog();
            }
        });
        rvAddressList.setAdapter(rvAddressListAdapter);
    }

    public void initRvCarModelDtoList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvCarModelList.setLayoutManager(linearLayoutManager);
        rvCarModelListAdapter = new RvCarModelListAdapter(this, new OnItemClickListener() {
            @Override
            public void onItemClick(CarModelDto carModelDto) {
                // Only one model can be selected: the tapped model is toggled and every other
                // model is cleared. For example, with A selected, tapping B selects B and clears
                // A, and tapping B again leaves nothing selected. The flags are set on the items
                // from CachingUtil.getCarModelDtoList, the same source that createBooking and
                // showNewBookingAlertDialog read.
                for (CarModelDto carModelDtoOriginal : CachingUtil.getCarModelDtoList()) {
                    if (carModelDtoOriginal.getId() == carModelDto.getId()) {
                        if (carModelDtoOriginal.isSelected()) {
                            carModelDtoOriginal.setSelected(false);
                        } else {
                            carModelDtoOriginal.setSelected(true);
                        }
                    } else {
                        carModelDtoOriginal.setSelected(false);
                    }
                }
                rvCarModelListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(AddressDto addressDto) {
            }
        });
        rvCarModelList.setAdapter(rvCarModelListAdapter);
    }

    /**
     * Returns the cached address nearest to the given point, or null when the list is empty.
     * Distances are whole meters used as TreeMap keys, so the first entry in key order is the
     * nearest. Two addresses at the same whole-meter distance share a key, and the later one in
     * the list replaces the earlier one.
     */
    public AddressDto getAddressByLocation(double latitude, double longitude) {
        Map<Double, AddressDto> addressDtoTreeMap = new TreeMap<>();
        for (AddressDto addressDto : CachingUtil.getAddressDtoList()) {
            double addressLatitude = addressDto.getLatitude();
            double addressLongitude = addressDto.getLongitude();
            double distance = calculateDistance(latitude, longitude, addressLatitude, addressLongitude);
            addressDtoTreeMap.put(distance, addressDto);
        }
        if (addressDtoTreeMap.size() > 0) {
            Map.Entry<Double, AddressDto> addressDtoEntry = addressDtoTreeMap.entrySet().iterator().next();
            return addressDtoEntry.getValue();
        } else {
            return null;
        }
    }

    public void addMarkerToMap() {
        // Each call clears every overlay and adds one marker per online driver, so it fully
        // redraws the map. Any other overlay on this map is removed as well.
        openStreetMap.getOverlays().clear();
        for (DriverDto driverDto : CachingUtil.getOnlineDriverDtoList()) {
            // Each driver position is shifted by the latitude and longitude offsets from the app
            // property DTO before it is placed. For example, a driver at latitude 41.3000 with a
            // latitude offset of 0.0005 is drawn at 41.3005.
            double latitude = driverDto.getLatitude() + CachingUtil.getClientAppPropertyDto().getLatitudeError();
            double longitude = driverDto.getLongitude() + CachingUtil.getClientAppPropertyDto().getLongitudeError();
            GeoPoint startPoint = new GeoPoint(latitude, longitude);
            CarMarker carMarker = new CarMarker(openStreetMap);
            carMarker.setCarNumber(driverDto.getCarNumber());
            carMarker.setPosition(startPoint);
            carMarker.setIcon(getResources().getDrawable(R.drawable.im_map_car));
            // The marker rotation is the driver bearing with its sign flipped.
            carMarker.setRotation(-driverDto.getBearing());
            openStreetMap.getOverlays().add(carMarker);
        }
        // Asks the map to redraw with the new set of markers.
        openStreetMap.invalidate();
    }

    public void createBooking() {
        // Runs only when both checks pass. Otherwise it returns without showing the loading view
        // or any message.
        if (internetIsEnabled() && gpsIsEnabled()) {
            showLoading();
            String carModel = "";
            // additionalPayment starts from the current address surcharge and adds the price of
            // the selected model. The tariff minimum shown in the confirmation dialog is not
            // included. With no model selected, carModel stays empty. For example, a surcharge of
            // 1000 and a selected model priced 2000 send 3000.
            int additionalPayment = CachingUtil.getCurrentAddressDto().getAdditionalPayment();
            for (CarModelDto carModelDto : CachingUtil.getCarModelDtoList()) {
                if (carModelDto.isSelected()) {
                    additionalPayment += carModelDto.getPrice();
                    carModel = carModelDto.getName();
                }
            }
            BookingCreateByClientDto bookingCreateByClientDto = new BookingCreateByClientDto();
            bookingCreateByClientDto.setLanguage(PreferencesUtil.getLanguage());
            bookingCreateByClientDto.setPhoneNumber(PreferencesUtil.getPhoneNumber());
            bookingCreateByClientDto.setSecretKey(PreferencesUtil.getSecretKey());
            // The pickup coordinates come from the cached map location, which map moves, address
            // taps and the current-location button all update.
            bookingCreateByClientDto.setAddressLatitude(CachingUtil.getLocationFromMap().getLatitude());
            bookingCreateByClientDto.setAddressLongitude(CachingUtil.getLocationFromMap().getLongitude());
            bookingCreateByClientDto.setAdditionalPayment(additionalPayment);
            bookingCreateByClientDto.setCarModel(carModel);

            // The pickup point is also saved as a location in preferences, and the address row is
            // redrawn right away, before the request is sent.
            PreferencesUtil.createLocation(CachingUtil.getLocationFromMap().getLatitude(), CachingUtil.getLocationFromMap().getLongitude());
            rvAddressListAdapter.notifyDataSetChanged();

            // The call is asynchronous, and both callbacks hide the loading view. A successful
            // response changes nothing here; the search view appears only when a later tick finds
            // a booking in CachingUtil.
            ApiServiceBuilder.apiService().createBooking(bookingCreateByClientDto).enqueue(new Callback<BookingDto>() {
                @Override
                public void onResponse(Call<BookingDto> call, Response<BookingDto> response) {
                    hideLoading();
                    if (!response.isSuccessful()) {
                        // A non-success response has its error body turned into a message using
                        // the cached Retrofit instance. A failure with no response shows the
                        // localized connection error text instead.
                        String message = AppUtil.errorBodyToMessage(CachingUtil.getRetrofit(), response.errorBody());
                        showErrorAlertDialog(message);
                    }
                }

                @Override
                public void onFailure(Call<BookingDto> call, Throwable t) {
                    hideLoading();
                    String message = MainScreen.getErrorInConnectionDescription();
                    showErrorAlertDialog(message);
                }
            });
        }
    }

    public void showMenuAlertDialog() {
        // The dialog is built again each time it opens, so the phone number label shows the number
        // stored at that moment.
        if (menuAlertDialog == null || !menuAlertDialog.isShowing()) {
            menuAlertDialogBuilder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_menu_main, null);
            dialogView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            LinearLayout llUz = dialogView.findViewById(R.id.ll_uz);
            LinearLayout llQr = dialogView.findViewById(R.id.ll_qr);
            LinearLayout llRu = dialogView.findViewById(R.id.ll_ru);
            LinearLayout llLeave = dialogView.findViewById(R.id.ll_leave);
            AppCompatTextView tvChangePhoneNumber = dialogView.findViewById(R.id.tv_change_phone_number);
            AppCompatTextView tvPhoneNumber = dialogView.findViewById(R.id.tv_phone_number);
            tvChangePhoneNumber.setText(MainScreen.getChangePhoneNumber());
            tvPhoneNumber.setText(MainScreen.getPhoneNumber() + PreferencesUtil.getPhoneNumber());

            // Each language row stores its code, sets the screen labels again and closes the menu.
            llUz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeLanguage("uz");
                    menuAlertDialog.dismiss();
                }
            });

            llQr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeLanguage("qr");
                    menuAlertDialog.dismiss();
                }
            });

            llRu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeLanguage("ru");
                    menuAlertDialog.dismiss();
                }
            });

            // Logging out sets the stored phone number and secret key to empty before
            // closeCurrentActivity and openSplashActivity are called. No request is sent.
            llLeave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferencesUtil.setPhoneNumber("");
                    PreferencesUtil.setSecretKey("");
                    closeCurrentActivity();
                    openSplashActivity();
                }
            });

            menuAlertDialogBuilder.setView(dialogView);
            menuAlertDialog = menuAlertDialogBuilder.create();
            // The window is pinned to the top of the screen and given a transparent background, so
            // only the inflated layout shows.
            Window window = menuAlertDialog.getWindow();
            WindowManager.LayoutParams windowAttributes = window.getAttributes();
            windowAttributes.gravity = Gravity.TOP;
            window.setAttributes(windowAttributes);
            menuAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            menuAlertDialog.setCancelable(true);
            menuAlertDialog.show();
        }
    }

    public void showErrorAlertDialog(String message) {
        // While an error dialog is open, later messages are dropped rather than replacing the
        // shown one, and so are those that come after the screen is gone. The dialog can only be
        // closed with its OK button.
        if (!isDestroyed() && (errorAlertDialog == null || !errorAlertDialog.isShowing())) {
            errorAlertDialogBuilder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_error_main, null);
            dialogView.setBackground(new ColorDrawable(Color.TRANSPARENT));
            AppCompatTextView tvErrorName = dialogView.findViewById(R.id.tv_error_name);
            AppCompatTextView tvErrorDescription = dialogView.findViewById(R.id.tv_error_description);
            AppCompatTextView tvOk = dialogView.findViewById(R.id.tv_ok);
            // The title and button text come from MainScreen. Only the description changes between
            // calls.
            tvErrorName.setText(MainScreen.getError());
            tvErrorDescription.setText(message);
            tvOk.setText(MainScreen.getButtonOk());

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorAlertDialog.dismiss();
                }
            });

            errorAlertDialogBuilder.setView(dialogView);
            errorAlertDialog = errorAlertDialogBuilder.create();
            errorAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            errorAlertDialog.setCancelable(false);
            errorAlertDialog.show();
        }
    }

    public void showNewBookingAlertDialog() {
        // The price shown is the tariff minimum plus the address surcharge plus the selected model
        // price. The model name falls back to MainScreen.getAny when nothing is selected.
        if (newBookingAlertDialog == null || !newBookingAlertDialog.isShowing()) {

            int price = CachingUtil.getClientTariffDto().getMinimalPayment() + CachingUtil.getCurrentAddressDto().getAdditionalPayment();
            String carModel = MainScreen.getAny();
            for (CarModelDto carModelDto : CachingUtil.getCarModelDtoList()) {
                if (carModelDto.isSelected()) {
                    carModel = carModelDto.getName();
                    price += carModelDto.getPrice();
                }
            }
            // Digits are grouped in threes with '.' as the separator and no fraction digits. For
            // example, a minimum of 5000 plus a surcharge of 1000 plus a model price of 2000 gives
            // 8000, shown as 8.000; 1234567 would show as 1.234.567.
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            decimalFormatSymbols.setGroupingSeparator('.');
            DecimalFormat decimalFormat = new DecimalFormat("###,###", decimalFormatSymbols);
            String paymentInString = decimalFormat.format(price);


            newBookingAlertDialogBuilder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_new_booking_main, null);
            dialogView.setBackground(new ColorDrawable(Color.TRANSPARENT));



            AppCompatTextView tvTitle = dialogView.findViewById(R.id.tv_title);
            AppCompatTextView tvAddress1 = dialogView.findViewById(R.id.tv_address_1);
            AppCompatTextView tvAddress2 = dialogView.findViewById(R.id.tv_address_2);
            AppCompatTextView tvCarModel1 = dialogView.findViewById(R.id.tv_car_model_1);
            AppCompatTextView tvCarModel2 = dialogView.findViewById(R.id.tv_car_model_2);
            AppCompatTextView tvPrice1 = dialogView.findViewById(R.id.tv_price_1);
            AppCompatTextView tvPrice2 = dialogView.findViewById(R.id.tv_price_2);
            ImageView ivClose = dialogView.findViewById(R.id.iv_close);
            AppCompatTextView tvYes = dialogView.findViewById(R.id.tv_yes);

            tvTitle.setText(MainScreen.getBooking());
            tvAddress1.setText(MainScreen.getAddress());
            tvCarModel1.setText(MainScreen.getCarModel());
            tvPrice1.setText(MainScreen.getPrice1());

            tvAddress2.setText(CachingUtil.getCurrentAddressDto().getName());
            tvCarModel2.setText(carModel);
            // The formatted price is placed between the two MainScreen text pieces.
            tvPrice2.setText(MainScreen.getFrom1() + paymentInString + MainScreen.getFrom2());

            tvYes.setText(MainScreen.getYes());

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    newBookingAlertDialog.dismiss();
                }
            });

            // Confirming closes the dialog before createBooking runs, and createBooking then shows
            // the loading view. Closing with the icon, or by cancelling since the dialog is
            // cancelable, books nothing.
            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    newBookingAlertDialog.dismiss();
                    createBooking();
                }
            });

            newBookingAlertDialogBuilder.setView(dialogView);
            newBookingAlertDialog = newBookingAlertDialogBuilder.create();
            newBookingAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            newBookingAlertDialog.setCancelable(true);
            newBookingAlertDialog.show();
        }
    }

    public void hideBookingAlertDialog() {
        // Does nothing unless both the dialog and its builder exist and the dialog is showing. It
        // is called from a tick that finds no booking.
        if (bookingAlertDialog != null && bookingAlertDialogBuilder != null) {
            if (bookingAlertDialog.isShowing()) {
                bookingAlertDialog.dismiss();
            }
        }
    }

    /**
     * Runs only while the search pulsator is active. Every slot is hidden, then one random slot
     * (0..11) out of 12 shows one random image (0..5) out of 6, giving 72 outcomes. carSlot maps
     * directly to ivCarModel0..11, so the bound of 12 must match the number of slots.
     */
    public void animateCars() {
        if (plSearchCar.isStarted()) {
            // A new Random is created on each call, and the slot and the image are drawn
            // independently.
            Random random = new Random();
            int carSlot = random.nextInt(12);
            int carImage = random.nextInt(6);

            // All twelve slots are hidden first so that only the chosen slot can be visible, which
            // makes the car jump between positions from tick to tick.
            ivCarModel0.setVisibility(View.INVISIBLE);
            ivCarModel1.setVisibility(View.INVISIBLE);
            ivCarModel2.setVisibility(View.INVISIBLE);
            ivCarModel3.setVisibility(View.INVISIBLE);
            ivCarModel4.setVisibility(View.INVISIBLE);
            ivCarModel5.setVisibility(View.INVISIBLE);
            ivCarModel6.setVisibility(View.INVISIBLE);
            ivCarModel7.setVisibility(View.INVISIBLE);
            ivCarModel8.setVisibility(View.INVISIBLE);
            ivCarModel9.setVisibility(View.INVISIBLE);
            ivCarModel10.setVisibility(View.INVISIBLE);
            ivCarModel11.setVisibility(View.INVISIBLE);

            // In every slot, the inner switch maps image 0..5 to the same six car drawables in the
            // same order and then shows that slot. Adding a slot needs a new case here and a
            // larger bound for carSlot.
            switch (carSlot) {
                case 0:
                    switch (carImage) {
                        case 0:
                            ivCarModel0.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_cobalt));
                            break;
                        case 1:
                            ivCarModel0.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_gentra));
                            break;
                        case 2:
                            ivCarModel0.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_matiz));
                            break;
                        case 3:
                            ivCarModel0.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia));
                            break;
                        case 4:
                            ivCarModel0.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia_3));
                            break;
                        case 5:
                            ivCarModel0.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_spark));
                            break;
                    }
                    ivCarModel0.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    switch (carImage) {
                        case 0:
                            ivCarModel1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_cobalt));
                            break;
                        case 1:
                            ivCarModel1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_gentra));
                            break;
                        case 2:
                            ivCarModel1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_matiz));
                            break;
                        case 3:
                            ivCarModel1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia));
                            break;
                        case 4:
                            ivCarModel1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia_3));
                            break;
                        case 5:
                            ivCarModel1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_spark));
                            break;
                    }
                    ivCarModel1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    switch (carImage) {
                        case 0:
                            ivCarModel2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_cobalt));
                            break;
                        case 1:
                            ivCarModel2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_gentra));
                            break;
                        case 2:
                            ivCarModel2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_matiz));
                            break;
                        case 3:
                            ivCarModel2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia));
                            break;
                        case 4:
                            ivCarModel2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia_3));
                            break;
                        case 5:
                            ivCarModel2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_spark));
                            break;
                    }
                    ivCarModel2.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    switch (carImage) {
                        case 0:
                            ivCarModel3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_cobalt));
                            break;
                        case 1:
                            ivCarModel3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_gentra));
                            break;
                        case 2:
                            ivCarModel3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_matiz));
                            break;
                        case 3:
                            ivCarModel3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia));
                            break;
                        case 4:
                            ivCarModel3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia_3));
                            break;
                        case 5:
                            ivCarModel3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_spark));
                            break;
                    }
                    ivCarModel3.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    switch (carImage) {
                        case 0:
                            ivCarModel4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_cobalt));
                            break;
                        case 1:
                            ivCarModel4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_gentra));
                            break;
                        case 2:
                            ivCarModel4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_matiz));
                            break;
                        case 3:
                            ivCarModel4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia));
                            break;
                        case 4:
                            ivCarModel4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia_3));
                            break;
                        case 5:
                            ivCarModel4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_spark));
                            break;
                    }
                    ivCarModel4.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    switch (carImage) {
                        case 0:
                            ivCarModel5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_cobalt));
                            break;
                        case 1:
                            ivCarModel5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_gentra));
                            break;
                        case 2:
                            ivCarModel5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_matiz));
                            break;
                        case 3:
                            ivCarModel5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia));
                            break;
                        case 4:
                            ivCarModel5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia_3));
                            break;
                        case 5:
                            ivCarModel5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_spark));
                            break;
                    }
                    ivCarModel5.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    switch (carImage) {
                        case 0:
                            ivCarModel6.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_cobalt));
                            break;
                        case 1:
                            ivCarModel6.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_gentra));
                            break;
                        case 2:
                            ivCarModel6.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_matiz));
                            break;
                        case 3:
                            ivCarModel6.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia));
                            break;
                        case 4:
                            ivCarModel6.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia_3));
                            break;
                        case 5:
                            ivCarModel6.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_spark));
                            break;
                    }
                    ivCarModel6.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    switch (carImage) {
                        case 0:
                            ivCarModel7.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_cobalt));
                            break;
                        case 1:
                            ivCarModel7.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_gentra));
                            break;
                        case 2:
                            ivCarModel7.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_matiz));
                            break;
                        case 3:
                            ivCarModel7.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia));
                            break;
                        case 4:
                            ivCarModel7.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia_3));
                            break;
                        case 5:
                            ivCarModel7.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_spark));
                            break;
                    }
                    ivCarModel7.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    switch (carImage) {
                        case 0:
                            ivCarModel8.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_cobalt));
                            break;
                        case 1:
                            ivCarModel8.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_gentra));
                            break;
                        case 2:
                            ivCarModel8.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_matiz));
                            break;
                        case 3:
                            ivCarModel8.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia));
                            break;
                        case 4:
                            ivCarModel8.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia_3));
                            break;
                        case 5:
                            ivCarModel8.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_spark));
                            break;
                    }
                    ivCarModel8.setVisibility(View.VISIBLE);
                    break;
                case 9:
                    switch (carImage) {
                        case 0:
                            ivCarModel9.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_cobalt));
                            break;
                        case 1:
                            ivCarModel9.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_gentra));
                            break;
                        case 2:
                            ivCarModel9.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_matiz));
                            break;
                        case 3:
                            ivCarModel9.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia));
                            break;
                        case 4:
                            ivCarModel9.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia_3));
                            break;
                        case 5:
                            ivCarModel9.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_spark));
                            break;
                    }
                    ivCarModel9.setVisibility(View.VISIBLE);
                    break;
                case 10:
                    switch (carImage) {
                        case 0:
                            ivCarModel10.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_cobalt));
                            break;
                        case 1:
                            ivCarModel10.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_gentra));
                            break;
                        case 2:
                            ivCarModel10.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_matiz));
                            break;
                        case 3:
                            ivCarModel10.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia));
                            break;
                        case 4:
                            ivCarModel10.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia_3));
                            break;
                        case 5:
                            ivCarModel10.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_spark));
                            break;
                    }
                    ivCarModel10.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    switch (carImage) {
                        case 0:
                            ivCarModel11.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_cobalt));
                            break;
                        case 1:
                            ivCarModel11.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_gentra));
                            break;
                        case 2:
                            ivCarModel11.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_matiz));
                            break;
                        case 3:
                            ivCarModel11.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia));
                            break;
                        case 4:
                            ivCarModel11.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_nexia_3));
                            break;
                        case 5:
                            ivCarModel11.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.im_car_spark));
                            break;
                    }
                    ivCarModel11.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public void cancelBooking() {
        // Uses the same checks and callback handling as createBooking, but sends only the
        // language, phone number and secret key. The search view closes only when a later tick
        // finds no booking, or a status other than new or take.
        if (internetIsEnabled() && gpsIsEnabled()) {
            showLoading();
            BookingCancelByClientDto bookingCancelByClientDto = new BookingCancelByClientDto();
            bookingCancelByClientDto.setLanguage(PreferencesUtil.getLanguage());
            bookingCancelByClientDto.setPhoneNumber(PreferencesUtil.getPhoneNumber());
            bookingCancelByClientDto.setSecretKey(PreferencesUtil.getSecretKey());
            ApiServiceBuilder.apiService().cancelBooking(bookingCancelByClientDto).enqueue(new Callback<BookingDto>() {
                @Override
                public void onResponse(Call<BookingDto> call, Response<BookingDto> response) {
                    hideLoading();
                    if (!response.isSuccessful()) {
                        String message = AppUtil.errorBodyToMessage(CachingUtil.getRetrofit(), response.errorBody());
                        showErrorAlertDialog(message);
                    }
                }

                @Override
                public void onFailure(Call<BookingDto> call, Throwable t) {
                    hideLoading();
                    String message = MainScreen.getErrorInConnectionDescription();
                    showErrorAlertDialog(message);
                }
            });
        }
    }

    public void showLoading() {
        // The overlay and the spinner are shown together, and a new Circle sprite is set on every
        // call.
        rlProgressBar.setVisibility(View.VISIBLE);
        Sprite circle = new Circle();
        spinKitView.setIndeterminateDrawable(circle);
        spinKitView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        // The null check lets a late network callback skip the view changes when the spinner is
        // not bound. rlProgressBar is bound at the same time as the spinner.
        if (spinKitView != null) {
            rlProgressBar.setVisibility(View.GONE);
            spinKitView.setVisibility(View.GONE);
        }
    }

    public void showSearchCar() {
        // Acts only when the pulsator is stopped and the gate time has passed, so repeated ticks
        // with a new or take status start it only once. It swaps the booking button for the cancel
        // button and hides the main pin.
        if (!plSearchCar.isStarted()) {
            long nowTimer = new Date().getTime();
            if (nowTimer > showSearchCarTimer) {
                tvBooking.setVisibility(View.GONE);
                ivMainPin.setVisibility(View.GONE);
                tvCancelBooking.setVisibility(View.VISIBLE);
                rlSearchCar.setVisibility(View.VISIBLE);
                plSearchCar.start();
            }
        }
    }

    public void hideSearchCar() {
        // Acts only while the pulsator is running. For example, hiding at t=20000 sets the gate to
        // 25000, so a tick at 24000 that still reports new does not restart the search, but a tick
        // at 25001 does.
        if (plSearchCar.isStarted()) {
            showSearchCarTimer = new Date().getTime() + 5000;
            tvBooking.setVisibility(View.VISIBLE);
            ivMainPin.setVisibility(View.VISIBLE);
            tvCancelBooking.setVisibility(View.GONE);
            rlSearchCar.setVisibility(View.GONE);
            plSearchCar.stop();
        }
    }

    /**
     * Computes the haversine great-circle distance on a sphere of radius 6371000 m and cuts it to
     * whole meters by truncation. For example, points 0.01 degrees of latitude apart give c =
     * 0.000174533 rad and d = 1111.95 m, returned as 1111.
     */
    public int calculateDistance(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        int r = 6371000; // meter
        double dLat = Math.toRadians((endLatitude - startLatitude));
        double dLong = Math.toRadians((endLongitude - startLongitude));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(startLatitude)) * Math.cos(Math.toRadians(endLatitude)) *
                        Math.sin(dLong / 2) * Math.sin(dLong / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = r * c; // meter
        return (int) d;
    }

    public void startTimerService() {
        // Starts MainService at most once per activity instance. From Android O the foreground
        // variant is used, which requires the service to call startForeground soon after it
        // starts.
        if (mainServiceIntent == null) {
            mainServiceIntent = new Intent(this, MainService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(mainServiceIntent);
            } else {
                startService(mainServiceIntent);
            }
        }
    }

    public void stopTimerService() {
        // Stops the service only if this instance started it.
        if (mainServiceIntent != null) {
            stopService(mainServiceIntent);
        }
    }

    /**
     * This activity has no handler for either connection event; it only posts them.
     */
    public void startNettyService() {
        EventBus.getDefault().post(new BusNettyServiceStart());
    }

    public void stopNettyService() {
        EventBus.getDefault().post(new BusNettyServiceStop());
    }

    @OnClick(R.id.iv_menu)
    void ivMenuClick(View v) {
        showMenuAlertDialog();
    }

    @OnClick(R.id.iv_share)
    void ivShareClick(View v) {
        try {
            // The URL is read again at tap time and shared as plain text through a chooser, after
            // the same check that setScreenContent uses for the icon.
            String updateUrl = CachingUtil.getClientAppPropertyDto().getDownloadUrl();
            if (!AppUtil.isEmpty(updateUrl) && updateUrl.length() > 8) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, updateUrl);
                startActivity(Intent.createChooser(shareIntent, "choose one"));
            }
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.iv_current_location)
    void ivCurrentLocationClick(View v) {
        // Map location is overwritten with the GPS fix, and the map recenters, only when a fix
        // exists.
        if (CachingUtil.getLocationFromGPS() != null) {
            CachingUtil.setLocationFromMap(CachingUtil.getLocationFromGPS());
        }
        // The zoom also goes back to 16.5, the starting level set in setOpenStreetMap.
        if (mapController != null && CachingUtil.getLocationFromMap() != null && CachingUtil.getLocationFromGPS() != null) {
            GeoPoint currentLocation = new GeoPoint(CachingUtil.getLocationFromGPS().getLatitude(), CachingUtil.getLocationFromGPS().getLongitude());
            mapController.setZoom(16.5);
            mapController.setCenter(currentLocation);
        }
    }

    @OnClick(R.id.tv_booking)
    void tvBookingClick(View v) {
        showNewBookingAlertDialog();
    }

    @OnClick(R.id.tv_cancel_booking)
    void tvCancelBookingClick(View v) {
        cancelBooking();
    }

    /**
     * The main periodic update. Each tick redraws the drivers, may bring back the pin, refreshes
     * the bonus and the no-internet and no-GPS overlays, follows the cached booking, counts down
     * reconnection and then moves the search car.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusTimer busTimer) {
        addMarkerToMap();
        showMainMarker();

        // Uses the same '.'-grouped format as the booking dialog, so a bonus of 12500 shows as
        // 12.500.
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setGroupingSeparator('.');
        DecimalFormat decimalFormat = new DecimalFormat("###,###", decimalFormatSymbols);
        String paymentInString = decimalFormat.format(CachingUtil.getClientDto().getBonus());
        tvClientBonus.setText(MainScreen.getBonus() + paymentInString + MainScreen.getBonusTitle());

        // Each overlay shows on every tick where its check fails and hides again on the first tick
        // where the check passes.
        if (AppUtil.internetIsEnabled(this)) {
            viewNoInternet.setVisibility(View.GONE);
        } else {
            viewNoInternet.setVisibility(View.VISIBLE);
        }
        if (AppUtil.gpsIsEnabled(this)) {
            viewNoGps.setVisibility(View.GONE);
        } else {
            viewNoGps.setVisibility(View.VISIBLE);
        }

        // A cached booking decides between the search view and the taximeter. With no booking,
        // both the search view and the booking dialog are closed.
        if (CachingUtil.getBookingDto() != null) {
            BookingDto bookingDto = CachingUtil.getBookingDto();
            // Status must be non-null. "new" and "take" keep the search animation running. Any
            // other status hides it and opens the taximeter. That happens only if the taximeter is
            // not already open and the current time is past openTaximeterActivityTime.
            if (bookingDto.getStatus().equals("new") || bookingDto.getStatus().equals("take")) {
                showSearchCar();
            } else {
                hideSearchCar();
                long nowTimer = new Date().getTime();
                if (!TaximeterActivity.isOpen && nowTimer > openTaximeterActivityTime) {
                    openTaximeterActivity();
                }
            }
        } else {
            hideSearchCar();
            hideBookingAlertDialog();
        }

        // Countdown trace: a failure sets 10, and ticks lower it through 9 down to 1. On the tick
        // that finds 1, it is set to zero, startNettyService is posted, and the decrement leaves
        // -1, which means no countdown is running. So the restart comes on the tenth tick after
        // the failure.
        if (connectionFailedTimer > 0) {
            if (connectionFailedTimer == 1) {
                connectionFailedTimer = 0;
                startNettyService();
            }
            connectionFailedTimer--;
        }

        // Runs last and does nothing unless showSearchCar has started the pulsator.
        animateCars();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusLogout busLogout) {
        // Both logout and close requests only close this screen.
        closeCurrentActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMoveMarker busMoveMarker) {
        // Centers the map on the posted location at zoom 16.5. The event is ignored until
        // setOpenStreetMap has set the controller.
        if (mapController != null) {
            GeoPoint currentLocation = new GeoPoint(busMoveMarker.getLocation().getLatitude(), busMoveMarker.getLocation().getLongitude());
            mapController.setZoom(16.5);
            mapController.setCenter(currentLocation);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusConnectionFailed busConnectionFailed) {
        // A failure that arrives while a countdown is running does not restart it, so at most one
        // restart is pending at a time.
        if (connectionFailedTimer <= 0) {
            connectionFailedTimer = 10;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusCloseMainActivity busCloseMainActivity) {
        closeCurrentActivity();
    }
}
