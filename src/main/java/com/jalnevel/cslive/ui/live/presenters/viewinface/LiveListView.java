/*
 * View callback that receives the first page of live entries as LiveInfoJson objects.
 */
package com.jalnevel.cslive.ui.live.presenters.viewinface;

import com.jalnevel.cslive.model.LiveInfoJson;

import java.util.ArrayList;

public interface LiveListView extends MvpView {
    void showFirstPage(ArrayList<LiveInfoJson> liveInfoJsonList);
}
