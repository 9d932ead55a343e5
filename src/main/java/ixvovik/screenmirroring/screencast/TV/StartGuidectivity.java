/*
 * Offers two actions on one full-screen screen. One opens the system's wireless display or cast
 * settings, turning Wi-Fi on first if it is off; the other opens the guide screen. An interstitial
 * ad is created and requested in onCreate, shown after the cast-settings fallback or the guide
 * launch if it has loaded, and requested again each time it closes. The ad and WifiManager fields
 * are set in onCreate before the click listeners that use them are attached.
 */
package ixvovik.screenmirroring.screencast.TV;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ixvovik.screenmirroring.screencast.R;

public class StartGuidectivity extends AppCompatActivity {
    ImageView guidBtn;
    private InterstitialAd mInterstitialAdMob;
    SharedPreferences.Editor editor;
    SharedPreferences preferences = null;
    ImageView widiBtn;
    WifiManager wifiManager;

    /**
     * Wi-Fi is switched on only when it is off, and the settings screen opens in both cases. The
     * result of setWifiEnabled is not checked, so settings open even if the request is refused.
     */
    public void enableWifiAndOpenSettings() {
        if (this.wifiManager.isWifiEnabled()) {
            openCastSettings();
            return;
        }
        this.wifiManager.setWifiEnabled(true);
        openCastSettings();
    }

    public void openCastSettings() {
        // Tries targets in order. The wireless display settings action comes first; only on
        // ActivityNotFoundException does it try a launch intent for the named package and then the
        // cast settings action.
        try {
            startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                // Any exception here is only logged, and control moves on to the cast settings
                // attempt.
                startActivity(getPackageManager().getLaunchIntentForPackage("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"));
            } catch (Exception pickerException) {
                pickerException.printStackTrace();
            }
            try {
                // Runs whether or not the picker launch worked. The ad is shown only on this
                // fallback path, never when the first settings intent succeeds.
                startActivity(new Intent("android.settings.CAST_SETTINGS"));
                showAdmobInterstitial();
            } catch (Exception castException) {
                // Reached only when the cast settings action fails as well.
                Toast.makeText(getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_c);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();
        // Preferences file named after the app's package, private to this app.
        this.preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        this.editor = this.preferences.edit();
        this.widiBtn = findViewById(R.id.widiBtn);
        this.guidBtn = findViewById(R.id.guideBtn);
        // The WIFI_SERVICE lookup goes through the application context rather than the activity
        // context.
        this.wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.widiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enableWifiAndOpenSettings();
            }
        });
        this.guidBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartGuidectivity.this, GuidActivity.class));
                // Called right after the guide starts; it shows the ad only if one has finished
                // loading.
                showAdmobInterstitial();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button acts as back. super is still called and its result returned, as
        // for every other item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private InterstitialAd createAdmobFullAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                // Requests a fresh ad after each close, so a later show call has a loaded one
                // ready.
                loadAdmobAd();
            }
        });
        return interstitialAd;
    }

    private void loadAdmobAd() {
        this.mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    private void showAdmobInterstitial() {
        // Returns silently when no ad has loaded yet.
        if (this.mInterstitialAdMob != null && this.mInterstitialAdMob.isLoaded()) {
            this.mInterstitialAdMob.show();
        }
    }
}
