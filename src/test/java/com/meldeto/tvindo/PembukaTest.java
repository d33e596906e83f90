/*
 * The splash screen must start the channel list by its action name, not by an explicit class, and
 * then finish itself. The last assertion checks that this action resolves to DaftarList through
 * the package manager.
 */
package com.meldeto.tvindo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PembukaTest {

    @Test
    public void splashOpensTheChannelListAndFinishes() throws InterruptedException {
        Pembuka splash = Robolectric.setupActivity(Pembuka.class);
        ShadowActivity shadow = shadowOf(splash);
        // A one-element array lets the lambda keep the intent it finds, since captured locals must
        // be effectively final.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it must be saved on the pass
        // that finds it.
        Wait.until(() -> (started[0] = shadow.getNextStartedActivity()) != null);

        assertEquals("com.meldeto.tvindo.DaftarList", started[0].getAction());
        assertTrue(splash.isFinishing());
        assertEquals(DaftarList.class.getName(),
                splash.getPackageManager().resolveActivity(started[0], 0).activityInfo.name);
    }
}
