/*
 * Login prompt over a live match. Back presses and outside taps do not close it; the close button
 * does. Login clicks go to OnLoginClickListener without dismissing, and the close button dismisses
 * and then calls OnDialogDismissListener. updateLayoutMode reconfigures the window 200 ms later.
 * Full-screen mode centers the window and shows only the close icon. Otherwise the window is 311
 * dp wide, sits 44 dp below the top and shows the login button. In both modes the whole container
 * also acts as a login tap target.
 */
package com.fenlelia.vip.common.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import density.DensityUtils;
import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

import com.fenlelia.vip.common.base.BaseDialogFragment;
import com.fenlelia.vip.common.base.LifecycleHandler;

public class MatchLiveLoginDialog extends BaseDialogFragment {
    private Button loginButton;
    private ImageView closeButton;
    private FrameLayout container;

    private OnLoginClickListener loginListener;
    private OnDialogDismissListener dismissListener2;
    /**
     * Delayed layout updates are posted on this LifecycleHandler built with this fragment.
     */
    private Handler handler = new LifecycleHandler(this);

    private void onLoginClicked(View view) {
        if(loginListener != null){
            loginListener.onLoginClick();
        }
    }

    /**
     * Dismisses first, then notifies the caller.
     */
    private void onCloseClicked(View view) {
        dismiss();
        if(dismissListener2 != null){
            dismissListener2.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.dialog_match_live_login;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void configureDialog() {
        // Does nothing before the dialog exists. The key listener consumes the back key, so
        // together with setCancelable(false) the back key cannot close the dialog.
        if(getDialog() == null) return;
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void initArguments() {
        loginButton = (Button) findView(IdRes2.login_button);
        closeButton = (ImageView) findView(IdRes2.login_close);
        container = (FrameLayout) findView(IdRes2.login_container);
    }

    @Override
    protected void initListeners() {
        loginButton.setOnClickListener(this::onLoginClicked);
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    public void updateLayoutMode(boolean fullScreen){
        // Runs 200 ms after the call. A null closeButton means the views have not been looked up,
        // so only the container step is tried, and that step returns early if the container is
        // also null.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(closeButton != null){
                    closeButton.setVisibility(fullScreen ? View.VISIBLE : View.GONE);
                    loginButton.setVisibility(fullScreen? View.GONE: View.VISIBLE);
                    if(fullScreen){
                        if(getDialog() != null && getDialog().getWindow() != null){
                            getDialog().getWindow().setGravity(Gravity.CENTER);
                        }
                    }else{
                        if(getDialog() != null && getDialog().getWindow() != null){
                            // In the windowed mode the width is 311 dp and the height wraps the
                            // content. y 44 dp with TOP gravity offsets the window from the top
                            // edge.
                            getDialog().getWindow().setLayout(DensityUtils.dpToPx(311F), ViewGroup.LayoutParams.WRAP_CONTENT);
                            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
                            layoutParams.y = DensityUtils.dpToPx(44F);
                            getDialog().getWindow().setAttributes(layoutParams);
                            getDialog().getWindow().setGravity(Gravity.TOP);
                        }
                        container.setBackgroundResource(DrawableIds.login_dialog_background);
                    }
                }
                // Whatever the mode, tapping anywhere in the container counts as a login click.
                if(container == null) return;
                container.setBackgroundResource(DrawableIds.login_dialog_background);
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(loginListener != null){
                            loginListener.onLoginClick();
                        }
                    }
                });
            }
        }, 200L);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public interface OnLoginClickListener {
        void onLoginClick();
    }

    /**
     * Called after the close button has dismissed the dialog.
     */
    public interface OnDialogDismissListener {
        void dismiss();
    }

    public void setOnDialogDismissListener(OnDialogDismissListener l){
        dismissListener2 = l;
    }

    public void setOnLoginClickListener(OnLoginClickListener listener){
        loginListener = listener;
    }
}
