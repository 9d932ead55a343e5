/*
 * Shows a vertical list filled by TvItemAdapter and keeps an interstitial ad in a static field, so
 * the static showAdmobInterstitial can be called without a reference to this activity. onCreate
 * creates and requests the ad before it builds the list, and each close requests another ad. Every
 * new instance of this activity replaces the static ad.
 */
package ixvovik.screenmirroring.screencast.TV;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ixvovik.screenmirroring.screencast.R;

public class TvlistActivity extends AppCompatActivity {
    /**
     * Static, so it outlives the activity; each onCreate overwrites it, and show calls use the
     * latest one.
     */
    public static InterstitialAd mInterstitialAdMob;
    RecyclerView mainRecyclerView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_blist);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mInterstitialAdMob = createAdmobFullAd();
        // Must come after the assignment above, because loadAdmobAd reads the static field.
        loadAdmobAd();
        this.mainRecyclerView = findViewById(R.id.mainrecyclerview);
        this.mainRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Tells the RecyclerView that adapter changes do not alter its own size, which lets it
        // skip some layout passes.
        this.mainRecyclerView.setHasFixedSize(true);
        this.mainRecyclerView.setAdapter(new TvItemAdapter(this));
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
                loadAdmobAd();
            }
        });
        return interstitialAd;
    }

    private void loadAdmobAd() {
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    public static void showAdmobInterstitial() {
        // Does nothing before any instance's onCreate has set the field, or while the ad is still
        // loading.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }
}
