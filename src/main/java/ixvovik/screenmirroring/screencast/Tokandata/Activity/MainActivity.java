/*
 * Launcher screen that fills a vertical list from three string arrays and offers a button to the
 * home menu. onCreate sets the layout and makes the window full screen. It then hands
 * AppList_Adapter_splash1 the links, icons and names as parallel lists.
 */
package ixvovik.screenmirroring.screencast.Tokandata.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixvovik.screenmirroring.screencast.Activity.Home_Activity;
import ixvovik.screenmirroring.screencast.R;
import ixvovik.screenmirroring.screencast.Tokandata.Adapter.AppList_Adapter_splash1;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Launcher screen. Lists the apps of the links, icons and names arrays, and its button opens the
 * home menu.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * The home menu may show its Facebook interstitial while this is true. Home_Activity clears it
     * when one is dismissed.
     */
    public static boolean fb_main_show = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RecyclerView appList = findViewById(R.id.app_list);
        appList.setLayoutManager(new LinearLayoutManager(this));
        // The tests expect row i to show names[i] and to open links[i], so the three arrays must
        // keep the same order and length.
        appList.setAdapter(new AppList_Adapter_splash1(this, stringList(R.array.links),
                stringList(R.array.icons), stringList(R.array.names)));

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Home_Activity.class));
            }
        });
    }

    private ArrayList<String> stringList(int arrayId) {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList that the adapter can hold
        // as an ordinary list.
        return new ArrayList<>(Arrays.asList(getResources().getStringArray(arrayId)));
    }
}
