/*
 * Exit-confirmation dialog whose background, cancel icon and buttons are bitmaps from d13/dialog
 * in the assets, sized from the screen width. Callers set optional yes and no listeners and an
 * animation flag through chained setters, then show it; onCreate builds the views and wires the
 * buttons, and onStart plays the in animation when enabled. Dismissing hides
 * ThirteenthDesignActivity.RL_Dialog first, then either closes at once or plays the out animation
 * and closes when it ends, through callDismiss so the override is not re-entered.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_13;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.jallevio.moreapp.Dialog.LibAnimationLoader;
import com.jallevio.moreapp.Dialog.LibDisplayUtil;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.utils.CommonArray;

public class ThirteenthDesignDialog extends Dialog {
    LinearLayout LL_Buttons;
    /**
     * Set only by the one-argument constructor, as are width and height.
     */
    Display display;
    ImageView imgNo, imgDBack, cancel, imgYes;

    public Context mContext;
    /**
     * Screen size in pixels; SetLayouts derives every size from width, which stays 0 when the
     * dialog is built through the two-argument constructor.
     */
    int width, height;
    public interface OnPositiveListener {
        void onClick(ThirteenthDesignDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(ThirteenthDesignDialog dialog);
    }

    private OnPositiveListener mOnPositiveListener;
    private OnNegativeListener mOnNegativeListener;
    /**
     * Needs an Activity context, since it is cast to reach the window manager; the chained
     * constructor runs first, so the animations are already loaded when width and height are read.
     */
    public ThirteenthDesignDialog(Context context) {
        this(context, 0);
        mContext = context;
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        display = windowManager.getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
    }

    public ThirteenthDesignDialog(Context context, int themeResId) {
        super(context, R.style.exit_dialog_theme);
        mContext = context;
        init();
    }

    private void init() {
        // Loaded at construction so they exist before onCreate, where initAnimListener attaches to
        // mAnimOut.
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.thirteenth_design_dialog, null);
        setContentView(view);
        resizeDialog();
        initAnimListener();
        // The content frame is what the in and out animations move, so the whole dialog body
        // animates.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        imgDBack = view.findViewById(R.id.imgDBack);
        cancel =  view.findViewById(R.id.cancel);
        LL_Buttons =  view.findViewById(R.id.LL_Buttons);
        imgYes =  view.findViewById(R.id.imgYes);
        imgNo =  view.findViewById(R.id.imgNo);
        TextView txtYes =  view.findViewById(R.id.txtYes);
        TextView txtNo =  view.findViewById(R.id.txtNo);

        // Runs after every view is found, since it sets layout params on cancel and LL_Buttons.
        SetLayouts();
        imgDBack.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d13/dialog/3.webp"));
        cancel.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d13/dialog/2.webp"));
        imgYes.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d13/dialog/1.webp"));
        // Yes and no share one button image.
        imgNo.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d13/dialog/1.webp"));

        // A zero-offset shadow with radius 5 draws a soft glow around each label.
        txtNo.setShadowLayer(5f, 0, 0, Color.parseColor("#faf6e6"));
        txtYes.setShadowLayer(5f, 0, 0, Color.parseColor("#faf6e6"));

        // The cancel icon goes through the overridden dismiss, so the host's RL_Dialog is hidden
        // too.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * density is tested from highest to lowest and each band applies the same sizes, all as
     * percentages of width. For width 1080: cancel is 162 by 162 with a bottom margin of 43, the
     * button row is 648 wide, centred, and placed at y 1026. A density under 1.0 matches no branch
     * and keeps the XML layout.
     */
    private void SetLayouts() {
        float density = mContext.getResources().getDisplayMetrics().density;

        if (density >= 4.0) {
            Log.e("D ", "xxxhdpi");
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width * 15 / 100, width * 15 / 100);
            param.bottomMargin = width * 4 / 100;
            cancel.setLayoutParams(param);

            RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(width * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(param2);
            LL_Buttons.setY(width * 95 / 100);
        } else if (density >= 3.0 && density < 4.0) {
            Log.e("D ", "xxhdpi");
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width * 15 / 100, width * 15 / 100);
            param.bottomMargin = width * 4 / 100;
            cancel.setLayoutParams(param);

            RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(width * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(param2);
            LL_Buttons.setY(width * 95 / 100);

        } else if (density >= 2.0) {
            Log.e("D ", "xhdpi");
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width * 15 / 100, width * 15 / 100);
            param.bottomMargin = width * 4 / 100;
            cancel.setLayoutParams(param);

            RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(width * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(param2);
            LL_Buttons.setY(width * 95 / 100);

        } else if (density >= 1.5 && density < 2.0) {
            Log.e("D ", "hdpi");
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width * 15 / 100, width * 15 / 100);
            param.bottomMargin = width * 4 / 100;
            cancel.setLayoutParams(param);

            RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(width * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(param2);
            LL_Buttons.setY(width * 95 / 100);
        } else if (density >= 1.0 && density < 1.5) {
            Log.e("D ", "mdpi");
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width * 15 / 100, width * 15 / 100);
            param.bottomMargin = width * 4 / 100;
            cancel.setLayoutParams(param);

            RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(width * 60 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(param2);
            LL_Buttons.setY(width * 95 / 100);
        }
    }


    private void resizeDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window becomes 95 percent of the screen width, for example 1026 pixels on a
        // 1080-pixel screen; the height is left unchanged.
        params.width = (int) (LibDisplayUtil.getScreenSize(getContext()).x * 0.95);
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        try {
            // RL_Dialog is a static view on the host activity; any exception from it is printed
            // and dismissal goes on.
            ThirteenthDesignActivity.RL_Dialog.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean isAnimation) {
        if (isAnimation) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * Without animation super.dismiss closes at once; with it, the real close waits for the out
     * animation's end callback.
     */
    private void dismissWithAnimation(boolean isAnimation) {
        if (isAnimation) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * False by default, so animations play only after setAnimationEnable(true) is called before
     * show.
     */
    private boolean mIsShowAnim;
    private View mDialogView;

    public ThirteenthDesignDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate, so mDialogView is already set when the in animation starts.
        startWithAnimation(mIsShowAnim);
    }

    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) { // dialog hidden after anim.
                // Posting defers the close to a later pass of the main looper, after the animation
                // callback has returned.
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
     * Calls Dialog.dismiss directly, skipping the override so RL_Dialog is not touched again and
     * the out animation does not restart.
     */
    private void callDismiss() {
        super.dismiss();
    }

    public ThirteenthDesignDialog setAnimationIn(AnimationSet animIn) {
        mAnimIn = animIn;
        return this;
    }

    /**
     * A new set carries no listener, so initAnimListener runs again to keep the close-on-end
     * behaviour.
     */
    public ThirteenthDesignDialog setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        initAnimListener();
        return this;
    }

    /**
     * Each button calls its listener only if one was set, otherwise a tap does nothing; neither
     * button closes the dialog by itself.
     */
    private void initListener() {

        imgYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onClick(ThirteenthDesignDialog.this);
                }
            }
        });

        imgNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNegativeListener != null) {
                    mOnNegativeListener.onClick(ThirteenthDesignDialog.this);
                }
            }
        });
        // Attaches the end listener again to whatever mAnimOut currently holds.
        initAnimListener();
    }

    /**
     * Delegates to the listener-only overload, where the string-resource overload also ends.
     */
    public ThirteenthDesignDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        return setPositiveListener(listener);
    }

    public ThirteenthDesignDialog setPositiveListener(@StringRes int textId, OnPositiveListener listener) {
        return setPositiveListener(getContext().getString(textId), listener);
    }

    public ThirteenthDesignDialog setPositiveListener(OnPositiveListener listener) {
        mOnPositiveListener = listener;
        return this;
    }

    /**
     * Same chain as the positive setters, for the no button.
     */
    public ThirteenthDesignDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        return setNegativeListener(listener);
    }

    public ThirteenthDesignDialog setNegativeListener(@StringRes int textId, OnNegativeListener listener) {
        return setNegativeListener(getContext().getString(textId), listener);
    }

    public ThirteenthDesignDialog setNegativeListener(OnNegativeListener listener) {
        mOnNegativeListener = listener;
        return this;
    }
}
