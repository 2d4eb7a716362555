/*
 * Shows one of twenty interchangeable skip-screen layouts inside a caller-supplied container, or
 * reports that there is nothing to show. AllSkipDesign first asks OurAppDatabaseAdapter for
 * getRecordFoundOrNot. A zero result goes straight to onNoRecordFound. Otherwise the stored design
 * number picks one Skip01–Skip20 design object, whose view is added to the container and whose
 * skip click is passed on to the caller's onSkipButtonClick. The activity, design number and
 * listener are fixed in the constructor, and AllSkipDesign reads all three on every call.
 */
package com.jallevio.moreapp.SkipDesigns;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;

/**
 * Each call to AllSkipDesign builds a new adapter and a new design object, so calling it twice on
 * the same container adds a second view.
 */
public class SkipAllDesigns {
    /**
     * Used both to open the database adapter and as the argument to each design's SkipDesignInit.
     */
    AppCompatActivity activity;
    /**
     * The "0" initializer is always replaced by the constructor's argument; the string "0" matches
     * no branch, so it adds no view and fires no callback.
     */
    String DesignNo="0";
    /**
     * Receives both outcomes: onSkipButtonClick from whichever design is shown, or onNoRecordFound
     * when the adapter returns zero; it must be non-null or either call throws
     * NullPointerException.
     */
    AllSkipDesignListener.OnNoRecordFoundListener mOnSkipListener;

    /**
     * Only stores its arguments; nothing is checked or built until AllSkipDesign runs.
     */
    public SkipAllDesigns(AppCompatActivity activity, String designNo, AllSkipDesignListener.OnNoRecordFoundListener onSkipListener) {
        this.activity = activity;
        DesignNo=designNo;
        mOnSkipListener=onSkipListener;
    }


