/*
 * Shows a yes/no dialog built from asset images: a background, a close button, yes and no buttons
 * and four decorative images that slide in by way of translation animations. Construction loads
 * the default in and out animation sets. onCreate then inflates the layout, sizes the window and
 * views from the screen width, decodes the bitmaps and wires the clicks. Clicks on yes and no go
 * to listeners set through the chainable setters. The close button and dismiss first hide the
 * activity's RL_Dialog view, then close the dialog either at once or after the out animation ends.
 * One flag, read in onStart and dismiss, decides whether the in and out animations play.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_18;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

import com.jallevio.moreapp.Dialog.LibAnimationLoader;
import com.jallevio.moreapp.Dialog.LibDisplayUtil;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.utils.CommonArray;

/**
 * The dialog never closes itself on yes or no; callers decide what those clicks do through the
 * listener interfaces at the end.
 */
public class EighteenthDesignDialog extends Dialog {

    /**
     * The default sets come from LibAnimationLoader in init. mAnimOut must carry the listener from
     * initAnimListener, because that listener is what finally closes the window when animation is
     * enabled.
     */
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * False unless setAnimationEnable(true) is called. onStart reads it for the in-animation, and
     * dismiss reads it to choose between an animated and an immediate close.
     */
    private boolean mIsShowAnim;
    /**
     * Holds the window's content frame, not the inflated view, so the in and out animations move
     * everything set with setContentView. It is null until onCreate runs.
     */
    private View mDialogView;
    private OnPositiveListener mOnPositiveListener;
    private OnNegativeListener mOnNegativeListener;
    public Context mContext;

    ImageView imgDBack,cancel,imgAnim1,imgAnim2,imgAnim3,imgAnim4 ;
    ImageView imgYes,imgNo;
    LinearLayout LL_Buttons;

    /**
     * Screen size in pixels, read from the Activity's default display. Only the one-argument
     * constructor fills these, and SetLayouts sizes every view from width.
     */
    Display display;
    int width,height;

