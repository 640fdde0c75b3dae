/*
 * Runs a countdown that pops up an attention dialog once and reports each show or hide through
 * AttentionCallback.onResult. The constructor builds the dialog and watches the fragment manager
 * for its detachment. startCountdown starts a TickTimer of 310000 ms with 10000 ms ticks: the
 * dialog shows on the tick that reports exactly 300000 ms left, or else when the timer finishes.
 * setState and cancelCountdown (via the dismissed flag) can suppress it. setCallback must be
 * called before the timer fires or the dialog detaches, since onResult is invoked without a null
 * check.
 */
package com.fenlelia.vip.common.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.fenlelia.vip.common.dialog.AttentionLiveDialog;
import timer.TickTimer;

public class AttentionLiveManager {

  private Context context;
  private AttentionCallback callback;
  private FragmentManager fragmentManager;
  private AttentionLiveDialog dialog;
  /**
   * Set by cancelCountdown; onTick stops showing the dialog, and onFinish skips only when it is
   * also already showing.
   */
  private boolean dismissed = false;
  /**
   * A value of 100 suppresses the tick-triggered dialog; onFinish ignores it.
   */
  private int state = 0;

  public AttentionLiveManager(Context context, FragmentManager fragmentManager,
      LifecycleOwner lifecycleOwner) {
    this.context = context;
    this.fragmentManager = fragmentManager;
    createDialog();
  }

  public void addAttentionListener(View.OnClickListener listener) {
    if (dialog == null) return;
    dialog.addOnAttentionListener(listener);
  }

  public void setState(int cmdId) {
    state = cmdId;
  }

  public void cancelCountdown() {
    dismissed = true;
    countdownTimer.cancel();
  }

  public interface AttentionCallback {

    void onResult(boolean show);
  }

  public void createDialog() {
    dialog = new AttentionLiveDialog();
    if (dialog.getDialog() != null) {
      dialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
          callback.onResult(false);
        }
      });
    }
    // Registered non-recursively (false), so only fragments attached directly to this manager are
    // reported; detaching this dialog reports onResult(false).
    fragmentManager.registerFragmentLifecycleCallbacks(
        new FragmentManager.FragmentLifecycleCallbacks() {
          @Override
          public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
            if (f == dialog) {
              callback.onResult(false);
            }
          }
        }, false);
  }

  public void destroy() {
    cancelCountdown();
    dismissDialog();
    // destroy must be the last call, because countdownTimer is null afterwards and start/cancel
    // would dereference it.
    countdownTimer = null;
  }

  public void dismissDialog() {
    // A dialog that is not visible is left alone, so repeated calls are no-ops.
    if (dialog == null || !dialog.isVisible()) return;
    dialog.dismissAllowingStateLoss();
  }

  public void updateDialogText(String text, String imgUrl, String attentionContent) {
    if (dialog == null) return;
    dialog.setData(text, imgUrl, attentionContent);
  }

  public void setCallback(AttentionCallback callback) {
    this.callback = callback;
  }

  public void startCountdown() {
    // No countdown runs for users without session info.
    if (UserSession.getUserInfo() == null) return;
    countdownTimer.start();
  }

  /**
   * Total 5*60*1000 + 10*1000 = 310000 ms with 10000 ms ticks, so the 300000 ms tick comes about
   * one interval after start. This field is initialised with the instance, before the constructor
   * body runs.
   */
  private TickTimer countdownTimer = new TickTimer(5 * 60 * 1000 + 10 * 1000, 10 * 1000) {

    @Override
    protected void onFinish() {
      if (dismissed && dialog.isDialogShowing()) {
        return;
      }
      dialog.showDialog(fragmentManager);
      callback.onResult(true);
    }

    @Override
    protected void onTick(long l) {
      if (dismissed) return;
      // Exact equality: the dialog shows only if TickTimer reports precisely 300000, not a nearby
      // value.
      if (l == 5 * 60 * 1000 && !dialog.isDialogShowing() && state != 100) {
        dialog.showDialog(fragmentManager);
        callback.onResult(true);
      }
    }
  };
}
