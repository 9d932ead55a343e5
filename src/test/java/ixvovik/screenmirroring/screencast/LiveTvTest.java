/*
 * Robolectric tests for the live TV menu, the channel text screen, the guide list and pager, and
 * the eight fixed channel screens. Menu tiles are clicked, and each started intent is checked for
 * its target class and its id and key extras. The receiving screens are then built from such
 * intents to check what they show.
 */
package ixvovik.screenmirroring.screencast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import ixvovik.screenmirroring.screencast.LiveChannel.ABP_News;
import ixvovik.screenmirroring.screencast.LiveChannel.Aaj_Tak;
import ixvovik.screenmirroring.screencast.LiveChannel.DD_News;
import ixvovik.screenmirroring.screencast.LiveChannel.Hotstar;
import ixvovik.screenmirroring.screencast.LiveChannel.India_News;
import ixvovik.screenmirroring.screencast.LiveChannel.LiveTvOnline;
import ixvovik.screenmirroring.screencast.LiveChannel.ShowChannelsActivity;
import ixvovik.screenmirroring.screencast.LiveChannel.Sony_Live;
import ixvovik.screenmirroring.screencast.LiveChannel.SubActivity;
import ixvovik.screenmirroring.screencast.LiveChannel.Sub_Home_Activity;
import ixvovik.screenmirroring.screencast.LiveChannel.Voot;
import ixvovik.screenmirroring.screencast.LiveChannel.Zee5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live TV menu and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    /**
     * Order matters: entry i matches screenTiles[i] in the tile test and texts[i] in the text
     * test.
     */
    private static final Class<?>[] CHANNEL_SCREENS = {Hotstar.class, Voot.class, Sony_Live.class, Zee5.class,
            Aaj_Tak.class, India_News.class, ABP_News.class, DD_News.class};

    @Test
    public void eachTileOpensItsScreen() {
        Sub_Home_Activity menu = Robolectric.buildActivity(Sub_Home_Activity.class).setup().get();
        menu.findViewById(R.id.livefreeonline).performClick();
        assertEquals(SubActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        int[] channelTiles = {R.id.circle, R.id.TuFlrma, R.id.Reporter, R.id.escanerqe, R.id.Racer};
        // Each tile's key is the string at the same index as its id extra.
        String[] keys = {"CIRCLE", "TU FIRMA", "REPORTER", "ESCANER QR", "RACER"};
        for (int id = 0; id < channelTiles.length; id++) {
            menu.findViewById(channelTiles[id]).performClick();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(ShowChannelsActivity.class.getName(), intent.getComponent().getClassName());
            // -1 is the default when the extra is missing, and it can never equal a loop index.
            assertEquals(id, intent.getIntExtra("id", -1));
            assertEquals(keys[id], intent.getStringExtra("key"));
        }

        int[] screenTiles = {R.id.hostar, R.id.voot, R.id.sonytv, R.id.zee5, R.id.aajtak, R.id.indiatv,
                R.id.abpnews, R.id.ddnews};
        for (int i = 0; i < screenTiles.length; i++) {
            menu.findViewById(screenTiles[i]).performClick();
            assertEquals(CHANNEL_SCREENS[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void channelTextShowsEntryUnderItsKey() {
        // Id 3 must select the fourth channels entry, channels[3], and the key becomes the header
        // exactly as given.
        Intent intent = new Intent().putExtra("id", 3).putExtra("key", "ESCANER QR");
        ShowChannelsActivity screen = Robolectric.buildActivity(ShowChannelsActivity.class, intent).setup().get();
        assertEquals("ESCANER QR", text(screen, R.id.head));
        assertEquals(screen.getResources().getStringArray(R.array.channels)[3], text(screen, R.id.txtContent));
    }

    @Test
    public void guideEntriesOpenTheirGuide() {
        SubActivity list = Robolectric.buildActivity(SubActivity.class).setup().get();
        int[] entries = {R.id.gu1, R.id.gu2, R.id.gu3, R.id.gu4, R.id.gu5, R.id.gu6};
        for (int id = 0; id < entries.length; id++) {
            list.findViewById(entries[id]).performClick();
            Intent intent = shadowOf(list).getNextStartedActivity();
            assertEquals(LiveTvOnline.class.getName(), intent.getComponent().getClassName());
            assertEquals(id, intent.getIntExtra("id", -1));
            // The title is built from the one-based number: id 0 gives Guide #1 Live Tv Online,
            // and id 5 gives Guide #6.
            assertEquals("Guide #" + (id + 1) + " Live Tv Online", intent.getStringExtra("key"));
        }
    }

    @Test
    public void guidePagerPagesForwardAndHidesAfterTheSixth() {
        // Starting at id 4 shows Guia[4]; one tap moves to Guia[5], the sixth page.
        Intent intent = new Intent().putExtra("id", 4).putExtra("key", "Guide #5 Live Tv Online");
        LiveTvOnline pager = Robolectric.buildActivity(LiveTvOnline.class, intent).setup().get();
        String[] guides = pager.getResources().getStringArray(R.array.Guia);
        assertEquals(guides[4], text(pager, R.id.txt));
        assertEquals("Guide #5 Live Tv Online", text(pager, R.id.header));

        View next = pager.findViewById(R.id.img);
        // Each tap on img advances one page and updates the header's number to match.
        next.performClick();
        assertEquals(guides[5], text(pager, R.id.txt));
        assertEquals("Guide #6 Live Tv Online", text(pager, R.id.header));
        assertEquals(View.VISIBLE, next.getVisibility());
        // A tap on the sixth page hides the button and leaves the text on guides[5] instead of
        // moving past it.
        next.performClick();
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(guides[5], text(pager, R.id.txt));
    }

    @Test
    public void channelScreensShowTheirOwnText() {
        int[] texts = {R.string.hotstar_text, R.string.voot_text, R.string.sony_live_text, R.string.zee5_text,
                R.string.aaj_tak_text, R.string.india_news_text, R.string.abp_news_text, R.string.dd_news_text};
        for (int i = 0; i < CHANNEL_SCREENS.length; i++) {
            // asSubclass lets the array of plain classes go to buildActivity, which requires an
            // Activity type.
            Activity screen = Robolectric.buildActivity(CHANNEL_SCREENS[i].asSubclass(Activity.class)).setup().get();
            // The simple class name is the assertion message, so a failure names the screen that
            // is missing its text.
            assertTrue(CHANNEL_SCREENS[i].getSimpleName(), Screens.texts(screen).contains(screen.getString(texts[i])));
        }
    }

    private static String text(Activity activity, int id) {
        // This throws ClassCastException if the id is not a TextView, which fails the test at this
        // point.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
