/*
 * Asks every enabled location provider for updates on the main thread and turns each fix into a
 * message for the caller's Handler. getAddress starts the updates and onLocationChanged
 * reverse-geocodes each fix into one address line. It then posts the time, latitude, longitude and
 * address. Updates keep arriving until stop removes the listener.
 */
package com.example.administrator.kcjsedu.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 定位：取得当前位置和地址，作为 BDLocation 以消息 100 交给调用者的 Handler。
 */
public class LocationTool implements LocationListener {
    private Context context;
    private Handler handler;
    private LocationManager manager;

    public LocationTool(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void getAddress() {
        try {
            for (String provider : manager.getProviders(true)) {
                // A 1000 ms minimum interval and 0 m minimum distance, so each provider may report
                // about once a second even without movement. The main looper means the callbacks
                // run on the UI thread.
                manager.requestLocationUpdates(provider, 1000, 0, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            LogUtil.i("LocationTool", "no permission to locate: " + e.getMessage());
        }
    }

    public void stop() {
        // Removes this listener from every provider at once.
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stays empty if geocoding throws or finds nothing, so a fix is still posted without an
        // address.
        String address = "";
        try {
            // Asks for at most one result, in the Chinese locale.
            List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                address = list.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            LogUtil.i("LocationTool", "no address: " + e.getMessage());
        }
        // getTime is in milliseconds since the epoch, formatted here in the device's time zone.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(location.getTime()));
        // The BDLocation goes in the message's obj field, with 100 as its what code.
        handler.obtainMessage(100, new BDLocation(time, location.getLatitude(), location.getLongitude(), address)).sendToTarget();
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
}
