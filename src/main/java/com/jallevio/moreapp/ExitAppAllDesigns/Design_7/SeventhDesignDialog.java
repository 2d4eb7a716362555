/*
 * Shows a dialog with a background image, a cancel icon, yes/no image buttons and four cards that
 * show the names of apps loaded from a local database and open them when tapped. The one-argument
 * constructor loads the app list and the screen width, then onCreate inflates the layout, sizes
 * views by screen density and binds the cards and buttons. onStart plays the optional
 * in-animation. dismiss hides the host activity's RL_Dialog view and then closes at once, or plays
 * the out-animation whose listener performs the real close. The setters return this so calls can
 * be chained before show().
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_7;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.Dialog.LibAnimationLoader;
import com.jallevio.moreapp.Dialog.LibDisplayUtil;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;

import java.util.ArrayList;
import java.util.Collections;

public class SeventhDesignDialog extends Dialog {
    /**
     * Kept as well as getContext() because it is cast to Activity in the constructor and passed to
     * the card click actions.
     */
    public Context mContext;
    ImageView imgDBack;
    ImageView cancel;
    ImageView imgYes;
    ImageView imgNo;
    LinearLayout LL_Buttons;
    LinearLayout LL_Cancel;

    LinearLayout LL_Menu;
    ImageView imgAppIcon1, imgAppIcon2, imgAppIcon3, imgAppIcon4;
    TextView txtAppName1, txtAppName2, txtAppName3, txtAppName4;

    /**
     * The list the four cards read from. It is set in initView and shuffled, so index i matches
     * the name shown on card i+1.
     */
    ArrayList<AllHotAppDataBens> allHotAppDataBens1;
    LinearLayout card_ad1, card_ad2, card_ad3, card_ad4;
    /**
     * Apps read from the database in the one-argument constructor; initView reads it, so that
     * constructor must be the one used.
     */
    ArrayList<AllHotAppDataBens> allHotAppDataBens;
    OurAppDatabaseAdapter databaseAdapter;
    Display display;
    /**
     * Screen width in pixels, the base for every size and offset in SetLayouts; height is stored
     * but not read here.
     */
    int width, height;

    public SeventhDesignDialog(Context context) {
        // Delegates so the theme and animations are set up before the app list and screen size are
        // loaded.
        this(context, 0);
        mContext = context;

        allHotAppDataBens = new ArrayList<>();
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotApps());

        // The context must be an Activity or this cast throws ClassCastException.
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();  // deprecated
        height = display.getHeight();
    }

    public SeventhDesignDialog(Context context, int themeResId) {
        // The themeResId argument is not used; the dialog always gets exit_dialog_theme.
        super(context, R.style.exit_dialog_theme);
        mContext = context;
        init();
    }

    /**
     * Loads the default in/out animations before onCreate, because initAnimListener in initView
     * attaches a listener to mAnimOut and needs it non-null.
     */
    private void init() {
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first: initListener attaches click handlers to imgYes and imgNo, which
        // initView looks up.
        initView();
        initListener();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.seventh_design_dialog, null);
        setContentView(view);

        // Sets the window width after the content view is in place; see resizeDialog.
        resizeDialog();

        initAnimListener();
        // The content root is the view the in/out animations are run on.
        mDialogView = getWindow().getDecorView()
                .findViewById(android.R.id.content);

        imgDBack = view.findViewById(R.id.imgDBack);
        cancel = view.findViewById(R.id.cancel);
        imgYes = view.findViewById(R.id.imgYes);
        imgNo = view.findViewById(R.id.imgNo);

        LL_Buttons = view.findViewById(R.id.LL_Buttons);
        LL_Cancel = view.findViewById(R.id.LL_Cancel);

        LL_Menu = view.findViewById(R.id.LL_Menu);
        imgAppIcon1 = view.findViewById(R.id.imgAppIcon1);
        imgAppIcon2 = view.findViewById(R.id.imgAppIcon2);
        imgAppIcon3 = view.findViewById(R.id.imgAppIcon3);
        imgAppIcon4 = view.findViewById(R.id.imgAppIcon4);

        txtAppName1 = view.findViewById(R.id.txtAppName1);
        txtAppName2 = view.findViewById(R.id.txtAppName2);
        txtAppName3 = view.findViewById(R.id.txtAppName3);
        txtAppName4 = view.findViewById(R.id.txtAppName4);
        card_ad1 = view.findViewById(R.id.card_ad1);
        card_ad2 = view.findViewById(R.id.card_ad2);
        card_ad3 = view.findViewById(R.id.card_ad3);
        card_ad4 = view.findViewById(R.id.card_ad4);

        imgDBack.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d7/dialog/1.webp"));
        // Runs only after the LL_* containers and yes/no images are found above, since it sets
        // their layout params.
        SetLayouts();

        imgNo.setImageResource(R.drawable.d7_dialog_button);
        imgYes.setImageResource(R.drawable.d7_dialog_button);
        cancel.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d7/dialog/2.webp"));
        // The four icons are fixed asset images; only the names and click targets follow the
        // shuffled list.
        imgAppIcon1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d7/dialog/37.webp"));
        imgAppIcon2.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d7/dialog/38.webp"));
        imgAppIcon3.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d7/dialog/39.webp"));
        imgAppIcon4.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d7/dialog/40.webp"));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden dismiss, so the host overlay is hidden and the
                // out-animation runs when enabled.
                dismiss();
            }
        });


        // With fewer than four database apps, the list is replaced by what getAssestImageArray
        // returns when asked for 4, e.g. a database returning 2 apps leads to that call.
        if (allHotAppDataBens.size() < 4) {
            allHotAppDataBens = CommonArray.getAssestImageArray(4, allHotAppDataBens);
        }
        // The shared CommonArray list wins when it holds more than four entries; otherwise the
        // local list is used. The assignment aliases the chosen list rather than copying it, so
        // the shuffle below reorders that list in place.
        if (CommonArray.allHotAppDataBens.size() > 4) {
            allHotAppDataBens1 = new ArrayList<>();
            allHotAppDataBens1 = CommonArray.allHotAppDataBens;

        } else {
            allHotAppDataBens1 = new ArrayList<>();
            allHotAppDataBens1 = allHotAppDataBens;

        }
        Collections.shuffle(allHotAppDataBens1);
        // get(0) to get(3) need at least four entries in the chosen list or an
        // IndexOutOfBoundsException is thrown.
        txtAppName1.setText(allHotAppDataBens1.get(0).getAppName());
        txtAppName2.setText(allHotAppDataBens1.get(1).getAppName());
        txtAppName3.setText(allHotAppDataBens1.get(2).getAppName());
        txtAppName4.setText(allHotAppDataBens1.get(3).getAppName());

        card_ad1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the app's id and package to UpdateViews, then hands the package to
                // CommonArray.getApp. The list is read at click time, but it is not reshuffled
                // after binding, so the entry matches the name on the card.
                new CommonArray.UpdateViews(allHotAppDataBens1.get(0).getAId(),
                        allHotAppDataBens1.get(0).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, allHotAppDataBens1.get(0).getPackageName());
            }
        });
        card_ad2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonArray.UpdateViews(allHotAppDataBens1.get(1).getAId(),
                        allHotAppDataBens1.get(1).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, allHotAppDataBens1.get(1).getPackageName());
            }
        });
        card_ad3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonArray.UpdateViews(allHotAppDataBens1.get(2).getAId(),
                        allHotAppDataBens1.get(2).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, allHotAppDataBens1.get(2).getPackageName());
            }
        });
        card_ad4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonArray.UpdateViews(allHotAppDataBens1.get(3).getAId(),
                        allHotAppDataBens1.get(3).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, allHotAppDataBens1.get(3).getPackageName());
            }
        });
    }

    /**
     * Picks a size set from the display density: >=4, 3 to <4, 2 to <3, 1.5 to <2, 1 to <1.5. A
     * density below 1 matches no branch, and the XML sizes stay. All values are integer
     * percentages of width, multiplied before dividing so the result is truncated once.
     */
    private void SetLayouts() {
        double density = mContext.getResources().getDisplayMetrics().density;
        if (density >= 4)
        {
            Log.e("D ", "xxxhdpi");
            // In this branch LL_Cancel also gets a width of 32% of the screen, e.g. 1080 * 32 /
            // 100 = 345 px.
            LinearLayout.LayoutParams lparams_cancel = new LinearLayout.LayoutParams(width * 32 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);// 32
            LL_Cancel.setLayoutParams(lparams_cancel);
            LL_Cancel.setX(width * 30 / 100); //30

            // The vertical offset is taken from the width, not the height: a 1080 px wide screen
            // gives 1080 * 35 / 100 = 378 px.
            LL_Menu.setY(width * 35 / 100); //35

            LinearLayout.LayoutParams lparamsButtons = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LL_Buttons.setLayoutParams(lparamsButtons);

            // Yes/no buttons here are 32% by 10% of the width, e.g. 345 x 108 px at 1080 px;
            // adjustViewBounds keeps the image's aspect ratio inside that box.
            FrameLayout.LayoutParams lparamsYes = new FrameLayout.LayoutParams(width * 32 / 100, width * 10 / 100);
            imgYes.setLayoutParams(lparamsYes);
            imgYes.setAdjustViewBounds(true);

            FrameLayout.LayoutParams lparamsNo = new FrameLayout.LayoutParams(width * 32 / 100, width * 10 / 100);
            imgNo.setLayoutParams(lparamsNo);
            imgNo.setAdjustViewBounds(true);
        }
        else if (density >= 3 && density < 4)
        {
            Log.e("D ", "xxhdpi");
            LinearLayout.LayoutParams lparams_cancel = new LinearLayout.LayoutParams(width * 32 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);// 32
            LL_Cancel.setX(width * 30 / 100); //30

            LL_Menu.setY(width * 35 / 100); //35

            LinearLayout.LayoutParams lparamsButtons = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LL_Buttons.setLayoutParams(lparamsButtons);

            FrameLayout.LayoutParams lparamsYes = new FrameLayout.LayoutParams(width * 32 / 100, width * 10 / 100);
            imgYes.setLayoutParams(lparamsYes);
            imgYes.setAdjustViewBounds(true);

            FrameLayout.LayoutParams lparamsNo = new FrameLayout.LayoutParams(width * 32 / 100, width * 10 / 100);
            imgNo.setLayoutParams(lparamsNo);
            imgNo.setAdjustViewBounds(true);
        }
        else if (density >= 2)
        {
            Log.e("D ", "xhdpi");
            LinearLayout.LayoutParams lparams_cancel = new LinearLayout.LayoutParams(width * 32 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);// 32
            LL_Cancel.setX(width * 30 / 100); //30

            LinearLayout.LayoutParams lparamsButtons = new LinearLayout.LayoutParams(width * 80 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
            LL_Buttons.setLayoutParams(lparamsButtons);
            LL_Menu.setY(width * 35 / 100); //35

            FrameLayout.LayoutParams lparamsYes = new FrameLayout.LayoutParams(width * 30 / 100, width * 10 / 100);
            imgYes.setLayoutParams(lparamsYes);
            imgYes.setAdjustViewBounds(true);

            FrameLayout.LayoutParams lparamsNo = new FrameLayout.LayoutParams(width * 30 / 100, width * 10 / 100);
            imgNo.setLayoutParams(lparamsNo);
            imgNo.setAdjustViewBounds(true);
        }
        else if (density >= 1.5 && density < 2)
        {
            Log.e("D ", "hdpi");
            LinearLayout.LayoutParams lparams_cancel = new LinearLayout.LayoutParams(width * 32 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);// 32
            LL_Cancel.setX(width * 30 / 100);   //30
            LinearLayout.LayoutParams lparamsButtons = new LinearLayout.LayoutParams(width * 80 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
            LL_Buttons.setLayoutParams(lparamsButtons);
            LL_Menu.setY(width * 35 / 100); //35

            FrameLayout.LayoutParams lparamsYes = new FrameLayout.LayoutParams(width * 30 / 100, width * 10 / 100);
            imgYes.setLayoutParams(lparamsYes);
            imgYes.setAdjustViewBounds(true);

            FrameLayout.LayoutParams lparamsNo = new FrameLayout.LayoutParams(width * 30 / 100, width * 10 / 100);
            imgNo.setLayoutParams(lparamsNo);
            imgNo.setAdjustViewBounds(true);
        }
        else if (density >= 1 && density < 1.5)
        {
            Log.e("D ", "mdpi");
            LinearLayout.LayoutParams lparams_cancel = new LinearLayout.LayoutParams(width * 32 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);// 32
            LL_Cancel.setX(width * 30 / 100);   //30
            LinearLayout.LayoutParams lparamsButtons = new LinearLayout.LayoutParams(width * 80 / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
            LL_Buttons.setLayoutParams(lparamsButtons);
            LL_Menu.setY(width * 35 / 100); //35

            FrameLayout.LayoutParams lparamsYes = new FrameLayout.LayoutParams(width * 30 / 100, width * 10 / 100);
            imgYes.setLayoutParams(lparamsYes);
            imgYes.setAdjustViewBounds(true);

            FrameLayout.LayoutParams lparamsNo = new FrameLayout.LayoutParams(width * 30 / 100, width * 10 / 100);
            imgNo.setLayoutParams(lparamsNo);
            imgNo.setAdjustViewBounds(true);
        }
    }

    private void resizeDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Takes 95% of the screen width and truncates it by the int cast, e.g. 1080 * 0.95 = 1026
        // px.
        params.width = (int) (LibDisplayUtil.getScreenSize(getContext()).x * 0.95);
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        // Hides the activity's RL_Dialog overlay. Any exception, such as that view not existing
        // yet, is printed and ignored so the dialog still closes.
        try {
            SeventhDesignActivity.RL_Dialog.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // mIsShowAnim is false unless setAnimationEnable(true) was called, so the default is an
        // immediate close.
        dismissWithAnimation(mIsShowAnim);
    }

    private OnPositiveListener mOnPositiveListener;
    private OnNegativeListener mOnNegativeListener;

    private View mDialogView;
    /**
     * Shared by onStart and dismiss, so a single flag controls both the entry and the exit
     * animation.
     */
    private boolean mIsShowAnim;
    private AnimationSet mAnimIn, mAnimOut;

    private void startWithAnimation(boolean isShowAnim) {
        if (isShowAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * When animated, the window is not closed here. The out-animation's end listener closes it
     * later through callDismiss.
     */
    private void dismissWithAnimation(boolean isShowAnim) {
        if (isShowAnim) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    public SeventhDesignDialog setAnimationEnable(boolean enable) {

        mIsShowAnim = enable;

        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate when the dialog is shown, so mDialogView is already set.
        startWithAnimation(mIsShowAnim);
    }

    /**
     * setAnimationListener replaces any earlier listener, so calling this from initView,
     * initListener and setAnimationOut leaves exactly one.
     */
    private void initAnimListener() {

        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the close until after the current animation callback returns, so
                // the window is not removed in the middle of the animation's frame.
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
     * Calls Dialog.dismiss directly. Calling this class's dismiss would start mAnimOut again and
     * loop without ever closing.
     */
    private void callDismiss() {

        super.dismiss();
    }

    /**
     * No listener is needed on the in-animation, so the new set is simply stored. It takes effect
     * at the next onStart.
     */
    public SeventhDesignDialog setAnimationIn(AnimationSet animIn) {
        mAnimIn = animIn;

        return this;
    }

    public SeventhDesignDialog setAnimationOut(AnimationSet animOut) {

        mAnimOut = animOut;

        // The new out-animation has no listener yet; without this call an animated dismiss would
        // play but never close the window.
        initAnimListener();

        return this;
    }

    /**
     * Receives the dialog so the caller can dismiss it; tapping imgYes does not close the dialog
     * by itself.
     */
    public interface OnPositiveListener {
        void onClick(SeventhDesignDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(SeventhDesignDialog dialog);
    }


    private void initListener() {
        imgYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping the button does nothing.
                if (mOnPositiveListener != null) mOnPositiveListener.onClick(SeventhDesignDialog.this);
            }
        });

        imgNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNegativeListener != null) {
                    mOnNegativeListener.onClick(SeventhDesignDialog.this);
                }
            }
        });

        initAnimListener();
    }

    /**
     * The text is not shown anywhere; only the listener is stored.
     */
    public SeventhDesignDialog setPositiveListener(CharSequence text,
                                                   OnPositiveListener onPositiveListener) {

        return setPositiveListener(onPositiveListener);
    }

    public SeventhDesignDialog setPositiveListener(int textId,
                                                   OnPositiveListener onPositiveListener) {

        // Resolves the string resource, which throws if the id is not found, then forwards to the
        // overload that ignores it.
        return setPositiveListener(getContext().getString(textId), onPositiveListener);
    }

    public SeventhDesignDialog setPositiveListener(OnPositiveListener onPositiveListener) {

        mOnPositiveListener = onPositiveListener;

        return this;
    }

    public SeventhDesignDialog setNegativeListener(CharSequence text,
                                                   OnNegativeListener onNegativeListener) {

        return setNegativeListener(onNegativeListener);
    }

    public SeventhDesignDialog setNegativeListener(int textId,
                                                   OnNegativeListener onNegativeListener) {

        // Same pattern as the positive setter: the resolved label is discarded and only the
        // listener is kept.
        return setNegativeListener(getContext().getString(textId), onNegativeListener);
    }

    public SeventhDesignDialog setNegativeListener(OnNegativeListener onNegativeListener) {

        mOnNegativeListener = onNegativeListener;

        return this;
    }

}
