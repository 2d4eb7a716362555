/*
 * Builds an exit dialog, 95% of the screen wide, that names one promoted app and offers yes and no
 * buttons. The app name is taken from CommonArray.allHotAppDataBens when that list is non-empty,
 * and otherwise from the database hot-app list loaded in the constructor. Each button only
 * forwards the tap to the listener set through the chained setters. When animation is enabled,
 * onStart plays the zoom-in animation. In that case dismiss plays the fade-out, and the window
 * closes only when that fade-out ends. setAnimationEnable must be called before show, because the
 * flag is read at onStart and at dismiss.
 */
package com.jallevio.moreapp.ExitAppAllDesigns.Design_2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

public class SecondDesignDialog extends Dialog {

    public Context mContext;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    private boolean mIsShowAnim;
    private View mDialogView;

    private OnPositiveListener mOnPositiveListener;
    private OnNegativeListener mOnNegativeListener;

    TextView txtYes, txtNo, txtAppName;
    ArrayList<AllHotAppDataBens> allHotAppDataBens;

    public SecondDesignDialog(Context context) {
        super(context, R.style.exit_dialog_theme);
        mContext = context;
        allHotAppDataBens = new ArrayList<AllHotAppDataBens>();
        // The database is queried even when the static list will be used; this list serves only as
        // the fallback. If both lists are empty, get(0) in initView throws
        // IndexOutOfBoundsException.
        allHotAppDataBens.addAll(new OurAppDatabaseAdapter(mContext).getAllDataWithHotApps());
        // The two animation sets are created once and reused every time the dialog is shown or
        // dismissed.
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
        final View v = View.inflate(getContext(), R.layout.second_design_dialog, null);
        setContentView(v);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // For example, a screen 1080 px wide gives 1080 × 0.95 = 1026 px; the cast truncates any
        // fraction.
        lp.width = (int) (LibDisplayUtil.getScreenSize(getContext()).x * .95);
        this.getWindow().setAttributes(lp);
        // The content container wraps the inflated layout, so the animations move the whole dialog
        // body.
        mDialogView = this.getWindow().getDecorView()
                .findViewById(android.R.id.content);

        txtYes = v.findViewById(R.id.txtYes);
        txtNo = v.findViewById(R.id.txtNo);
        txtAppName = v.findViewById(R.id.txtAppName);

        if (CommonArray.allHotAppDataBens.size() != 0) {
            txtAppName.setText(CommonArray.allHotAppDataBens.get(0).getAppName());
        } else {
            txtAppName.setText(allHotAppDataBens.get(0).getAppName());
        }
    }

    @Override
    public void dismiss() {
        try {
            // The field is static on another class; if it is null or not yet set, the exception is
            // printed and dismissal goes on.
            SecondDesignActivity.RL_Dialog.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The animated path relies on onCreate having run, because onCreate sets mDialogView and
        // attaches the end listener that finally closes the window.
        if (mIsShowAnim) {
            mDialogView.startAnimation(mAnimOut);
        } else {
            callDismiss();
        }
    }

    /**
     * Returns this so the call can be chained with the listener setters.
     */
    public SecondDesignDialog setAnimationEnable(final boolean mIsShowAnim) {
        this.mIsShowAnim = mIsShowAnim;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart follows onCreate, so mDialogView is already set here.
        if (mIsShowAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * This bypasses the overridden dismiss; calling that override from the animation end would
     * start the fade-out again, over and over.
     */
    private void callDismiss() {
        super.dismiss();
    }

    private void initListener() {
        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing, not even closing the dialog.
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onClick(SecondDesignDialog.this);
                }
            }
        });
        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNegativeListener != null) {
                    mOnNegativeListener.onClick(SecondDesignDialog.this);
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
                // Posting runs the dismissal on a later main-thread turn, after the animation
                // callback has returned, instead of removing the window inside it.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        callDismiss();
                    }
                });
            }
        });
    }

    public SecondDesignDialog setPositiveListener(OnPositiveListener l) {
        mOnPositiveListener = l;
        return this;
    }

    public SecondDesignDialog setNegativeListener(OnNegativeListener l) {
        mOnNegativeListener = l;
        return this;
    }

    /**
     * Both callbacks receive the dialog, so the caller can dismiss it or read its state.
     */
    public interface OnPositiveListener {
        public abstract void onClick(SecondDesignDialog v);
    }

    public interface OnNegativeListener {
        public abstract void onClick(SecondDesignDialog v);
    }
}
