/*
 * Declares one nested callback with two events: a tap on the skip button and no records found.
 */
package com.jallevio.moreapp.SkipDesigns;

public interface AllSkipDesignListener {

    interface OnNoRecordFoundListener {
        void onSkipButtonClick();

        void onNoRecordFound();
    }
}
