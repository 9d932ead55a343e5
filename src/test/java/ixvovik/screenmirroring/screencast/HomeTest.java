/*
 * Robolectric tests for Home_Activity and the three guide screens. Each test builds the activity
 * through its lifecycle and then drives it with clicks, back presses or looper time. Results are
 * read from the intents the activity started, from private ad fields read by reflection, or from
 * the static MainActivity.fb_main_show flag.
 */
package ixvovik.screenmirroring.screencast;

import android.app.Activity;
import android.view.WindowManager;

import ixvovik.screenmirroring.screencast.Activity.Guide_Activity;
import ixvovik.screenmirroring.screencast.Activity.HDMIGuide_Activity;
import ixvovik.screenmirroring.screencast.Activity.Home_Activity;
import ixvovik.screenmirroring.screencast.LiveChannel.Sub_Home_Activity;
import ixvovik.screenmirroring.screencast.TV.GuidActivity;
import ixvovik.screenmirroring.screencast.TV.TvlistActivity;
import ixvovik.screenmirroring.screencast.Tokandata.Activity.MainActivity;
import ixvovik.screenmirroring.screencast.Wifi.MainWifiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home menu, its ads, back to the start, and the guide screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void eachTileOpensItsScreen() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        int[] tiles = {R.id.selecttv, R.id.Guide, R.id.hdmiGuide, R.id.wifi, R.id.livetvguide};
        Class<?>[] screens = {TvlistActivity.class, Guide_Activity.class, HDMIGuide_Activity.class,
                MainWifiActivity.class, Sub_Home_Activity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent started by its own tile.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void tapShowsLoadedAdmobInterstitialAndClosingLoadsNext() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        // The field is private, so it is read by reflection; the test relies on setup having
        // already loaded the ad.
        com.google.android.gms.ads.InterstitialAd ad = ReflectionHelpers.getField(home, "mInterstitialAdMob");
        assertTrue(ad.isLoaded());
        home.findViewById(R.id.Guide).performClick();
        assertFalse("shown", ad.isLoaded());
        // Idling the main looper runs the ad's close callback, which the test expects to request
        // the next ad.
        shadowOf(getMainLooper()).idle();
        assertTrue("reloaded after closing", ad.isLoaded());
    }

    @Test
    public void facebookInterstitialShowsOnceThreeSecondsAfterResume() {
        // The flag is static and outlives a single test, so it is set here rather than assumed.
        MainActivity.fb_main_show = true;
        ActivityController<Home_Activity> controller = Robolectric.buildActivity(Home_Activity.class).setup();
        controller.pause().resume();
        // At 2900 ms after the resume the ad has not yet been dismissed; another 200 ms, 3100 ms
        // in all, passes the 3 s delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertTrue(MainActivity.fb_main_show);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse("dismissal clears the flag", MainActivity.fb_main_show);

        // With the flag now false, a second resume and 4 s of looper time must leave the Facebook
        // ad unshown and still loaded.
        controller.pause().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        com.facebook.ads.InterstitialAd ad = ReflectionHelpers.getField(controller.get(), "interstitialAdFB");
        assertTrue("a later resume shows none", ad.isAdLoaded());
    }

    @Test
    public void backClosesHomeAndOpensStart() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // Back both finishes the home menu and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideScreensOpenFullScreenWithTheirText() {
        Class<?>[] guides = {Guide_Activity.class, HDMIGuide_Activity.class, GuidActivity.class};
        int[] texts = {R.string.guide_text, R.string.hdmi_text, R.string.cast_text};
        for (int i = 0; i < guides.length; i++) {
            Activity guide = Robolectric.buildActivity(guides[i].asSubclass(Activity.class)).setup().get();
            // Masking the window flags with FLAG_FULLSCREEN gives a nonzero result only when the
            // full-screen bit is set.
            assertTrue((guide.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
            // Screens.texts skips views that are not visible, so the guide text must sit on a
            // visible view.
            assertTrue(Screens.texts(guide).contains(guide.getString(texts[i])));
        }
    }
}
