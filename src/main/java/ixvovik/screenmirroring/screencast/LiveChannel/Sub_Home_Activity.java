/*
 * Second menu, opened from the home screen's live TV image, that routes each tapped image to a
 * screen and then tries to show an AdMob interstitial. Five images open ShowChannelsActivity with
 * an index 0 to 4 into its channels array plus a heading, one opens the SubActivity guide list,
 * and the other eight open their own activities. A single interstitial is created and loaded in
 * onCreate, shown only when already loaded, and reloaded each time it closes, so all fourteen
 * click handlers share one ad object.
 */
package ixvovik.screenmirroring.screencast.LiveChannel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ixvovik.screenmirroring.screencast.R;

public class Sub_Home_Activity extends AppCompatActivity {

    /**
     * Holder reused by the five ShowChannelsActivity handlers; each overwrites it before starting,
     * so it only ever holds the last intent built.
     */
    Intent intent;
    /**
     * Fourteen images, each bound in onCreate to a listener that starts one fixed screen.
     */
    ImageView livefreeonline,
            Reporter,
            aajtak,
            indiatv,
            abpnews,
            ddnews,
            hostar,
            zee5,
            sonytv,
            voot,
            escanerqe,
            Racer,
            circle,
            TuFlrma;

    /**
     * Created once in onCreate and shared by every click handler and by the reload in onAdClosed.
     */
    private InterstitialAd mInterstitialAdMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must be assigned before loadAdmobAd, which calls loadAd on this field without a null
        // check.
        mInterstitialAdMob = createAdmobFullAd();
        loadAdmobAd();

        livefreeonline = findViewById(R.id.livefreeonline);
        livefreeonline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Sub_Home_Activity.this, SubActivity.class));
                // The next screen starts first and the ad, if loaded, is shown over it; otherwise
                // the tap only navigates.
                showAdmobInterstitial();
            }
        });

        circle = findViewById(R.id.circle);
        circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(Sub_Home_Activity.this, ShowChannelsActivity.class);
                // Index 0 into ShowChannelsActivity's channels array; the heading string is passed
                // separately and is not looked up from the array.
                intent.putExtra("id", 0);
                intent.putExtra("key", "CIRCLE");
                startActivity(intent);
                showAdmobInterstitial();
            }
        });

        TuFlrma = findViewById(R.id.TuFlrma);
        TuFlrma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(Sub_Home_Activity.this, ShowChannelsActivity.class);
                // Each ShowChannelsActivity handler pairs one index with one heading, so changing
                // the order of the channels array changes which text appears under which heading.
                intent.putExtra("id", 1);
                intent.putExtra("key", "TU FIRMA");
                startActivity(intent);
                showAdmobInterstitial();
            }
        });

        Reporter = findViewById(R.id.Reporter);
        Reporter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                intent = new Intent(Sub_Home_Activity.this, ShowChannelsActivity.class);
                // Index 2 with heading "REPORTER"; indices 0 to 4 are used, once each.
                intent.putExtra("id", 2);
                intent.putExtra("key", "REPORTER");
                startActivity(intent);
                showAdmobInterstitial();
            }
        });

        escanerqe = findViewById(R.id.escanerqe);
        escanerqe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(Sub_Home_Activity.this, ShowChannelsActivity.class);
                intent.putExtra("id", 3);
                intent.putExtra("key", "ESCANER QR");
                startActivity(intent);
                showAdmobInterstitial();
            }
        });

        Racer = findViewById(R.id.Racer);
        Racer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(Sub_Home_Activity.this, ShowChannelsActivity.class);
                // Highest index sent, so the channels array needs at least five entries for every
                // image here to work.
                intent.putExtra("id", 4);
                intent.putExtra("key", "RACER");
                startActivity(intent);
                showAdmobInterstitial();
            }
        });

        hostar = findViewById(R.id.hostar);
        hostar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This and the following seven images open their own activity with no extras, then
                // try the same interstitial.
                startActivity(new Intent(Sub_Home_Activity.this, Hotstar.class));
                showAdmobInterstitial();
            }
        });

        voot = findViewById(R.id.voot);
        voot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Sub_Home_Activity.this, Voot.class));
                showAdmobInterstitial();
            }
        });

        sonytv = findViewById(R.id.sonytv);
        sonytv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Sub_Home_Activity.this, Sony_Live.class));
                showAdmobInterstitial();
            }
        });

        zee5 = findViewById(R.id.zee5);
        zee5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Sub_Home_Activity.this, Zee5.class));
                showAdmobInterstitial();
            }
        });

        aajtak = findViewById(R.id.aajtak);
        aajtak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Sub_Home_Activity.this, Aaj_Tak.class));
                showAdmobInterstitial();
            }
        });

        indiatv = findViewById(R.id.indiatv);
        indiatv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Sub_Home_Activity.this, India_News.class));
                showAdmobInterstitial();
            }
        });

        abpnews = findViewById(R.id.abpnews);
        abpnews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Sub_Home_Activity.this, ABP_News.class));
                showAdmobInterstitial();
            }
        });

        ddnews = findViewById(R.id.ddnews);
        ddnews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Sub_Home_Activity.this, DD_News.class));
                showAdmobInterstitial();
            }
        });
    }

    /**
     * Builds an interstitial with the interstitial_full_screen unit id; only onAdClosed does
     * anything, so load and open events are ignored and a failed load is not retried here.
     */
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
                // A shown interstitial cannot be shown again, so a new request keeps one ready for
                // the next tap.
                loadAdmobAd();
            }
        });
        return interstitialAd;
    }

    /**
     * Sends a default AdRequest; called from onCreate and after each close.
     */
    private void loadAdmobAd() {
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
    }

    private void showAdmobInterstitial() {
        // isLoaded is false while a request is pending or after it failed, so taps during that
        // time navigate without an ad.
        if (mInterstitialAdMob != null && mInterstitialAdMob.isLoaded()) {
            mInterstitialAdMob.show();
        }
    }
}
