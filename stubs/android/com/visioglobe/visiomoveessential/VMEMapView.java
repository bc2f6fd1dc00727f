// Stand-in for the vendor map SDK's (VisioMove Essential) map view, which no registry serves. It renders no map:
// it shows as text which map (hash) it was given, whether it is loaded, and which place it was asked to show.
// loadMap() fetches the map's custom data (place id -> JSON of name, alias, "placeType.name") from the vendor's
// map host, https://maps.vendor.example/<hash>.json (through the melvonor.backend setting, so from the stand-in
// server's stubs/data/maps.vendor.example), then calls the listener's mapDidLoad on the main thread.
package com.visioglobe.visiomoveessential;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melvonor.core.data.BackendHost;
import com.visioglobe.visiomoveessential.listeners.VMELifeCycleListener;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class VMEMapView extends TextView {
    private VMELifeCycleListener listener;
    private String mapHash = "";
    private JSONObject customData = new JSONObject();
    private String place = "";
    private int loads;

    public VMEMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLifeCycleListener(VMELifeCycleListener listener) {
        this.listener = listener;
    }

    public void setMapHash(String hash) {
        mapHash = hash;
    }

    public void setPromptUserToDownloadMap(boolean prompt) {
    }

    public void loadMap() {
        int load = ++loads;
        String hash = mapHash;
        show("loading");
        new Thread(() -> {
            JSONObject data = null;
            try (InputStream in = new URL(BackendHost.INSTANCE.url("https://maps.vendor.example/" + hash + ".json")).openStream()) {
                data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (Exception e) {
                // the map stays unloaded
            }
            JSONObject loaded = data;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (load != loads) return;
                if (loaded == null) {
                    show("could not be loaded");
                    return;
                }
                customData = loaded;
                show("loaded");
                if (listener != null) listener.mapDidLoad(this);
            });
        }).start();
    }

    public void unloadMap() {
        loads++;
        customData = new JSONObject();
        place = "";
        show("unloaded");
    }

    public void dispose() {
        listener = null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public JSONObject getCustomData() {
        return customData;
    }

    public void showPlaceInfo(String placeId) {
        place = placeId;
        show("loaded");
    }

    private void show(String state) {
        setText("Map " + mapHash + ": " + state + (place.isEmpty() ? "" : "\nPlace " + place));
    }
}
