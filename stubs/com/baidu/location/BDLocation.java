// Stand-in for Baidu's location SDK (no registry serves it): the position the app reads, which
// util/LocationTool fills from Android's own location service.
package com.baidu.location;

public class BDLocation {
    private String time;
    private double latitude;
    private double longitude;
    private String addrStr;

    public BDLocation(String time, double latitude, double longitude, String addrStr) {
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
    }

    public String getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
