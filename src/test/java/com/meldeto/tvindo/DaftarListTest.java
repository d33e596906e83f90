/*
 * Robolectric tests of the channel list screen. serve starts a local HTTP server that answers from
 * files under stubs/feed, so the screen's download reaches it through Koneksi. Wait then runs the
 * main looper until the result posted from the worker thread has filled the grid or closed the
 * loading dialog. The tests cover the normal feed, a feed cut short by a missing key, and a failed
 * download with no server. They also check the grid's click intent, the menu actions, the floating
 * button's toast and going back.
 */
package com.meldeto.tvindo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DaftarListTest {

    /**
     * This stays null in tests that never call serve. Those downloads fail because nothing listens
     * on the port.
     */
    private HttpServer server;

    /** Serves stubs/feed as string_data expects it, with channels.json replaced by feed if given. */
    private void serve(String feed) throws IOException {
        // The feed's links and image URLs name localhost:8765, so the port must stay the same. A
        // backlog of 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only /channels.json can be overridden. Every other path maps onto a file, so a
            // request for /dua.png reads stubs/feed/dua.png.
            byte[] body = feed != null && path.equals("/channels.json")
                    ? feed.getBytes(StandardCharsets.UTF_8)
                    : Files.readAllBytes(Paths.get("stubs/feed" + path));
            // Sending the exact body length lets the client read up to the end of the body and
            // then see the end of the stream.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEveryChannelOfTheFeedAndOpensTheClickedOne() throws Exception {
        serve(null);
        DaftarList list = Robolectric.setupActivity(DaftarList.class);
        // Wait.until returns quietly on timeout, so the assertions that follow are what fail if
        // the three rows never arrive.
        Wait.until(() -> list.list.getChildCount() == 3);
        // The dialog must have been shown while loading and closed once the rows arrived.
        assertTrue(ShadowDialog.getShownDialogs().contains(list.dialog));
        assertFalse(list.dialog.isShowing());
        String[][] channels = {{"TV Satu", "Berita dan hiburan"}, {"TV Dua", "Olahraga"},
                {"TV Tiga", "Film dan musik"}};
        for (int i = 0; i < channels.length; i++) {
            // The assertions fix the layout roles: name2 holds the channel title and name holds
            // its info text.
            assertEquals(channels[i][0], text(list.list.getChildAt(i), R.id.name2));
            assertEquals(channels[i][1], text(list.list.getChildAt(i), R.id.name));
        }

        // Position 1 is the second row, so the intent must carry TV Dua's title and links.
        list.list.performItemClick(list.list.getChildAt(1), 1, 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(Rincian.class.getName(), detail.getComponent().getClassName());
        assertEquals("TV Dua", detail.getStringExtra("judul1"));
        assertEquals("http://localhost:8765/dua/1.m3u8", detail.getStringExtra("tvLink"));
        assertEquals("http://localhost:8765/dua/2.m3u8", detail.getStringExtra("tvLink2"));
        assertEquals("http://localhost:8765/dua/3.m3u8", detail.getStringExtra("tvLink3"));
        assertEquals("http://localhost:8765/dua.png", detail.getStringExtra("img1"));
    }

    @Test
    public void aFeedWithAMissingKeyShowsTheRowsBeforeItAndClosesTheDialog() throws Exception {
        // The second object has only judul, so reading its other keys fails after the first row
        // was built.
        serve("[{\"judul\":\"A\",\"info\":\"a\",\"link_tv\":\"1\",\"link_tv2\":\"2\",\"link_tv3\":\"3\","
                + "\"image_url\":\"http://localhost:8765/satu.png\"},{\"judul\":\"B\"}]");
        DaftarList list = Robolectric.setupActivity(DaftarList.class);
        // Both conditions are awaited, because the row and the dialog's dismissal must both have
        // arrived before asserting.
        Wait.until(() -> list.list.getChildCount() == 1 && !list.dialog.isShowing());
        assertEquals(1, list.list.getChildCount());
        assertEquals("A", text(list.list.getChildAt(0), R.id.name2));
        assertFalse(list.dialog.isShowing());
    }

    @Test
    public void aFailedDownloadClosesTheDialogOnAnEmptyGrid() throws Exception {
        // With no server running, the download fails and Koneksi hands on an empty string, which
        // must leave the grid empty and still close the dialog.
        DaftarList list = Robolectric.setupActivity(DaftarList.class);
        Wait.until(() -> !list.dialog.isShowing());
        assertFalse(list.dialog.isShowing());
        assertEquals(0, list.list.getChildCount());
    }

    @Test
    public void menuSharesShowsAboutAndPrivacyAndRates() throws Exception {
        DaftarList list = Robolectric.setupActivity(DaftarList.class);
        ShadowActivity shadow = shadowOf(list);

        shadow.clickMenuItem(R.id.shared);
        Intent chooser = shadow.getNextStartedActivity();
        // The share intent is wrapped in the chooser's EXTRA_INTENT, so it is read from there.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.meldeto.tvindo",
                share.getStringExtra(Intent.EXTRA_TEXT));

        shadow.clickMenuItem(R.id.about);
        assertEquals(list.getString(R.string.app_about), message(ShadowDialog.getLatestDialog()));

        shadow.clickMenuItem(R.id.privacy);
        assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("1. Our policy is not to collect"));

        shadow.clickMenuItem(R.id.rated);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // AlertDialog delivers button clicks as a message on the main looper, so the looper is
        // idled before checking whether anything was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadow.getNextStartedActivity());
        // The negative click dismissed the dialog, so the menu item is clicked again to get a
        // fresh one for the positive button.
        shadow.clickMenuItem(R.id.rated);
        rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.meldeto.tvindo", market.getDataString());
    }

    /**
     * android.R.id.message is the TextView in which AlertDialog shows its message. The dialog must
     * still be showing to be read.
     */
    private static String message(Dialog dialog) {
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void fabShowsItsToastAndBackFinishesWithNoAdLoaded() {
        DaftarList list = Robolectric.setupActivity(DaftarList.class);
        list.findViewById(R.id.fab).performClick();
        assertEquals("Fab No Action", ShadowToast.getTextOfLatestToast());

        // The InterstitialAd used in tests never reports a loaded ad, so back takes the path that
        // finishes at once.
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }
}