    /**
     * Requires an Activity context, because the display is read through the Activity's
     * WindowManager; any other Context throws ClassCastException at the cast.
     */
    public EighteenthDesignDialog(Context context) {
        this(context, 0);
        mContext = context;
        display = ((Activity)mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
    }

    /**
     * The themeResId argument is not passed on, so the dialog always uses
     * R.style.exit_dialog_theme. This constructor does not set width or height.
     */
    public EighteenthDesignDialog(Context context, int themeResId) {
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
        // initView must run before initListener, because the click listeners are attached to
        // imgYes and imgNo, which initView looks up.
        initView();
        initListener();
    }

    private void initView() {
        final View view = View.inflate(getContext(), R.layout.eighteenth_design_dialog, null);
        setContentView(view);
        resizeDialog();
        // The out-animation listener is attached here. mDialogView, which that listener reads when
        // the animation ends, is assigned on the next line, well before any dismissal can start.
        initAnimListener();
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        imgDBack = view.findViewById(R.id.imgDBack);
        cancel = view.findViewById(R.id.cancel);
        LL_Buttons = view.findViewById(R.id.LL_Buttons);

        imgYes = view.findViewById(R.id.imgYes);
        imgNo = view.findViewById(R.id.imgNo);

        imgAnim1 = view.findViewById(R.id.imgAnim1);
        imgAnim2 = view.findViewById(R.id.imgAnim2);
        imgAnim3 = view.findViewById(R.id.imgAnim3);
        imgAnim4 = view.findViewById(R.id.imgAnim4);

        // SetLayouts uses the view fields assigned just above, so it has to come after all the
        // findViewById calls.
        SetLayouts();

        // Each bitmap is decoded from the app's assets through CommonArray.getBitmapFromAsset.
        // imgAnim1 and imgAnim2 share one image, and imgAnim3 and imgAnim4 share another.
        imgDBack.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d18/dialog/3.webp"));
        cancel.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d18/dialog/1.webp"));

        imgYes.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d18/dialog/5.webp"));
        imgNo.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d18/dialog/4.webp"));

        imgAnim1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d18/dialog/6.webp"));
        imgAnim2.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d18/dialog/6.webp"));
        imgAnim3.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d18/dialog/2.webp"));
        imgAnim4.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d18/dialog/2.webp"));

        // The close button goes through the overridden dismiss, so it also hides RL_Dialog and
        // honours the animation flag.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        final  Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translation1);
        final  Animation animtrans1 = AnimationUtils.loadAnimation(getContext(), R.anim.translation2);
        final  Animation animtrans2 = AnimationUtils.loadAnimation(getContext(), R.anim.translation3);
        final  Animation animtrans3 = AnimationUtils.loadAnimation(getContext(), R.anim.translation4);

        // setAnimation attaches the animation to the view rather than starting it explicitly, so
        // imgAnim1 and imgAnim3 begin moving once the dialog is drawn.
        imgAnim1.setAnimation(animation);
        imgAnim3.setAnimation(animtrans2);

        // The second pair of animations is attached 2500 ms later, staggering imgAnim2 and
        // imgAnim4 against the first pair. The Handler posts to the looper of the thread running
        // onCreate.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                imgAnim2.setAnimation(animtrans1);
                imgAnim4.setAnimation(animtrans3);
            }
        }, 2500);

    }

    /**
     * Sizes and places every view as a percentage of width using integer arithmetic, so each value
     * is truncated. With width 1080: the close button is 108 by 108 px at x 712, y 64; imgAnim1 is
     * 324 wide with margins 75 left and 32 top; imgAnim2 is 216 wide at 21, 378; imgAnim3 is 216
     * wide at left 432; imgAnim4 is 324 wide at 756, 162; the button row is 864 wide with top
     * margin -162; each button is 432 wide.
     */
    private void SetLayouts() {
        double density = mContext.getResources().getDisplayMetrics().density;
        // Every density branch applies identical values, so the result depends only on width. A
        // density below 1.0 matches no branch, and the sizes from the XML layout remain. The Log.e
        // calls only record which branch ran.
        if (density >= 4.0) {// xxxhdpi
            Log.e("D ", "xxxhdpi");

            RelativeLayout.LayoutParams paramCancel = new RelativeLayout.LayoutParams(width * 10 / 100,width * 10 / 100);
            cancel.setLayoutParams(paramCancel);
            cancel.setX(width * 66 / 100);
            cancel.setY(width * 6 / 100);
            // Padding is given in raw pixels, not dp, so the image inset is the same pixel count
            // at every density.
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams paramA1 = new RelativeLayout.LayoutParams(width * 30 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA1.leftMargin = width * 7 / 100;
            paramA1.topMargin = width * 3 / 100;
            imgAnim1.setLayoutParams(paramA1);

            RelativeLayout.LayoutParams paramA2 = new RelativeLayout.LayoutParams(width * 20 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA2.leftMargin = width * 2 / 100;
            paramA2.topMargin = width * 35 / 100;
            imgAnim2.setLayoutParams(paramA2);

            RelativeLayout.LayoutParams paramA3 = new RelativeLayout.LayoutParams(width * 20 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA3.leftMargin = width * 40 / 100;
            imgAnim3.setLayoutParams(paramA3);

            RelativeLayout.LayoutParams paramA4 = new RelativeLayout.LayoutParams(width * 30 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA4.leftMargin = width * 70 / 100;
            paramA4.topMargin = width * 15 / 100;
            imgAnim4.setLayoutParams(paramA4);

            LinearLayout.LayoutParams paramLL = new LinearLayout.LayoutParams(width * 80 / 100,LinearLayout.LayoutParams.WRAP_CONTENT);
            // The negative top margin pulls the button row up by 15% of width, so it overlaps
            // whatever sits above it in its parent.
            paramLL.topMargin = -(width * 15 / 100);
            LL_Buttons.setLayoutParams(paramLL);

            // One params object is shared by both buttons, so a later change to it affects both.
            // Gravity centres each button within its FrameLayout.
            FrameLayout.LayoutParams paramB = new FrameLayout.LayoutParams(width * 40 / 100,LinearLayout.LayoutParams.WRAP_CONTENT);
            paramB.gravity = Gravity.CENTER;
            imgYes.setLayoutParams(paramB);
            imgNo.setLayoutParams(paramB);

        } else if (density >= 3.0 && density < 4.0) {// xxhdpi
            Log.e("D ", "xxhdpi");
            RelativeLayout.LayoutParams paramCancel = new RelativeLayout.LayoutParams(width * 10 / 100,width * 10 / 100);
            cancel.setLayoutParams(paramCancel);
            cancel.setX(width * 66 / 100);
            cancel.setY(width * 6 / 100);
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams paramA1 = new RelativeLayout.LayoutParams(width * 30 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA1.leftMargin = width * 7 / 100;
            paramA1.topMargin = width * 3 / 100;
            imgAnim1.setLayoutParams(paramA1);

            RelativeLayout.LayoutParams paramA2 = new RelativeLayout.LayoutParams(width * 20 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA2.leftMargin = width * 2 / 100;
            paramA2.topMargin = width * 35 / 100;
            imgAnim2.setLayoutParams(paramA2);

            RelativeLayout.LayoutParams paramA3 = new RelativeLayout.LayoutParams(width * 20 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA3.leftMargin = width * 40 / 100;
            imgAnim3.setLayoutParams(paramA3);

            RelativeLayout.LayoutParams paramA4 = new RelativeLayout.LayoutParams(width * 30 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA4.leftMargin = width * 70 / 100;
            paramA4.topMargin = width * 15 / 100;
            imgAnim4.setLayoutParams(paramA4);

            LinearLayout.LayoutParams paramLL = new LinearLayout.LayoutParams(width * 80 / 100,LinearLayout.LayoutParams.WRAP_CONTENT);
            paramLL.topMargin = -(width * 15 / 100);
            LL_Buttons.setLayoutParams(paramLL);

            FrameLayout.LayoutParams paramB = new FrameLayout.LayoutParams(width * 40 / 100,LinearLayout.LayoutParams.WRAP_CONTENT);
            paramB.gravity = Gravity.CENTER;
            imgYes.setLayoutParams(paramB);
            imgNo.setLayoutParams(paramB);

        } else if (density >= 2.0) {// xhdpi
            Log.e("D ", "xhdpi");
            RelativeLayout.LayoutParams paramCancel = new RelativeLayout.LayoutParams(width * 10 / 100,width * 10 / 100);
            cancel.setLayoutParams(paramCancel);
            cancel.setX(width * 66 / 100);
            cancel.setY(width * 6 / 100);
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams paramA1 = new RelativeLayout.LayoutParams(width * 30 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA1.leftMargin = width * 7 / 100;
            paramA1.topMargin = width * 3 / 100;
            imgAnim1.setLayoutParams(paramA1);

            RelativeLayout.LayoutParams paramA2 = new RelativeLayout.LayoutParams(width * 20 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA2.leftMargin = width * 2 / 100;
            paramA2.topMargin = width * 35 / 100;
            imgAnim2.setLayoutParams(paramA2);

            RelativeLayout.LayoutParams paramA3 = new RelativeLayout.LayoutParams(width * 20 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA3.leftMargin = width * 40 / 100;
            imgAnim3.setLayoutParams(paramA3);

            RelativeLayout.LayoutParams paramA4 = new RelativeLayout.LayoutParams(width * 30 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA4.leftMargin = width * 70 / 100;
            paramA4.topMargin = width * 15 / 100;
            imgAnim4.setLayoutParams(paramA4);

            LinearLayout.LayoutParams paramLL = new LinearLayout.LayoutParams(width * 80 / 100,LinearLayout.LayoutParams.WRAP_CONTENT);
            paramLL.topMargin = -(width * 15 / 100);
            LL_Buttons.setLayoutParams(paramLL);

            FrameLayout.LayoutParams paramB = new FrameLayout.LayoutParams(width * 40 / 100,LinearLayout.LayoutParams.WRAP_CONTENT);
            paramB.gravity = Gravity.CENTER;
            imgYes.setLayoutParams(paramB);
            imgNo.setLayoutParams(paramB);

        } else if (density >= 1.5 && density < 2.0) {// hdpi
            Log.e("D ", "hdpi");

            RelativeLayout.LayoutParams paramCancel = new RelativeLayout.LayoutParams(width * 10 / 100,width * 10 / 100);
            cancel.setLayoutParams(paramCancel);
            cancel.setX(width * 66 / 100);
            cancel.setY(width * 6 / 100);
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams paramA1 = new RelativeLayout.LayoutParams(width * 30 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA1.leftMargin = width * 7 / 100;
            paramA1.topMargin = width * 3 / 100;
            imgAnim1.setLayoutParams(paramA1);

            RelativeLayout.LayoutParams paramA2 = new RelativeLayout.LayoutParams(width * 20 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA2.leftMargin = width * 2 / 100;
            paramA2.topMargin = width * 35 / 100;
            imgAnim2.setLayoutParams(paramA2);

            RelativeLayout.LayoutParams paramA3 = new RelativeLayout.LayoutParams(width * 20 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA3.leftMargin = width * 40 / 100;
            imgAnim3.setLayoutParams(paramA3);

            RelativeLayout.LayoutParams paramA4 = new RelativeLayout.LayoutParams(width * 30 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA4.leftMargin = width * 70 / 100;
            paramA4.topMargin = width * 15 / 100;
            imgAnim4.setLayoutParams(paramA4);

            LinearLayout.LayoutParams paramLL = new LinearLayout.LayoutParams(width * 80 / 100,LinearLayout.LayoutParams.WRAP_CONTENT);
            paramLL.topMargin = -(width * 15 / 100);
            LL_Buttons.setLayoutParams(paramLL);

            FrameLayout.LayoutParams paramB = new FrameLayout.LayoutParams(width * 40 / 100,LinearLayout.LayoutParams.WRAP_CONTENT);
            paramB.gravity = Gravity.CENTER;
            imgYes.setLayoutParams(paramB);
            imgNo.setLayoutParams(paramB);

        } else if (density >= 1.0 && density < 1.5) {// mdpi
            Log.e("D ", "mdpi");
            RelativeLayout.LayoutParams paramCancel = new RelativeLayout.LayoutParams(width * 10 / 100,width * 10 / 100);
            cancel.setLayoutParams(paramCancel);
            cancel.setX(width * 66 / 100);
            cancel.setY(width * 6 / 100);
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams paramA1 = new RelativeLayout.LayoutParams(width * 30 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA1.leftMargin = width * 7 / 100;
            paramA1.topMargin = width * 3 / 100;
            imgAnim1.setLayoutParams(paramA1);

            RelativeLayout.LayoutParams paramA2 = new RelativeLayout.LayoutParams(width * 20 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA2.leftMargin = width * 2 / 100;
            paramA2.topMargin = width * 35 / 100;
            imgAnim2.setLayoutParams(paramA2);

            RelativeLayout.LayoutParams paramA3 = new RelativeLayout.LayoutParams(width * 20 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA3.leftMargin = width * 40 / 100;
            imgAnim3.setLayoutParams(paramA3);

            RelativeLayout.LayoutParams paramA4 = new RelativeLayout.LayoutParams(width * 30 / 100,RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramA4.leftMargin = width * 70 / 100;
            paramA4.topMargin = width * 15 / 100;
            imgAnim4.setLayoutParams(paramA4);

            LinearLayout.LayoutParams paramLL = new LinearLayout.LayoutParams(width * 80 / 100,LinearLayout.LayoutParams.WRAP_CONTENT);
            paramLL.topMargin = -(width * 15 / 100);
            LL_Buttons.setLayoutParams(paramLL);

            FrameLayout.LayoutParams paramB = new FrameLayout.LayoutParams(width * 40 / 100,LinearLayout.LayoutParams.WRAP_CONTENT);
            paramB.gravity = Gravity.CENTER;
            imgYes.setLayoutParams(paramB);
            imgNo.setLayoutParams(paramB);

        }
    }

    /**
     * Widens the window to 99% of the screen width, truncated: a 1080 px screen gives 1069 px. The
     * height is left as the theme sets it.
     */
    private void resizeDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (LibDisplayUtil.getScreenSize(getContext()).x * 0.99);
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        // RL_Dialog is a static view of EighteenthDesignActivity and is hidden before closing. Any
        // exception here, such as when it is null, is printed and does not stop the dialog from
        // closing.
        try {
            EighteenthDesignActivity.RL_Dialog.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With animation enabled, this only starts mAnimOut; the window itself closes when that
        // animation ends.
        dismissWithAnimation(mIsShowAnim);
    }

    /**
     * Called from onStart, which runs after onCreate has set mDialogView, so the content view
     * exists when the in-animation starts.
     */
    private void startWithAnimation(boolean isShow) {
        if (isShow) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * When isShow is false, the window closes immediately through Dialog.dismiss. Otherwise
     * closing is left to the out-animation listener.
     */
    private void dismissWithAnimation(boolean isShow) {
        if (isShow) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    /**
     * Must be set before show for the in-animation to play, since onStart reads it. Returns this
     * for chaining.
     */
    public EighteenthDesignDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the close until the current animation callback has returned,
                // instead of removing the window from inside it.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        callDismiss();
                    }
                });
            }
        });
    }

    /**
     * Lets the anonymous Runnable reach Dialog.dismiss. Calling dismiss() there would re-enter the
     * override, hide RL_Dialog again and restart the out animation, whose end would call it once
     * more, in a loop.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * Takes effect the next time onStart runs; a dialog already showing keeps its current
     * in-animation.
     */
    public EighteenthDesignDialog setAnimationIn(AnimationSet animIn) {
        mAnimIn = animIn;
        return this;
    }

    /**
     * The end listener lives on the AnimationSet, so a new set needs it attached again. Without
     * it, an animated dismiss would never close the window.
     */
    public EighteenthDesignDialog setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        initAnimListener();
        return this;
    }

    private void initListener() {
        // Yes and no only notify their listener; neither closes the dialog. With no listener set,
        // the click does nothing.
        imgYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onClick(EighteenthDesignDialog.this);
                }
            }
        });
        imgNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnNegativeListener != null) {
                    mOnNegativeListener.onClick(EighteenthDesignDialog.this);
                }
            }
        });
        // Attaches the out-animation listener a second time. Setting it replaces the one from
        // initView, so the repeat has no extra effect.
        initAnimListener();
    }

    /**
     * The text argument is ignored and only the listener is stored; the CharSequence overload of
     * setNegativeListener behaves the same way.
     */
    public EighteenthDesignDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        return setPositiveListener(listener);
    }

    /**
     * The string is looked up and then discarded by the overload above, so an invalid id still
     * throws Resources.NotFoundException.
     */
    public EighteenthDesignDialog setPositiveListener(int textResId, OnPositiveListener listener) {
        return setPositiveListener(getContext().getString(textResId), listener);
    }

    public EighteenthDesignDialog setPositiveListener(OnPositiveListener listener) {
        mOnPositiveListener = listener;
        return this;
    }

    public EighteenthDesignDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        return setNegativeListener(listener);
    }

    public EighteenthDesignDialog setNegativeListener(int textId, OnNegativeListener listener) {
        return setNegativeListener(getContext().getString(textId), listener);
    }

    public EighteenthDesignDialog setNegativeListener(OnNegativeListener listener) {
        mOnNegativeListener = listener;
        return this;
    }

    /**
     * Receives the dialog itself, so the callback can dismiss it or act on it without holding its
     * own reference.
     */
    public interface OnPositiveListener {
        void onClick(EighteenthDesignDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(EighteenthDesignDialog dialog);
    }
}
