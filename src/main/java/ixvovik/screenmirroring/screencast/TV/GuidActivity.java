/*
 * Shows a static guide layout full-screen; it is opened from the guide button of StartGuidectivity
 * and holds no fields or listeners of its own.
 */
package ixvovik.screenmirroring.screencast.TV;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import ixvovik.screenmirroring.screencast.R;

public class GuidActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_p);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

}
