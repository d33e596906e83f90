/*
 * Polls a condition between short sleeps, which let worker threads progress. After each sleep it
 * advances the paused main looper so their posted callbacks run.
 */
package com.meldeto.tvindo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the main looper until a background thread's work has arrived, for up to five seconds. */
final class Wait {
    static void until(BooleanSupplier done) throws InterruptedException {
        // That is 100 rounds of 50 ms. It returns without failing on timeout, so callers assert
        // afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
