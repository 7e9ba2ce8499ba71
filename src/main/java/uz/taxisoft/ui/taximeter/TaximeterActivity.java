/*
 * Shows a client's active taxi booking: an OpenStreetMap view with the driver's car, the pickup
 * pin and a driving route, plus booking, car, bonus and fare details. onCreate binds the views,
 * registers on the EventBus, sets up the map and fills the fixed text. Once the map is first laid
 * out, a background OSRM route request starts. Each BusTimer event then redraws the markers from
 * CachingUtil and shows the fare panel while the booking status is "in_place", rounding the fare
 * for display. When the cached booking disappears, a finish dialog stops further events and closes
 * the screen; cancellation goes through a confirm dialog and a Retrofit call.
 */
package uz.taxisoft.ui.taximeter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.Circle;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.osmdroid.api.IMapController;
import org.osmdroid.bonuspack.routing.OSRMRoadManager;
import org.osmdroid.bonuspack.routing.Road;
import org.osmdroid.bonuspack.routing.RoadManager;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.taxisoft.R;
import uz.taxisoft.bus.BusCloseMainActivity;
import uz.taxisoft.bus.BusTimer;
import uz.taxisoft.caching.CachingUtil;
import uz.taxisoft.dto.BookingCancelByClientDto;
import uz.taxisoft.dto.BookingDto;
import uz.taxisoft.dto.CarModelDto;
import uz.taxisoft.dto.DriverDto;
import uz.taxisoft.language.TaximeterScreen;
import uz.taxisoft.network.ApiServiceBuilder;
import uz.taxisoft.preferences.PreferencesUtil;
import uz.taxisoft.ui.base.BaseActivity;
import uz.taxisoft.ui.main.MainActivity;
import uz.taxisoft.util.AppUtil;

public class TaximeterActivity extends BaseActivity {

