/*
 * Turns Wi-Fi broadcasts into updates of MainWifiActivity, reading and setting its fields
 * directly. Scan results schedule a two-second delayed update that enables the rows and shows the
 * connected network's name. A change to enabled or disabled updates the overlay and the screen;
 * enabling also starts a scan, whose results then lead to the delayed update.
 */
package ixvovik.screenmirroring.screencast.Wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;

class Receiverwifi extends BroadcastReceiver {

    final MainWifiActivity activity;

    Receiverwifi(MainWifiActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if ("android.net.wifi.SCAN_RESULTS".equals(action)) {
            // Each broadcast schedules its own update, so several close scan results give several
            // updates.
            new Handler().postDelayed(new DelayedScanRunnable(), 2000L);
        }

        if ("android.net.wifi.WIFI_STATE_CHANGED".equals(action)) {
            // Disabling, enabling, unknown and a missing extra (-1) are ignored.
            int wifiState = intent.getIntExtra("wifi_state", -1);

            if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                activity.setDisableLayoutState(activity.stateDisabled);
                activity.updateWifiState();
            } else if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                activity.setDisableLayoutState(activity.stateEnabled);
                activity.updateWifiState();
                // Its SCAN_RESULTS broadcast comes back into onReceive and triggers the delayed
                // name update.
                activity.wifiManager.startScan();
            }
        }
    }

    class DelayedScanRunnable implements Runnable {
        public void run() {
            activity.bottomLayout.setEnabled(true);
            activity.scanLayout.setEnabled(true);
            // Fresh connection info is read here because the network may have changed since
            // onCreate.
            activity.wifiInfo = activity.wifiManager.getConnectionInfo();
            // The same quote stripping as in MainWifiActivity: first and last character dropped.
            activity.wifiNameText.setText(activity.wifiInfo.getSSID()
                    .substring(1,
                            activity.wifiInfo.getSSID().length() - 1));
            Log.e("Wifi ", activity.wifiInfo.getSSID()
                    .substring(1, activity.wifiInfo.getSSID().length() - 1));
        }
    }
}
