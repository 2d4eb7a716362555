/*
 * Shows an exit dialog that promotes two apps from a list of hot-app records, sized and positioned
 * from the screen width, with optional enter and exit animations. The one-argument constructor
 * loads the records from the app database and reads the display width. onCreate then inflates the
 * layout, sizes its views for the screen density, fills two cards from a shuffled list and wires
 * up the clicks. The yes and no images only forward to listeners set by the caller. Closing first
 * hides a view on EighthDesignActivity, then either closes at once or plays the exit animation,
 * whose end handler closes the dialog. Setters return the dialog so they can be chained before
 * show().
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_8;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.Dialog.LibAnimationLoader;
import com.jallevio.moreapp.Dialog.LibDisplayUtil;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.library.WaveLib.MultiWaveHeader;
import com.jallevio.moreapp.utils.CommonArray;

import java.util.ArrayList;
import java.util.Collections;

public class EighthDesignDialog extends Dialog {

    RelativeLayout RL_Main;
    LinearLayout LL_Buttons;

    MultiWaveHeader waveHeader;

    RelativeLayout LL_Wave;
    FrameLayout LL_Menu;

    ImageView cancel, imgDBack, imgDBack1, imgYes, imgNo, LL_MainBack, imgIns1, imgIns2;
    ImageView imgAppIcon1, imgAppIcon2;
    TextView txtAppName1, txtAppName2, txtAppDesc1, txtAppDesc2;
    LinearLayout card_ad1, card_ad2;

    /**
     * Holds the window's android.R.id.content container, so the enter and exit animations move the
     * whole dialog content rather than one child view.
     */
    private View mDialogView;
    /**
     * Defaults to false, so the dialog opens and closes without animation unless
     * setAnimationEnable(true) is called before show().
     */
    private boolean mIsShowAnim;
    private AnimationSet mAnimIn, mAnimOut;
    private OnPositiveListener mOnPositiveListener;
    private OnNegativeListener mOnNegativeListener;
    OurAppDatabaseAdapter databaseAdapter;
    /**
     * The list the cards actually read. It is chosen and shuffled in initView and read again at
     * click time, so index 0 and 1 must still exist when a card is tapped.
     */
    ArrayList<AllHotAppDataBens> allHotAppDataBens1;
    /**
     * Records loaded from OurAppDatabaseAdapter in the one-argument constructor; used as the
     * fallback source for allHotAppDataBens1.
     */
    ArrayList<AllHotAppDataBens> allHotAppDataBens;

    public Context mContext;

    Display display;
    /**
     * Display size read once at construction; every size and offset in SetLayouts is a percentage
     * of width.
     */
    int width, height;

    /**
     * Entry point that also loads data and screen size. The context must be an Activity, because
     * it is cast to one to reach the WindowManager; any other Context throws ClassCastException.
     */
    public EighthDesignDialog(Context context) {
        // Delegates first, so init() has already loaded the animations before the records and
        // display size are read below.
        this(context, 0);
        this.mContext = context;
        allHotAppDataBens = new ArrayList<>();
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotApps());
        // The display size is taken from the Activity's window manager at construction, so a later
        // rotation does not change width or height for this dialog.
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
    }

    /**
     * The theme argument is not passed on; the dialog always uses R.style.exit_dialog_theme. This
     * constructor sets up only the context and animations, not the record list or width.
     */
    public EighthDesignDialog(Context context, int themeResId) {
        super(context, R.style.exit_dialog_theme);
        mContext = context;
        init();
    }

    // Loads the default show/dismiss animations
    private void init() {
        // The defaults are loaded here so that setAnimationIn and setAnimationOut can replace them
        // before the dialog is shown.
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initListener attaches clicks to imgYes and imgNo, which
        // are only looked up there.
        initView();
        initListener();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.eighth_design_dialog, null);
        setContentView(view);
        // Runs after setContentView so the window attributes it changes apply to the window that
        // now holds the inflated layout.
        resizeDialog();
        // Attaches the end-of-animation handler to the mAnimOut loaded in init(), so an animated
        // dismiss actually closes the dialog.
        initAnimListener();

        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        imgDBack = view.findViewById(R.id.imgDBack);
        imgDBack1 = view.findViewById(R.id.imgDBack1);

        cancel = view.findViewById(R.id.cancel);
        imgYes = view.findViewById(R.id.imgYes);
        imgNo = view.findViewById(R.id.imgNo);
        LL_MainBack = view.findViewById(R.id.LL_MainBack);
        LL_Buttons = view.findViewById(R.id.LL_Buttons);
        RL_Main = view.findViewById(R.id.RL_Main);
        LL_Wave = view.findViewById(R.id.LL_Wave);
        LL_Menu = view.findViewById(R.id.LL_Menu);

        waveHeader = view.findViewById(R.id.waveHeader);
        // A vertical scale of -1 mirrors the wave view, so the waves hang downward from its top
        // edge.
        waveHeader.setScaleY(-1f);
        waveHeader.setStartColor(Color.parseColor("#86C5FE"));
        waveHeader.setCloseColor(Color.parseColor("#DCF0FE"));

        imgIns1 = view.findViewById(R.id.imgIns1);
        imgIns2 = view.findViewById(R.id.imgIns2);
        imgAppIcon1 = view.findViewById(R.id.imgAppIcon1);
        imgAppIcon2 = view.findViewById(R.id.imgAppIcon2);
        txtAppName1 = view.findViewById(R.id.txtAppName1);
        txtAppName2 = view.findViewById(R.id.txtAppName2);
        txtAppDesc1 = view.findViewById(R.id.txtAppDesc1);
        txtAppDesc2 = view.findViewById(R.id.txtAppDesc2);
        card_ad1 = view.findViewById(R.id.card_ad1);
        card_ad2 = view.findViewById(R.id.card_ad2);

        txtAppDesc1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtAppDesc2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A TextView with MARQUEE ellipsize only scrolls while it is selected or focused, so
        // selecting both makes long descriptions scroll without touch.
        txtAppDesc1.setSelected(true);
        txtAppDesc2.setSelected(true);

        // Called only after every view above has been looked up, because it sets layout params on
        // them directly.
        SetLayouts();

        // Every image here is decoded from the app's assets through CommonArray.getBitmapFromAsset
        // rather than from drawable resources.
        imgDBack.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d8/dialog/2.webp"));
        imgDBack1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d8/dialog/3.webp"));

        imgNo.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d8/dialog/4.webp"));
        imgYes.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d8/dialog/4.webp"));
        cancel.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d8/dialog/1.webp"));
        LL_MainBack.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d8/dialog/psd3.webp"));
        imgIns1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d8/dialog/5.webp"));
        imgIns2.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d8/dialog/5.webp"));
        imgAppIcon1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d8/icons/1.webp"));
        imgAppIcon2.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d8/icons/5.webp"));

        // Goes through the overridden dismiss(), so the close image also hides the activity's view
        // and respects the animation setting.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The cards below read index 0 and 1, so with fewer than two database records the list is
        // replaced by CommonArray.getAssestImageArray(2, ...) called on it.
        if (allHotAppDataBens.size() < 2) {
            allHotAppDataBens = CommonArray.getAssestImageArray(2, allHotAppDataBens);
        }

        // The shared static list CommonArray.allHotAppDataBens is used only when it has more than
        // two entries. With exactly two it falls to the else branch and the database list is used.
        // Either way the field points at that same list object, not at a copy.
        if (CommonArray.allHotAppDataBens.size() > 2) {
            allHotAppDataBens1 = new ArrayList<>();
            allHotAppDataBens1 = CommonArray.allHotAppDataBens;
        } else {
            allHotAppDataBens1 = new ArrayList<>();
            allHotAppDataBens1 = allHotAppDataBens;
        }
        // Shuffling reorders the referenced list in place, so when the shared CommonArray list was
        // chosen, its order changes for every other user of it too.
        Collections.shuffle(allHotAppDataBens1);
        // The first two entries after the shuffle fill card 1 and card 2, so each opening can show
        // a different pair.
        txtAppName1.setText(allHotAppDataBens1.get(0).getAppName());
        txtAppDesc1.setText(allHotAppDataBens1.get(0).getShortDiscription());
        txtAppName2.setText(allHotAppDataBens1.get(1).getAppName());
        txtAppDesc2.setText(allHotAppDataBens1.get(1).getShortDiscription());

        // Index 0 is read again when the card is tapped, so the app opened matches the name shown
        // on card 1 as long as the list is not reordered in the meantime.
        card_ad1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts CommonArray.UpdateViews with the record's id and package, then calls
                // CommonArray.getApp with the same package.
                new CommonArray.UpdateViews(allHotAppDataBens1.get(0).getAId(), allHotAppDataBens1.get(0).getPackageName(),
                        mContext).execute();
                CommonArray.getApp(mContext, allHotAppDataBens1.get(0).getPackageName());
            }
        });
        card_ad2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as card 1 but for index 1, the app shown on card 2.
                new CommonArray.UpdateViews(allHotAppDataBens1.get(1).getAId(), allHotAppDataBens1.get(1).getPackageName(),
                        mContext).execute();
                CommonArray.getApp(mContext, allHotAppDataBens1.get(1).getPackageName());
            }
        });
    }

    /**
     * Overrides the XML layout with sizes and offsets taken as percentages of width, picking a
     * branch by screen density. Integer division truncates each value, for example 1080 * 72 / 100
     * gives 777.
     */
    private void SetLayouts() {
        double density = mContext.getResources().getDisplayMetrics().density;
        // At density 4.0 and above only a log line is written, so the layout keeps the sizes from
        // the XML file.
        if (density >= 4.0) {
            Log.e("D ", "xxxhdpi");
        } else if (density >= 3.0 && density < 4.0) {
            Log.e("D ", "xxhdpi");
            LinearLayout.LayoutParams linp = new LinearLayout.LayoutParams(
                    width * 15 / 100,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            cancel.setLayoutParams(linp);
            cancel.setAdjustViewBounds(true);
            cancel.setX(width * 72 / 100);

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A negative top margin pulls RL_Main up over whatever sits above it in its
            // LinearLayout parent, by 12 percent of the screen width.
            linearParams.topMargin = -(width * 12 / 100);
            RL_Main.setLayoutParams(linearParams);

            RelativeLayout.LayoutParams originlayparams = new RelativeLayout.LayoutParams(
                    width * 80 / 100,
                    ViewGroup.LayoutParams.WRAP_CONTENT

            );
            originlayparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(originlayparams);
            // setY places the buttons by translation after layout. It is measured from the width,
            // not the height, so the offset is the same on tall and short screens of equal width.
            LL_Buttons.setY(width * 103 / 100);


            RelativeLayout.LayoutParams t = new RelativeLayout.LayoutParams(
                    width * 81 / 100,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            t.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(t);
            LL_Menu.setY(width * 45 / 100);

            RelativeLayout.LayoutParams originlayparams1 = new RelativeLayout.LayoutParams(
                    width * 81 / 100,
                    width * 20 / 100
            );
            originlayparams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Wave.setLayoutParams(originlayparams1);
            // Sits two percent of the width above LL_Menu (43 versus 45 percent), so the wave
            // strip overlaps the top of the menu frame.
            LL_Wave.setY(width * 43 / 100);

            FrameLayout.LayoutParams f = new FrameLayout.LayoutParams(
                    width * 30 / 100,
                    width * 15 / 100
            );
            // One params object is shared by both inset images, so they always get the same size.
            imgIns1.setLayoutParams(f);
            imgIns2.setLayoutParams(f);
            imgIns1.setAdjustViewBounds(true);
            imgIns2.setAdjustViewBounds(true);

            FrameLayout.LayoutParams f1 = new FrameLayout.LayoutParams(
                    width * 30 / 100,
                    width * 10 / 100
            );
            imgNo.setLayoutParams(f1);
            imgYes.setLayoutParams(f1);
            imgNo.setAdjustViewBounds(true);
            imgYes.setAdjustViewBounds(true);

        } else if (density >= 2.0) {
            Log.e("D ", "xhdpi");
            LinearLayout.LayoutParams linp = new LinearLayout.LayoutParams(
                    width * 15 / 100,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            cancel.setLayoutParams(linp);
            cancel.setAdjustViewBounds(true);
            cancel.setX(width * 72 / 100);

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.topMargin = -(width * 12 / 100);
            RL_Main.setLayoutParams(linearParams);

            RelativeLayout.LayoutParams originlayparams = new RelativeLayout.LayoutParams(
                    width * 80 / 100,
                    ViewGroup.LayoutParams.WRAP_CONTENT

            );
            originlayparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(originlayparams);
            LL_Buttons.setY(width * 105 / 100);

            RelativeLayout.LayoutParams t = new RelativeLayout.LayoutParams(
                    width * 81 / 100,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            t.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(t);
            LL_Menu.setY(width * 45 / 100);

            RelativeLayout.LayoutParams originlayparams1 = new RelativeLayout.LayoutParams(
                    width * 81 / 100,
                    width * 20 / 100
            );
            originlayparams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Wave.setLayoutParams(originlayparams1);
            LL_Wave.setY(width * 43 / 100);

            FrameLayout.LayoutParams f = new FrameLayout.LayoutParams(
                    width * 20 / 100,
                    width * 15 / 100
            );

        } else if (density >= 1.5 && density < 2.0) {
            Log.e("D ", "hdpi");
            LinearLayout.LayoutParams linp = new LinearLayout.LayoutParams(
                    width * 15 / 100,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            cancel.setLayoutParams(linp);
            cancel.setAdjustViewBounds(true);
            cancel.setX(width * 72 / 100);

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.topMargin = -(width * 12 / 100);
            RL_Main.setLayoutParams(linearParams);

            RelativeLayout.LayoutParams originlayparams = new RelativeLayout.LayoutParams(
                    width * 80 / 100,
                    ViewGroup.LayoutParams.WRAP_CONTENT

            );
            originlayparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(originlayparams);
            LL_Buttons.setY(width * 105 / 100);

            RelativeLayout.LayoutParams t = new RelativeLayout.LayoutParams(
                    width * 81 / 100,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            t.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(t);
            LL_Menu.setY(width * 45 / 100);

            RelativeLayout.LayoutParams originlayparams1 = new RelativeLayout.LayoutParams(
                    width * 81 / 100,
                    width * 20 / 100
            );
            originlayparams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Wave.setLayoutParams(originlayparams1);
            LL_Wave.setY(width * 43 / 100);

            FrameLayout.LayoutParams f = new FrameLayout.LayoutParams(
                    width * 20 / 100,
                    width * 15 / 100
            );
        } else if (density >= 1.0 && density < 1.5) {
            Log.e("D ", "mdpi");
            LinearLayout.LayoutParams linp = new LinearLayout.LayoutParams(
                    width * 15 / 100,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            cancel.setLayoutParams(linp);
            cancel.setAdjustViewBounds(true);
            cancel.setX(width * 72 / 100);

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams.topMargin = -(width * 12 / 100);
            RL_Main.setLayoutParams(linearParams);

            RelativeLayout.LayoutParams originlayparams = new RelativeLayout.LayoutParams(
                    width * 80 / 100,
                    ViewGroup.LayoutParams.WRAP_CONTENT

            );
            originlayparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(originlayparams);
            LL_Buttons.setY(width * 103 / 100);


            RelativeLayout.LayoutParams t = new RelativeLayout.LayoutParams(
                    width * 81 / 100,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            t.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(t);
            LL_Menu.setY(width * 45 / 100);

            RelativeLayout.LayoutParams originlayparams1 = new RelativeLayout.LayoutParams(
                    width * 81 / 100,
                    width * 20 / 100
            );
            originlayparams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Wave.setLayoutParams(originlayparams1);
            LL_Wave.setY(width * 43 / 100);

            FrameLayout.LayoutParams f = new FrameLayout.LayoutParams(
                    width * 30 / 100,
                    width * 15 / 100
            );
            imgIns1.setLayoutParams(f);
            imgIns2.setLayoutParams(f);
            imgIns1.setAdjustViewBounds(true);
            imgIns2.setAdjustViewBounds(true);

            FrameLayout.LayoutParams f1 = new FrameLayout.LayoutParams(
                    width * 30 / 100,
                    width * 10 / 100
            );
            imgNo.setLayoutParams(f1);
            imgYes.setLayoutParams(f1);
            imgNo.setAdjustViewBounds(true);
            imgYes.setAdjustViewBounds(true);
        }
    }

    private void resizeDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        double xWidth = LibDisplayUtil.getScreenSize(getContext()).x;
        // The window takes 95 percent of the screen width, for example 1026 pixels on a screen
        // 1080 wide; the height is left as the theme sets it.
        params.width = (int) (0.95 * xWidth);
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        try {
            // Hides the static RL_Dialog view of EighthDesignActivity first. Any exception, such
            // as that view being null, is caught and printed so the dialog still closes.
            EighthDesignActivity.RL_Dialog.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the same flag as the enter animation, so enabling animation affects both opening
        // and closing.
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean isShow) {
        if (isShow) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    private void dismissWithAnimation(boolean isShow) {
        // With animation, the dialog is not closed here; the exit animation's end handler in
        // initAnimListener closes it.
        if (isShow) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }


    /**
     * Must be called before show(), because onStart reads the flag to decide on the enter
     * animation.
     */
    public EighthDesignDialog setAnimationEnable(boolean isShow) {
        mIsShowAnim = isShow;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate on the first show, so mDialogView is already set when the
        // enter animation starts.
        startWithAnimation(mIsShowAnim);
    }

    private void initAnimListener() {
        // Replaces any listener on the current exit animation. It is applied again whenever
        // setAnimationOut swaps in a new set.
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the close until the animation callback has returned, instead of
                // tearing the window down from inside it.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Calls callDismiss rather than dismiss(), because the overridden
                        // dismiss() would start the exit animation again and never close.
                        callDismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Reaches Dialog.dismiss() directly, skipping this class's override; the anonymous Runnable
     * needs it for that.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * No listener is needed on the enter animation, so the new set is simply stored for onStart.
     */
    public EighthDesignDialog setAnimationIn(AnimationSet animIn) {
        mAnimIn = animIn;
        return this;
    }

    public EighthDesignDialog setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        // Without re-attaching, the new exit animation would play but nothing would close the
        // dialog when it ends.
        initAnimListener();
        return this;
    }

    private void initListener() {

        imgYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button closes the dialog by itself; with no listener set, a tap does
                // nothing, and a listener must call dismiss() if it wants the dialog closed.
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onClick(EighthDesignDialog.this);
                }
            }
        });

        imgNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNegativeListener != null) {
                    mOnNegativeListener.onClick(EighthDesignDialog.this);
                }
            }
        });
        initAnimListener();
    }

    // --------------------------------------------- POSITIVE LISTENER -----------------------------------------------
    public EighthDesignDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        return setPositiveListener(listener);
    }

    /**
     * Resolves the string resource, then follows the same path, where only the listener is kept.
     */
    public EighthDesignDialog setPositiveListener(int textResId, OnPositiveListener listener) {
        return setPositiveListener(getContext().getString(textResId), listener);
    }

    /**
     * Replaces any earlier positive listener; passing null makes the yes image do nothing.
     */
    public EighthDesignDialog setPositiveListener(OnPositiveListener listener) {
        mOnPositiveListener = listener;
        return this;
    }

    /**
     * Receives the dialog itself so the callback can dismiss it or read its state.
     */
    public interface OnPositiveListener {
        void onClick(EighthDesignDialog dialog);
    }


    // --------------------------------------------- NEGATIVE LISTENER -----------------------------------------------
    public EighthDesignDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        return setNegativeListener(listener);
    }

    /**
     * Resolves the string resource and forwards it, where only the listener is stored.
     */
    public EighthDesignDialog setNegativeListener(int textResId, OnNegativeListener listener) {
        return setNegativeListener(getContext().getString(textResId), listener);
    }

    /**
     * Replaces any earlier negative listener; passing null makes the no image do nothing.
     */
    public EighthDesignDialog setNegativeListener(OnNegativeListener listener) {
        mOnNegativeListener = listener;
        return this;
    }

    /**
     * Called with this dialog when the no image is tapped.
     */
    public interface OnNegativeListener {
        void onClick(EighthDesignDialog dialog);
    }
}
