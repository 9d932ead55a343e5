/*
 * Shows whether Wi-Fi is on and which network is connected, and lets the user turn Wi-Fi on or off
 * through WifiManager. A grey-out overlay is shown or hidden with the toggle. Receiverwifi,
 * registered in onResume, calls setDisableLayoutState and updateWifiState when the Wi-Fi state
 * changes, and fills in the network name after scan results arrive. The bottom row opens system
 * Wi-Fi settings, the scan row opens WifiSecurityActivity, and a Handler loop pulses the circle
 * border's alpha for as long as the activity lives.
 */
package ixvovik.screenmirroring.screencast.Wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ixvovik.screenmirroring.screencast.R;

public class MainWifiActivity extends AppCompatActivity {

    /**
     * These fields are public or package-visible because Receiverwifi reads and sets them
     * directly.
     */
    public CheckBox wifiCheckBox;
    public ImageView circleBorder;
    public RelativeLayout scanLayout;
    public BroadcastReceiver wifiReceiver = new Receiverwifi(this);
    public RelativeLayout bottomLayout;
    Button wifiButton;
    Context context;
    TextView wifiNameText;
    WifiInfo wifiInfo;
    WifiManager wifiManager;
    /**
     * Two distinct codes for setDisableLayoutState.
     */
    int stateDisabled = 101;
    int stateEnabled = 100;
    RelativeLayout disableLayout;
    Handler handler;

    private void startBlinking() {
        // Created in onCreate, so it runs its callbacks on the main thread.
        handler = new Handler();
        handler.postDelayed(new BlinkRunnable(), 80L);
    }

    /**
     * Any value other than stateEnabled or stateDisabled leaves the overlay's visibility unchanged.
     */
    public void setDisableLayoutState(int state) {
        if (state == stateEnabled) {
            disableLayout.setVisibility(View.GONE);
            return;
        }
        if (state == stateDisabled) {
            disableLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both branches disable the bottom and scan rows; only Receiverwifi's delayed update, two
     * seconds after scan results, enables them again.
     */
    public void updateWifiState() {
        String state;
        if (wifiManager.isWifiEnabled()) {
            bottomLayout.setEnabled(false);
            scanLayout.setEnabled(false);
            wifiCheckBox.setChecked(true);
            registerReceiver(wifiReceiver, new IntentFilter("android.net.wifi.SCAN_RESULTS"));
            // Stays until the delayed scan update writes the network name.
            wifiNameText.setText("Waiting...");
            state = "Enabled";
        } else {
            bottomLayout.setEnabled(false);
            scanLayout.setEnabled(false);
            wifiCheckBox.setChecked(false);
            wifiNameText.setText("No Connected");
            state = "Disabled";
        }
        Log.e("Wifi ", state);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_main);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        context = this;

        wifiCheckBox = findViewById(R.id.checkBox_selected);
        wifiCheckBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The click has already toggled the box, so checked means the user just turned
                // Wi-Fi on.
                if (wifiCheckBox.isChecked()) {
                    setDisableLayoutState(stateEnabled);
                    wifiManager.setWifiEnabled(true);
                } else {
                    setDisableLayoutState(stateDisabled);
                    wifiManager.setWifiEnabled(false);
                }
            }
        });

        wifiButton = findViewById(R.id.btnOnWifi);
        wifiButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                setDisableLayoutState(stateEnabled);
                wifiManager.setWifiEnabled(true);
            }
        });

        circleBorder = findViewById(R.id.home_cicle_border);
        disableLayout = findViewById(R.id.layout_disable);
        // The application context is used to get the WifiManager.
        wifiManager = (WifiManager) getApplicationContext().
                getSystemService(Context.WIFI_SERVICE);
        wifiInfo = wifiManager.getConnectionInfo();
        wifiNameText = findViewById(R.id.name_wifi);
        // getSSID wraps a UTF-8 name in double quotes, and substring drops the first and last
        // character: a six-character "Home" with its quotes becomes substring(1, 5), which is
        // Home.
        wifiNameText.setText(wifiInfo.getSSID()
                .substring(1,
                        wifiInfo.getSSID().length() - 1));

        // circleBorder is found above, before the first tick runs.
        startBlinking();

        // bottomLayout and scanLayout must be set before updateWifiState below, which calls
        // setEnabled on both.
        bottomLayout = findViewById(R.id.rl_bottom);
        bottomLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openwifisetting();
            }
        });

        scanLayout = findViewById(R.id.rl_scan);
        scanLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainWifiActivity.this, WifiSecurityActivity.class));
            }
        });

        // Sets the box and text from the current state; with Wi-Fi on, this replaces the name
        // shown above with "Waiting...".
        updateWifiState();
    }

    public void openwifisetting() {
        startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }

    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        unregisterReceiver(wifiReceiver);
    }

    public void onResume() {
        super.onResume();
        registerReceiver(wifiReceiver, new IntentFilter(
                "android.net.wifi.SCAN_RESULTS"));
        registerReceiver(wifiReceiver, new IntentFilter(
                "android.net.wifi.WIFI_STATE_CHANGED"));
        // The scan's results come back as a SCAN_RESULTS broadcast to wifiReceiver.
        wifiManager.startScan();
    }

    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    // Pulses the circle border's alpha back and forth every 80 ms.
    class BlinkRunnable implements Runnable {
        /**
         * Starts at half alpha and fades first; it turns once alpha drops just under 0.2 and again
         * once it passes 1.0, at 0.05 per tick.
         */
        float alpha = 0.5F;
        boolean fadingIn = false;

        public void run() {
            circleBorder.setAlpha(alpha);

            // The bounds are checked after the value is applied, so the shown alpha goes one step
            // past each bound.
            if (alpha < 0.2F) {
                fadingIn = true;
            }

            if (alpha > 1.0F) {
                fadingIn = false;
            }

            alpha = fadingIn ? alpha + 0.05F : alpha - 0.05F;
            // Reposts itself each tick, so the pulse keeps running on the main thread until
            // onDestroy removes it.
            handler.postDelayed(this, 80L);
        }
    }
}
