/*
 * Opens Play with a title and a stream link. It then checks that both reach the screen: the title
 * on the activity and the link on its VideoView.
 */
package com.meldeto.tvindo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @Test
    public void playsTheGivenLinkUnderTheGivenTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Play.class)
                .putExtra("judul1", "TV Dua").putExtra("tvLink", "http://localhost:8765/dua/1.m3u8");
        // setup drives the activity through create, start and resume, so onCreate has already set
        // the title and path.
        Play play = Robolectric.buildActivity(Play.class, intent).setup().get();

        // Play's content view is its one VideoView, so it is the only child of the content frame.
        ViewGroup content = play.findViewById(android.R.id.content);
        assertEquals("TV Dua", play.getTitle().toString());
        // The shadow keeps the path it was given, because Robolectric plays no video.
        assertEquals("http://localhost:8765/dua/1.m3u8",
                shadowOf((VideoView) content.getChildAt(0)).getVideoPath());
    }
}
