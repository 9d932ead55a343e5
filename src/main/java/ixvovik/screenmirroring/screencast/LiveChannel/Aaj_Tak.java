/*
 * Fixed channel screen with no handlers, fields or intent extras; only its layout and window setup
 * run.
 */
package ixvovik.screenmirroring.screencast.LiveChannel;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import ixvovik.screenmirroring.screencast.R;

/**
 * Static channel screen. All its content comes from the activity_aaj_tak layout, shown full screen.
 */
public class Aaj_Tak extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aaj_tak);
        // The same flag serves as value and mask, so the full-screen bit is turned on and no other
        // window flag is touched.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
