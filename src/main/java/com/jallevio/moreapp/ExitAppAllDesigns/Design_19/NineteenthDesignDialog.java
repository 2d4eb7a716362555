/*
 * Shows a nearly full-width exit confirmation dialog. Its background, close, yes and no images are
 * loaded from bundled webp assets and sized as fixed percentages of the screen width. onCreate
 * inflates the layout, sizes the window and views, and connects the yes and no images to listeners
 * that the caller registers through chained setters; the close image dismisses. When
 * setAnimationEnable(true) is called before show, onStart plays the in animation, and dismiss
 * plays the out animation, whose end listener then performs the real Dialog dismissal. Every
 * dismissal first hides the static RL_Dialog view of NineteenthDesignActivity.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_19;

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

import com.jallevio.moreapp.Dialog.LibAnimationLoader;
import com.jallevio.moreapp.Dialog.LibDisplayUtil;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.utils.CommonArray;

public class NineteenthDesignDialog extends Dialog {

    /**
     * Used for resources and for the Activity cast that reads the display; the one-argument
     * constructor assigns it a second time after delegating.
     */
    public Context mContext;
    private OnPositiveListener mOnPositiveListener;
    private OnNegativeListener mOnNegativeListener;

    ImageView imgDBack,cancel,imgYes,imgNo;
    LinearLayout LL_Buttons;
    Display display;
    /**
     * Screen width in pixels, filled only by the one-argument constructor; SetLayouts derives
     * every size and offset from it.
     */
    int width;
    int height;
    /**
     * False until setAnimationEnable(true); while false, no in animation plays and dismiss closes
     * the window at once.
     */
    private boolean mIsShowAnim;
    /**
     * The window's content frame that both animations run on; null until initView runs during the
     * first show.
     */
    private View mDialogView;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;

    /**
     * Delegates first, so the theme and default animations are set before the display size is
     * read; context must be an Activity or the cast throws.
     */
    public NineteenthDesignDialog(Context context) {
        this(context, 0);
        mContext = context;
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
    }

    public NineteenthDesignDialog(Context context, int themeResId) {
        // The themeResId argument is not passed on; the dialog always uses
        // R.style.exit_dialog_theme.
        super(context, R.style.exit_dialog_theme);
        mContext = context;
        init();
    }

    private void init() {
        // Default animation sets, which setAnimationIn and setAnimationOut can replace before
        // show.
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    /**
     * Runs once, on the first show(), before onStart, so mDialogView and the click listeners exist
     * when the in animation starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        View root = View.inflate(getContext(), R.layout.nineteenth_design_dialog, null);
        setContentView(root);
        resizeDialog();
        // Attaches the end listener to mAnimOut; initListener attaches an equal listener again
        // later, replacing this one.
        initAnimListener();

        // The frame that holds root; the animations move this frame rather than root itself.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        imgDBack = root.findViewById(R.id.imgDBack);
        cancel=root.findViewById(R.id.cancel);
        LL_Buttons=root.findViewById(R.id.LL_Buttons);
        imgYes=root.findViewById(R.id.imgYes);
        imgNo=root.findViewById(R.id.imgNo);

        // Must follow the findViewById calls above, because it sets params on cancel, LL_Buttons,
        // imgYes and imgNo.
        SetLayouts();
        imgDBack.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d19/dialog/4.webp"));
        cancel.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d19/dialog/1.webp"));
        imgYes.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d19/dialog/2.webp"));
        imgNo.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d19/dialog/3.webp"));

        // The close image only dismisses and calls neither listener.
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Picks a branch by screen density, but every branch applies the same values, all integer
     * percentages of width. With width 1080, cancel is 97 by 97 px at x 939 and y 43, LL_Buttons
     * is 864 px wide with a top margin of -216 that pulls it upward, and imgYes and imgNo are each
     * 432 px wide and centered. A density below 1.0 matches no branch, so the XML params stay in
     * place.
     */
    private void SetLayouts() {

        float density  = mContext.getResources().getDisplayMetrics().density;

        if (density >=4.0) {

            Log.e("D ", "xxxhdpi");

            RelativeLayout.LayoutParams layoutParams1=new RelativeLayout.LayoutParams(9*width/100,9*width/100);

            cancel.setLayoutParams(layoutParams1);
            cancel.setX(87*width/100);
            cancel.setY(4*width/100);
            // Padding is in raw pixels and not scaled by density, so the icon area is 20 px
            // smaller in each direction on every screen.
            cancel.setPadding(10, 10,10, 10);

            LinearLayout.LayoutParams layoutParams2=new LinearLayout.LayoutParams(80*width/100,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.topMargin=-(20*width/100);

            LL_Buttons.setLayoutParams(layoutParams2);

            // One params object is shared by both buttons, so any later change to it resizes both.
            FrameLayout.LayoutParams layoutParams3=new FrameLayout.LayoutParams(40*width/100,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams3.gravity=Gravity.CENTER;

            imgYes.setLayoutParams(layoutParams3);
            imgNo.setLayoutParams(layoutParams3);



        } else if (density >=3.0 && density < 4.0) {

            Log.e("D ", "xxhdpi");

            RelativeLayout.LayoutParams layoutParams1=new RelativeLayout.LayoutParams(9*width/100,9*width/100);

            cancel.setLayoutParams(layoutParams1);
            cancel.setX(87*width/100);
            cancel.setY(4*width/100);
            cancel.setPadding(10, 10,10, 10);

            LinearLayout.LayoutParams layoutParams2=new LinearLayout.LayoutParams(80*width/100,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.topMargin=-(20*width/100);

            LL_Buttons.setLayoutParams(layoutParams2);

            FrameLayout.LayoutParams layoutParams3=new FrameLayout.LayoutParams(40*width/100,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams3.gravity=Gravity.CENTER;

            imgYes.setLayoutParams(layoutParams3);
            imgNo.setLayoutParams(layoutParams3);

        } else if (density >=2.0) {

            Log.e("D ", "xhdpi");

            RelativeLayout.LayoutParams layoutParams1=new RelativeLayout.LayoutParams(9*width/100,9*width/100);

            cancel.setLayoutParams(layoutParams1);
            cancel.setX(87*width/100);
            cancel.setY(4*width/100);
            cancel.setPadding(10, 10,10, 10);

            LinearLayout.LayoutParams layoutParams2=new LinearLayout.LayoutParams(80*width/100,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.topMargin=-(20*width/100);

            LL_Buttons.setLayoutParams(layoutParams2);

            FrameLayout.LayoutParams layoutParams3=new FrameLayout.LayoutParams(40*width/100,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams3.gravity=Gravity.CENTER;

            imgYes.setLayoutParams(layoutParams3);
            imgNo.setLayoutParams(layoutParams3);


        } else if (density >=1.5&& density < 2.0) {

            Log.e("D ", "hdpi");

            RelativeLayout.LayoutParams layoutParams1=new RelativeLayout.LayoutParams(9*width/100,9*width/100);

            cancel.setLayoutParams(layoutParams1);
            cancel.setX(87*width/100);
            cancel.setY(4*width/100);
            cancel.setPadding(10, 10,10, 10);

            LinearLayout.LayoutParams layoutParams2=new LinearLayout.LayoutParams(80*width/100,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.topMargin=-(20*width/100);

            LL_Buttons.setLayoutParams(layoutParams2);

            FrameLayout.LayoutParams layoutParams3=new FrameLayout.LayoutParams(40*width/100,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams3.gravity=Gravity.CENTER;

            imgYes.setLayoutParams(layoutParams3);
            imgNo.setLayoutParams(layoutParams3);


        } else if (density >=1.0&& density < 1.5) {


            Log.e("D ", "mdpi");


            RelativeLayout.LayoutParams layoutParams1=new RelativeLayout.LayoutParams(9*width/100,9*width/100);

            cancel.setLayoutParams(layoutParams1);
            cancel.setX(87*width/100);
            cancel.setY(4*width/100);
            cancel.setPadding(10, 10,10, 10);

            LinearLayout.LayoutParams layoutParams2=new LinearLayout.LayoutParams(80*width/100,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.topMargin=-(20*width/100);

            LL_Buttons.setLayoutParams(layoutParams2);

            FrameLayout.LayoutParams layoutParams3=new FrameLayout.LayoutParams(40*width/100,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams3.gravity=Gravity.CENTER;

            imgYes.setLayoutParams(layoutParams3);
            imgNo.setLayoutParams(layoutParams3);

        }
    }


    /**
     * Sets the window width to 99% of the screen width from LibDisplayUtil, truncated: 1080 gives
     * 1069. Height keeps whatever the attributes already hold.
     */
    private void resizeDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (LibDisplayUtil.getScreenSize(getContext()).x * 0.99);
        getWindow().setAttributes(params);
    }

    /**
     * Dismiss dialog with/without animation.
     */
    @Override
    public void dismiss() {
        // RL_Dialog is a static field of another activity; any exception here, including a null
        // view, is printed and dismissal still goes ahead.
        try {
            NineteenthDesignActivity.RL_Dialog.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
        dismissWithAnimation(mIsShowAnim);
    }

    /**
     * Start animation when the dialog is shown
     */
    private void startWithAnimation(boolean isAnimEnable) {
        // Only plays the animation; the dialog is already showing, so nothing waits for it to end.
        if (isAnimEnable) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * Dismiss dialog
     */
    private void dismissWithAnimation(boolean isAnimEnable) {
        // With animation on, the window stays open until the out animation's listener calls
        // callDismiss; with it off, the base Dialog dismisses immediately.
        if (isAnimEnable) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    /**
     * Enable or disable animation.
     * @param isEnable : true/false
     * @return Current dialog
     */
    public NineteenthDesignDialog setAnimationEnable(boolean isEnable) {
        // Read in onStart and in dismiss, so it must be set before show for the in animation to
        // play.
        mIsShowAnim = isEnable;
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
            public void onAnimationEnd(Animation animation) {
                // Posting moves the real dismissal onto the view's message queue instead of
                // removing the window inside the animation callback.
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
     * The Runnable cannot reach Dialog.dismiss through super, and the overridden dismiss would
     * start the out animation again in a loop, so this calls the base version directly.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * Only stored; it takes effect at the next onStart.
     */
    public NineteenthDesignDialog setAnimationIn(AnimationSet animIn) {
        mAnimIn = animIn;
        return this;
    }
    /**
     * Re-attaches the end listener to the new set, so the end of the new animation still closes
     * the dialog.
     */
    public NineteenthDesignDialog setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        initAnimListener();
        return this;
    }

    private void initListener() {
        // Clicks only forward to the registered listener, which decides whether to dismiss; if no
        // listener is set, the click does nothing.
        imgYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onClick(NineteenthDesignDialog.this);
                }
            }
        });
        imgNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnNegativeListener != null) {
                    mOnNegativeListener.onClick(NineteenthDesignDialog.this);
                }
            }
        });

        initAnimListener();
    }

    /**
     * The text is not used and only the listener is stored; the resource-id overload resolves the
     * string and then drops it in the same way.
     */
    public NineteenthDesignDialog setPositiveListener(CharSequence text, OnPositiveListener l) {
        return setPositiveListener(l);
    }

    public NineteenthDesignDialog setPositiveListener(int resId, OnPositiveListener l) {
        return setPositiveListener(getContext().getString(resId), l);
    }

    public NineteenthDesignDialog setPositiveListener(OnPositiveListener l) {
        mOnPositiveListener = l;
        return this;
    }

    public NineteenthDesignDialog setNegativeListener(CharSequence text, OnNegativeListener l) {
        return setNegativeListener(l);
    }

    public NineteenthDesignDialog setNegativeListener(int resId, OnNegativeListener l) {
        return setNegativeListener(getContext().getString(resId), l);
    }

    public NineteenthDesignDialog setNegativeListener(OnNegativeListener l) {
        mOnNegativeListener = l;
        return this;
    }

    public interface OnPositiveListener {
        void onClick(NineteenthDesignDialog dialog);
    }
    public interface OnNegativeListener {
        void onClick(NineteenthDesignDialog dialog);
    }
}