    /**
     * The chosen view is appended with addView, so it lands after any children repeateLayout
     * already holds, which this method never removes.
     */
    public void AllSkipDesign(ViewGroup repeateLayout){
        // A new adapter is created on every call and is used only for the single record check
        // below.
        OurAppDatabaseAdapter ourAppDatabaseAdapter= new OurAppDatabaseAdapter(activity);


        // Only a zero result takes the else path; any other value, including a negative one, goes
        // on to pick a design.
        if(ourAppDatabaseAdapter.getRecordFoundOrNot()!=0) {


            // Matching is exact and case-sensitive string equality: "1" and "01" both select
            // design 1, but "001", " 1" or "1.0" match nothing, and a null DesignNo throws
            // NullPointerException here.
            if (DesignNo.equals("1")||DesignNo.equals("01")) {

                        // Same steps in every branch: create the design object, add the view
                        // returned by SkipDesignInit(activity), then set its skip listener.
                        final Skip01DesignActivity skip01DesignActivity = new Skip01DesignActivity();
                        // SkipDesignInit receives the activity and returns the view that goes into
                        // the container.
                        repeateLayout.addView(skip01DesignActivity.SkipDesignInit(activity));

                        // The anonymous listener captures only this object's mOnSkipListener
                        // field, so a click in any design reaches the same caller callback.
                        skip01DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                // The field is read when the click happens, not when the listener
                                // is attached.
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });


            }else if (DesignNo.equals("2")||DesignNo.equals("02")) {

                        // Design 2, selected by "2" or "02".
                        final Skip02DesignActivity skip02DesignActivity = new Skip02DesignActivity();
                        repeateLayout.addView(skip02DesignActivity.SkipDesignInit(activity));

                        skip02DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });

            }else if (DesignNo.equals("3")||DesignNo.equals("03")) {

                        // Design 3, selected by "3" or "03".
                        final Skip03DesignActivity skip03DesignActivity = new Skip03DesignActivity();
                        repeateLayout.addView(skip03DesignActivity.SkipDesignInit(activity));

                        skip03DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });



            }else if (DesignNo.equals("4")||DesignNo.equals("04")) {

                        // Design 4; e.g. a DesignNo of "04" fails the first three checks and stops
                        // here.
                        final Skip04DesignActivity skip04DesignActivity = new Skip04DesignActivity();
                        repeateLayout.addView(skip04DesignActivity.SkipDesignInit(activity));

                        skip04DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });

            }else if (DesignNo.equals("5")||DesignNo.equals("05")) {

                        // Design 5, selected by "5" or "05".
                        final Skip05DesignActivity skip05DesignActivity = new Skip05DesignActivity();
                        repeateLayout.addView(skip05DesignActivity.SkipDesignInit(activity));

                        skip05DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });

            }else if (DesignNo.equals("6")||DesignNo.equals("06")) {

                        // Design 6, selected by "6" or "06".
                        final Skip06DesignActivity skip06DesignActivity = new Skip06DesignActivity();
                        repeateLayout.addView(skip06DesignActivity.SkipDesignInit(activity));

                        skip06DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });

            }else if (DesignNo.equals("7")||DesignNo.equals("07")) {

                        // Design 7, selected by "7" or "07".
                        final Skip07DesignActivity skip07DesignActivity = new Skip07DesignActivity();
                        repeateLayout.addView(skip07DesignActivity.SkipDesignInit(activity));

                        skip07DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });

            }else if (DesignNo.equals("8")||DesignNo.equals("08")) {

                        // Design 8, selected by "8" or "08".
                        final Skip08DesignActivity skip08DesignActivity = new Skip08DesignActivity();
                        repeateLayout.addView(skip08DesignActivity.SkipDesignInit(activity));

                        skip08DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });


            }else if (DesignNo.equals("9")||DesignNo.equals("09")) {

                        // Design 9 is the last number that also accepts a two-digit "0x" form.
                        final Skip09DesignActivity skip09DesignActivity = new Skip09DesignActivity();
                        repeateLayout.addView(skip09DesignActivity.SkipDesignInit(activity));

                        skip09DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });


            }else if (DesignNo.equals("10")) {

                        // From 10 on, only the exact two-character string matches: "10" selects
                        // design 10, while "010" falls through every branch.
                        final Skip10DesignActivity skip10DesignActivity = new Skip10DesignActivity();
                        repeateLayout.addView(skip10DesignActivity.SkipDesignInit(activity));

                        skip10DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });


            }else if (DesignNo.equals("11")) {

                        // Design 11, selected only by "11".
                        final Skip11DesignActivity skip11DesignActivity = new Skip11DesignActivity();
                        repeateLayout.addView(skip11DesignActivity.SkipDesignInit(activity));

                        skip11DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });


            }else if (DesignNo.equals("12")) {

                        // Design 12, selected only by "12".
                        final Skip12DesignActivity skip12DesignActivity = new Skip12DesignActivity();
                        repeateLayout.addView(skip12DesignActivity.SkipDesignInit(activity));

                        skip12DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });


            }else if (DesignNo.equals("13")) {

                        // Design 13, selected only by "13".
                        final Skip13DesignActivity skip13DesignActivity = new Skip13DesignActivity();
                        repeateLayout.addView(skip13DesignActivity.SkipDesignInit(activity));

                        skip13DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });


            }else if (DesignNo.equals("14")) {

                        // Design 14, selected only by "14".
                        final Skip14DesignActivity skip14DesignActivity = new Skip14DesignActivity();
                        repeateLayout.addView(skip14DesignActivity.SkipDesignInit(activity));

                        skip14DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });

            }else if (DesignNo.equals("15")) {

                        // Design 15, selected only by "15".
                        final Skip15DesignActivity skip15DesignActivity = new Skip15DesignActivity();
                        repeateLayout.addView(skip15DesignActivity.SkipDesignInit(activity));

                        skip15DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });

            }else if (DesignNo.equals("16")) {

                        // Design 16, selected only by "16".
                        final Skip16DesignActivity skip16DesignActivity = new Skip16DesignActivity();
                        repeateLayout.addView(skip16DesignActivity.SkipDesignInit(activity));

                        skip16DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });


            }else if (DesignNo.equals("17")) {

                        // Design 17, selected only by "17".
                        final Skip17DesignActivity skip17DesignActivity = new Skip17DesignActivity();
                        repeateLayout.addView(skip17DesignActivity.SkipDesignInit(activity));

                        skip17DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });


            }else if (DesignNo.equals("18")) {

                        // Design 18, selected only by "18".
                        final Skip18DesignActivity skip18DesignActivity = new Skip18DesignActivity();
                        repeateLayout.addView(skip18DesignActivity.SkipDesignInit(activity));

                        skip18DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });


            }else if (DesignNo.equals("19")) {

                        // Design 19, selected only by "19".
                        final Skip19DesignActivity skip19DesignActivity = new Skip19DesignActivity();
                        repeateLayout.addView(skip19DesignActivity.SkipDesignInit(activity));

                        skip19DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });


            }else if (DesignNo.equals("20")) {

                        // Design 20 is the last branch; "21" or any other unmatched value leaves
                        // the method with no view added and no callback fired.
                        final Skip20DesignActivity skip20DesignActivity = new Skip20DesignActivity();
                        repeateLayout.addView(skip20DesignActivity.SkipDesignInit(activity));

                        skip20DesignActivity.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                            @Override
                            public void onClick() {
                                mOnSkipListener.onSkipButtonClick();
                            }
                        });


            }

        }else {
            // A zero result skips the design lookup entirely, so the container stays untouched and
            // DesignNo is never read.
            mOnSkipListener.onNoRecordFound();
        }
    }

}
