// Stand-in for the Baidu Location SDK's com.baidu.location.LocationClientOption (served by no registry).
// scanSpan as in the SDK: below 1000 ms one position per start, else one every scanSpan ms until stop.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /**
     * This flag is ignored, as are the GPS and coordinate-type flags below; in the SDK each one
     * changes the positions that are delivered.
     */
    public void setIsNeedAddress(boolean isNeedAddress) {
        // the stand-in always gives the address parts
    }

    public void setOpenGps(boolean openGps) {
        // the stand-in has no GPS to open
    }

    public void setCoorType(String coorType) {
        // the stand-in's points are in one system only
    }
}
