/*
 * Tests the channel detail screen with the five extras the list passes to it. They check that the
 * title and first link are shown, that each of the three buttons starts Play with the shared title
 * and its own link, and that back finishes the screen.
 */
package com.meldeto.tvindo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RincianTest {

    /**
     * The extras use the same keys DaftarList puts on its click intent. Each test gets a freshly
     * built and resumed Rincian.
     */
    private Rincian open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Rincian.class)
                .putExtra("judul1", "TV Satu").putExtra("tvLink", "link-1")
                .putExtra("tvLink2", "link-2").putExtra("tvLink3", "link-3")
                .putExtra("img1", "http://localhost:8765/satu.png");
        return Robolectric.buildActivity(Rincian.class, intent).setup().get();
    }

    @Test
    public void showsTheChannelAndEachButtonPlaysItsOwnLink() {
        Rincian rincian = open();
        assertEquals("TV Satu", rincian.getTitle().toString());
        assertEquals("TV Satu", ((TextView) rincian.findViewById(R.id.textnama)).getText().toString());
        // textlink shows the first link, tvLink, not the second or third.
        assertEquals("link-1", ((TextView) rincian.findViewById(R.id.textlink)).getText().toString());

        int[] buttons = {R.id.btn_tv, R.id.btn_tv2, R.id.btn_tv3};
        // Button i must send link i+1, so btn_tv3 at index 2 must start Play with link-3.
        for (int i = 0; i < buttons.length; i++) {
            rincian.findViewById(buttons[i]).performClick();
            // Each intent is removed once read, so every pass sees only the intent from its own
            // click.
            Intent play = shadowOf(rincian).getNextStartedActivity();
            assertEquals(Play.class.getName(), play.getComponent().getClassName());
            assertEquals("TV Satu", play.getStringExtra("judul1"));
            assertEquals("link-" + (i + 1), play.getStringExtra("tvLink"));
        }
    }

    @Test
    public void backFinishesWithNoAdLoaded() {
        Rincian rincian = open();
        rincian.onBackPressed();
        assertTrue(rincian.isFinishing());
    }
}
