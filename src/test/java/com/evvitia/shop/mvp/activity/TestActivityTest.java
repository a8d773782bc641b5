/*
 * Opens TestActivity and VideoActivity with Robolectric to check that each builds its layout.
 * TestActivity's image view must hold a CircleProgress drawable. VideoActivity's back view must
 * finish the screen when clicked.
 */
package com.evvitia.shop.mvp.activity;

import android.widget.ImageView;

import com.evvitia.shop.R;
import com.evvitia.shop.mvp.activity.mine.VideoActivity;
import com.jpeng.progress.CircleProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** TestActivity and VideoActivity open with their layouts. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void testActivityShowsTheCircleProgress() {
        TestActivity a = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertTrue(((ImageView) a.findViewById(R.id.image)).getDrawable() instanceof CircleProgress);
    }

    @Test
    public void videoActivityOpensAndGoesBack() {
        VideoActivity a = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // The shared click helper also idles the main looper, so anything the click posts has run
        // before isFinishing is checked.
        LoginTest.click(a.findViewById(R.id.black));
        assertTrue(a.isFinishing());
    }
}
