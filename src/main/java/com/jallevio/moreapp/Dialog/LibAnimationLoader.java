/*
 * Builds the enter and exit animations for dialogs: a 200 ms zoom from 80% with a fade-in, and a
 * 150 ms fade-out.
 */
package com.jallevio.moreapp.Dialog;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class LibAnimationLoader {

    public static AnimationSet getInAnimation(Context context) {
        // Passing true makes the children share the set's interpolator, and setDuration on the set
        // applies to every child.
        AnimationSet in = new AnimationSet(true);
        // Pivots of 0.5 relative to the view itself scale around its centre, so the content grows
        // evenly from 80% to full size.
        in.addAnimation(new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        in.addAnimation(new AlphaAnimation(0.0f, 1.0f));
        in.setDuration(200);
        return in;
    }

    public static AnimationSet getOutAnimation(Context context) {
        AnimationSet out = new AnimationSet(true);
        out.addAnimation(new AlphaAnimation(1.0f, 0.0f));
        out.setDuration(150);
        return out;
    }
}
