/*
 * Shows an image-based confirmation dialog with a close button and yes/no buttons, sized from the
 * screen width and optionally animated in and out. Construction loads the default in and out
 * animations. onCreate inflates the layout, scales the window and views, and then wires the yes/no
 * clicks to listeners supplied by the caller. With animation enabled, dismiss only starts the out
 * animation, and the window actually closes later from that animation's end callback; with it
 * disabled, the window closes at once. Every dismissal also hides a panel held statically by
 * SeventeenthDesignActivity.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_17;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;

import com.jallevio.moreapp.Dialog.LibAnimationLoader;
import com.jallevio.moreapp.Dialog.LibDisplayUtil;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.utils.CommonArray;

public class SeventeenthDesignDialog extends Dialog {

    public Context mContext;
    /**
     * Screen size in pixels, filled only by the one-argument constructor; SetLayouts derives every
     * view size and offset from width.
     */
    Display display;
    int width;
    int height;

    ImageView imgDBack;
    ImageView cancel;
    LinearLayout LL_Buttons;
    ImageView imgYes;
    ImageView  imgNo;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * Content frame that the in and out animations run on. It is looked up in initView, so an
     * animated show or dismiss needs onCreate to have run first.
     */
    private View mDialogView;
    /**
     * Defaults to false, which makes dismiss close at once and onStart skip the in animation; set
     * it through setAnimationEnable before showing.
     */
    private boolean mIsShowAnim;
    private OnPositiveListener mOnPositiveListener;
    private OnNegativeListener mOnNegativeListener;

    /**
     * Chains to the two-argument constructor first, so the animations are loaded before the
     * display is read. The context must be an Activity, or the cast throws ClassCastException.
     */
    public SeventeenthDesignDialog(Context context) {
        this(context, 0);
        mContext = context;
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
    }

    /**
     * Builds the Dialog with R.style.exit_dialog_theme and loads the default in and out animations
     * from LibAnimationLoader.
     */
    public SeventeenthDesignDialog(Context context, int themeResId) {
        super(context, R.style.exit_dialog_theme);
        mContext = context;

        init();
    }

    private void init() {
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initListener, because the listeners attach to imgYes and imgNo,
        // which initView looks up.
        initView();
        initListener();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.seventeenth_design_dialog, null);
        setContentView(view);
        // The window width and the out-animation end listener are set up once the content view
        // exists.
        resizeDialog();
        initAnimListener();

        // The window's content frame wraps the inflated root, so animating it moves the whole
        // dialog body together.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        imgDBack = view.findViewById(R.id.imgDBack);
        cancel = view.findViewById(R.id.cancel);
        LL_Buttons = view.findViewById(R.id.LL_Buttons);
        imgYes = view.findViewById(R.id.imgYes);
        imgNo = view.findViewById(R.id.imgNo);

        // Has to follow the findViewById calls, since SetLayouts writes to these fields.
        SetLayouts();

        imgDBack.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d17/18.webp"));
        cancel.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d17/17.webp"));
        imgYes.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d17/19.webp"));
        imgNo.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d17/20.webp"));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden dismiss, so the close button also hides the activity
                // panel and plays the out animation when that is enabled.
                dismiss();

            }
        });

    }

    /**
     * Every density branch applies the same sizes, so the result depends only on width. A density
     * below 1.0 matches no branch and leaves the layout as inflated. With width 1080 and integer
     * division: cancel is 86 by 86 at x 464 and y 162, the button row is 864 wide and moved down
     * 1242, and yes and no are each 432 wide.
     */
    private void SetLayouts() {
        double density = mContext.getResources().getDisplayMetrics().density;

        if (density >= 4.0f) {
            Log.e("D ", "xxxhdpi");

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width * 8 / 100, width * 8 / 100);
            cancel.setLayoutParams(layoutParams);
            cancel.setX((width * 43 / 100));
            cancel.setY((width * 15 / 100));
            // The padding of 10 is in raw pixels and is not scaled by density.
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(layoutParams1);

            // The vertical offset is taken from width rather than height, so the row lands at 115%
            // of the screen width from the top of its parent.
            LL_Buttons.setY(width * 115/ 100);

            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width*40/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            // One params object is shared by both buttons, so any later change to it affects yes
            // and no together.
            layoutParams2.gravity = Gravity.CENTER;

            imgYes.setLayoutParams(layoutParams2);
            imgNo.setLayoutParams(layoutParams2);

        } else if (density >= 3.0f && density < 4.0f) {
            Log.e("D ", "xxhdpi");

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width * 8 / 100, width * 8 / 100);
            cancel.setLayoutParams(layoutParams);
            cancel.setX((width * 43 / 100));
            cancel.setY((width * 15 / 100));
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(layoutParams1);

            LL_Buttons.setY(width * 115/ 100);

            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width*40/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.gravity = Gravity.CENTER;

            imgYes.setLayoutParams(layoutParams2);
            imgNo.setLayoutParams(layoutParams2);

        } else if (density >= 2.0f && density < 3.0f) {
            Log.e("D ", "xhdpi");

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width * 8 / 100, width * 8 / 100);
            cancel.setLayoutParams(layoutParams);
            cancel.setX((width * 43 / 100));
            cancel.setY((width * 15 / 100));
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(layoutParams1);

            LL_Buttons.setY(width * 115/ 100);

            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width*40/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.gravity = Gravity.CENTER;

            imgYes.setLayoutParams(layoutParams2);
            imgNo.setLayoutParams(layoutParams2);

        } else if (density >= 1.5f && density < 2.0f) {
            Log.e("D ", "hdpi");

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width * 8 / 100, width * 8 / 100);
            cancel.setLayoutParams(layoutParams);
            cancel.setX((width * 43 / 100));
            cancel.setY((width * 15 / 100));
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(layoutParams1);

            LL_Buttons.setY(width * 115/ 100);

            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width*40/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.gravity = Gravity.CENTER;

            imgYes.setLayoutParams(layoutParams2);
            imgNo.setLayoutParams(layoutParams2);

        } else if (density >= 1.0f && density < 1.5f) {
            Log.e("D ", "mdpi");

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width * 8 / 100, width * 8 / 100);
            cancel.setLayoutParams(layoutParams);
            cancel.setX((width * 43 / 100));
            cancel.setY((width * 15 / 100));
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(layoutParams1);

            LL_Buttons.setY(width * 115/ 100);

            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(width*40/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.gravity = Gravity.CENTER;

            imgYes.setLayoutParams(layoutParams2);
            imgNo.setLayoutParams(layoutParams2);

        }


    }


    /**
     * Sets the window to 99% of the screen width reported by LibDisplayUtil; for a 1080-pixel
     * screen, 1069.2 truncates to 1069.
     */
    private void resizeDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (LibDisplayUtil.getScreenSize(getContext()).x * 0.99);
        getWindow().setAttributes(params);
    }


    @Override
    public void dismiss() {
        // Hiding the activity's static panel is wrapped so that any exception there, such as a
        // null panel, is printed and the dismissal still goes on.
        try {
            SeventeenthDesignActivity.RL_Dialog.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }

        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean isShowAnim) {
        if (isShowAnim) {
            // Runs on every start while animation is enabled, so a dialog shown again animates in
            // again.
            mDialogView.startAnimation(mAnimIn);
        }
    }

    private void dismissWithAnimation(boolean isShowAnim) {
        // With animation on, nothing closes here; the out animation's end listener closes the
        // window later.
        if (isShowAnim) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    /**
     * Returns this so that it can be chained with the listener setters before show.
     */
    public SeventeenthDesignDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    private void initAnimListener() {
        // Only onAnimationEnd acts. It posts the close to the view's queue, so the close runs
        // after the animation callback has returned.
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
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
     * Calls Dialog.dismiss directly, bypassing the override; calling dismiss here would start the
     * out animation again and the window would never close.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * The in animation needs no listener, so a replacement simply takes effect at the next
     * onStart.
     */
    public SeventeenthDesignDialog setAnimationIn(AnimationSet animIn) {
        mAnimIn = animIn;
        return this;
    }

    public SeventeenthDesignDialog setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        // A new set has no end listener, and reattaching it is what lets an animated dismiss still
        // close the window.
        initAnimListener();
        return this;
    }

    private void initListener() {
        imgYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click does not close the dialog, so the listener must call dismiss itself;
                // with no listener set, the click does nothing.
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onClick(SeventeenthDesignDialog.this);
                }
            }
        });
        imgNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnNegativeListener != null) {
                    mOnNegativeListener.onClick(SeventeenthDesignDialog.this);
                }
            }
        });
        initAnimListener();
    }

    public SeventeenthDesignDialog setPositiveListener(CharSequence text, OnPositiveListener l) {
        return setPositiveListener(l);
    }

    /**
     * Resolves the string and routes through the CharSequence overload, which keeps only the
     * listener.
     */
    public SeventeenthDesignDialog setPositiveListener(@StringRes int resId, OnPositiveListener l) {
        return setPositiveListener(getContext().getString(resId), l);
    }

    public SeventeenthDesignDialog setPositiveListener(OnPositiveListener l) {
        mOnPositiveListener = l;
        return this;
    }

    public SeventeenthDesignDialog setNegativeListener(CharSequence text, OnNegativeListener l) {
        return setNegativeListener(l);
    }

    public SeventeenthDesignDialog setNegativeListener(@StringRes int resId, OnNegativeListener l) {
        return setNegativeListener(getContext().getString(resId), l);
    }

    public SeventeenthDesignDialog setNegativeListener(OnNegativeListener l) {
        mOnNegativeListener = l;
        return this;
    }

    /**
     * Receives the dialog so the caller can dismiss it from inside the click.
     */
    public interface OnPositiveListener {
        void onClick(SeventeenthDesignDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(SeventeenthDesignDialog dialog);
    }
}
