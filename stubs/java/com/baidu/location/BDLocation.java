// Stand-in for the Baidu Location SDK's com.baidu.location.BDLocation (served by no registry):
// one position with its address parts, as the stand-in LocationClient reports it.
package com.baidu.location;

/**
 * Only these five values here; the SDK's BDLocation also reports location type, radius and address
 * text.
 */
public class BDLocation {
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;

    public BDLocation() {
    }

    BDLocation(double latitude, double longitude, String province, String city, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
