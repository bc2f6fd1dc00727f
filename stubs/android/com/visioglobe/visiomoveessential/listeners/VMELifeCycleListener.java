// Stand-in for the vendor map SDK's (VisioMove Essential) life-cycle listener, which no registry serves:
// only the callback the app overrides. See VMEMapView.
package com.visioglobe.visiomoveessential.listeners;

import com.visioglobe.visiomoveessential.VMEMapView;

public class VMELifeCycleListener {
    /** Called on the main thread once the map given by the view's hash has loaded. */
    public void mapDidLoad(VMEMapView mapView) {
    }
}
