/*
 * Robolectric tests for MainActivity's app list and start button. A fresh activity is set up
 * before every test. Each test checks either the rows laid out in the RecyclerView or the intent
 * or toast that a click produces.
 */
package ixvovik.screenmirroring.screencast;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvovik.screenmirroring.screencast.Activity.Home_Activity;
import ixvovik.screenmirroring.screencast.Tokandata.Activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The launcher screen and its app list. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private MainActivity activity;
    private RecyclerView appList;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        appList = activity.findViewById(R.id.app_list);
    }

    @Test
    public void launchShowsOneRowPerApp() {
        String[] names = activity.getResources().getStringArray(R.array.names);
        // getChildCount counts only laid-out rows, so this holds only while every name fits on the
        // test screen.
        assertEquals(names.length, appList.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) appList.getChildAt(i).findViewById(R.id.txtname)).getText().toString());
        }
    }

    @Test
    public void buttonOpensHomeMenu() {
        activity.findViewById(R.id.start).performClick();
        assertEquals(Home_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingRowOpensItsLink() {
        // Row 1 must open links[1] as an ACTION_VIEW intent with that URI as its data.
        appList.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(activity.getResources().getStringArray(R.array.links)[1]), intent.getData());
    }

    @Test
    public void tappingRowWithoutStoreShowsToast() {
        // With checkActivities on, starting an intent that no installed activity handles throws
        // instead of being recorded, which sends the row down its toast path.
        shadowOf(activity.getApplication()).checkActivities(true);
        appList.getChildAt(0).performClick();
        // No intent is recorded, and the toast text must match the asserted string exactly.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
