/*
 * Shows an exit dialog that offers three promoted apps, a pair of yes/no buttons and a close icon,
 * with optional in and out animations. The one-argument constructor loads hot-app records from the
 * database and reads the screen width, and onCreate builds the views from them. initView fills
 * three cards from a shuffled list and lays them out by screen width. Each card click records a
 * view through CommonArray and opens that app. Closing hides a view in NinthDesignActivity, then
 * either dismisses at once or plays the out-animation and dismisses when it ends.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_9;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.jallevio.moreapp.utils.CommonArray;

import java.util.ArrayList;
import java.util.Collections;

public class NinthDesignDialog extends Dialog {

    private OnPositiveListener mOnPositiveListener;
    private OnNegativeListener mOnNegativeListener;
    /**
     * Defaults to false; read by onStart for the in-animation and by dismiss for the
     * out-animation.
     */
    private boolean mIsShowAnim;
    /**
     * The window's content view, assigned in initView; both animations run on it.
     */
    private View mDialogView;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;

    public Context mContext;
    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Records loaded from the database in the one-argument constructor.
     */
    ArrayList<AllHotAppDataBens> allHotAppDataBens;
    /**
     * The list the three cards are drawn from; it refers to the same list object it was assigned
     * from, not to a copy.
     */
    ArrayList<AllHotAppDataBens> allHotAppDataBens1;


    ImageView imgDBack,cancel;
    TextView txtAppDesc1, txtAppDesc2, txtAppDesc3, txtAppName1, txtAppName2, txtAppName3;
    FrameLayout imgNo, imgYes;
    ImageView imgAppIcon1, imgAppIcon2, imgAppIcon3;
    LinearLayout card_ad1;
    LinearLayout card_ad2;
    LinearLayout card_ad3;
    LinearLayout LL_Buttons,LL_Text,LL_Menu;
    Display display;
    /**
     * Full display size in pixels; SetLayouts sizes and places views as percentages of width.
     */
    int width,height;

    /**
     * Requires an Activity context, since the cast to Activity throws otherwise. Only this
     * constructor loads the app list and the width that initView and SetLayouts read.
     */
    public NinthDesignDialog(Context context) {
        this(context, 0);
        mContext = context;
        allHotAppDataBens = new ArrayList<>();
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotApps());
        display = ((Activity)mContext).getWindowManager().getDefaultDisplay();
         width = display.getWidth();
         height = display.getHeight();
    }

    /**
     * Always applies R.style.exit_dialog_theme, whatever themeResId is passed.
     */
    public NinthDesignDialog(Context context, int themeResId) {
        super(context, R.style.exit_dialog_theme);
        mContext = context;
        init();
    }

    /**
     * Loads the default animation sets; setAnimationIn and setAnimationOut can replace them later.
     */
    private void init(){
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView(){
        // The window must have content before resizeDialog changes its attributes and before the
        // content view is looked up for animating.
        View rootView = View.inflate(getContext(), R.layout.ninth_design_dialog, null);
        setContentView(rootView);
        resizeDialog();
        initAnimListener();

        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Passes the list with the target count 3 to CommonArray.getAssestImageArray and uses its
        // result, so the cards below can read entries 0 to 2.
        if (allHotAppDataBens.size() < 3) {
            allHotAppDataBens = CommonArray.getAssestImageArray(3, allHotAppDataBens);
        }
        // Uses the shared CommonArray list only when it holds more than three entries. For
        // example, five shared entries means the cards come from it, while three or fewer means
        // the database list is used.
        if (CommonArray.allHotAppDataBens.size() > 3) {
            allHotAppDataBens1 = new ArrayList<>();
            allHotAppDataBens1 = CommonArray.allHotAppDataBens;
        } else {
            allHotAppDataBens1 = new ArrayList<>();
            allHotAppDataBens1 = allHotAppDataBens;
        }
        imgDBack = rootView.findViewById(R.id.imgDBack);
        cancel = rootView.findViewById(R.id.cancel);
        imgYes = rootView.findViewById(R.id.imgYes);
        imgNo = rootView.findViewById(R.id.imgNo);
        LL_Buttons =  rootView.findViewById(R.id.LL_Buttons);
        LL_Text =  rootView.findViewById(R.id.LL_Text);
        LL_Menu =  rootView.findViewById(R.id.LL_Menu);
        txtAppDesc1 = rootView.findViewById(R.id.txtAppDesc1);
        txtAppDesc2 = rootView.findViewById(R.id.txtAppDesc2);
        txtAppDesc3 = rootView.findViewById(R.id.txtAppDesc3);
        txtAppName1 = rootView.findViewById(R.id.txtAppName1);
        txtAppName2 = rootView.findViewById(R.id.txtAppName2);
        txtAppName3 = rootView.findViewById(R.id.txtAppName3);
        imgAppIcon1 = rootView.findViewById(R.id.imgAppIcon1);
        imgAppIcon2 = rootView.findViewById(R.id.imgAppIcon2);
        imgAppIcon3 = rootView.findViewById(R.id.imgAppIcon3);
        card_ad1 = rootView.findViewById(R.id.card_ad1);
        card_ad2 = rootView.findViewById(R.id.card_ad2);
        card_ad3 = rootView.findViewById(R.id.card_ad3);

        txtAppDesc1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtAppDesc2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtAppDesc3.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        // A marquee TextView scrolls only while selected, so each description is selected to make
        // it move.
        txtAppDesc1.setSelected(true);
        txtAppDesc2.setSelected(true);
        txtAppDesc3.setSelected(true);

        // The background, close icon and three card icons are fixed asset images; the icons don't
        // change with the shuffled app entries.
        imgDBack.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d9/dialogs/1.webp"));
        SetLayouts();
        cancel.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d9/dialogs/2.webp"));
        imgAppIcon1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d9/icons/1.webp"));
        imgAppIcon2.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d9/icons/2.webp"));
        imgAppIcon3.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d9/icons/3.webp"));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Shuffles in place, so when the shared CommonArray list was chosen, that shared list
        // itself is reordered. Each later open shows a different three entries.
        Collections.shuffle(allHotAppDataBens1);
        txtAppName1.setText(allHotAppDataBens1.get(0).getAppName());
        txtAppDesc1.setText(allHotAppDataBens1.get(0).getShortDiscription());

        txtAppName2.setText(allHotAppDataBens1.get(1).getAppName());
        txtAppDesc2.setText(allHotAppDataBens1.get(1).getShortDiscription());

        txtAppName3.setText(allHotAppDataBens1.get(2).getAppName());
        txtAppDesc3.setText(allHotAppDataBens1.get(2).getShortDiscription());

        // Each card reads its entry by index at click time. It matches the text shown as long as
        // the list isn't reordered after this point. The view is recorded before the app is
        // opened.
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
     * Every density branch applies the same geometry, and a density below 1.0 matches no branch
     * and keeps the XML layout. With width 1080 and integer division, the close icon is 86x86 at x
     * 918, y 43. The buttons row is 648 wide at y 378, the text block 972 wide at y 162, and the
     * menu sits at y 918.
     */
    private void SetLayouts()
    {
        double scale = mContext.getResources().getDisplayMetrics().density;

        if (scale >= 4.0) {
            Log.e("D ", "xxxhdpi");

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((8 * width)/100,(8 * width)/100);
            cancel.setLayoutParams(params);
            cancel.setY((4 * width)/100);cancel.setX((85 * width)/100);
            // Padding is in raw pixels, not scaled by density.
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((60 * width)/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(params1);
            LL_Buttons.setY((35*width)/100);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((90 * width)/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Text.setLayoutParams(params2);
            LL_Text.setY((15*width)/100);

            LL_Menu.setY((85*width)/100);

        } else if (scale >= 3.0 && scale<4.0) {
            Log.e("D ", "xxhdpi");

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((8 * width)/100,(8 * width)/100);
            cancel.setLayoutParams(params);
            cancel.setY((4 * width)/100);cancel.setX((85 * width)/100);
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((60 * width)/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(params1);
            LL_Buttons.setY((35*width)/100);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((90 * width)/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Text.setLayoutParams(params2);
            LL_Text.setY((15*width)/100);

            LL_Menu.setY((85*width)/100);

        } else if (scale >= 2.0) {
            Log.e("D ", "xhdpi");

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((8 * width)/100,(8 * width)/100);
            cancel.setLayoutParams(params);
            cancel.setY((4 * width)/100);cancel.setX((85 * width)/100);
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((60 * width)/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(params1);
            LL_Buttons.setY((35*width)/100);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((90 * width)/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Text.setLayoutParams(params2);
            LL_Text.setY((15*width)/100);

            LL_Menu.setY((85*width)/100);

        } else if (scale >= 1.5 && scale < 2.0) {
            Log.e("D ", "hdpi");

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((8 * width)/100,(8 * width)/100);
            cancel.setLayoutParams(params);
            cancel.setY((4 * width)/100);cancel.setX((85 * width)/100);
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((60 * width)/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(params1);
            LL_Buttons.setY((35*width)/100);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((90 * width)/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Text.setLayoutParams(params2);
            LL_Text.setY((15*width)/100);

            LL_Menu.setY((85*width)/100);

        } else if (scale >= 1.0 && scale < 1.5) {
            Log.e("D ", "mdpi");

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((8 * width)/100,(8 * width)/100);
            cancel.setLayoutParams(params);
            cancel.setY((4 * width)/100);cancel.setX((85 * width)/100);
            cancel.setPadding(10,10,10,10);

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams((60 * width)/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Buttons.setLayoutParams(params1);
            LL_Buttons.setY((35*width)/100);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((90 * width)/100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LL_Text.setLayoutParams(params2);
            LL_Text.setY((15*width)/100);

            LL_Menu.setY((85*width)/100);
        }
    }

    /**
     * Sets the dialog window to 95% of the screen width, truncated by the int cast. For example,
     * 1080 becomes 1026.
     */
    private void resizeDialog(){
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (LibDisplayUtil.getScreenSize(getContext()).x * 0.95);
        getWindow().setAttributes(params);
    }


    @Override
    public void dismiss() {
        // Any exception here, such as a null static view, is printed and ignored so that the
        // dialog still closes.
        try {
            NinthDesignActivity.RL_Dialog.setVisibility(View.GONE);
        } catch (Exception c){
            c.printStackTrace();
        }
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean useAnim){
        if(useAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * With animation on, Dialog.dismiss is delayed until the out-animation ends; without it, the
     * window closes at once.
     */
    private void dismissWithAnimation(boolean isAnim){
        if(isAnim){
            mDialogView.startAnimation(mAnimOut);
        }else{
            super.dismiss();
        }
    }

    /**
     * Returns this so the setters can be chained; it needs to be set before show for the
     * in-animation to run.
     */
    public NinthDesignDialog setAnimationEnable(boolean enable) {
        this.mIsShowAnim = enable;
        return this;
    }

    @Override
    protected void onStart() {
        // mDialogView is set in onCreate, which runs before onStart, so the animation has a
        // target. The in-animation replays each time the dialog starts.
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    /**
     * setAnimationListener replaces any earlier listener, so calling this more than once leaves a
     * single listener on the out-animation.
     */
    private void initAnimListener(){
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting runs the dismissal on the view's message queue after the animation
                // callback has returned, rather than inside it.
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
     * Calls Dialog.dismiss directly. Calling this.dismiss would hide the host view and start the
     * out-animation again. Inside the anonymous Runnable, super would refer to Runnable rather
     * than the dialog.
     */
    private void callDismiss(){
        super.dismiss();
    }

    public NinthDesignDialog setAnimationIn(AnimationSet animIn){
        mAnimIn = animIn;
        return this;
    }

    public NinthDesignDialog setAnimationOut(AnimationSet animOut){
        mAnimOut = animOut;
        // The listener belongs to the animation object, so a new out-set needs it attached again
        // or the dialog would never close after animating.
        initAnimListener();
        return this;
    }

    /**
     * Clicking yes or no only forwards to the listener and does not dismiss the dialog itself; a
     * null listener makes the click do nothing.
     */
    private void initListener() {
        imgYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnPositiveListener != null){
                    mOnPositiveListener.onClick(NinthDesignDialog.this);
                }
            }
        });

        imgNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnNegativeListener != null){
                    mOnNegativeListener.onClick(NinthDesignDialog.this);
                }
            }
        });
        initAnimListener();
    }

    /**
     * The text argument is not used; only the listener is stored.
     */
    public NinthDesignDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        return setPositiveListener(listener);
    }

    /**
     * Resolves the string resource, which the CharSequence overload then drops.
     */
    public NinthDesignDialog setPositiveListener(int textId, OnPositiveListener listener){
        return setPositiveListener(getContext().getString(textId), listener);
    }

    public NinthDesignDialog setPositiveListener(OnPositiveListener listener){
        this.mOnPositiveListener = listener;
        return this;
    }

    /**
     * The text argument is not used; only the listener is stored.
     */
    public NinthDesignDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        return setNegativeListener(listener);
    }

    public NinthDesignDialog setNegativeListener(int textId, OnNegativeListener listener){
        return setNegativeListener(getContext().getString(textId), listener);
    }

    public NinthDesignDialog setNegativeListener(OnNegativeListener listener){
        this.mOnNegativeListener = listener;
        return this;
    }

    /**
     * Receives the dialog so the handler can dismiss it or read its state.
     */
    public interface OnPositiveListener {
        void onClick(NinthDesignDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(NinthDesignDialog dialog);
    }
}
