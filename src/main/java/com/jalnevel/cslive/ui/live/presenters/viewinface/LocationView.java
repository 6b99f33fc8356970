/*
 * Receives a location result: error code, latitude, longitude and a start location string.
 */
package com.jalnevel.cslive.ui.live.presenters.viewinface;

public interface LocationView extends MvpView{

    void onLocationChanged(int errCode, double latitude, double longitude, String startLocation);
}
