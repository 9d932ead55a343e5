/*
 * Shows the hdmiguide_activity layout full-screen with no other logic; the home screen's hdmiGuide
 * image opens it.
 */
package ixvovik.screenmirroring.screencast.Activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import ixvovik.screenmirroring.screencast.R;

public class HDMIGuide_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdmiguide_activity);
        // Passing FLAG_FULLSCREEN as both the value and the mask sets only that flag and hides the
        // status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
