/*
 * Home menu whose five images each start another screen and then try to show an AdMob
 * interstitial. That interstitial is created and loaded once in onCreate and reloaded after every
 * close, so one ad object serves all five click handlers. A second, Facebook interstitial runs on
 * the resume cycle: each onResume builds and loads a new one and posts a runnable that shows it 3
 * seconds later if MainActivity.fb_main_show is still true. onPause and a dismissal both remove
 * that pending runnable, and a dismissal also clears the shared flag. Back always leads to
 * MainActivity.
 */
package ixvovik.screenmirroring.screencast.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import ixvovik.screenmirroring.screencast.LiveChannel.Sub_Home_Activity;
import ixvovik.screenmirroring.screencast.R;
import ixvovik.screenmirroring.screencast.TV.TvlistActivity;
import ixvovik.screenmirroring.screencast.Tokandata.Activity.MainActivity;
import ixvovik.screenmirroring.screencast.Wifi.MainWifiActivity;

public class Home_Activity extends AppCompatActivity {
    /**
     * Assigned in onCreate and each read only by its own click listener, which starts one fixed
     * activity.
     */
    ImageView livetvguide, selecttv, Guide, hdmiGuide, wifi;

    /**
     * Replaced by a new object on every onResume, so it is non-null whenever the delayed runnable
     * can run.
     */
    private InterstitialAd interstitialAdFB;
    /**
     * Built on the main thread at field init, so posted runnables run on the UI thread; the same
     * runnable instance is posted and removed, which is what lets removeCallbacks match it.
     */
    Handler handler = new Handler();

    /**
     * Created once in onCreate and shared by all five click handlers and the reload in onAdClosed.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAdMob;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must be assigned before loadAdmobAd, which calls loadAd on this field without a null
        // check.
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();

        selecttv = findViewById(R.id.selecttv);
        selecttv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home_Activity.this, TvlistActivity.class));
                // The next screen is started first and the ad, if already loaded, is shown over
                // it; when the request is still pending or failed, the click only navigates.
                showAdmobInterstitial();
            }
        });

        Guide = findViewById(R.id.Guide);
        Guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Home_Activity.this, Guide_Activity.class));
                showAdmobInterstitial();
            }
        });

        hdmiGuide = findViewById(R.id.hdmiGuide);
        hdmiGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Home_Activity.this, HDMIGuide_Activity.class));
                showAdmobInterstitial();
            }
        });

        wifi = findViewById(R.id.wifi);
        wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Home_Activity.this, MainWifiActivity.class));
                showAdmobInterstitial();
            }
        });

        // Same navigate-then-ad pattern as the other four images, here into the second live TV
        // menu.
        livetvguide = findViewById(R.id.livetvguide);
        livetvguide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Home_Activity.this, Sub_Home_Activity.class));
                showAdmobInterstitial();
            }
        });
    }
    /**
     * Builds an interstitial with the interstitial_full_screen unit id; only onAdClosed does
     * anything, so load and open events are ignored and failed loads are never retried here.
     */
    private com.google.android.gms.ads.InterstitialAd createAdmobFullAd() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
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
                // A shown interstitial cannot be shown again, so a new request is sent to keep one
                // ready for the next click.
                loadAdmobAd();
            }
        });
        return interstitialAd;
    }

    /**
     * Sends a default AdRequest; called at create time and again after each close.
     */
    private void loadAdmobAd() {
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    private void showAdmobInterstitial() {
        // isLoaded is false while loading or after a failure, in which case no ad is shown and
        // nothing is retried.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }

    /**
     * Creates a fresh Facebook interstitial from the fb_interstitial1 string, attaches the
     * listener and starts loading; the runnable later shows it only if loading finished in time.
     */
    private void loadFBInterstitialAd() {

        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial1));

        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Clearing this static flag in MainActivity makes every later run of the runnable
                // here skip the Facebook show.
                MainActivity.fb_main_show = false;
                // Loads the next Facebook ad on the same object, ready for a later show.
                interstitialAdFB.loadAd();
                // Drops any still-pending delayed show so the ad just dismissed is not followed by
                // another.
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });
        interstitialAdFB.loadAd();
    }

    private void showFBInterstitial() {
        // isAdLoaded guards against showing before loading finishes; if loading takes longer than
        // the 3 second delay, nothing shows for that resume.
        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
            interstitialAdFB.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed has already finished this screen; MainActivity is then started
        // explicitly, so back leads there rather than to whatever was below.
        startActivity(new Intent(this, MainActivity.class));

        finish();
    }

    // Shows the Facebook interstitial once, if the main screen still allows it.
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The flag is read when the runnable fires, not when it is posted, so a dismissal
            // during the wait also cancels the show.
            if (MainActivity.fb_main_show) {
                showFBInterstitial();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Loading starts before the delayed show is posted, giving the ad the 3 second window to
        // finish.
        loadFBInterstitialAd();
        // 3*1000 ms is 3 seconds. Each resume posts a delayed show, and onPause or a dismissal
        // removes it while pending.
        handler.postDelayed(runnable, 3*1000);


    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a pending show from firing after the user has left this screen.
        handler.removeCallbacks(runnable);
    }
}
