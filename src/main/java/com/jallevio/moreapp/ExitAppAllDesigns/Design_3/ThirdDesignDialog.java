/*
 * Builds an exit dialog, 95% of the screen wide, that promotes one randomly chosen app with its
 * name, a scrolling description and an install button, plus yes, no and cancel controls. If
 * CommonArray.allHotAppDataBens holds more than three records, the app is picked from that list;
 * otherwise it is picked from the database hot-app list loaded in the constructor. The chosen list
 * is shuffled and its first record is shown. Yes and no forward to the listeners set through the
 * chained setters, and cancel calls the overridden dismiss. The optional animations work as
 * follows: onStart zooms in, and dismiss fades out before the window really closes.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_3;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.jallevio.moreapp.Beans.AllHotAppDataBens;
import com.jallevio.moreapp.Dialog.LibAnimationLoader;
import com.jallevio.moreapp.Dialog.LibDisplayUtil;
import com.jallevio.moreapp.R;
import com.jallevio.moreapp.adapter.OurAppDatabaseAdapter;
import com.jallevio.moreapp.utils.CommonArray;

import java.util.ArrayList;
import java.util.Collections;

public class ThirdDesignDialog extends Dialog {

    public Context mContext;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    private boolean mIsShowAnim;
    private View mDialogView;

    private OnPositiveListener mOnPositiveListener;
    private OnNegativeListener mOnNegativeListener;

    TextView cancel, txtYes, txtNo, txtInstall, txtAppName, txtAppDesc;
    ArrayList<AllHotAppDataBens> allHotAppDataBens, allHotAppDataBens1;

    public ThirdDesignDialog(Context context) {
        super(context, R.style.exit_dialog_theme);
        mContext = context;
        allHotAppDataBens = new ArrayList<AllHotAppDataBens>();
        // Loaded in every case, but used only when the static list has three or fewer records. If
        // the chosen list is empty, get(0) in initView throws.
        allHotAppDataBens.addAll(new OurAppDatabaseAdapter(mContext).getAllDataWithHotApps());
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    private void initView() {
        final View v = View.inflate(getContext(), R.layout.third_design_dialog, null);
        setContentView(v);
        // Resizing comes after setContentView, so the new width applies to the window that now
        // holds the layout.
        resizeDialog();
        mDialogView = this.getWindow().getDecorView()
                .findViewById(android.R.id.content);

        cancel = v.findViewById(R.id.cancel);
        txtYes = v.findViewById(R.id.txtYes);
        txtNo = v.findViewById(R.id.txtNo);
        txtInstall = v.findViewById(R.id.txtInstall);
        txtAppName = v.findViewById(R.id.txtAppName);
        txtAppDesc = v.findViewById(R.id.txtAppDesc);

        // A marquee scrolls only while the view is selected, so setSelected(true) starts the
        // scrolling.
        txtAppDesc.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtAppDesc.setSelected(true);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through the overridden dismiss, so the RL_Dialog hiding and the
                // fade-out both apply here too.
                dismiss();
            }
        });

        // The test is strictly greater than 3: a static list of 3 falls back to the database list,
        // and a list of 4 is used as is.
        if (CommonArray.allHotAppDataBens.size() > 3) {
            allHotAppDataBens1 = CommonArray.allHotAppDataBens;
        } else {
            allHotAppDataBens1 = allHotAppDataBens;
        }
        // The shuffle reorders the chosen list in place. When that list is the static one in
        // CommonArray, its order changes for every other reader too.
        Collections.shuffle(allHotAppDataBens1);

        // After the shuffle, index 0 is a random record, and it supplies both the name and the
        // description.
        txtAppName.setText(allHotAppDataBens1.get(0).getAppName());
        txtAppDesc.setText(allHotAppDataBens1.get(0).getShortDiscription());

        txtInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is read again at tap time, not from a saved record; this runs
                // UpdateViews with that record's id and package name, then getApp with the package
                // name.
                new CommonArray.UpdateViews(allHotAppDataBens1.get(0).getAId(),
                        allHotAppDataBens1.get(0).getPackageName(),
                        mContext).execute();
                CommonArray.getApp(mContext, allHotAppDataBens1.get(0).getPackageName());
            }
        });
    }

    private void resizeDialog() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // For example, a 720 px wide screen gives 720 × 0.95 = 684 px.
        lp.width = (int) (LibDisplayUtil.getScreenSize(getContext()).x * .95);
        this.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        try {
            // The field is static on another class; if it is null or not yet set, the exception is
            // printed and dismissal continues.
            ThirdDesignActivity.RL_Dialog.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With animation on, the window closes only when mAnimOut ends, through the listener
        // attached in initListener.
        if (mIsShowAnim) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            callDismiss();
        }
    }

    /**
     * Returns this for chaining. Call it before show, because the flag is read in onStart and in
     * dismiss.
     */
    public ThirdDesignDialog setAnimationEnable(final boolean mIsShowAnim) {
        this.mIsShowAnim = mIsShowAnim;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mIsShowAnim) {
            // onStart follows onCreate, so mDialogView is already set when the animation starts.
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * This calls Dialog.dismiss directly; going through the override would restart the fade-out in
     * a loop.
     */
    private void callDismiss() {
        super.dismiss();
    }

    private void initListener() {
        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored and the dialog stays open.
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onClick(ThirdDesignDialog.this);
                }
            }
        });
        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNegativeListener != null) {
                    mOnNegativeListener.onClick(ThirdDesignDialog.this);
                }
            }
        });

        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // The close is posted to a later main-thread turn, after the animation callback
                // returns.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        callDismiss();
                    }
                });
            }
        });
    }

    public ThirdDesignDialog setPositiveListener(OnPositiveListener l) {
        mOnPositiveListener = l;
        return this;
    }

    public ThirdDesignDialog setNegativeListener(OnNegativeListener l) {
        mOnNegativeListener = l;
        return this;
    }

    /**
     * Both callbacks receive this dialog, so the caller can close it.
     */
    public interface OnPositiveListener {
        public abstract void onClick(ThirdDesignDialog v);
    }

    public interface OnNegativeListener {
        public abstract void onClick(ThirdDesignDialog v);
    }
}
