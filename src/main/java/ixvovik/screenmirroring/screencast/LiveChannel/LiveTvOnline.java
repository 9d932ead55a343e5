/*
 * Shows one entry of the Guia string array chosen by the "id" extra, with the "key" extra as its
 * heading. Each tap on the next button moves to the following entry and rebuilds the heading from
 * the new index. Once the index reaches 6 the button is hidden and the last text stays on screen.
 */
package ixvovik.screenmirroring.screencast.LiveChannel;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ixvovik.screenmirroring.screencast.R;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveTvOnline extends AppCompatActivity implements View.OnClickListener {

    TextView txtShow, heading;
    Button nextButton;

    ArrayList<String> guides = new ArrayList<String>();

    /**
     * Current index into guides; it starts from the "id" extra and only grows with clicks.
     */
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv_online);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        txtShow = findViewById(R.id.txt);

        guides.addAll(Arrays.asList(getResources().getStringArray(R.array.Guia)));

        // Defaults to 0, so without the extra the first guide is shown.
        id = getIntent().getIntExtra("id", 0);

        txtShow.setText(guides.get(id));

        nextButton = findViewById(R.id.img);
        heading = findViewById(R.id.header);

        Bundle b1 = getIntent().getExtras();

        // getExtras is null only when the intent has no extras, in which case the heading keeps
        // its layout text.
        if (b1 != null) {
            String viewname = b1.getString("key");
            heading.setText(viewname);
        }
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        txtShow.setText(guides.get(id));
        id++;
        // Example: from id 4 a tap makes id 5, heading "Guide #6 Live Tv Online" and text
        // guides[5]; the next tap makes id 6, so the button is hidden and the text stays
        // guides[5], set just before the increment.
        if (id < 6) {
            heading.setText("Guide #" + (id + 1) + " Live Tv Online");
            txtShow.setText(guides.get(id));
        } else {
            nextButton.setVisibility(View.GONE);
        }
    }
}
