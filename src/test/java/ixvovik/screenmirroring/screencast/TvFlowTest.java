/*
 * Robolectric tests that walk the casting flow screen by screen: the TV list, the mode choice, the
 * connection progress, and the start screen with its settings fallbacks. Each screen is built on
 * its own and clicked. It is then checked through started intents, static or reflected ad objects,
 * view state, or the Wi-Fi manager. The progress test drives ProgressRunning's animation both by
 * hand and by looper time.
 */
package ixvovik.screenmirroring.screencast;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvovik.screenmirroring.screencast.TV.GuidActivity;
import ixvovik.screenmirroring.screencast.TV.ProgressRunning;
import ixvovik.screenmirroring.screencast.TV.StartGuidectivity;
import ixvovik.screenmirroring.screencast.TV.TvModeActivity;
import ixvovik.screenmirroring.screencast.TV.TvlistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The TV list, mode choice, connection progress and casting start. */
@RunWith(RobolectricTestRunner.class)
public class TvFlowTest {

    @Test
    public void tvListTapOpensModeChoiceAndShowsInterstitial() {
        TvlistActivity list = Robolectric.buildActivity(TvlistActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.mainrecyclerview);
        String[] tvs = list.getResources().getStringArray(R.array.tv_list);
        assertEquals(tvs.length, rows.getChildCount());
        // Each row view is itself the TextView holding the name, not a parent layout.
        assertEquals(tvs[0], ((TextView) rows.getChildAt(0)).getText().toString());
        // mInterstitialAdMob is static on TvlistActivity, and TvItemAdapter's tap shows it, so it
        // is checked as loaded before the tap and not loaded after.
        assertTrue(TvlistActivity.mInterstitialAdMob.isLoaded());

        rows.getChildAt(0).performClick();
        assertEquals(TvModeActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertFalse("shown", TvlistActivity.mInterstitialAdMob.isLoaded());
    }

    @Test
    public void modeChoiceSwapsSelectionAndNextOpensProgress() {
        TvModeActivity mode = Robolectric.buildActivity(TvModeActivity.class).setup().get();
        // maleimg starts selected; tapping femaletch moves the selected icon to femaleimg, and
        // maletch moves it back.
        assertEquals(R.drawable.leftselected, iconOf(mode.maleimg));
        mode.findViewById(R.id.femaletch).performClick();
        assertEquals(R.drawable.leftselected, iconOf(mode.femaleimg));
        assertEquals(R.drawable.leftnotselected, iconOf(mode.maleimg));
        mode.findViewById(R.id.maletch).performClick();
        assertEquals(R.drawable.leftselected, iconOf(mode.maleimg));
        assertEquals(R.drawable.leftnotselected, iconOf(mode.femaleimg));

        mode.findViewById(R.id.nextbtn).performClick();
        assertEquals(ProgressRunning.class.getName(), shadowOf(mode).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void progressChecksBoxesInTurnThenNextOpensCasting() {
        // Only create runs, so the looper does not play the animation, and the frame below can be
        // applied by hand.
        ActivityController<ProgressRunning> controller = Robolectric.buildActivity(ProgressRunning.class).create();
        ProgressRunning progress = controller.get();
        ProgressBar bar = progress.findViewById(R.id.progressBar1);
        View next = progress.findViewById(R.id.nextbtn);
        // One frame at 30% of the 10 s: the first box only.
        ((ProgressRunning.ProgressAnimation) bar.getAnimation()).applyTransformation(0.3f, new Transformation());
        // A fraction of 0.3 gives progress 30, which checks box 1 alone and keeps the next button
        // hidden.
        assertEquals(30, bar.getProgress());
        assertTrue(((CheckBox) progress.findViewById(R.id.checkBox1)).isChecked());
        assertFalse(((CheckBox) progress.findViewById(R.id.checkBox2)).isChecked());
        assertEquals(View.GONE, next.getVisibility());

        controller.start().resume().visible();
        // After start, resume and visible, 10 s of looper time plays the animation to its end:
        // progress reaches 100, all four boxes are checked and next is shown.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(100, bar.getProgress());
        for (int box : new int[]{R.id.checkBox2, R.id.checkBox3, R.id.checkBox4}) {
            assertTrue(((CheckBox) progress.findViewById(box)).isChecked());
        }
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertEquals(StartGuidectivity.class.getName(), shadowOf(progress).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void castingTurnsWifiOnAndOpensWifiDisplaySettings() {
        // Wi-Fi is turned off first so the test shows that the click switches it back on.
        WifiManager wifi = (WifiManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        StartGuidectivity start = Robolectric.buildActivity(StartGuidectivity.class).setup().get();
        start.findViewById(R.id.widiBtn).performClick();
        assertTrue(wifi.isWifiEnabled());
        // The first target is the Wi-Fi display settings action.
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(start).getNextStartedActivity().getAction());
    }

    @Test
    public void castingFallsBackToCastSettingsThenToast() {
        StartGuidectivity start = Robolectric.buildActivity(StartGuidectivity.class).setup().get();
        // With checkActivities on, neither settings action resolves, so the click records no
        // intent and shows the toast.
        shadowOf(start.getApplication()).checkActivities(true);
        start.findViewById(R.id.widiBtn).performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());

        Intent cast = new Intent("android.settings.CAST_SETTINGS");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "CastSettings";
        // Registering a resolver only for CAST_SETTINGS makes the fallback succeed while the Wi-Fi
        // display action still fails.
        shadowOf(start.getPackageManager()).addResolveInfoForIntent(cast, info);
        com.google.android.gms.ads.InterstitialAd ad = ReflectionHelpers.getField(start, "mInterstitialAdMob");
        start.findViewById(R.id.widiBtn).performClick();
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(start).getNextStartedActivity().getAction());
        // Opening cast settings also shows the screen's interstitial, which is read by reflection
        // from its private field.
        assertFalse("interstitial shown", ad.isLoaded());
    }

    @Test
    public void guideButtonOpensGuideWithInterstitialAndHomeGoesBack() {
        StartGuidectivity start = Robolectric.buildActivity(StartGuidectivity.class).setup().get();
        com.google.android.gms.ads.InterstitialAd ad = ReflectionHelpers.getField(start, "mInterstitialAdMob");
        start.findViewById(R.id.guideBtn).performClick();
        assertEquals(GuidActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // The guide button shows the interstitial as it opens GuidActivity.
        assertFalse("interstitial shown", ad.isLoaded());

        // android.R.id.home is the action bar's up item, and selecting it must finish the screen.
        start.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(start.isFinishing());
    }

    private static int iconOf(TextView label) {
        // Index 0 of getCompoundDrawables is the left drawable, where the selection icon is drawn.
        Drawable left = label.getCompoundDrawables()[0];
        // The shadow records which resource id the drawable was made from, so icons are compared
        // by id.
        return shadowOf(left).getCreatedFromResId();
    }
}
