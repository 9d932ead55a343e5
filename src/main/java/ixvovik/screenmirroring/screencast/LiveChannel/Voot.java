/*
 * Fixed channel screen whose only work is inflating its layout and setting one window flag.
 */
package ixvovik.screenmirroring.screencast.LiveChannel;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import ixvovik.screenmirroring.screencast.R;

/**
 * Static channel screen. All its content comes from the activity_voot layout, shown full screen.
 */
public class Voot extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voot);
        // The same constant as value and mask means setFlags turns on the full-screen bit alone.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
