/*
 * Shows one entry of the channels string array, chosen by the "id" extra, under a heading taken
 * from the "key" extra; Sub_Home_Activity opens it with ids 0 to 4.
 */
package ixvovik.screenmirroring.screencast.LiveChannel;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ixvovik.screenmirroring.screencast.R;

import java.util.ArrayList;
import java.util.Arrays;

public class ShowChannelsActivity extends AppCompatActivity {

    ArrayList<String> channels = new ArrayList<String>();
    TextView content, heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_channels);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        content = findViewById(R.id.txtContent);

        channels.addAll(Arrays.asList(getResources().getStringArray(R.array.channels)));

        // Defaults to 0, so a missing extra shows the first channel entry.
        int id = getIntent().getIntExtra("id", 0);

        content.setText(channels.get(id));

        heading = findViewById(R.id.head);

        Bundle b1 = getIntent().getExtras();

        // getExtras is null only when the intent has no extras; the heading then keeps its layout
        // text.
        if (b1 != null) {
            String viewname = b1.getString("key");
            heading.setText(viewname);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this screen, returning to the menu that opened it.
        super.onBackPressed();
        finish();
    }
}
