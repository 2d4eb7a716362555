/*
 * Shows an exit dialog that promotes one app. On creation it inflates a layout, sizes the window
 * to 95% of the screen width, and places its images at pixel positions computed from the display
 * width. The promoted entry is the first item of CommonArray's shared list when that list has
 * entries, or else of the hot-app rows read from the database in the one-argument constructor.
 * Tapping the text block reports and opens that app, the cancel image dismisses, and the two
 * button images forward to listeners set through chained setters. Optional in and out animations
 * run on the content view; when they are enabled, the real dismissal waits until the out animation
 * ends.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_10;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.Dialog.LibAnimationLoader;
import com.jallevio.moreapp.Dialog.LibDisplayUtil;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;

import java.util.ArrayList;

public class TenthDesignDialog extends Dialog {

    /**
     * Content view of the window, looked up in initView; both animations run on it, so it must be
     * set before onStart.
     */
    private View mDialogView;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * Read at each show (onStart) and at each dismiss; it defaults to false, so setAnimationEnable
     * must be called before show for either animation to run.
     */
    private boolean mIsShowAnim;
    private OnPositiveListener mOnPositiveListener;
    private OnNegativeListener mOnNegativeListener;
    public Context mContext;
    ImageView imgDBack, imgYes, imgNo, cancel;
    LinearLayout LL_Text;
    TextView txtShortDesc, txtAppName;
    Display display;
    /**
     * Rows loaded from the database by the one-argument constructor; they are shown only when
     * CommonArray's shared list is empty.
     */
    ArrayList<AllHotAppDataBens> allHotAppDataBens;
    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Holds a reference to one of the two lists, so the click handler reads index 0 of whichever
     * list was chosen, at click time.
     */
    ArrayList<AllHotAppDataBens> arrayList;
    /**
     * Screen size in pixels, filled only by the one-argument constructor; with the two-argument
     * constructor both stay 0 and every width-based size in SetLayouts becomes 0.
     */
    int width, height;

    /**
     * Delegating to the two-argument constructor first applies the exit theme and loads the
     * default animations; only then are the database rows and display size read. The context must
     * be an Activity, since it is cast to reach the window manager.
     */
    public TenthDesignDialog(Context context) {
        this(context, 0);
        this.mContext = context;

        allHotAppDataBens = new ArrayList<>();
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        allHotAppDataBens.addAll(databaseAdapter.getAllDataWithHotApps());
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        // getWidth and getHeight give the display size in pixels.
        width = display.getWidth();
        height = display.getHeight();
    }

    public TenthDesignDialog(Context context, int themeResId) {
        super(context, R.style.exit_dialog_theme);
        this.mContext = context;
        init();
    }

    private void init() {
        // Defaults from LibAnimationLoader; setAnimationIn and setAnimationOut can replace them
        // after construction.
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are inflated and looked up before initListener, which attaches click handlers to
        // imgYes and imgNo.
        initView();
        initListener();
    }

    private void initView() {
        View v = View.inflate(getContext(), R.layout.tenth_design_dialog, null);
        setContentView(v);
        // Only the window width is changed, after setContentView; the height keeps whatever the
        // window attributes already had.
        resizeDialog();
        initAnimListener();
        // Prefers the list already held in CommonArray and falls back to the database rows. Either
        // list must hold at least one entry, since index 0 is read below.
        if (CommonArray.allHotAppDataBens.size() != 0) {
            arrayList = new ArrayList<>();
            arrayList = CommonArray.allHotAppDataBens;
        } else {
            arrayList = new ArrayList<>();
            arrayList = allHotAppDataBens;
        }
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        imgDBack = v.findViewById(R.id.imgDBack);
        cancel = v.findViewById(R.id.cancel);
        imgYes = v.findViewById(R.id.imgYes);
        imgNo = v.findViewById(R.id.imgNo);
        txtShortDesc = v.findViewById(R.id.txtShortDesc);
        txtAppName = v.findViewById(R.id.txtAppName);

        LL_Text = v.findViewById(R.id.LL_Text);

        txtShortDesc.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee only scrolls while the TextView is selected, so this keeps long descriptions
        // moving.
        txtShortDesc.setSelected(true);

        // Must run after the findViewById calls above, because it replaces the layout params of
        // these views.
        SetLayouts();

        // Images are decoded from the app's assets folder, not from resources.
        imgDBack.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d10/dialog/1.webp"));
        imgYes.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d10/dialog/2.webp"));
        imgNo.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d10/dialog/3.webp"));
        cancel.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d10/dialog/4.webp"));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden dismiss, so the activity's RL_Dialog is hidden and
                // the out animation plays when enabled.
                dismiss();
            }
        });

        // Shows the first entry's name and short description; the text block's click handler below
        // opens the same entry.
        txtAppName.setText(arrayList.get(0).getAppName());
        txtShortDesc.setText(arrayList.get(0).getShortDiscription());

        LL_Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the first entry's id and package name to a CommonArray.UpdateViews task
                // started with execute, then hands the package name to CommonArray.getApp.
                new CommonArray.UpdateViews(arrayList.get(0).getAId(),
                        arrayList.get(0).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, arrayList.get(0).getPackageName());
            }
        });
    }

    private void SetLayouts() {
        // Picks a branch by display density. Every branch uses the same width fractions and
        // differs only in the cancel padding and the side overlap of imgYes and imgNo. Densities
        // below 1.0 match no branch, so the layout's own params stay in place.
        float density = mContext.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            Log.e("D ", "xxxhdpi");
            // Sizes are percentages of the screen width using integer division; for example, width
            // 1080 gives a square cancel of 8640/100 = 86 px placed at x 810, y 43.
            RelativeLayout.LayoutParams RL_LP = new RelativeLayout.LayoutParams((width * 8) / 100, (width * 8) / 100);
            cancel.setLayoutParams(RL_LP);
            cancel.setY((width * 4) / 100);
            cancel.setX((width * 75) / 100);
            cancel.setPadding(12, 12, 12, 12);

            RL_LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RL_LP.leftMargin = (width * 6) / 100;
            RL_LP.rightMargin = (width * 6) / 100;
            imgDBack.setLayoutParams(RL_LP);
            // Background spans the width minus 6% on each side (64 px for 1080), and its height
            // follows the image's aspect ratio.
            imgDBack.setAdjustViewBounds(true);

            RL_LP = new RelativeLayout.LayoutParams((width * 18) / 100, (width * 18) / 100);
            // A negative margin pulls the left image 8 px past the parent's left edge; imgNo does
            // the same on the right through ALIGN_PARENT_RIGHT.
            RL_LP.leftMargin = -8;
            imgYes.setLayoutParams(RL_LP);
            // For width 1080 both button images are 194 px squares at y 114480/100 = 1144, below
            // the background image.
            imgYes.setY((width * 106) / 100);

            RL_LP = new RelativeLayout.LayoutParams((width * 18) / 100, (width * 18) / 100);
            RL_LP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            RL_LP.rightMargin = -8;
            imgNo.setLayoutParams(RL_LP);
            imgNo.setY((width * 106) / 100);

            RL_LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RL_LP.addRule(RelativeLayout.CENTER_HORIZONTAL);
            RL_LP.leftMargin = (width * 12) / 100;
            RL_LP.rightMargin = (width * 12) / 100;
            LL_Text.setLayoutParams(RL_LP);
            // Text block spans the width minus 12% on each side (129 px for 1080) and sits at y
            // 540.
            LL_Text.setY((width * 50) / 100);

        } else if (density >= 3.0 && density < 4.0) {
            Log.e("D ", "xxhdpi");
            RelativeLayout.LayoutParams RL_LP = new RelativeLayout.LayoutParams((width * 8) / 100, (width * 8) / 100);
            cancel.setLayoutParams(RL_LP);
            cancel.setY((width * 4) / 100);
            cancel.setX((width * 75) / 100);
            cancel.setPadding(12, 12, 12, 12);

            RL_LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RL_LP.leftMargin = (width * 6) / 100;
            RL_LP.rightMargin = (width * 6) / 100;
            imgDBack.setLayoutParams(RL_LP);
            imgDBack.setAdjustViewBounds(true);

            RL_LP = new RelativeLayout.LayoutParams((width * 18) / 100, (width * 18) / 100);
            RL_LP.leftMargin = -8;
            imgYes.setLayoutParams(RL_LP);
            imgYes.setY((width * 106) / 100);

            RL_LP = new RelativeLayout.LayoutParams((width * 18) / 100, (width * 18) / 100);
            RL_LP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            RL_LP.rightMargin = -8;
            imgNo.setLayoutParams(RL_LP);
            imgNo.setY((width * 106) / 100);

            RL_LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RL_LP.addRule(RelativeLayout.CENTER_HORIZONTAL);
            RL_LP.leftMargin = (width * 12) / 100;
            RL_LP.rightMargin = (width * 12) / 100;
            LL_Text.setLayoutParams(RL_LP);
            LL_Text.setY((width * 50) / 100);

        } else if (density >= 2.0) {
            Log.e("D ", "xhdpi");
            RelativeLayout.LayoutParams RL_LP = new RelativeLayout.LayoutParams((width * 8) / 100, (width * 8) / 100);
            cancel.setLayoutParams(RL_LP);
            cancel.setY((width * 4) / 100);
            cancel.setX((width * 75) / 100);
            // From this density down, the cancel padding drops to 10 px.
            cancel.setPadding(10, 10, 10, 10);

            RL_LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RL_LP.leftMargin = (width * 6) / 100;
            RL_LP.rightMargin = (width * 6) / 100;
            imgDBack.setLayoutParams(RL_LP);
            imgDBack.setAdjustViewBounds(true);

            RL_LP = new RelativeLayout.LayoutParams((width * 18) / 100, (width * 18) / 100);
            RL_LP.leftMargin = -8;
            imgYes.setLayoutParams(RL_LP);
            imgYes.setY((width * 106) / 100);

            RL_LP = new RelativeLayout.LayoutParams((width * 18) / 100, (width * 18) / 100);
            RL_LP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            RL_LP.rightMargin = -8;
            imgNo.setLayoutParams(RL_LP);
            imgNo.setY((width * 106) / 100);

            RL_LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RL_LP.addRule(RelativeLayout.CENTER_HORIZONTAL);
            RL_LP.leftMargin = (width * 12) / 100;
            RL_LP.rightMargin = (width * 12) / 100;
            LL_Text.setLayoutParams(RL_LP);
            LL_Text.setY((width * 50) / 100);

        } else if (density >= 1.5 && density < 2.0) {
            Log.e("D ", "hdpi");
            RelativeLayout.LayoutParams RL_LP = new RelativeLayout.LayoutParams((width * 8) / 100, (width * 8) / 100);
            cancel.setLayoutParams(RL_LP);
            cancel.setY((width * 4) / 100);
            cancel.setX((width * 75) / 100);
            cancel.setPadding(10, 10, 10, 10);

            RL_LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RL_LP.leftMargin = (width * 6) / 100;
            RL_LP.rightMargin = (width * 6) / 100;
            imgDBack.setLayoutParams(RL_LP);
            imgDBack.setAdjustViewBounds(true);

            RL_LP = new RelativeLayout.LayoutParams((width * 18) / 100, (width * 18) / 100);
            // The overlap shrinks with density: 8 px at 2.0 and above, 5 px here, and 3 px for 1.0
            // up to 1.5.
            RL_LP.leftMargin = -5;
            imgYes.setLayoutParams(RL_LP);
            imgYes.setY((width * 106) / 100);

            RL_LP = new RelativeLayout.LayoutParams((width * 18) / 100, (width * 18) / 100);
            RL_LP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            RL_LP.rightMargin = -5;
            imgNo.setLayoutParams(RL_LP);
            imgNo.setY((width * 106) / 100);

            RL_LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RL_LP.addRule(RelativeLayout.CENTER_HORIZONTAL);
            RL_LP.leftMargin = (width * 12) / 100;
            RL_LP.rightMargin = (width * 12) / 100;
            LL_Text.setLayoutParams(RL_LP);
            LL_Text.setY((width * 50) / 100);

        } else if (density >= 1.0 && density < 1.5) {
            Log.e("D ", "mdpi");
            RelativeLayout.LayoutParams RL_LP = new RelativeLayout.LayoutParams((width * 8) / 100, (width * 8) / 100);
            cancel.setLayoutParams(RL_LP);
            cancel.setY((width * 4) / 100);
            cancel.setX((width * 75) / 100);
            cancel.setPadding(10, 10, 10, 10);

            RL_LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RL_LP.leftMargin = (width * 6) / 100;
            RL_LP.rightMargin = (width * 6) / 100;
            imgDBack.setLayoutParams(RL_LP);
            imgDBack.setAdjustViewBounds(true);

            RL_LP = new RelativeLayout.LayoutParams((width * 18) / 100, (width * 18) / 100);
            RL_LP.leftMargin = -3;
            imgYes.setLayoutParams(RL_LP);
            imgYes.setY((width * 106) / 100);

            RL_LP = new RelativeLayout.LayoutParams((width * 18) / 100, (width * 18) / 100);
            RL_LP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            RL_LP.rightMargin = -3;
            imgNo.setLayoutParams(RL_LP);
            imgNo.setY((width * 106) / 100);

            RL_LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            RL_LP.addRule(RelativeLayout.CENTER_HORIZONTAL);
            RL_LP.leftMargin = (width * 12) / 100;
            RL_LP.rightMargin = (width * 12) / 100;
            LL_Text.setLayoutParams(RL_LP);
            LL_Text.setY((width * 50) / 100);
        }
    }

    private void resizeDialog() {
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // For a screen 1080 px wide this gives (int) 1026.0 = 1026 px.
        p.width = (int) (LibDisplayUtil.getScreenSize(getContext()).x * 0.95); //宽度设置为屏幕的0.95 
        getWindow().setAttributes(p);
    }



    @Override
    public void dismiss() {
        try {
            // Hides the activity's overlay view first; any exception from that is printed and the
            // dismissal still goes ahead.
            TenthDesignActivity.RL_Dialog.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With animation on, the dialog stays open until the out animation's end callback calls
        // callDismiss.
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean isAnim) {
        if (isAnim) {
            // Called from onStart, so the in animation replays each time the dialog is shown.
            mDialogView.startAnimation(mAnimIn);
        }
    }

    private void dismissWithAnimation(boolean isAnim) {
        if (isAnim) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            super.dismiss();
        }
    }

    /**
     * Takes effect at the next onStart and the next dismiss; returns this for chaining.
     */
    public TenthDesignDialog setAnimationEnable(boolean enable) {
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
                //  Do Nothing 
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                //Do Nothing  
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the real dismissal until after the animation callback returns,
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

    private void callDismiss() {
        // Calls Dialog.dismiss directly, because calling this.dismiss would run the override again
        // and restart the out animation.
        super.dismiss();
    }

    public TenthDesignDialog setAnimationIn(AnimationSet animIn) {
        this.mAnimIn = animIn;
        return this;
    }

    public TenthDesignDialog setAnimationOut(AnimationSet animOut) {
        this.mAnimOut = animOut;
        // The listener belongs to the animation object, so a replacement needs it attached;
        // without it the new out animation would end without closing the dialog.
        initAnimListener();
        return this;
    }

    private void initListener() {
        // A click only invokes the listener if one is set; the dialog does not dismiss itself
        // here, so the listener must call dismiss when needed.
        imgYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onClick(TenthDesignDialog.this);
                }
            }
        });
        imgNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNegativeListener != null) {
                    mOnNegativeListener.onClick(TenthDesignDialog.this);
                }
            }
        });
        // Attaches the end listener to whichever mAnimOut is current when the dialog is created.
        initAnimListener();
    }

    public TenthDesignDialog setPositiveListener(CharSequence text, OnPositiveListener l) {
        return setPositiveListener(l);
    }

    public TenthDesignDialog setPositiveListener(int strId, OnPositiveListener l) {
        // The id is resolved with getString, which throws Resources.NotFoundException for an
        // unknown id, and the call then passes down to the listener-only overload.
        return setPositiveListener(getContext().getString(strId), l);
    }

    /**
     * Replaces any earlier listener; passing null makes the button click do nothing.
     */
    public TenthDesignDialog setPositiveListener(OnPositiveListener l) {
        mOnPositiveListener = l;
        return this;
    }

    public TenthDesignDialog setNegativeListener(CharSequence text, OnNegativeListener l) {
        return setNegativeListener(l);
    }

    public TenthDesignDialog setNegativeListener(int strId, OnNegativeListener l) {
        return setNegativeListener(getContext().getString(strId), l);
    }

    /**
     * Replaces any earlier listener; passing null makes the button click do nothing.
     */
    public TenthDesignDialog setNegativeListener(OnNegativeListener l) {
        mOnNegativeListener = l;
        return this;
    }

    /**
     * Receives the dialog itself, so the handler can dismiss it without keeping its own reference.
     */
    public interface OnPositiveListener {
        void onClick(TenthDesignDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(TenthDesignDialog dialog);
    }
}
