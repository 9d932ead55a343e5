/*
 * Plays an animated scan screen in four steps, then closes. onCreate hides the rows and spins the
 * rudder image; when the spin ends, a Wi-Fi scan is started, the step rows slide in and a Timer
 * starts. Every 100 ms the Timer posts ProgressUpdater to the UI thread, which raises the progress
 * bar and a counter; at counts 25, 50 and 75 it marks one step done and starts the next, and at
 * 100 it marks the last step and finishes. The steps follow the counter only; nothing here reads
 * the scan's results. Back and onDestroy both cancel the timer.
 */
package ixvovik.screenmirroring.screencast.Wifi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dinuscxj.progressbar.CircleProgressBar;

import ixvovik.screenmirroring.screencast.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class WifiSecurityActivity extends Activity {
    public LinearLayout barScan;
    public LinearLayout barScan1;
    public LinearLayout barScan2;
    public LinearLayout barScan3;
    public Context context;
    public ImageButton backButton;
    public ImageView rudder;
    public ImageView imgOk;
    public ImageView imgOk1;
    public ImageView imgOk2;
    public ImageView imgOk3;
    public ImageView imgProcess;
    public ImageView imgProcess1;
    public ImageView imgProcess2;
    public ImageView imgProcess3;
    public CircleProgressBar progressBar;
    public LinearLayout mainBarScan;
    /**
     * One Animation instance, loaded once, started on each row in turn.
     */
    Animation slideInAnimation;
    String date;
    private Timer timer;

    WifiManager wifiManager;
    boolean isScanning = true;
    /**
     * Counts ProgressUpdater ticks; its milestones drive the steps.
     */
    int progress = 0;

    private void initViews() {

        date = new SimpleDateFormat("yyyy").format(new Date());

        progressBar = findViewById(R.id.solid_progress);

        barScan = findViewById(R.id.bar_scan);

        barScan1 = findViewById(R.id.bar_scan1);
        // The three later rows show up one at a time as earlier steps finish.
        barScan1.setVisibility(View.GONE);

        barScan2 = findViewById(R.id.bar_scan2);
        barScan2.setVisibility(View.GONE);

        barScan3 = findViewById(R.id.bar_scan3);
        barScan3.setVisibility(View.GONE);

        mainBarScan = findViewById(R.id.main_bar_scan);
        mainBarScan.setVisibility(View.GONE);

        rudder = findViewById(R.id.im_rudder);

        imgProcess = findViewById(R.id.image_process);

        imgOk = findViewById(R.id.image_ok);
        // Each check mark stays hidden until its step is done, when it replaces the spinner.
        imgOk.setVisibility(View.GONE);

        imgProcess1 = findViewById(R.id.image_process1);

        imgOk1 = findViewById(R.id.image_ok1);
        imgOk1.setVisibility(View.GONE);

        imgProcess2 = findViewById(R.id.image_process2);

        imgOk2 = findViewById(R.id.image_ok2);
        imgOk2.setVisibility(View.GONE);

        imgProcess3 = findViewById(R.id.image_process3);

        imgOk3 = findViewById(R.id.image_ok3);
        imgOk3.setVisibility(View.GONE);

        backButton = findViewById(R.id.ib_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isScanning = false;

                // Cancelling before finish stops further ticks from posting updates to a closing
                // screen.
                cancelTimer();

                finish();
                // Called right after finish so it sets this screen's exit animation.
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            }
        });
    }

    private void startRotation() {
        // Spins around the view's centre. Two repeats give three 1.5 s turns, 4.5 s before
        // onAnimationEnd.
        RotateAnimation rotate = new RotateAnimation(0.0F, 360.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotate.setDuration(1500L);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(2);
        rotate.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // Everything after the spin is started here, so the counter's first tick comes one
                // second after the spin ends.
                wifiManager.startScan();
                progressBar.setVisibility(View.VISIBLE);
                rudder.setVisibility(View.GONE);
                mainBarScan.setVisibility(View.VISIBLE);
                mainBarScan.startAnimation(slideInAnimation);
                isScanning = true;
                startProgressTimer();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        rudder.startAnimation(rotate);
    }

    /**
     * The timer is null until the rudder spin ends, and Back or onDestroy can come before that.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * States 1 to 4 pick which step's spinner turns; any other value builds the animation but
     * starts none. Ten repeats give eleven one-second turns, longer than a step lasts, so a
     * spinner keeps turning until ProgressUpdater clears or hides it.
     */
    public void animateProcess(int state) {
        RotateAnimation rotate = new RotateAnimation(0.0F, 360.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotate.setDuration(1000L);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(10);
        rotate.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });

        if (state == 1) {
            imgProcess.startAnimation(rotate);
        } else if (state == 2) {
            imgProcess1.startAnimation(rotate);
        } else if (state == 3) {
            imgProcess2.startAnimation(rotate);
        } else if (state == 4) {
            imgProcess3.startAnimation(rotate);
        }

    }

    /**
     * First run after 1000 ms, then every 100 ms, so count 100 is reached about 1 + 99 × 0.1 =
     * 10.9 s after the timer starts.
     */
    public void startProgressTimer() {
        timer = new Timer();
        timer.schedule(new ProgressTask(), 1000L, 100L);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_wifi_security);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        context = this;

        // Uses the application context, so the animation does not hold this activity.
        slideInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_right);

        initViews();

        // Starts the whole sequence; the rest follows from the spin's end listener and the timer.
        startRotation();
    }

    public void onDestroy() {
        super.onDestroy();
        isScanning = false;
        cancelTimer();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    /**
     * Timer runs tasks on its own background thread, so each tick hands the view work to the UI
     * thread.
     */
    class ProgressTask extends TimerTask {
        public void run() {
            runOnUiThread(new ProgressUpdater());
        }
    }

    class ProgressUpdater implements Runnable {
        public void run() {
            // Adds one to the bar's current value, so the bar moves with the counter unless
            // something else sets it.
            progressBar.setProgress(progressBar.getProgress() + 1);
            progress++;

            // Count 1 comes at the first tick, and count 25 about 1 + 24 × 0.1 = 3.4 s after the
            // timer starts, when step one is marked done.
            if (progress == 1) {
                animateProcess(1);
            } else if (progress == 25) {
                // The spin is cleared before the spinner is hidden and the check mark shown.
                imgProcess.clearAnimation();
                // The finished row is tinted, and the next row slides in with its own spinner.
                barScan.setBackgroundColor(Color.parseColor("#D81B60"));
                imgProcess.setVisibility(View.GONE);
                imgOk.setVisibility(View.VISIBLE);
                barScan1.setVisibility(View.VISIBLE);
                barScan1.startAnimation(slideInAnimation);
                animateProcess(2);
            } else if (progress == 50) {
                imgProcess1.clearAnimation();
                barScan1.setBackgroundColor(Color.parseColor("#D81B60"));
                imgProcess1.setVisibility(View.GONE);
                imgOk1.setVisibility(View.VISIBLE);
                barScan2.setVisibility(View.VISIBLE);
                barScan2.startAnimation(slideInAnimation);
                animateProcess(3);
            } else if (progress == 75) {
                imgProcess2.clearAnimation();
                barScan2.setBackgroundColor(Color.parseColor("#D81B60"));
                imgProcess2.setVisibility(View.GONE);
                imgOk2.setVisibility(View.VISIBLE);
                barScan3.setVisibility(View.VISIBLE);
                barScan3.startAnimation(slideInAnimation);
                animateProcess(4);
            } else if (progress == 100) {
                barScan3.setBackgroundColor(Color.parseColor("#D81B60"));
                imgProcess3.setVisibility(View.GONE);
                imgOk3.setVisibility(View.VISIBLE);
                // The timer keeps ticking until onDestroy cancels it; those later counts go past
                // 100 and match no branch.
                finish();
            }
        }
    }
}
