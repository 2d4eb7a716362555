/*
 * Callback type used by each skip design to report clicks.
 */
package com.jallevio.moreapp.SkipDesigns;

public interface SkipListener {

    interface OnSkipListener{
        void onClick();

    }

    SkipListener.OnSkipListener mOnSkipListener=null;
}