    /**
     * Static flag set to true when the map is set up in onCreate and to false in onDestroy, so it
     * tells whether an instance has been created and not yet destroyed.
     */
    public static boolean isOpen = false;
    /**
     * Last driver position drawn on the map, with the configured latitude and longitude error
     * offsets already added; it is saved to preferences when the finish dialog is closed.
     */
    public double lastLatitude;
    public double lastLongitude;
    /**
     * Lets the notification sound play only on the first timer tick with status "in_place";
     * setScreenContent resets it to false, so each new instance notifies once.
     */
    public boolean notifiedTaximeter;
    /**
     * Holds the unrounded taximeter payment from the latest "in_place" tick; the finish dialog
     * shows this amount, not the rounded value shown on screen.
     */
    public int taximeterPrice;
    @BindView(R.id.osm_map)
    MapView openStreetMap;
    @BindView(R.id.tv_booking_address_1)
    AppCompatTextView tvBookingAddress1;
    @BindView(R.id.tv_booking_address_2)
    AppCompatTextView tvBookingAddress2;
    @BindView(R.id.tv_car_model_1)
    AppCompatTextView tvCarModel1;
    @BindView(R.id.tv_car_model_2)
    AppCompatTextView tvCarModel2;
    @BindView(R.id.tv_car_number_1)
    AppCompatTextView tvCarNumber1;
    @BindView(R.id.tv_car_number_2)
    AppCompatTextView tvCarNumber2;
    @BindView(R.id.tv_client_bonus)
    AppCompatTextView tvClientBonus;
    @BindView(R.id.tv_client_bonus_sms_code)
    AppCompatTextView tvClientBonusSmsCode;
    @BindView(R.id.tv_cancel_booking)
    AppCompatTextView tvCancelBooking;
    @BindView(R.id.ll_taximeter)
    LinearLayout llTaximeter;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.tv_taximeter_title)
    AppCompatTextView tvTaximeterTitle;
    @BindView(R.id.tv_taximeter_price)
    AppCompatTextView tvTaximeterPrice;
    @BindView(R.id.tv_taximeter_price_round)
    AppCompatTextView tvTaximeterPriceRound;
    @BindView(R.id.tv_taximeter_price_title)
    AppCompatTextView tvTaximeterPriceTitle;
    @BindView(R.id.ll_sms_code)
    LinearLayout llSmsCode;
    @BindView(R.id.tv_sms_code_1)
    AppCompatTextView tvSmsCode1;
    @BindView(R.id.tv_sms_code_2)
    AppCompatTextView tvSmsCode2;
    @BindView(R.id.tv_call_driver)
    AppCompatTextView tvCallDriver;
    @BindView(R.id.rl_progress_bar)
    RelativeLayout rlProgressBar;
    @BindView(R.id.spin_kit_view)
    SpinKitView spinKitView;
    /**
     * Each dialog builder and dialog is rebuilt every time it is shown; the dialog fields are kept
     * so the show methods can skip building a second copy while one is on screen.
     */
    public AlertDialog.Builder cancelBookingAlertDialogBuilder;
    public AlertDialog cancelBookingAlertDialog;
    public AlertDialog.Builder errorAlertDialogBuilder;
    public AlertDialog errorAlertDialog;
    public AlertDialog.Builder finishBookingAlertDialogBuilder;
    public AlertDialog finishBookingAlertDialog;
    /**
     * Set in setOpenStreetMap; the location button does nothing while it is still null.
     */
    private IMapController mapController;
    /**
     * Route overlay from UpdateRoadTask; it stays null until routing returns a road, and until
     * then addMarkerToMap draws neither the route nor the client pin.
     */
    public Polyline polyline;
    /**
     * Only one player is held at a time; it is released when replaced and in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, TaximeterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taximeter);
        // Views must be bound before setOpenStreetMap and setScreenContent touch them, and
        // registration comes first so timer events reach this screen.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        setOpenStreetMap();
        setScreenContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        isOpen = false;
        // Stores, in MainActivity's static field, a time in milliseconds five seconds after this
        // screen is destroyed.
        MainActivity.openTaximeterActivityTime = new Date().getTime() + 5000;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after Back has been handled, so any BusCloseMainActivity subscriber learns that
        // the user left this screen with Back.
        EventBus.getDefault().post(new BusCloseMainActivity());
    }

    @OnClick(R.id.iv_current_location)
    void ivCurrentLocationClick(View view) {
        if (mapController != null) {
            // Uses the same offsets as the car marker, so the camera lands where the car icon is
            // drawn.
            double driverLatitude = CachingUtil.getDriverDto().getLatitude() + CachingUtil.getClientAppPropertyDto().getLatitudeError();
            double driverLongitude = CachingUtil.getDriverDto().getLongitude() + CachingUtil.getClientAppPropertyDto().getLongitudeError();
            GeoPoint currentLocation = new GeoPoint(driverLatitude, driverLongitude);
            mapController.setZoom(16.50);
            mapController.setCenter(currentLocation);
        }
    }

    @OnClick(R.id.tv_cancel_booking)
    void tvCancelBookingClick(View view) {
        showCancelBookingDialog();
    }

    @OnClick(R.id.ll_call_driver)
    void llCallDriverClick(View view) {
        if (CachingUtil.getDriverDto() != null) {
            // openCallView is inherited from BaseActivity; nothing happens when no driver is
            // cached.
            openCallView(CachingUtil.getDriverDto().getPhoneNumber());
        }
    }

    /**
     * Runs on the main thread for each BusTimer event, so it can change views directly; it is the
     * periodic refresh of the whole screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusTimer timer) {
        // A missing cached booking is treated as the end of the trip: nothing is redrawn and the
        // finish dialog is shown instead.
        if (CachingUtil.getBookingDto() != null) {
            addMarkerToMap();
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            // With '.' as the grouping separator and the pattern "###,###", 1234567 formats as
            // "1.234.567" and 500 as "500".
            decimalFormatSymbols.setGroupingSeparator('.');
            DecimalFormat decimalFormat = new DecimalFormat("###,###", decimalFormatSymbols);
            String bonus = decimalFormat.format(CachingUtil.getClientDto().getBonus());
            tvClientBonus.setText(TaximeterScreen.getBonus() + bonus + TaximeterScreen.getBonusTitle());
            tvClientBonusSmsCode.setText(TaximeterScreen.getSms() + ": " + CachingUtil.getClientDto().getBonusSmsCode());
            // Any status other than "in_place" hides the fare panel, the divider and both SMS-code
            // views.
            if (CachingUtil.getBookingDto() != null && CachingUtil.getBookingDto().getStatus().equals("in_place")) {
                if (!notifiedTaximeter) {
                    notifiedTaximeter = true;
                    notifyAboutTaximeter();
                }
                llTaximeter.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.VISIBLE);
                tvTaximeterTitle.setVisibility(View.VISIBLE);
                llSmsCode.setVisibility(View.VISIBLE);
                tvClientBonusSmsCode.setVisibility(View.VISIBLE);
                tvTaximeterTitle.setText(TaximeterScreen.getPrice2());
                int taximeterPayment = CachingUtil.getDriverDto().getTaximeterPayment();
                // The raw payment is stored before rounding, so getTaximeterPrice returns 12340
                // while the screen shows "12.400".
                setTaximeterPrice(taximeterPayment);
                // Round the fare up to the next hundred; whole hundreds stay as they are
                int roundedPayment = taximeterPayment + 100 - (taximeterPayment % 100);
                // Worked example: a payment of 12340 gives roundedPayment 12400 and roundingAmount
                // 60, so the screen shows "12.400" and "( + 60 )".
                int roundingAmount = (taximeterPayment + 100 - (taximeterPayment % 100)) - taximeterPayment;
                // For 12300 the formulas above give 12400 and 100; this branch turns them back
                // into 12300 and 0.
                if (roundingAmount == 100) {
                    roundedPayment = taximeterPayment;
                    roundingAmount = 0;
                }
                String taximeterPrice = decimalFormat.format(roundedPayment);
                tvTaximeterPrice.setText(taximeterPrice);
                tvTaximeterPriceRound.setText("( + " + roundingAmount + " )");
                tvTaximeterPriceTitle.setText(TaximeterScreen.getSum1());
                tvSmsCode1.setText(TaximeterScreen.getSms());
                // The bonus SMS code appears in the two-part row as well as in
                // tvClientBonusSmsCode.
                tvSmsCode2.setText(CachingUtil.getClientDto().getBonusSmsCode());
            } else {
                llTaximeter.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
                tvTaximeterTitle.setVisibility(View.GONE);
                llSmsCode.setVisibility(View.GONE);
                tvClientBonusSmsCode.setVisibility(View.GONE);
            }
        } else {
            showFinishBookingDialog();
        }
    }

    public void setOpenStreetMap() {
        isOpen = true;
        // The map centers on the company location by default; when a driver is cached, the
        // driver's offset position replaces it.
        double latitude = CachingUtil.getCompanyDto().getLatitude();
        double longitude = CachingUtil.getCompanyDto().getLongitude();
        DriverDto driverDto = CachingUtil.getDriverDto();
        if (driverDto != null) {
            latitude = driverDto.getLatitude() + CachingUtil.getClientAppPropertyDto().getLatitudeError();
            longitude = driverDto.getLongitude() + CachingUtil.getClientAppPropertyDto().getLongitudeError();
        }
        GeoPoint currentLocation = new GeoPoint(latitude, longitude);
        openStreetMap.setTileSource(TileSourceFactory.MAPNIK);
        openStreetMap.setMultiTouchControls(true);
        openStreetMap.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        // Zoom is held between 15 and 17; the starting level of 16.5 lies in that range and
        // matches the location button.
        openStreetMap.setMinZoomLevel(15.0);
        openStreetMap.setMaxZoomLevel(17.0);
        mapController = openStreetMap.getController();
        mapController.setZoom(16.50);
        mapController.setCenter(currentLocation);
        // Routing waits for the first layout, and onPostExecute draws the result on the main
        // thread.
        openStreetMap.addOnFirstLayoutListener(new MapView.OnFirstLayoutListener() {
            @Override
            public void onFirstLayout(View v, int left, int top, int right, int bottom) {
                new UpdateRoadTask().execute("routing");
            }
        });
    }

    public void setScreenContent() {
        notifiedTaximeter = false;
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setGroupingSeparator('.');
        DecimalFormat decimalFormat = new DecimalFormat("###,###", decimalFormatSymbols);
        String bonus = decimalFormat.format(CachingUtil.getClientDto().getBonus());
        tvBookingAddress1.setText(TaximeterScreen.getBookingAddress());
        tvBookingAddress2.setText(CachingUtil.getBookingDto().getAddressName());
        tvCarModel1.setText(TaximeterScreen.getCarModel());
        tvCarModel2.setText(CachingUtil.getDriverDto().getCarModel());
        tvCarNumber1.setText(TaximeterScreen.getCarNumber());
        tvCarNumber2.setText(CachingUtil.getDriverDto().getCarNumber());
        tvClientBonus.setText(TaximeterScreen.getBonus() + bonus + TaximeterScreen.getBonusTitle());
        tvClientBonusSmsCode.setText(TaximeterScreen.getSms() + ": " + CachingUtil.getClientDto().getBonusSmsCode());
        tvCancelBooking.setText(TaximeterScreen.getCancelBooking1());
        tvCallDriver.setText(TaximeterScreen.getCallDriver());
        // Unlike the timer handler, this first fill shows the payment unrounded and leaves the
        // rounding label and the SMS-code row empty; the next BusTimer event fills them in.
        if (CachingUtil.getBookingDto() != null && CachingUtil.getBookingDto().getStatus().equals("in_place")) {
            llTaximeter.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
            tvTaximeterTitle.setVisibility(View.VISIBLE);
            llSmsCode.setVisibility(View.VISIBLE);
            tvClientBonusSmsCode.setVisibility(View.VISIBLE);
            tvTaximeterTitle.setText(TaximeterScreen.getPrice2());
            int taximeterPayment = CachingUtil.getDriverDto().getTaximeterPayment();
            String taximeterPrice = decimalFormat.format(taximeterPayment);
            tvTaximeterPrice.setText(taximeterPrice);
            tvTaximeterPriceTitle.setText(TaximeterScreen.getSum1());
        } else {
            llTaximeter.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
            tvTaximeterTitle.setVisibility(View.GONE);
            llSmsCode.setVisibility(View.GONE);
            tvClientBonusSmsCode.setVisibility(View.GONE);
        }
    }

    public void cancelBooking() {
        // Proceeds only when both inherited checks, internet and GPS, pass; otherwise this method
        // sends nothing.
        if (internetIsEnabled()) {
            if (gpsIsEnabled()) {
                showLoading();
                // The request carries the language, phone number and secret key stored in
                // preferences.
                final BookingCancelByClientDto bookingCancelByClientDto = new BookingCancelByClientDto();
                bookingCancelByClientDto.setLanguage(PreferencesUtil.getLanguage());
                bookingCancelByClientDto.setPhoneNumber(PreferencesUtil.getPhoneNumber());
                bookingCancelByClientDto.setSecretKey(PreferencesUtil.getSecretKey());
                ApiServiceBuilder.apiService().cancelBooking(bookingCancelByClientDto).enqueue(new Callback<BookingDto>() {
                    @Override
                    public void onResponse(Call<BookingDto> call, Response<BookingDto> response) {
                        // Retrofit delivers these callbacks on the Android main thread, so they
                        // can hide the loader and show dialogs directly.
                        hideLoading();
                        if (response.isSuccessful()) {
                            // On success the screen closes through the inherited
                            // closeCurrentActivity, and the response body is not read.
                            closeCurrentActivity();
                        } else {
                            // A non-2xx response has its error body turned into text with the
                            // cached Retrofit instance; a transport failure, below, shows a fixed
                            // localized message instead.
                            String message = AppUtil.errorBodyToMessage(CachingUtil.getRetrofit(), response.errorBody());
                            showErrorAlertDialog(message);
                        }
                    }

                    @Override
                    public void onFailure(Call<BookingDto> call, Throwable t) {
                        hideLoading();
                        String message = TaximeterScreen.getErrorInConnectionDescription();
                        showErrorAlertDialog(message);
                    }
                });
            }
        }
    }

    public void showFinishBookingDialog() {
        // Prevents stacking: a new dialog is built only if none exists yet or the last one was
        // dismissed.
        if (finishBookingAlertDialog == null || !finishBookingAlertDialog.isShowing()) {
            // Unregistering stops further BusTimer events, so the screen stops refreshing and this
            // method cannot run again from a tick while the dialog waits.
            EventBus.getDefault().unregister(this);
            notifyAboutTaximeter();

            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            decimalFormatSymbols.setGroupingSeparator('.');
            DecimalFormat decimalFormat = new DecimalFormat("###,###", decimalFormatSymbols);
            // Formats the stored unrounded payment, so 12340 becomes "12.340".
            String taximeterPrice = decimalFormat.format(getTaximeterPrice());

            finishBookingAlertDialogBuilder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_finish_booking, null);
            view.setBackground(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            AppCompatTextView tvTitle = view.findViewById(R.id.tv_title);
            AppCompatTextView tvTaximeterPrice = view.findViewById(R.id.tv_taximeter_price);
            AppCompatTextView tvClose = view.findViewById(R.id.tv_close);
            tvTitle.setText(TaximeterScreen.getFinishBooking() + "\n" + TaximeterScreen.getPrice2());
            tvTaximeterPrice.setText(taximeterPrice + " " + TaximeterScreen.getSum2());
            tvClose.setText(TaximeterScreen.getButtonOk());
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the last drawn driver position before closing; it is 0,0 if no car
                    // marker was ever drawn.
                    PreferencesUtil.createLocation(getLastLatitude(), getLastLongitude());
                    finishBookingAlertDialog.dismiss();
                    closeCurrentActivity();
                }
            });
            finishBookingAlertDialogBuilder.setView(view);
            finishBookingAlertDialog = finishBookingAlertDialogBuilder.create();
            finishBookingAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Not cancelable, so Back or a tap outside cannot dismiss it; only the OK label closes
            // the screen.
            finishBookingAlertDialog.setCancelable(false);
            finishBookingAlertDialog.show();
        }
    }

    public void showCancelBookingDialog() {
        if (cancelBookingAlertDialog == null || !cancelBookingAlertDialog.isShowing()) {
            // Worked example: a minimal payment of 5000 plus an address surcharge of 1000 plus a
            // selected car model priced 2000 gives 8000, shown as "8.000".
            int minimalPayment = CachingUtil.getClientTariffDto().getMinimalPayment() + CachingUtil.getCurrentAddressDto().getAdditionalPayment();
            String carModelName = TaximeterScreen.getAny();
            // The prices of all selected car models are added, but the shown name is that of the
            // last selected one; if none is selected, the name stays the localized "any" text.
            for (CarModelDto carModelDto : CachingUtil.getCarModelDtoList()) {
                if (carModelDto.isSelected()) {
                    carModelName = carModelDto.getName();
                    minimalPayment += carModelDto.getPrice();
                }
            }
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            decimalFormatSymbols.setGroupingSeparator('.');
            DecimalFormat decimalFormat = new DecimalFormat("###,###", decimalFormatSymbols);
            String price = decimalFormat.format(minimalPayment);
            cancelBookingAlertDialogBuilder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_cancel_booking, null);
            view.setBackground(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            AppCompatTextView tvTitle = view.findViewById(R.id.tv_title);
            AppCompatTextView tvAddress1 = view.findViewById(R.id.tv_address_1);
            AppCompatTextView tvAddress2 = view.findViewById(R.id.tv_address_2);
            AppCompatTextView tvCarModel1 = view.findViewById(R.id.tv_car_model_1);
            AppCompatTextView tvCarModel2 = view.findViewById(R.id.tv_car_model_2);
            AppCompatTextView tvPrice1 = view.findViewById(R.id.tv_price_1);
            AppCompatTextView tvPrice2 = view.findViewById(R.id.tv_price_2);
            ImageView ivClose = view.findViewById(R.id.iv_close);
            AppCompatTextView tvYes = view.findViewById(R.id.tv_yes);
            tvTitle.setText(TaximeterScreen.getCancelBooking2());
            tvAddress1.setText(TaximeterScreen.getAddress());
            tvCarModel1.setText(TaximeterScreen.getCarModel());
            tvPrice1.setText(TaximeterScreen.getPrice1());
            tvAddress2.setText(CachingUtil.getCurrentAddressDto().getName());
            tvCarModel2.setText(carModelName);
            tvPrice2.setText(TaximeterScreen.getFrom1() + price + TaximeterScreen.getFrom2());
            tvYes.setText(TaximeterScreen.getYes());
            // The close icon only dismisses; the yes label dismisses and then starts
            // cancelBooking.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelBookingAlertDialog.dismiss();
                }
            });
            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelBookingAlertDialog.dismiss();
                    cancelBooking();
                }
            });
            cancelBookingAlertDialogBuilder.setView(view);
            cancelBookingAlertDialog = cancelBookingAlertDialogBuilder.create();
            cancelBookingAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Cancelable, so Back or a tap outside also dismisses it without cancelling the
            // booking.
            cancelBookingAlertDialog.setCancelable(true);
            cancelBookingAlertDialog.show();
        }
    }

    public void showErrorAlertDialog(String errorDescription) {
        // Only one error dialog is shown at a time. Messages that arrive while it is showing, or
        // after the screen is gone, are dropped.
        if (!isDestroyed() && (errorAlertDialog == null || !errorAlertDialog.isShowing())) {
            errorAlertDialogBuilder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_error_taximeter, null);
            view.setBackground(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            AppCompatTextView tvErrorName = view.findViewById(R.id.tv_error_name);
            AppCompatTextView tvErrorDescription = view.findViewById(R.id.tv_error_description);
            AppCompatTextView tvOk = view.findViewById(R.id.tv_ok);
            tvErrorName.setText(TaximeterScreen.getError());
            tvErrorDescription.setText(errorDescription);
            tvOk.setText(TaximeterScreen.getButtonOk());
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorAlertDialog.dismiss();
                }
            });
            errorAlertDialogBuilder.setView(view);
            errorAlertDialog = errorAlertDialogBuilder.create();
            errorAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Only the OK label dismisses this dialog, and that lets showErrorAlertDialog show the
            // next message.
            errorAlertDialog.setCancelable(false);
            errorAlertDialog.show();
        }
    }

    public void addMarkerToMap() {
        // Every overlay, the route included, is removed on each call and the needed ones are added
        // back, so markers never pile up across ticks.
        openStreetMap.getOverlayManager().clear();
        if (CachingUtil.getBookingDto() != null) {
            // The client pin and the route are drawn only before the status becomes "in_place",
            // and only once routing has produced a polyline.
            if (!CachingUtil.getBookingDto().getStatus().equals("in_place")) {

                if (polyline != null) {
                    // The pin uses the last location saved in preferences, shifted by the same
                    // error offsets as the car.
                    GeoPoint locationFromBooking = new GeoPoint(PreferencesUtil.getLastLocation().getLatitude() + CachingUtil.getClientAppPropertyDto().getLatitudeError(),
                            PreferencesUtil.getLastLocation().getLongitude() + CachingUtil.getClientAppPropertyDto().getLongitudeError());
                    Marker mapClient = new Marker(openStreetMap);
                    mapClient.setPosition(locationFromBooking);
                    mapClient.setIcon(getResources().getDrawable(R.drawable.im_map_pin_2));
                    openStreetMap.getOverlays().add(mapClient);
                    openStreetMap.getOverlays().add(polyline);
                }

            }
        }
        DriverDto driverDto = CachingUtil.getDriverDto();
        if (driverDto != null) {
            double latitude = driverDto.getLatitude() + CachingUtil.getClientAppPropertyDto().getLatitudeError();
            double longitude = driverDto.getLongitude() + CachingUtil.getClientAppPropertyDto().getLongitudeError();
            GeoPoint driverLocation = new GeoPoint(latitude, longitude);
            Marker mapCar = new Marker(openStreetMap);
            mapCar.setPosition(driverLocation);
            mapCar.setIcon(getResources().getDrawable(R.drawable.im_map_car));
            openStreetMap.getOverlays().add(mapCar);
            // The offset position is kept for the finish dialog, which saves it to preferences
            // when it is closed.
            setLastLatitude(latitude);
            setLastLongitude(longitude);
        }
        // Forces a redraw, because the overlay list was changed directly.
        openStreetMap.invalidate();
    }

    public void showLoading() {
        rlProgressBar.setVisibility(View.VISIBLE);
        // A new Circle animation is set on the spinner every time the loader is shown.
        Sprite drawable = new Circle();
        spinKitView.setIndeterminateDrawable(drawable);
        spinKitView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (spinKitView != null) {
            rlProgressBar.setVisibility(View.GONE);
            spinKitView.setVisibility(View.GONE);
        }
    }

    public void notifyAboutTaximeter() {
        // A new player is created on each call and plays the sound once without looping. The
        // previous one is released first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(TaximeterActivity.this, R.raw.taximeter_notification_2);
        mediaPlayer.setLooping(false);
        mediaPlayer.start();
    }

    public int getTaximeterPrice() {
        return taximeterPrice;
    }

    public void setTaximeterPrice(int taximeterPrice) {
        this.taximeterPrice = taximeterPrice;
    }

    public double getLastLatitude() {
        return lastLatitude;
    }

    public void setLastLatitude(double lastLatitude) {
        this.lastLatitude = lastLatitude;
    }

    public double getLastLongitude() {
        return lastLongitude;
    }

    public void setLastLongitude(double lastLongitude) {
        this.lastLongitude = lastLongitude;
    }

    /**
     * In the background, fetches an OSRM road from the driver's cached position to the location
     * CachingUtil holds from the map, then draws it on the main thread.
     */
    private class UpdateRoadTask extends AsyncTask<Object, Void, Road> {

        @Override
        protected Road doInBackground(Object... params) {
            String userAgent = "uz.bo1269.client/2.9";
            RoadManager roadManager = new OSRMRoadManager(getApplicationContext(), userAgent);
            ArrayList<GeoPoint> waypoints = new ArrayList<>();
            DriverDto driverDto = CachingUtil.getDriverDto();
            if (driverDto != null) {
                // The route starts at the raw driver coordinates, without the error offsets that
                // the markers add.
                GeoPoint startPoint = new GeoPoint(driverDto.getLatitude(), driverDto.getLongitude());
                GeoPoint endPoint = new GeoPoint(CachingUtil.getLocationFromMap().getLatitude(), CachingUtil.getLocationFromMap().getLongitude());
                waypoints.add(startPoint);
                waypoints.add(endPoint);
            }
            // With no cached driver, the empty waypoint list is passed to getRoad as it is.
            return roadManager.getRoad(waypoints);
        }

        @Override
        protected void onPostExecute(Road road) {
            // The route is added here once; on later ticks addMarkerToMap clears the overlays and
            // adds it back from the polyline field, drawn 15 px wide.
            if (road != null) {
                polyline = RoadManager.buildRoadOverlay(road);
                polyline.getOutlinePaint().setStrokeWidth(15.0f);
                openStreetMap.getOverlays().add(polyline);
                openStreetMap.invalidate();
            }
        }
    }
}
