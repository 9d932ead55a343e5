/*
 * Menu of six text items that each open LiveTvOnline with a guide index and a heading. bind makes
 * this activity the single click listener for all six views, and onClick picks the "id" extra (0
 * to 5) and the "key" heading from the tapped view's resource id. LiveTvOnline indexes its guide
 * array with id and shows key as the heading, so each case's number and title must stay matched,
 * for example gu3 sends id 2 with "Guide #3 Live Tv Online".
 */
package ixvovik.screenmirroring.screencast.LiveChannel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ixvovik.screenmirroring.screencast.R;

public class SubActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * gu1 to gu6 map in order to guide indices 0 to 5.
     */
    TextView gu1, gu2, gu3, gu4, gu5, gu6;
    /**
     * Holder for the most recently built intent; every case overwrites it before starting.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // bind must run after setContentView, because findViewById searches the inflated layout
        // and would return null before it.
        bind();
    }

    /**
     * Looks up each of the six items and registers this activity as its listener, so every tap
     * reaches onClick below.
     */
    private void bind() {
        gu1 = findViewById(R.id.gu1);
        gu1.setOnClickListener(this);

        gu2 = findViewById(R.id.gu2);
        gu2.setOnClickListener(this);

        gu3 = findViewById(R.id.gu3);
        gu3.setOnClickListener(this);

        gu4 = findViewById(R.id.gu4);
        gu4.setOnClickListener(this);

        gu5 = findViewById(R.id.gu5);
        gu5.setOnClickListener(this);

        gu6 = findViewById(R.id.gu6);
        gu6.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the resource id of the tapped view; ids without a case fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.gu1:
                intent = new Intent(this, LiveTvOnline.class);

                // Index into LiveTvOnline's guide array; it is also where that screen's next
                // button starts counting.
                intent.putExtra("id", 0);
                intent.putExtra("key", "Guide #1 Live Tv Online");
                startActivity(intent);
                break;

            case R.id.gu2:
                intent = new Intent(this, LiveTvOnline.class);
                intent.putExtra("id", 1);
                intent.putExtra("key", "Guide #2 Live Tv Online");
                startActivity(intent);
                break;

            case R.id.gu3:
                intent = new Intent(this, LiveTvOnline.class);
                intent.putExtra("id", 2);
                intent.putExtra("key", "Guide #3 Live Tv Online");
                startActivity(intent);
                break;

            case R.id.gu4:
                intent = new Intent(this, LiveTvOnline.class);
                intent.putExtra("id", 3);
                intent.putExtra("key", "Guide #4 Live Tv Online");
                startActivity(intent);
                break;

            case R.id.gu5:
                intent = new Intent(this, LiveTvOnline.class);
                intent.putExtra("id", 4);
                intent.putExtra("key", "Guide #5 Live Tv Online");
                startActivity(intent);
                break;

            case R.id.gu6:
                intent = new Intent(this, LiveTvOnline.class);
                // Highest index sent; one tap of LiveTvOnline's next button from here reaches 6
                // and hides the button.
                intent.putExtra("id", 5);
                intent.putExtra("key", "Guide #6 Live Tv Online");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this screen, returning to the live TV menu.
        super.onBackPressed();
        finish();
    }
}
