/*
 * Shows an exit-style dialog that promotes three apps picked at random, with yes and no image
 * buttons whose clicks go to listeners set by the caller. The one-argument constructor loads app
 * records from OurAppDatabaseAdapter and reads the display size. onCreate then inflates the
 * layout, widens the window, positions views from the display width and fills the three cards.
 * Tapping a card runs CommonArray.UpdateViews for that app and then CommonArray.getApp with its
 * package name. When setAnimationEnable(true) has been called, onStart plays the in-animation on
 * the content view, and dismiss plays the out-animation, whose listener completes the real
 * dismissal once it ends.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_6;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.TextView;

import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.Dialog.LibAnimationLoader;
import com.jallevio.moreapp.Dialog.LibDisplayUtil;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;

import java.util.ArrayList;
import java.util.Collections;

public class SixthDesignDialog extends Dialog {
    /**
     * Loaded from LibAnimationLoader in init and replaceable through setAnimationIn and
     * setAnimationOut; both play on mDialogView.
     */
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * The window's android.R.id.content view, found in initView; both animation paths start
     * animations on it, so they need onCreate to have run first.
     */
    private View mDialogView;
    /**
     * Java default false, so nothing animates until setAnimationEnable(true); it is read in
     * onStart and in dismiss, so its value at those moments decides which path runs.
     */
    private boolean mIsShowAnim;
    private OnNegativeListener mOnNegativeListener;
    private OnPositiveListener mOnPositiveListener;
    public Context mContext;
    /**
     * The list the three cards read from; it can be the very object CommonArray.allHotAppDataBens,
     * so shuffling it also reorders that shared list.
     */
    ArrayList<AllHotAppDataBens> allHotAppDataBens1;
    /**
     * Filled from the database by the one-argument constructor; initView may replace it with the
     * result of CommonArray.getAssestImageArray.
     */
    ArrayList<AllHotAppDataBens> allHotAppDataBens;
    OurAppDatabaseAdapter databaseAdapter;
    ImageView imgDBack, cancel, imgAppIcon1, imgAppIcon2,
            imgAppIcon3, imgYes, imgNo, imgThank;
    LinearLayout LL_Buttons, card_ad1, card_ad2, card_ad3,LL_Menu;
    TextView txtAppDesc1, txtAppDesc2, txtAppDesc3, txtAppName1, txtAppName2, txtAppName3;
    /**
     * Chains to the two-argument constructor for the theme and the animations, then loads the
     * records and display size that initView and SetLayouts read; the cast requires the context to
     * be an Activity, or it throws ClassCastException.
     */
    public SixthDesignDialog(Context context) {
        this(context, 0);
         mContext = context;

        allHotAppDataBens = new ArrayList<>();
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotApps());

        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
    }

    /**
     * Pixel size of the default display; width is the base for every size and position in
     * SetLayouts.
     */
    int width, height;
    Display display;
    /**
     * Applies exit_dialog_theme and loads the default animations; the record list and display
     * fields are set only by the one-argument constructor.
     */
    public SixthDesignDialog(Context context, int theme) {
        super(context, R.style.exit_dialog_theme);
        mContext = context;
        init();
    }

    private void init() {
        this.mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        this.mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    /**
     * setContentView has to come before resizeDialog and the content lookup so the window and its
     * content view exist; initAnimListener is called here because the out-animation can be
     * replaced before onCreate runs.
     */
    private void initView() {
        View view = View.inflate(getContext(), R.layout.sixth_design_dialog, null);
        setContentView(view);
        resizeDialog();
        initAnimListener();
        this.mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        imgDBack = view.findViewById(R.id.imgDBack);
        cancel = view.findViewById(R.id.cancel);
        imgYes = view.findViewById(R.id.imgYes);
        imgNo = view.findViewById(R.id.imgNo);
        imgThank = view.findViewById(R.id.imgThank);
        imgAppIcon1 = view.findViewById(R.id.imgAppIcon1);
        imgAppIcon2 = view.findViewById(R.id.imgAppIcon2);
        imgAppIcon3 = view.findViewById(R.id.imgAppIcon3);
        LL_Buttons = view.findViewById(R.id.LL_Buttons);
        card_ad1 = view.findViewById(R.id.card_ad1);
        card_ad2 = view.findViewById(R.id.card_ad2);
        card_ad3 = view.findViewById(R.id.card_ad3);
        txtAppName1 = view.findViewById(R.id.txtAppName1);
        txtAppName2 = view.findViewById(R.id.txtAppName2);
        txtAppName3 = view.findViewById(R.id.txtAppName3);
        txtAppDesc1 = view.findViewById(R.id.txtAppDesc1);
        txtAppDesc2 = view.findViewById(R.id.txtAppDesc2);
        txtAppDesc3 = view.findViewById(R.id.txtAppDesc3);
        // A MARQUEE ellipsis only scrolls while the TextView is selected, which is why each
        // description is then marked selected.
        txtAppDesc1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtAppDesc2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtAppDesc3.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtAppDesc1.setSelected(true);
        txtAppDesc2.setSelected(true);
        txtAppDesc3.setSelected(true);
        LL_Menu = view.findViewById(R.id.LL_Menu);

        // Bitmaps come from app assets under d6/dialog through CommonArray.getBitmapFromAsset.
        imgDBack.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d6/dialog/5.webp"));
        imgAppIcon1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d6/dialog/2.webp"));
        imgAppIcon2.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d6/dialog/3.webp"));
        imgAppIcon3.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d6/dialog/4.webp"));

        // Runs after the lookups above, because it assigns layout params to cancel, LL_Buttons and
        // LL_Menu.
        SetLayouts();

        imgNo.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d6/dialog/7.webp"));
        imgYes.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d6/dialog/6.webp"));
        imgThank.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d6/dialog/8.webp"));
        cancel.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d6/dialog/1.webp"));


        // The close image goes through the overridden dismiss, so it also hides
        // SixthDesignActivity.RL_Dialog and honors the animation setting.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The cards below read indexes 0 to 2, so with fewer than three database records the list
        // is replaced by what getAssestImageArray returns for a count of three.
        if (allHotAppDataBens.size() < 3) {
            allHotAppDataBens = CommonArray.getAssestImageArray(3, allHotAppDataBens);
        }

        // The shared CommonArray list is used only when it holds four or more entries; otherwise
        // the local list is used.
        if (CommonArray.allHotAppDataBens.size() > 3) {
            allHotAppDataBens1 = new ArrayList<>();
            allHotAppDataBens1 = CommonArray.allHotAppDataBens;
        } else {
            allHotAppDataBens1 = new ArrayList<>();
            allHotAppDataBens1 = allHotAppDataBens;
        }

        // The shuffle works in place, so each showing picks three random records; a list with
        // fewer than three entries makes the get calls throw IndexOutOfBoundsException.
        Collections.shuffle(allHotAppDataBens1);
        txtAppName1.setText(allHotAppDataBens1.get(0).getAppName());
        txtAppDesc1.setText(allHotAppDataBens1.get(0).getShortDiscription());
        txtAppName2.setText(allHotAppDataBens1.get(1).getAppName());
        txtAppDesc2.setText(allHotAppDataBens1.get(1).getShortDiscription());
        txtAppName3.setText(allHotAppDataBens1.get(2).getAppName());
        txtAppDesc3.setText(allHotAppDataBens1.get(2).getShortDiscription());

        // Each card reads its record at click time, so it sends the id and package of whatever
        // sits at that index after the shuffle.
        card_ad1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonArray.UpdateViews(allHotAppDataBens1.get(0).getAId(), allHotAppDataBens1.get(0).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, allHotAppDataBens1.get(0).getPackageName());

            }
        });

        card_ad2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonArray.UpdateViews(allHotAppDataBens1.get(1).getAId(), allHotAppDataBens1.get(1).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, allHotAppDataBens1.get(1).getPackageName());

            }
        });

        card_ad3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonArray.UpdateViews(allHotAppDataBens1.get(2).getAId(), allHotAppDataBens1.get(2).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, allHotAppDataBens1.get(2).getPackageName());

            }
        });

    }

    /**
     * Sizes and places the close button, the button row and the menu as percentages of the display
     * width; for width 1080, cancel is 86 by 86 at x 810, y 162, LL_Buttons is 864 wide at y 1306,
     * and LL_Menu is 788 wide at y 648, all through integer division.
     */
    private void SetLayouts() {

        double density  = mContext.getResources().getDisplayMetrics().density;
        // Buckets by screen density, for example 2.625 falls in the xhdpi branch and 3.5 in the
        // xxhdpi one; a density below 1.0 matches no branch and leaves the XML layout as it is.
        if (density >= 4.0)
        {
            Log.e("D ","xxxhdpi");
            RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(width * 8 / 100 , width * 8 / 100);
            cancel.setLayoutParams(parms);
            cancel.setY(width * 15 / 100);
            cancel.setX(width * 75 / 100);
            cancel.setPadding(10,10,10,10);

            // CENTER_HORIZONTAL centers the row within the parent, while setY sets only its
            // vertical position.
            RelativeLayout.LayoutParams parms2 = new RelativeLayout.LayoutParams(width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            parms2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(parms2);
            LL_Buttons.setY(width * 121 / 100);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width * 73 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(params2);
            LL_Menu.setY(width * 60 / 100);
        }
        else if (density >= 3.0 && density < 4.0)
        {
            Log.e("D ","xxhdpi");
            RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(width * 8 / 100 , width * 8 / 100);
            cancel.setLayoutParams(parms);
            cancel.setY(width * 15 / 100);
            cancel.setX(width * 75 / 100);
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams parms2 = new RelativeLayout.LayoutParams(width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            parms2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(parms2);
            LL_Buttons.setY(width * 121 / 100);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width * 73 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(params2);
            LL_Menu.setY(width * 60 / 100);
        }
        else if (density >= 2.0)
        {
            Log.e("D ","xhdpi");
            RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(width * 8 / 100 , width * 8 / 100);
            cancel.setLayoutParams(parms);
            cancel.setY(width * 15 / 100);
            cancel.setX(width * 75 / 100);
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams parms2 = new RelativeLayout.LayoutParams(width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            parms2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(parms2);
            LL_Buttons.setY(width * 121 / 100);


            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width * 73 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(params2);
            LL_Menu.setY(width * 60 / 100);
        }
        else if (density >= 1.5 && density <2.0)
        {
            Log.e("D ","hdpi");
            RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(width * 8 / 100 , width * 8 / 100);
            cancel.setLayoutParams(parms);
            cancel.setY(width * 15 / 100);
            cancel.setX(width * 75 / 100);
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams parms2 = new RelativeLayout.LayoutParams(width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            parms2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(parms2);
            LL_Buttons.setY(width * 121 / 100);


            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width * 73 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(params2);
            LL_Menu.setY(width * 60 / 100);
        }

        else if (density >= 1.0 && density  <1.5)
        {
            Log.e("D ","mdpi");
            // Built with a height of 20 percent of the width and centered gravity; it is not
            // applied to any view in this branch.
            FrameLayout.LayoutParams framlLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 20 / 100);
            framlLayout.gravity = Gravity.CENTER;

            RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(width * 8 / 100 , width * 8 / 100);
            cancel.setLayoutParams(parms);
            cancel.setY(width * 15 / 100);
            cancel.setX(width * 75 / 100);
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams parms2 = new RelativeLayout.LayoutParams(width * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            parms2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(parms2);
            LL_Buttons.setY(width * 121 / 100);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width * 73 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Menu.setLayoutParams(params2);
            LL_Menu.setY(width * 60 / 100);
        }
    }

    /**
     * Sets the window to 99 percent of the screen width, truncated to int, so a 1080 pixel wide
     * screen gives 1069.
     */
    private void resizeDialog() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = (int) (LibDisplayUtil.getScreenSize(getContext()).x * 0.99d);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Overrides Dialog.dismiss, so every close path, including the close image, goes through here
     * first.
     */
    public void dismiss() {
        try {
            // A static view of SixthDesignActivity; any exception here, such as a null view, is
            // printed and the dismissal still goes on.
            SixthDesignActivity.RL_Dialog.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dismissWithAnimation(this.mIsShowAnim);
    }

    private void startWithAnimation(boolean isShowAnim) {
        if (isShowAnim) {
            this.mDialogView.startAnimation(this.mAnimIn);
        }
    }

    /**
     * With animation the real dismissal is deferred to the out-animation listener; without it
     * Dialog.dismiss runs at once.
     */
    private void dismissWithAnimation(boolean isShowAnim) {
        if (isShowAnim) {
            this.mDialogView.startAnimation(this.mAnimOut);
        } else {
            super.dismiss();
        }
    }

    /**
     * Returns this for chaining; it must be set before show for the in-animation to play at
     * onStart.
     */
    public SixthDesignDialog setAnimationEnable(boolean enable) {
        this.mIsShowAnim = enable;
        return this;
    }

    protected void onStart() {
        super.onStart();
        startWithAnimation(this.mIsShowAnim);
    }

    /**
     * The listener belongs to the current mAnimOut object, so it has to be attached again whenever
     * that object is replaced.
     */
    private void initAnimListener() {
        this.mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Posting runs the dismissal after the animation callback returns, not while the
                // view is still inside it.
                SixthDesignDialog.this.mDialogView.post(new Runnable() {
                    public void run() {
                        SixthDesignDialog.this.callDismiss();
                    }
                });
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Calls Dialog.dismiss directly, skipping the override so the out-animation is not started a
     * second time.
     */
    private void callDismiss() {
        super.dismiss();
    }

    public SixthDesignDialog setAnimationIn(AnimationSet animationSet) {
        this.mAnimIn = animationSet;
        return this;
    }

    /**
     * Re-attaches the end listener to the new set, since without it an animated dismiss would
     * never close the dialog.
     */
    public SixthDesignDialog setAnimationOut(AnimationSet animationSet) {
        this.mAnimOut = animationSet;
        initAnimListener();
        return this;
    }


    /**
     * Yes and no only forward to the listeners set by the caller; neither closes the dialog by
     * itself, and a null listener makes the click do nothing.
     */
    private void initListener() {
        imgYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (SixthDesignDialog.this.mOnPositiveListener != null) {
                    SixthDesignDialog.this.mOnPositiveListener.onClick(SixthDesignDialog.this);
                }
            }
        });

        imgNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (SixthDesignDialog.this.mOnNegativeListener != null) {
                    SixthDesignDialog.this.mOnNegativeListener.onClick(SixthDesignDialog.this);
                }
            }
        });

        initAnimListener();
    }

    public SixthDesignDialog setPositiveListener(CharSequence text, OnPositiveListener onPositiveListener) {
        return setPositiveListener(onPositiveListener);
    }

    /**
     * Resolves the string resource, then follows the CharSequence overload down to the one that
     * stores the listener.
     */
    public SixthDesignDialog setPositiveListener(int textResId, OnPositiveListener onPositiveListener) {
        return setPositiveListener(getContext().getString(textResId), onPositiveListener);
    }

    /**
     * Stores the listener for imgYes, replacing any earlier one; passing null turns the forwarding
     * off.
     */
    public SixthDesignDialog setPositiveListener(OnPositiveListener onPositiveListener) {
        this.mOnPositiveListener = onPositiveListener;
        return this;
    }

    public SixthDesignDialog setNegativeListener(CharSequence text, OnNegativeListener onNegativeListener) {
        return setNegativeListener(onNegativeListener);
    }

    public SixthDesignDialog setNegativeListener(int textResId, OnNegativeListener onNegativeListener) {
        return setNegativeListener(getContext().getString(textResId), onNegativeListener);
    }

    /**
     * Stores the listener for imgNo, replacing any earlier one; passing null turns the forwarding
     * off.
     */
    public SixthDesignDialog setNegativeListener(OnNegativeListener onNegativeListener) {
        this.mOnNegativeListener = onNegativeListener;
        return this;
    }

    /**
     * The callback receives the dialog itself, so the handler can close it or read its state.
     */
    public interface OnNegativeListener {
        void onClick(SixthDesignDialog sixthDesignDialog);
    }

    public interface OnPositiveListener {
        void onClick(SixthDesignDialog sixthDesignDialog);
    }
}
