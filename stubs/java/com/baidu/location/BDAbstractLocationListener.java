// Stand-in for the Baidu Location SDK's com.baidu.location.BDAbstractLocationListener (served by no registry):
// what a LocationClient calls with each position.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
