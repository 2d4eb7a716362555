/*
 * A full-width exit confirmation dialog with Yes, No and a close button, drawn from asset images
 * under d16 and sized as percentages of the screen width. The Context is cast to Activity, so the
 * dialog must be created from an Activity. The one-argument constructor also reads the display
 * size that SetLayouts needs. Callers chain setAnimationEnable and the listener setters before
 * show; onCreate then inflates and sizes the views, and onStart plays the in-animation if it is
 * enabled. Each dismiss first hides SixteenthDesignActivity.RL_Dialog, then either closes at once
 * or plays the out-animation and closes when it ends.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_16;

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

public class SixteenthDesignDialog extends Dialog {

    public Context mContext;
    private View mDialogView;
    /**
     * Set by setAnimationEnable and read both when the dialog starts and when it is dismissed, so
     * it must be set before show to affect both.
     */
    private boolean mIsShowAnim;
    /**
     * The default in and out animations come from LibAnimationLoader in init; setAnimationIn and
     * setAnimationOut can replace them.
     */
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    private OnNegativeListener mOnNegativeListener;
    private OnPositiveListener mOnPositiveListener;

    ImageView cancel,imgDBack,imgYes,imgNo;

    Display display;
    /**
     * Display size in pixels, filled only by the one-argument constructor; with the two-argument
     * one they stay 0 and SetLayouts sizes the views from 0.
     */
    int width, height;
    LinearLayout LL_Buttons;


    public SixteenthDesignDialog(Context context) {
        // Delegates first, so init runs before the display size is read; the size is still set
        // before onCreate, which runs on show.
        this(context, 0);
        mContext = context;
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
    }

    public SixteenthDesignDialog(Context context, int themeResId) {
        // The dialog is always styled with R.style.exit_dialog_theme.
        super(context, R.style.exit_dialog_theme);
        mContext = context;
        init();
    }

    private void init()
    {
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView()
    {
        // The animations target android.R.id.content, the window frame that holds this layout, so
        // the whole dialog body moves.
        View view = View.inflate(getContext(), R.layout.sixteenth_design_dialog, null);
        setContentView(view);
        resizeDialog();
        // Attaches the out-animation's end listener; initListener attaches it again later, which
        // replaces the earlier listener with an identical one.
        initAnimListener();
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        imgDBack=view.findViewById(R.id.imgDBack);
        cancel=view.findViewById(R.id.cancel);
        LL_Buttons=view.findViewById(R.id.LL_Buttons);
        imgYes=view.findViewById(R.id.imgYes);
        imgNo=view.findViewById(R.id.imgNo);

        // SetLayouts runs after the findViewById calls because it sets params on these views.
        SetLayouts();

        imgDBack.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d16/5.webp"));
        cancel.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d16/4.webp"));
        imgYes.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d16/6.webp"));
        // Yes and No show the same asset image.
        imgNo.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d16/6.webp"));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button runs this class's dismiss, so the overlay is hidden and the
                // out-animation plays, but neither listener is called.
                dismiss();
            }
        });
    }

    private void SetLayouts()
    {
        double density = mContext.getResources().getDisplayMetrics().density;
        // Picks a branch by screen density and logs its bucket name. All branches set the same
        // sizes, except that the 2.0 to 3.0 branch leaves the close button without
        // CENTER_HORIZONTAL. A density below 1.0 matches no branch and keeps the layout file's
        // params.
        if (density >= 4.0)
        {
            Log.e("D ", "xxxhdpi");

            // For a width of 1080 the close button is 86 by 86 px (8640/100 with integer
            // division), placed at x 918 and y 54.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 8 / 100, width * 8 / 100);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            cancel.setLayoutParams(layoutParams);
            cancel.setY(width * 5 / 100);
            cancel.setX(width * 85 / 100);
            cancel.setPadding(8,8,8,8);

            // For a width of 1080 the button row is 864 px wide, centred and placed 864 px from
            // the top.
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(relativeParams);
            LL_Buttons.setY(width * 80 / 100);

            // One params object is shared by both buttons, each 432 px wide for a width of 1080,
            // so changing it later would resize both.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width * 40/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            imgYes.setLayoutParams(params);
            imgNo.setLayoutParams(params);

        }
        else if (density >= 3 && density < 4)
        {
            Log.e("D ", "xxhdpi");

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 8 / 100, width * 8 / 100);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            cancel.setLayoutParams(layoutParams);
            cancel.setY(width * 5 / 100);
            cancel.setX(width * 85 / 100);
            cancel.setPadding(8,8,8,8);

            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(relativeParams);
            LL_Buttons.setY(width * 80 / 100);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width * 40/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            imgYes.setLayoutParams(params);
            imgNo.setLayoutParams(params);

        }
        else if (density >= 2.0)
        {
            Log.e("D ", "xhdpi");

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 8 / 100, width * 8 / 100);
            cancel.setLayoutParams(layoutParams);
            cancel.setY(width * 5 / 100);
            cancel.setX(width * 85 / 100);
            cancel.setPadding(8,8,8,8);

            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(relativeParams);
            LL_Buttons.setY(width * 80 / 100);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width * 40/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            imgYes.setLayoutParams(params);
            imgNo.setLayoutParams(params);

        }
        else if (density >= 1.5 && density < 2)
        {
            Log.e("D ", "hdpi");

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 8 / 100, width * 8 / 100);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            cancel.setLayoutParams(layoutParams);
            cancel.setY(width * 5 / 100);
            cancel.setX(width * 85 / 100);
            cancel.setPadding(8,8,8,8);

            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(relativeParams);
            LL_Buttons.setY(width * 80 / 100);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width * 40/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            imgYes.setLayoutParams(params);
            imgNo.setLayoutParams(params);


        }
        else if (density >= 1.0 && density < 1.5)
        {
            Log.e("D ", "mdpi");

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 8 / 100, width * 8 / 100);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            cancel.setLayoutParams(layoutParams);
            cancel.setY(width * 5 / 100);
            cancel.setX(width * 85 / 100);
            cancel.setPadding(8,8,8,8);

            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(relativeParams);
            LL_Buttons.setY(width * 80 / 100);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width * 40/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            imgYes.setLayoutParams(params);
            imgNo.setLayoutParams(params);


        }
    }


    private void resizeDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Makes the window 99% of the x size reported by LibDisplayUtil; 1080 gives (int) 1069.2 =
        // 1069.
        params.width = (int) (LibDisplayUtil.getScreenSize(getContext()).x * 0.99);
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss()
    {
        try {
            // The overlay belongs to the activity; if it is missing, the exception is printed and
            // closing still goes on.
            SixteenthDesignActivity.RL_Dialog.setVisibility(View.GONE);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        // With animation the window stays up until the out-animation ends; without it the dialog
        // closes at once.
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean isStartAnim)
    {
        if (isStartAnim)
        {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    private void dismissWithAnimation(boolean isAnim)
    {
        if (isAnim)
        {
            mDialogView.startAnimation(mAnimOut);
        }
        else
        {
            super.dismiss();
        }
    }
    public SixteenthDesignDialog setAnimationEnable(boolean enable)
    {
        mIsShowAnim = enable;
        return this;
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Runs after onCreate, so mDialogView exists when the in-animation starts.
        startWithAnimation(mIsShowAnim);
    }

    private void initAnimListener()
    {
        mAnimOut.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Closing is posted to the view's message queue rather than done inside the
                // animation callback, so it runs after the callback returns.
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
        // Calls Dialog.dismiss directly, skipping this class's override so the overlay hiding and
        // the out-animation are not run again.
        super.dismiss();
    }

    public SixteenthDesignDialog setAnimationIn(AnimationSet animIn)
    {
        mAnimIn = animIn;
        return this;
    }

    public SixteenthDesignDialog setAnimationOut(AnimationSet animOut)
    {
        mAnimOut = animOut;
        // A new out-animation needs the end listener too; without it an animated dismiss would
        // play the animation and never close the window.
        initAnimListener();
        return this;
    }

    public interface OnPositiveListener
    {
        void onClick(SixteenthDesignDialog sixteenthDesignDialog);
    }

    public interface OnNegativeListener
    {
        void onClick(SixteenthDesignDialog sixteenthDesignDialog);
    }

    private void initListener()
    {
        imgYes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Clicks that come before a listener is set do nothing.
                if (mOnPositiveListener != null)
                {
                    mOnPositiveListener.onClick(SixteenthDesignDialog.this);
                }
            }
        });

        imgNo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (mOnNegativeListener != null)
                {
                    mOnNegativeListener.onClick(SixteenthDesignDialog.this);
                }
            }
        });
        initAnimListener();
    }

    public SixteenthDesignDialog setPositiveListener(CharSequence text, OnPositiveListener listener)
    {
        return setPositiveListener(listener);
    }

    public SixteenthDesignDialog setPositiveListener(@StringRes int textId, OnPositiveListener listener)
    {
        return setPositiveListener(getContext().getString(textId), listener);
    }

    /**
     * Stores the handler for Yes clicks and returns this, so calls can be chained as onBackPressed
     * does.
     */
    public SixteenthDesignDialog setPositiveListener(OnPositiveListener listener)
    {
        mOnPositiveListener = listener;
        return this;
    }

    public SixteenthDesignDialog setNegativeListener(CharSequence text, OnNegativeListener listener)
    {
        return setNegativeListener(listener);
    }

    public SixteenthDesignDialog setNegativeListener(@StringRes int textId, OnNegativeListener listener)
    {
        return setNegativeListener(getContext().getString(textId), listener);
    }

    /**
     * Stores the handler for No clicks and returns this for chaining.
     */
    public SixteenthDesignDialog setNegativeListener(OnNegativeListener listener)
    {
        mOnNegativeListener = listener;
        return this;
    }

}
