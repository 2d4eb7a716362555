/*
 * Builds an exit dialog that promotes one app, picked at random from records read from the app
 * database, with yes and no buttons that forward clicks to caller-set listeners, an install
 * button, a close button and a spinning image. The one-argument constructor loads the records and
 * the display size. onCreate then inflates the layout, sizes the views from the screen width and
 * density, fills in the app text and wires the clicks, and onStart plays the optional entry
 * animation. dismiss hides FifthDesignActivity.RL_Dialog, then either closes at once or plays the
 * exit animation, whose end listener does the real close. The setters return this so calls can be
 * chained, and the chosen list may be the shared static CommonArray.allHotAppDataBens, which is
 * shuffled in place.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_5;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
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
import com.jallevio.moreapp.utils.CommonArray;

import java.util.ArrayList;
import java.util.Collections;

public class FifthDesignDialog extends Dialog {

    public Context mContext;
    Display display;
    int width, height;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * False by default, so nothing animates unless setAnimationEnable(true) is called before the
     * dialog is shown or dismissed.
     */
    private boolean mIsShowAnim;
    /**
     * The window's content view, not the inflated layout; the entry and exit animations run on it,
     * so it must be set in initView before onStart or dismiss use it.
     */
    private View mDialogView;

    private OnPositiveListener mOnPositiveListener;
    private OnNegativeListener mOnNegativeListener;

    ImageView cancel, imgYes, imgNo, imgDBack, imgInstall, imgEarth;
    TextView txtAppName, txtAppDesc;
    LinearLayout LL_Buttons, LL_Menu;
    /**
     * The first list holds the database records; the second is the list actually shown, and its
     * element 0 after shuffling is the promoted app.
     */
    ArrayList<AllHotAppDataBens> allHotAppDataBens, allHotAppDataBens1;

    OurAppDatabaseAdapter databaseAdapter;


    /**
     * Only this constructor fills the record list and the width that onCreate relies on, so a
     * dialog built with the two-argument constructor alone has neither. The context must be an
     * Activity, or the cast below throws ClassCastException.
     */
    public FifthDesignDialog(Context context) {
        this(context, 0);
        mContext = context;
        allHotAppDataBens = new ArrayList<AllHotAppDataBens>();
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotApps());

        // Width and height come from the default display; only the width is used later, as the
        // base for every size and offset in SetLayouts.
        display = ((Activity)mContext).getWindowManager().getDefaultDisplay(); 
        width = display.getWidth();
        height = display.getHeight();
    }

    /**
     * The theme argument is not passed on; super always gets exit_dialog_theme, and the animation
     * sets are loaded before any field assignments in the calling constructor run.
     */
    public FifthDesignDialog(Context context, int themeResId) {
        super(context, R.style.exit_dialog_theme);
        mContext = context;
        init();
    }

    private void init() {
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because initListener attaches clicks to imgYes and imgNo, which
        // initView looks up.
        initView();
        initListener();
    }

    private void initView() {
        final View v = View.inflate(getContext(), R.layout.fifth_design_dialog, null);
        setContentView(v);
        // Sets the window width before the views inside it are laid out.
        resizeDialog();
        initAnimListener();
        mDialogView = this.getWindow().getDecorView()
                .findViewById(android.R.id.content);

        imgDBack = v.findViewById(R.id.imgDBack);
        cancel = v.findViewById(R.id.cancel);
        imgYes = v.findViewById(R.id.imgYes);
        imgNo = v.findViewById(R.id.imgNo);

        LL_Buttons = v.findViewById(R.id.LL_Buttons);

        txtAppName = v.findViewById(R.id.txtAppName);
        txtAppDesc = v.findViewById(R.id.txtAppDesc);

        imgInstall = v.findViewById(R.id.imgInstall);

        imgEarth = v.findViewById(R.id.imgEarth);

        txtAppDesc.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee only scrolls while its TextView is selected, so the long description moves
        // across one line instead of being cut off.
        txtAppDesc.setSelected(true);

        LL_Menu = v.findViewById(R.id.LL_Menu);

        imgDBack.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d5/d_back.webp"));


        // Runs after every findViewById above, because it sets layout params on those views and a
        // view still null would throw.
        SetLayouts();

        imgNo.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d5/04.webp"));
        imgYes.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d5/03.webp"));
        cancel.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d5/01.webp"));
        imgInstall.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d5/02.webp"));
        imgEarth.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d5/d_earth.webp"));

        // Loads the rotation animation and starts it on the earth image at once, so it turns while
        // the dialog is open.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.exit_rotaion);

        imgEarth.startAnimation(animation);


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden dismiss, so the close button also hides RL_Dialog
                // and plays the exit animation when it is enabled.
                dismiss();
            }
        });


        // With fewer than 3 database records, the list is replaced by whatever
        // CommonArray.getAssestImageArray returns for a count of 3.
        if (allHotAppDataBens.size() < 3) {
            allHotAppDataBens = CommonArray.getAssestImageArray(3, allHotAppDataBens);
        }
        // With more than 3 entries, the shared static list is used directly rather than copied, so
        // the shuffle below also reorders it for every other reader. Otherwise the local list is
        // used.
        if (CommonArray.allHotAppDataBens.size() > 3) {
            allHotAppDataBens1 = new ArrayList<AllHotAppDataBens>();
            allHotAppDataBens1 = CommonArray.allHotAppDataBens;
        } else {
            allHotAppDataBens1 = new ArrayList<AllHotAppDataBens>();
            allHotAppDataBens1 = allHotAppDataBens;
        }
        // After the shuffle, element 0 is the app shown; the list must not be empty, or get(0)
        // below throws IndexOutOfBoundsException.
        Collections.shuffle(allHotAppDataBens1);


        txtAppName.setText(allHotAppDataBens1.get(0).getAppName());

        txtAppDesc.setText(allHotAppDataBens1.get(0).getShortDiscription());

        imgInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the CommonArray.UpdateViews task with the shown app's id and package
                // name, then passes the package name to CommonArray.getApp; both read element 0
                // when the button is clicked.
                new CommonArray.UpdateViews(allHotAppDataBens1.get(0).getAId(),
                        allHotAppDataBens1.get(0).getPackageName(),
                        mContext).execute();
                CommonArray.getApp(mContext, allHotAppDataBens1.get(0).getPackageName());

            }
        });

    }

    /**
     * Picks a branch from the display density and sizes views as fixed percentages of the screen
     * width, with int math that multiplies before dividing. For width 1080: the close icon is 86
     * by 86 at x 810, y 237; the button row is 756 wide at y 972; the menu is 810 wide at y 410;
     * the earth is 270 square with an 86 top margin. Below density 1.0 no branch matches, so the
     * XML sizes stay.
     */
    private void SetLayouts() {

        final float scale = mContext.getResources().getDisplayMetrics().density;


        if (scale >= 4.0) {
            //xxxhdpi
            Log.e("D ", "xxxhdpi");
            // Close button is 8% of the width square, placed by absolute x and y offsets inside
            // its parent rather than by layout rules.
            RelativeLayout.LayoutParams imgCloseParams = new RelativeLayout.LayoutParams(width * 8 / 100, width * 8 / 100);
            cancel.setLayoutParams(imgCloseParams);
            cancel.setY(width * 22 / 100);
            cancel.setX(width * 75 / 100);
            // Padding is in raw pixels, 15 on the two densest buckets and 10 on the rest, so the
            // touch area grows while the icon shrinks inside it.
            cancel.setPadding(15, 15, 15, 15);

            // One params object is shared by both buttons; each is a quarter of the width wide,
            // and adjustViewBounds lets the height follow the image's aspect ratio. Only the two
            // densest branches resize these buttons.
            FrameLayout.LayoutParams imgYesParams = new FrameLayout.LayoutParams(width * 25 / 100, FrameLayout.LayoutParams.WRAP_CONTENT);
            imgYesParams.gravity = Gravity.CENTER;
            imgNo.setLayoutParams(imgYesParams);
            imgYes.setLayoutParams(imgYesParams);
            imgNo.setAdjustViewBounds(true);
            imgYes.setAdjustViewBounds(true);

            RelativeLayout.LayoutParams LL_ButtonsParams = new RelativeLayout.LayoutParams(width * 70 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            LL_ButtonsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(LL_ButtonsParams);
            LL_Buttons.setY(width * 90 / 100);


            RelativeLayout.LayoutParams LL_MenuParams = new RelativeLayout.LayoutParams(width * 75 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            LL_MenuParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(LL_MenuParams);
            LL_Menu.setY(width * 38 / 100);


            RelativeLayout.LayoutParams imgEarthParams = new RelativeLayout.LayoutParams(width * 25 / 100, width * 25 / 100);
            imgEarthParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imgEarthParams.topMargin = width * 8 / 100;
            imgEarth.setLayoutParams(imgEarthParams);

        } else if (scale >= 3.0 && scale < 4.0) {
            //xxhdpi
            Log.e("D ", "xxhdpi");
            RelativeLayout.LayoutParams imgCloseParams = new RelativeLayout.LayoutParams(width * 8 / 100, width * 8 / 100);
            cancel.setLayoutParams(imgCloseParams);
            cancel.setY(width * 22 / 100);
            cancel.setX(width * 75 / 100);
            cancel.setPadding(15, 15, 15, 15);

            FrameLayout.LayoutParams imgYesParams = new FrameLayout.LayoutParams(width * 25 / 100, FrameLayout.LayoutParams.WRAP_CONTENT);
            imgYesParams.gravity = Gravity.CENTER;
            imgNo.setLayoutParams(imgYesParams);
            imgYes.setLayoutParams(imgYesParams);
            imgNo.setAdjustViewBounds(true);
            imgYes.setAdjustViewBounds(true);

            RelativeLayout.LayoutParams LL_ButtonsParams = new RelativeLayout.LayoutParams(width * 70 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            LL_ButtonsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(LL_ButtonsParams);
            LL_Buttons.setY(width * 90 / 100);


            RelativeLayout.LayoutParams LL_MenuParams = new RelativeLayout.LayoutParams(width * 75 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            LL_MenuParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(LL_MenuParams);
            LL_Menu.setY(width * 38 / 100);


            RelativeLayout.LayoutParams imgEarthParams = new RelativeLayout.LayoutParams(width * 25 / 100, width * 25 / 100);
            imgEarthParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imgEarthParams.topMargin = width * 8 / 100;
            imgEarth.setLayoutParams(imgEarthParams);
        } else if (scale >= 2.0) {
            //xhdpi
            Log.e("D ", "xhdpi");
            RelativeLayout.LayoutParams imgCloseParams = new RelativeLayout.LayoutParams(width * 8 / 100, width * 8 / 100);
            cancel.setLayoutParams(imgCloseParams);
            cancel.setY(width * 22 / 100);
            cancel.setX(width * 75 / 100);
            cancel.setPadding(10, 10, 10, 10);


            RelativeLayout.LayoutParams LL_ButtonsParams = new RelativeLayout.LayoutParams(width * 70 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            LL_ButtonsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(LL_ButtonsParams);
            LL_Buttons.setY(width * 90 / 100);


            RelativeLayout.LayoutParams LL_MenuParams = new RelativeLayout.LayoutParams(width * 75 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            LL_MenuParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(LL_MenuParams);
            LL_Menu.setY(width * 38 / 100);


            RelativeLayout.LayoutParams imgEarthParams = new RelativeLayout.LayoutParams(width * 25 / 100, width * 25 / 100);
            imgEarthParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imgEarthParams.topMargin = width * 8 / 100;
            imgEarth.setLayoutParams(imgEarthParams);


        } else if (scale >= 1.5 && scale < 2.0) {
            //hdpi
            Log.e("D ", "hdpi");
            RelativeLayout.LayoutParams imgCloseParams = new RelativeLayout.LayoutParams(width * 8 / 100, width * 8 / 100);
            cancel.setLayoutParams(imgCloseParams);
            cancel.setY(width * 22 / 100);
            cancel.setX(width * 75 / 100);
            cancel.setPadding(10, 10, 10, 10);


            RelativeLayout.LayoutParams LL_ButtonsParams = new RelativeLayout.LayoutParams(width * 70 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            LL_ButtonsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(LL_ButtonsParams);
            LL_Buttons.setY(width * 90 / 100);


            RelativeLayout.LayoutParams LL_MenuParams = new RelativeLayout.LayoutParams(width * 75 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            LL_MenuParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(LL_MenuParams);
            LL_Menu.setY(width * 38 / 100);


            RelativeLayout.LayoutParams imgEarthParams = new RelativeLayout.LayoutParams(width * 25 / 100, width * 25 / 100);
            imgEarthParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imgEarthParams.topMargin = width * 8 / 100;
            imgEarth.setLayoutParams(imgEarthParams);
        } else if (scale >= 1.0 && scale < 1.5) {
            //mdpi
            Log.e("D ", "mdpi");

            RelativeLayout.LayoutParams imgCloseParams = new RelativeLayout.LayoutParams(width * 8 / 100, width * 8 / 100);
            cancel.setLayoutParams(imgCloseParams);
            cancel.setY(width * 22 / 100);
            cancel.setX(width * 75 / 100);
            cancel.setPadding(10, 10, 10, 10);


            RelativeLayout.LayoutParams LL_ButtonsParams = new RelativeLayout.LayoutParams(width * 70 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            LL_ButtonsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(LL_ButtonsParams);
            LL_Buttons.setY(width * 90 / 100);


            // Unlike the other buckets, the menu here is 70% of the width, and this is the only
            // branch that resizes imgInstall, to 40% wide with a height that follows its aspect
            // ratio.
            RelativeLayout.LayoutParams LL_MenuParams = new RelativeLayout.LayoutParams(width * 70 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            LL_MenuParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(LL_MenuParams);
            LL_Menu.setY(width * 38 / 100);

            RelativeLayout.LayoutParams imgEarthParams = new RelativeLayout.LayoutParams(width * 25 / 100, width * 25 / 100);
            imgEarthParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imgEarthParams.topMargin = width * 8 / 100;
            imgEarth.setLayoutParams(imgEarthParams);

            LinearLayout.LayoutParams imgEarthParams1 = new LinearLayout.LayoutParams(width * 40 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
            imgEarthParams1.gravity = Gravity.CENTER;
            imgInstall.setLayoutParams(imgEarthParams1);
            imgInstall.setAdjustViewBounds(true);
        }


    }

    private void resizeDialog() {

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Makes the window 99% of the screen width, truncated to int; a 1080-pixel screen gives
        // 1069.
        lp.width = (int) (LibDisplayUtil.getScreenSize(getContext()).x * .99);
        this.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Any exception from hiding the activity's static RL_Dialog, for example when it is null,
        // is printed and ignored, so the dialog still closes.
        try {

            FifthDesignActivity.RL_Dialog.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissWithAnimation(mIsShowAnim);

    }

    private void startWithAnimation(final boolean mIsShowAnim) {
        if (mIsShowAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * With animation on, the close is deferred to the exit animation's end listener; otherwise
     * super.dismiss runs at once.
     */
    private void dismissWithAnimation(final boolean mIsShowAnim) {
        if (mIsShowAnim) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            callDismiss();
        }
    }

    public FifthDesignDialog setAnimationEnable(final boolean mIsShowAnim) {
        this.mIsShowAnim = mIsShowAnim;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Plays the entry animation on each start when enabled; mDialogView has already been set
        // by onCreate before the first onStart.
        startWithAnimation(mIsShowAnim);
    }

    /**
     * The listener belongs to the current mAnimOut only, so it must be attached again whenever
     * that set is replaced.
     */
    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {

            }

            @Override
            public void onAnimationRepeat(final Animation animation) {

            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // Posting runs the close on a later pass of the view's message queue, outside the
                // animation callback that is still running.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        callDismiss();
                    }
                });
            }
        });
    }

    private void callDismiss() {
        // Calls Dialog.dismiss directly, skipping this class's override, so the real close does
        // not hide RL_Dialog again or restart the exit animation.
        super.dismiss();
    }

    public FifthDesignDialog setAnimationIn(AnimationSet animIn) {
        mAnimIn = animIn;
        return this;
    }

    public FifthDesignDialog setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        // Without re-attaching the listener, a replaced exit animation would finish and never
        // close the dialog.
        initAnimListener();
        return this;
    }


    private void initListener() {
        imgYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing; neither button closes the dialog
                // itself, so the listener gets the dialog to dismiss it.
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onClick(FifthDesignDialog.this);
                }
            }
        });
        imgNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNegativeListener != null) {
                    mOnNegativeListener.onClick(FifthDesignDialog.this);
                }
            }
        });


        // Attaches the end listener to the exit animation again; initView already did this for the
        // same set.
        initAnimListener();
    }

    /**
     * The text argument is not used; only the listener is stored.
     */
    public FifthDesignDialog setPositiveListener(CharSequence text, final OnPositiveListener l) {
        return setPositiveListener(l);
    }

    public FifthDesignDialog setPositiveListener(int textResId, final OnPositiveListener l) {
        // Resolves the string resource and forwards it, so an invalid id throws
        // Resources.NotFoundException before the listener is stored.
        return setPositiveListener(getContext().getString(textResId), l);
    }

    public FifthDesignDialog setPositiveListener(OnPositiveListener l) {
        mOnPositiveListener = l;
        return this;
    }

    public FifthDesignDialog setNegativeListener(CharSequence text, final OnNegativeListener l) {
        return setNegativeListener(l);
    }

    public FifthDesignDialog setNegativeListener(int textResId, final OnNegativeListener l) {
        // Same as the positive case: the resolved text is dropped, and only the listener is kept.
        return setNegativeListener(getContext().getString(textResId), l);
    }

    public FifthDesignDialog setNegativeListener(OnNegativeListener l) {
        mOnNegativeListener = l;
        return this;
    }

    /**
     * Receives the dialog itself so the callback can dismiss it or chain further calls on it.
     */
    public interface OnPositiveListener {
        public abstract void onClick(FifthDesignDialog v);
    }

    public interface OnNegativeListener {
        public abstract void onClick(FifthDesignDialog v);
    }
}
