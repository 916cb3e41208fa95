package com.welrovan.scifilauncher.util;

import android.graphics.drawable.AnimationDrawable;

/**
 * Wraps an AnimationDrawable and calls a listener once the frames have played through.
 */
public class CompletionAnimationDrawable extends AnimationDrawable {
    private boolean finished = false;
    private int counter = 0;

    private OnAnimationFinishedListener animationFinishListener;

    /**
     * An interface that needs to be implemented if one would like to be notified when the
     * AnimationDrawable has finished.
     */
    public interface OnAnimationFinishedListener {
        /**
         * This method is called once the animation-set has finished.
         */
        void onAnimationFinished();
    }

    /**
     * The main constructor needs an AnimationDrawable.
     * @param animationDrawable AnimationDrawable that needs to be managed.
     */
    public CompletionAnimationDrawable(AnimationDrawable animationDrawable) {
        // Copies every frame and its duration, so the original drawable is not animated itself.
        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            addFrame(animationDrawable.getFrame(i), animationDrawable.getDuration(i));
        }
    }

    @Override
    public boolean selectDrawable(int idx) {
        boolean value =  super.selectDrawable(idx);
        // The last frame is counted each time it is selected. The listener fires the first time,
        // when counter is 0, and after that the finished flag stops it from firing again.
        if(idx != 0) {
            if(idx == getNumberOfFrames() - 1) {
                if (!finished) {
                    if (counter == 0) {
                        finished = true;
                        if (animationFinishListener != null) {
                            animationFinishListener.onAnimationFinished();
                        }
                    }
                }

                counter++;
            }
        }

        return value;
    }

    /**
     * This method is used to define the AnimationFinishedListener. The listener will be called
     * once the animation is done.
     * @param animationFinishListener AnimationFinishedListener
     */
    public void setAnimationFinishListener(OnAnimationFinishedListener animationFinishListener){
        this.animationFinishListener = animationFinishListener;
    }
}
