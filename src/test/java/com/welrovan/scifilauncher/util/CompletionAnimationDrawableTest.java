/*
 * Checks that CompletionAnimationDrawable, wrapping a three-frame AnimationDrawable set to play
 * once, calls its finish listener exactly once. The drawable sits in an ImageView attached to an
 * activity, so it has a callback to schedule its frames on. The main looper is then advanced well
 * past the animation's run time.
 */
package com.welrovan.scifilauncher.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CompletionAnimationDrawableTest {

    @Test
    public void oneShotAnimationReportsOnceWhenFramesHavePlayed() {
        AnimationDrawable frames = new AnimationDrawable();
        frames.addFrame(new ColorDrawable(Color.RED), 100);
        frames.addFrame(new ColorDrawable(Color.GREEN), 100);
        frames.addFrame(new ColorDrawable(Color.BLUE), 100);
        CompletionAnimationDrawable animation = new CompletionAnimationDrawable(frames);
        animation.setOneShot(true);
        // Uses an array so the anonymous listener can increment a value declared outside it.
        final int[] calls = {0};
        animation.setAnimationFinishListener(new CompletionAnimationDrawable.OnAnimationFinishedListener() {
            @Override
            public void onAnimationFinished() {
                calls[0]++;
            }
        });

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        view.setImageDrawable(animation);
        activity.setContentView(view);
        animation.start();
        // Three frames of 100 ms take 300 ms. Idling 2 s goes far past that, so a listener that
        // fired on any later tick would push the count above 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(3, animation.getNumberOfFrames());
        assertEquals(1, calls[0]);
    }
}
