/*
 * Picks or shows a location for chat. Opened without a latitude extra, it takes the newest cached
 * fix among the enabled providers and reverse-geocodes it with Geocoder to get a place name and an
 * address line. The send button then returns latitude, longitude, address and loc_detail as the
 * activity result. Opened with those extras, it only displays them and hides the send button.
 */
package com.ixnetor.community.ui.biz.chat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 位置：不带坐标打开时取得我的位置，点“发送”把 longitude、latitude、address、loc_detail 返回给聊天；
 * 带着这些 extra 打开时显示该位置
 */
public class BaiduMapActivity extends Activity {
    private TextView tvAddress;
    private TextView tvDetail;
    private TextView btnSend;
    /**
     * Both coordinates stay 0 when no fix is found, and the detail line then shows "0.000000,
     * 0.000000".
     */
    private double latitude;
    private double longitude;
    private String address;
    private String locDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        tvAddress = (TextView) findViewById(R.id.tv_location_address);
        tvDetail = (TextView) findViewById(R.id.tv_location_detail);
        btnSend = (TextView) findViewById(R.id.btn_location_send);
        findViewById(R.id.btn_location_back).setOnClickListener(v -> finish());
        Intent intent = getIntent();
        // The latitude extra alone selects display mode; a missing longitude then reads as 0.
        if (intent.hasExtra("latitude")) {
            latitude = intent.getDoubleExtra("latitude", 0);
            longitude = intent.getDoubleExtra("longitude", 0);
            address = intent.getStringExtra("address");
            locDetail = intent.getStringExtra("loc_detail");
            btnSend.setVisibility(View.GONE);
        } else {
            locate();
            btnSend.setOnClickListener(v -> sendLocation());
        }
        tvAddress.setText(address);
        // Without a detail line the coordinates are shown to six decimals: 31.2304, 121.4737
        // becomes "31.230400, 121.473700".
        tvDetail.setText(locDetail != null ? locDetail : String.format(Locale.US, "%.6f, %.6f", latitude, longitude));
    }

    @SuppressLint("MissingPermission")
    private void locate() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // Only enabled providers are asked, and among their cached fixes the one with the
            // latest timestamp wins; no new fix is requested.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        if (best == null) {
            ToastUtils.show(R.string.can_not_get_your_location);
            return;
        }
        latitude = best.getLatitude();
        longitude = best.getLongitude();
        // The formatted coordinates remain the address if geocoding yields no locality.
        address = String.format(Locale.US, "%.6f, %.6f", latitude, longitude);
        try {
            List<Address> addresses = new Geocoder(this).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address found = addresses.get(0);
                if (found.getLocality() != null) {
                    // Locality and thoroughfare are joined without a separator; a missing
                    // thoroughfare leaves the locality alone.
                    address = found.getLocality() + (found.getThoroughfare() != null ? found.getThoroughfare() : "");
                }
                // getMaxAddressLineIndex is -1 for an address with no lines, which leaves
                // locDetail null.
                locDetail = found.getMaxAddressLineIndex() >= 0 ? found.getAddressLine(0) : null;
            }
        } catch (IOException | IllegalArgumentException e) {
            // Geocoder I/O failures or out-of-range coordinates keep the coordinate address and
            // give no detail line.
            locDetail = null;
        }
    }

    /**
     * Returns the current values even when no fix was found; both coordinates are then 0 and the
     * address null.
     */
    private void sendLocation() {
        Intent data = new Intent();
        data.putExtra("latitude", latitude);
        data.putExtra("longitude", longitude);
        data.putExtra("address", address);
        data.putExtra("loc_detail", locDetail);
        setResult(RESULT_OK, data);
        finish();
    }
}
