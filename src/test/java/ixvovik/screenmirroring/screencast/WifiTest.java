/*
 * Robolectric tests for MainWifiActivity and WifiSecurityActivity. Before each test, the shadow
 * WifiManager reports a connection to a network named Home. Tests then set Wi-Fi on or off, send
 * the system's scan and state broadcasts through the application, and advance the main looper to
 * see the screen react. Because the security scan ticks from outside the looper, its tests
 * alternate real sleeps with looper idling.
 */
package ixvovik.screenmirroring.screencast;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;

import ixvovik.screenmirroring.screencast.Wifi.MainWifiActivity;
import ixvovik.screenmirroring.screencast.Wifi.WifiSecurityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Wi-Fi screen, with the system's broadcasts, and the security scan. */
@RunWith(RobolectricTestRunner.class)
public class WifiTest {
    private Application app;
    private WifiManager wifi;

    @Before
    public void connect() {
        app = RuntimeEnvironment.getApplication();
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Home");
        // Only the connection info is set here; whether Wi-Fi is on or off is left to each test.
        shadowOf(wifi).setConnectionInfo(info);
    }

    @Test
    public void wifiOnWaitsForScanResultsThenShowsNetwork() {
        wifi.setWifiEnabled(true);
        ActivityController<MainWifiActivity> controller = Robolectric.buildActivity(MainWifiActivity.class).setup();
        MainWifiActivity screen = controller.get();
        TextView name = screen.findViewById(R.id.name_wifi);
        assertTrue(screen.wifiCheckBox.isChecked());
        // Before any scan result arrives, the name reads Waiting... and the settings row is
        // disabled.
        assertEquals("Waiting...", name.getText().toString());
        assertFalse(screen.bottomLayout.isEnabled());

        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // At 1900 ms after the broadcast the name still waits; another 200 ms passes the 2 s delay
        // and shows Home.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals("Waiting...", name.getText().toString());
        // The ring's alpha is sampled before the extra 200 ms, so a change shows that it is
        // animating.
        float alpha = screen.circleBorder.getAlpha();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Home", name.getText().toString());
        assertTrue(screen.bottomLayout.isEnabled());
        assertTrue(screen.scanLayout.isEnabled());
        assertNotEquals("the ring pulses", alpha, screen.circleBorder.getAlpha(), 0.01f);

        // After destroy, 200 ms of looper time must leave the alpha unchanged, which shows the
        // pulse stopped with the activity.
        controller.pause().stop().destroy();
        alpha = screen.circleBorder.getAlpha();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("the pulse stops with the screen", alpha, screen.circleBorder.getAlpha(), 0.001f);
    }

