/*
 * Plays a ten-second progress screen. onCreate tints the bar, finds the four check boxes and the
 * next button, points that button at StartGuidectivity, and then starts a ProgressAnimation that
 * drives the bar from 0 to 100. The inner animation class is non-static and reads those activity
 * fields directly, so they must be looked up before the animation starts. Each quarter passed
 * ticks one box, and the end makes the next button visible.
 */
package ixvovik.screenmirroring.screencast.TV;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.hanks.library.AnimateCheckBox;

import ixvovik.screenmirroring.screencast.R;

public class ProgressRunning extends AppCompatActivity {
    AnimateCheckBox checkBox1;
    AnimateCheckBox checkBox2;
    AnimateCheckBox checkBox3;
    AnimateCheckBox checkBox4;
    RelativeLayout nextbtn;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activty_t);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ProgressBar pbar = findViewById(R.id.progressBar1);
        // SRC_IN keeps the drawable's alpha but replaces its colour with colorPrimary, so only the
        // drawn shape is recoloured.
        pbar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        checkBox1 = findViewById(R.id.checkBox1);
        checkBox2 = findViewById(R.id.checkBox2);
        checkBox3 = findViewById(R.id.checkBox3);
        checkBox4 = findViewById(R.id.checkBox4);
        nextbtn = findViewById(R.id.nextbtn);
        nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ProgressRunning.this, StartGuidectivity.class));
            }
        });
        // Runs from 0 to 100 over 10000 ms. The bar view hosts the animation only to get per-frame
        // callbacks, because applyTransformation sets the progress and does not move the view.
        ProgressAnimation anim = new ProgressAnimation(pbar, 0.0f, 100.0f);
        anim.setDuration(10000);
        pbar.startAnimation(anim);
    }

    /** Animates the progress bar and ticks the check boxes as it passes each quarter. */
    public class ProgressAnimation extends Animation {
        private float endProgress;
        private ProgressBar progressBar;
        private float startProgress;

        public ProgressAnimation(ProgressBar pbar, float start, float end) {
            this.progressBar = pbar;
            this.startProgress = start;
            this.endProgress = end;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Linear map from animation time to progress. With start 0 and end 100, an
            // interpolatedTime of 0.6 gives 60, which lands in the >50 branch and checks
            // checkBox2.
            float value = this.startProgress + ((this.endProgress - this.startProgress) * interpolatedTime);
            this.progressBar.setProgress((int) value);
            // The float is compared before the int cast, so 99.5 already counts as finished. Each
            // frame checks at most one box, the one for the highest threshold passed. Lower boxes
            // are checked only by earlier frames that fell in their range.
            if (value > 99.0f) {
                checkBox4.setChecked(true);
                nextbtn.setVisibility(View.VISIBLE);
            } else if (value > 75.0f) {
                checkBox3.setChecked(true);
            } else if (value > 50.0f) {
                checkBox2.setChecked(true);
            } else if (value > 25.0f) {
                checkBox1.setChecked(true);
            }
        }
    }
}
