/*
 * Lets the user pick one of two rows, stored in sendSelectedGender as 1 for the male row and 0 for
 * the female row, and moves on to ProgressRunning. Each row's listener swaps the left drawables of
 * the two text views, so only the chosen one shows the selected icon. The choice is not put in the
 * intent, so it stays inside this activity.
 */
package ixvovik.screenmirroring.screencast.TV;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ixvovik.screenmirroring.screencast.R;

public class TvModeActivity extends AppCompatActivity {
    ImageView nextbtn;
    private RelativeLayout femaletch;
    public TextView femaleimg;
    public TextView maleimg;
    private RelativeLayout maletch;
    /**
     * Starts at 1, which matches the male row being chosen.
     */
    int sendSelectedGender = 1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_b);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.maletch = findViewById(R.id.maletch);
        this.femaletch = findViewById(R.id.femaletch);
        this.maleimg = findViewById(R.id.maleimg);
        this.femaleimg = findViewById(R.id.femaleimg);
        this.nextbtn = findViewById(R.id.nextbtn);
        this.nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts ProgressRunning with no extras attached.
                startActivity(new Intent(TvModeActivity.this, ProgressRunning.class));
            }
        });
        this.maletch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the row that is already chosen does nothing. Otherwise the flag flips
                // and both icons swap: with the flag at 0, a male click sets it to 1, gives
                // maleimg leftselected and gives femaleimg leftnotselected.
                if (sendSelectedGender != 1) {
                    sendSelectedGender = 1;
                    maleimg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.leftselected, 0, 0, 0);
                    femaleimg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.leftnotselected, 0, 0, 0);
                }
            }
        });
        this.femaletch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the male branch, using 0 for the female row.
                if (sendSelectedGender != 0) {
                    sendSelectedGender = 0;
                    femaleimg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.leftselected, 0, 0, 0);
                    maleimg.setCompoundDrawablesWithIntrinsicBounds(R.drawable.leftnotselected, 0, 0, 0);
                }
            }
        });
    }
}
