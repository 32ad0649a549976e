/*
 * Checks the ad screen flow from a game: launching it, showing the ad, opening the ad's link on an
 * image click, and finishing on exit.
 */
package com.torderex.town.simulator.gangster.ropeheroman;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void gameOpensAdScreen() {
        // Runs async tasks inline, so the ad list and image are loaded before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity game = Robolectric.setupActivity(Activity.class);
        MainActivity.Call(game);
        assertEquals(MainActivity.class, shadowOf(shadowOf(game).peekNextStartedActivity()).getIntentClass());
        MainActivity ad = Robolectric.buildActivity(MainActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        assertTrue(ad.adLayout.isShown());
        ad.bmImage.performClick();
        // The expected link ends with the width of the image that was loaded.
        assertEquals("https://shop.example/" + ad.bmImage.getDrawable().getIntrinsicWidth(), shadowOf(ad).getNextStartedActivity().getDataString());
        ad.findViewById(R.id.exitButton).performClick();
        assertTrue(ad.isFinishing());
    }
}