    @Test
    public void networkNameWithPercentSignShows() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // A percent sign in the name must reach the label unchanged.
        shadowOf(info).setSSID("50% off");
        shadowOf(wifi).setConnectionInfo(info);
        wifi.setWifiEnabled(true);
        MainWifiActivity screen = Robolectric.buildActivity(MainWifiActivity.class).setup().get();
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("50% off", ((TextView) screen.findViewById(R.id.name_wifi)).getText().toString());
    }

    @Test
    public void wifiOffShowsNotConnected() {
        wifi.setWifiEnabled(false);
        MainWifiActivity screen = Robolectric.buildActivity(MainWifiActivity.class).setup().get();
        assertFalse(screen.wifiCheckBox.isChecked());
        assertEquals("No Connected", ((TextView) screen.findViewById(R.id.name_wifi)).getText().toString());
    }

    @Test
    public void switchesAndStateBroadcastsDriveWifiAndOverlay() {
        wifi.setWifiEnabled(true);
        MainWifiActivity screen = Robolectric.buildActivity(MainWifiActivity.class).setup().get();
        CheckBox box = screen.wifiCheckBox;
        View overlay = screen.findViewById(R.id.layout_disable);

        // Each click on the box flips Wi-Fi and shows or hides the layout_disable overlay at once.
        box.performClick();
        assertFalse(wifi.isWifiEnabled());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        box.performClick();
        assertTrue(wifi.isWifiEnabled());
        assertEquals(View.GONE, overlay.getVisibility());

        // The manager is switched off outside the screen, and only the DISABLED broadcast makes
        // the screen show the overlay and No Connected.
        wifi.setWifiEnabled(false);
        sendWifiState(WifiManager.WIFI_STATE_DISABLED);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("No Connected", ((TextView) screen.findViewById(R.id.name_wifi)).getText().toString());
        // ENABLING is neither enabled nor disabled, so the overlay stays as it was.
        sendWifiState(WifiManager.WIFI_STATE_ENABLING);
        assertEquals("other states change nothing", View.VISIBLE, overlay.getVisibility());

        // btnOnWifi switches Wi-Fi back on and hides the overlay; the later ENABLED broadcast
        // keeps it hidden and leaves the box checked.
        screen.findViewById(R.id.btnOnWifi).performClick();
        assertTrue(wifi.isWifiEnabled());
        assertEquals(View.GONE, overlay.getVisibility());
        sendWifiState(WifiManager.WIFI_STATE_ENABLED);
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(box.isChecked());
    }

    @Test
    public void rowsOpenWifiSettingsAndSecurityScan() {
        MainWifiActivity screen = Robolectric.buildActivity(MainWifiActivity.class).setup().get();
        screen.findViewById(R.id.rl_bottom).performClick();
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
        screen.findViewById(R.id.rl_scan).performClick();
        assertEquals(WifiSecurityActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void securityScanMarksStepsDoneThenCloses() throws InterruptedException {
        ActivityController<WifiSecurityActivity> controller = Robolectric.buildActivity(WifiSecurityActivity.class).setup();
        WifiSecurityActivity scan = controller.get();
        CircleProgressBar progress = scan.findViewById(R.id.solid_progress);
        // The rudder's spin has ended: the scan and its timer have started.
        assertEquals(View.GONE, scan.rudder.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());

        // At 30, the first step is done and the second is scanning; the later steps are still
        // hidden.
        waitUntil(scan, 30);
        assertEquals(View.VISIBLE, scan.imgOk.getVisibility());
        assertEquals(View.VISIBLE, scan.barScan1.getVisibility());
        assertEquals(View.GONE, scan.imgOk1.getVisibility());
        assertEquals(View.GONE, scan.barScan2.getVisibility());

        // At 100, all steps show their ok marks and the activity has finished itself.
        waitUntil(scan, 100);
        assertTrue(scan.isFinishing());
        for (View ok : new View[]{scan.imgOk1, scan.imgOk2, scan.imgOk3}) {
            assertEquals(View.VISIBLE, ok.getVisibility());
        }

        controller.pause().stop().destroy();
        // Pending work is drained, then 300 ms of real time passes; an idle looper afterwards
        // means the timer posted no tick after destroy.
        shadowOf(getMainLooper()).idle();
        Thread.sleep(300);
        assertTrue("ticks stop with the screen", shadowOf(getMainLooper()).isIdle());
    }

    @Test
    public void backStopsTheScanAndCloses() throws InterruptedException {
        WifiSecurityActivity scan = Robolectric.buildActivity(WifiSecurityActivity.class).setup().get();
        scan.backButton.performClick();
        assertTrue(scan.isFinishing());
        // After 1.5 s of real time and a drained looper, progress is still 0, so back stopped the
        // timer before any tick landed.
        Thread.sleep(1500);
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ((CircleProgressBar) scan.findViewById(R.id.solid_progress)).getProgress());
    }

    private void sendWifiState(int state) {
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, state));
        // The receiver runs on the main looper, so idling delivers the broadcast before the
        // caller's asserts.
        shadowOf(getMainLooper()).idle();
    }

    /** The scan's ticks come from a real timer: lets them reach the main looper for up to 30 s. */
    private static void waitUntil(WifiSecurityActivity scan, int progress) throws InterruptedException {
        CircleProgressBar bar = scan.findViewById(R.id.solid_progress);
        // The loop ends once the bar reaches the target or after 30 s; on timeout it returns
        // quietly, and the caller's asserts then fail.
        for (long end = System.currentTimeMillis() + 30_000; bar.getProgress() < progress && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }
}
