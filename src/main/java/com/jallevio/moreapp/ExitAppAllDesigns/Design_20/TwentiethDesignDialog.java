/*
 * A full-width custom Dialog that shows the name and short description of the first record from
 * OurAppDatabaseAdapter.getAllDataWithHotApps, with yes, no, close and blinking images loaded from
 * asset webp files. The one-argument constructor loads that list and the screen size in pixels.
 * onCreate then inflates the layout, places its children by percentages of the width, and wires
 * the clicks. Yes and no clicks go to caller-supplied listeners, the menu row passes the record to
 * CommonArray, and the close image dismisses. When animation is enabled, onStart plays mAnimIn on
 * the content view, and dismiss plays mAnimOut, whose end listener performs the real dismissal.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_20;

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

public class TwentiethDesignDialog extends Dialog {

    private OnPositiveListener mOnPositiveListener;
    private OnNegativeListener mOnNegativeListener;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * Defaults to false, so unless setAnimationEnable(true) is called, onStart plays nothing and
     * dismiss closes at once.
     */
    private boolean mIsShowAnim;
    /**
     * The window's android.R.id.content frame, set in initView. Both animations run on it, so they
     * move the whole dialog content rather than a single child.
     */
    private View mDialogView;

    TextView txtAppDesc, txtAppName, txtInstall;
    ImageView imgDBack, cancel, img_lence;

    LinearLayout LL_Menu, LL_Buttons;
    ImageView imgYes, imgNo;

    public Context mContext;
    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Filled only by the one-argument constructor. initView reads index 0, so the list must be
     * non-null and non-empty before the dialog is created, or get(0) throws.
     */
    ArrayList<AllHotAppDataBens> allHotAppDataBens;
    Display display;
    /**
     * Display size in pixels, read once at construction. Every size and offset in SetLayouts is an
     * integer percentage of width.
     */
    int width, height;

    /**
     * Delegates to the two-argument constructor for the theme and default animations, then loads
     * the data and screen size. The cast means context must be an Activity, or a
     * ClassCastException is thrown.
     */
    public TwentiethDesignDialog(Context context) {
        this(context, 0);
        mContext = context;

        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        allHotAppDataBens = new ArrayList<AllHotAppDataBens>();
        allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotApps());

        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
    }

    public TwentiethDesignDialog(Context context, int themeResId) {
        // The style passed up is always exit_dialog_theme, whatever themeResId holds.
        super(context, R.style.exit_dialog_theme);
        mContext = context;
        init();
    }

    /**
     * Loads the default in and out animations. Callers may replace them later through
     * setAnimationIn and setAnimationOut.
     */
    private void init() {
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initListener, because initListener attaches click handlers to
        // imgYes and imgNo, which initView looks up.
        initView();
        initListener();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.twentieth_design_dialog, null);
        setContentView(view);
        resizeDialog();
        initAnimListener();

        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        imgDBack = view.findViewById(R.id.imgDBack);
        cancel = view.findViewById(R.id.cancel);
        img_lence = view.findViewById(R.id.img_lence);

        LL_Buttons = view.findViewById(R.id.LL_Buttons);
        LL_Menu = view.findViewById(R.id.LL_Menu);
        txtAppName = view.findViewById(R.id.txtAppName);
        txtAppDesc = view.findViewById(R.id.txtAppDesc);
        // Marquee scrolling only runs on a selected or focused TextView, so setSelected(true) lets
        // a long description scroll instead of staying cut off.
        txtAppDesc.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtAppDesc.setSelected(true);
        txtAppName.setText(allHotAppDataBens.get(0).getAppName());
        txtAppDesc.setText(allHotAppDataBens.get(0).getShortDiscription());

        // Uses the same record at index 0 as the displayed text. Its id and package name go to
        // CommonArray.UpdateViews, started with execute(), and the package name then goes to
        // CommonArray.getApp.
        LL_Menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CommonArray.UpdateViews(allHotAppDataBens.get(0).getAId(),allHotAppDataBens.get(0).getPackageName(),mContext).execute();
                CommonArray.getApp(mContext,allHotAppDataBens.get(0).getPackageName());
            }
        });


        imgYes = view.findViewById(R.id.imgYes);
        imgNo = view.findViewById(R.id.imgNo);

        // Must follow the findViewById calls above, since SetLayouts sets parameters on cancel,
        // img_lence, imgYes, imgNo and both rows and would otherwise hit null fields.
        SetLayouts();
        imgDBack.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d20/dialog/2.webp"));
        cancel.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d20/dialog/1.webp"));
        imgYes.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d20/dialog/4.webp"));
        imgNo.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d20/dialog/5.webp"));
        img_lence.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d20/dialog/3.webp"));


        // Goes through this class's dismiss override, so the activity overlay is hidden and the
        // out animation plays when it is enabled.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Attached with setAnimation rather than started with startAnimation, so the blink is tied
        // to img_lence and runs as the view is drawn.
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.d20_blink_animation);
        img_lence.setAnimation(anim);
    }

    /**
     * Picks a branch by display density, but every branch uses the same width-based numbers. Only
     * the branches at 3.0 and above also size imgYes and imgNo; the others leave them as the
     * layout defines. A density below 1.0 matches no branch, so the inflated XML layout is kept
     * unchanged.
     */
    private void SetLayouts() {
        float scale = mContext.getResources().getDisplayMetrics().density;

        if (scale >= 4.0){
            Log.e("D ","xxxhdpi");

            // At a width of 1080 px, the close image is 108 by 108 and sits at x=918, y=54. The
            // padding of 10 is in raw pixels, not dp.
            RelativeLayout.LayoutParams backParam = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            cancel.setLayoutParams(backParam);
            cancel.setY(width * 5 / 100);
            cancel.setX(width * 85 / 100);
            cancel.setPadding(10, 10, 10, 10);

            // At a width of 1080, the image is 140 px square (14040/100 truncated), at x=334+5=339
            // and y=75.
            RelativeLayout.LayoutParams lenceParam = new RelativeLayout.LayoutParams(width * 13 / 100, width * 13 / 100);
            img_lence.setLayoutParams(lenceParam);
            img_lence.setAdjustViewBounds(true);
            img_lence.setY(width * 7 / 100);
            img_lence.setX((width * 31 / 100) + 5);

            // Both rows are centred horizontally, at 80% and 75% of the width (864 and 810 px at a
            // width of 1080). Their vertical place comes from setY below.
            RelativeLayout.LayoutParams buttonsParam = new RelativeLayout.LayoutParams(width * 80 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            buttonsParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(buttonsParam);

            RelativeLayout.LayoutParams menuParam = new RelativeLayout.LayoutParams(width * 75 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            menuParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(menuParam);

            // One params object is shared by imgYes and imgNo. At a width of 1080 each is 324 px
            // wide, and adjustViewBounds lets the height follow the bitmap's aspect ratio.
            FrameLayout.LayoutParams yesParams = new FrameLayout.LayoutParams(width * 30 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
            yesParams.gravity = Gravity.CENTER;
            imgYes.setLayoutParams(yesParams);
            imgNo.setLayoutParams(yesParams);
            imgYes.setAdjustViewBounds(true);
            imgNo.setAdjustViewBounds(true);

            // Vertical positions also derive from width, not height. At a width of 1080, the
            // buttons row sits at y=1350 and the menu row at y=648.
            LL_Buttons.setY(width * 125 / 100);
            LL_Menu.setY(width * 60 / 100);

        }
        else if (scale >= 3.0 && scale < 4.0){
            Log.e("D ","xxhdpi");

            RelativeLayout.LayoutParams backParam = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            cancel.setLayoutParams(backParam);
            cancel.setY(width * 5 / 100);
            cancel.setX(width * 85 / 100);
            cancel.setPadding(10, 10, 10, 10);

            RelativeLayout.LayoutParams lenceParam = new RelativeLayout.LayoutParams(width * 13 / 100, width * 13 / 100);
            img_lence.setLayoutParams(lenceParam);
            img_lence.setAdjustViewBounds(true);
            img_lence.setY(width * 7 / 100);
            img_lence.setX((width * 31 / 100) + 5);

            RelativeLayout.LayoutParams buttonsParam = new RelativeLayout.LayoutParams(width * 80 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            buttonsParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(buttonsParam);

            RelativeLayout.LayoutParams menuParam = new RelativeLayout.LayoutParams(width * 75 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            menuParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(menuParam);

            FrameLayout.LayoutParams yesParams = new FrameLayout.LayoutParams(width * 30 / 100, FrameLayout.LayoutParams.WRAP_CONTENT);
            yesParams.gravity = Gravity.CENTER;
            imgYes.setLayoutParams(yesParams);
            imgNo.setLayoutParams(yesParams);
            imgYes.setAdjustViewBounds(true);
            imgNo.setAdjustViewBounds(true);

            LL_Buttons.setY(width * 125 / 100);
            LL_Menu.setY(width * 60 / 100);

        }
        else if (scale >= 2.0){
            Log.e("D ","xhdpi");

            RelativeLayout.LayoutParams backParam = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            cancel.setLayoutParams(backParam);
            cancel.setY(width * 5 / 100);
            cancel.setX(width * 85 / 100);
            cancel.setPadding(10, 10, 10, 10);

            RelativeLayout.LayoutParams lenceParam = new RelativeLayout.LayoutParams(width * 13 / 100, width * 13 / 100);
            img_lence.setLayoutParams(lenceParam);
            img_lence.setAdjustViewBounds(true);
            img_lence.setY(width * 7 / 100);
            img_lence.setX((width * 31 / 100) + 5);

            RelativeLayout.LayoutParams buttonsParam = new RelativeLayout.LayoutParams(width * 80 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            buttonsParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(buttonsParam);

            RelativeLayout.LayoutParams menuParam = new RelativeLayout.LayoutParams(width * 75 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            menuParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(menuParam);


            LL_Buttons.setY(width * 125 / 100);
            LL_Menu.setY(width * 60 / 100);

        }
        else if (scale >= 1.5 && scale < 2.0){
            Log.e("D ","hdpi");

            RelativeLayout.LayoutParams backParam = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            cancel.setLayoutParams(backParam);
            cancel.setY(width * 5 / 100);
            cancel.setX(width * 85 / 100);
            cancel.setPadding(10, 10, 10, 10);

            RelativeLayout.LayoutParams lenceParam = new RelativeLayout.LayoutParams(width * 13 / 100, width * 13 / 100);
            img_lence.setLayoutParams(lenceParam);
            img_lence.setAdjustViewBounds(true);
            img_lence.setY(width * 7 / 100);
            img_lence.setX((width * 31 / 100) + 5);

            RelativeLayout.LayoutParams buttonsParam = new RelativeLayout.LayoutParams(width * 80 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            buttonsParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(buttonsParam);

            RelativeLayout.LayoutParams menuParam = new RelativeLayout.LayoutParams(width * 75 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            menuParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(menuParam);


            LL_Buttons.setY(width * 125 / 100);
            LL_Menu.setY(width * 60 / 100);

        }
        else if (scale >= 1.0 && scale < 1.5){
            Log.e("D ","mdpi");

            RelativeLayout.LayoutParams backParam = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            cancel.setLayoutParams(backParam);
            cancel.setY(width * 5 / 100);
            cancel.setX(width * 85 / 100);
            cancel.setPadding(10, 10, 10, 10);

            RelativeLayout.LayoutParams lenceParam = new RelativeLayout.LayoutParams(width * 13 / 100, width * 13 / 100);
            img_lence.setLayoutParams(lenceParam);
            img_lence.setAdjustViewBounds(true);
            img_lence.setY(width * 7 / 100);
            img_lence.setX((width * 31 / 100) + 5);

            RelativeLayout.LayoutParams buttonsParam = new RelativeLayout.LayoutParams(width * 80 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            buttonsParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(buttonsParam);

            RelativeLayout.LayoutParams menuParam = new RelativeLayout.LayoutParams(width * 75 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            menuParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(menuParam);


            LL_Buttons.setY(width * 125 / 100);
            LL_Menu.setY(width * 60 / 100);

        }
    }

    private void resizeDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Takes 99% of the screen width as reported by LibDisplayUtil; 1080 px gives (int) 1069.2
        // = 1069. The window height is left unchanged.
        params.width = (int) (LibDisplayUtil.getScreenSize(getContext()).x * 0.99);
        getWindow().setAttributes(params);

    }

    /**
     * Hides the host activity's static RL_Dialog overlay first. Any exception from that, such as a
     * NullPointerException when the field is unset, is printed and ignored, so the dialog still
     * closes.
     */
    @Override
    public void dismiss() {
        try {
                TwentiethDesignActivity.RL_Dialog.setVisibility(View.GONE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean animation) {
        if (animation) mDialogView.startAnimation(mAnimIn);
    }

    /**
     * With animation off, the dialog closes at once. With it on, only the animation starts here,
     * and the listener from initAnimListener finishes the close.
     */
    private void dismissWithAnimation(boolean animation) {
        if (animation) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    public TwentiethDesignDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    /**
     * Must be re-run whenever mAnimOut is replaced, as setAnimationOut does. Without this
     * listener, an animated dismiss would play but never close the window.
     */
    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting runs callDismiss later on the view's message queue instead of inside the
                // animation callback itself.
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
     * Calls Dialog.dismiss directly. A super.dismiss() written inside the anonymous Runnable would
     * not reach Dialog, and calling this class's dismiss would hide the overlay again and restart
     * mAnimOut in a loop.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * Only the reference changes. The new animation takes effect at the next onStart and needs no
     * listener.
     */
    public TwentiethDesignDialog setAnimationIn(AnimationSet animIn) {
        mAnimIn = animIn;
        return this;
    }


    /**
     * Re-attaching the end listener is required here, or an animated dismiss with the new
     * animation would never close the dialog.
     */
    public TwentiethDesignDialog setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        initAnimListener();
        return this;
    }

    private void initListener() {
        // Neither click closes the dialog by itself, so a listener must call dismiss if it wants
        // that. With no listener set, the click does nothing.
        imgYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnPositiveListener != null)
                    mOnPositiveListener.onClick(TwentiethDesignDialog.this);
            }
        });

        imgNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnNegativeListener != null) mOnNegativeListener.onClick(TwentiethDesignDialog.this);
            }
        });

        // Sets the out listener again, replacing the one set in initView with an equivalent one.
        initAnimListener();
    }

    /**
     * The text is not shown anywhere; only the listener is kept.
     */
    public TwentiethDesignDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        return setPositiveListener(listener);
    }

    public TwentiethDesignDialog setPositiveListener(int resId, OnPositiveListener listener) {
        // Resolves the string first, so an invalid resId throws Resources.NotFoundException even
        // though the text is then dropped.
        return setPositiveListener(getContext().getString(resId), listener);
    }

    public TwentiethDesignDialog setPositiveListener(OnPositiveListener listener) {
        mOnPositiveListener = listener;
        return this;
    }

    /**
     * As with the positive overloads, the text is discarded and only the listener is stored.
     */
    public TwentiethDesignDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        return setNegativeListener(listener);
    }

    public TwentiethDesignDialog setNegativeListener(int resId, OnNegativeListener listener) {
        return setNegativeListener(getContext().getString(resId), listener);
    }

    public TwentiethDesignDialog setNegativeListener(OnNegativeListener listener) {
        mOnNegativeListener = listener;
        return this;
    }

    /**
     * Receives this dialog, so the handler can dismiss it or reach its public mContext.
     */
    public interface OnPositiveListener {
        void onClick(TwentiethDesignDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(TwentiethDesignDialog dialog);
    }

}
