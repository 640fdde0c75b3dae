/*
 * Shows app-wide notices: a centered check-in toast, a task-completion toast and a member level-up
 * dialog. The toasts inflate custom layouts with the application context from AppContextHolder, so
 * they need no Activity. The dialog is built on ActivityStack's top Activity, and its close and
 * member-center buttons are wired after it is shown. A holder class supplies the single instance,
 * which also carries the toggle that alternates task toast heights.
 */
package app.floatview;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.common.Router;

import com.fenlelia.vip.baselib.utils.ActivityStack;
import com.fenlelia.vip.common.im.ImMessageMeta;
import com.fenlelia.vip.dialog.AlertDialog;

import app.util.DisplayUtils;

import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;
import app.common2.AppContextHolder;

public class NoticeHelper {

    /** 两条任务提示交替显示在不同高度 */
    private boolean offsetToggled = false;

    private NoticeHelper() {}

    public static NoticeHelper getInstance() {
        return SingletonHolder.instance;
    }

    public void showCheckinToast() {
        Application application = AppContextHolder.INSTANCE.getApplication();
        Toast toast = new Toast(application);

        LayoutInflater inflater = (LayoutInflater) application.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(LayoutRes2.layout_checkin_toast, null);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    public void showTaskCompleteToast(String name, String reward) {
        Application application = AppContextHolder.INSTANCE.getApplication();
        Toast toast = new Toast(application);

        LayoutInflater inflater = (LayoutInflater) application.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(LayoutRes2.layout_task_complete_toast, null);

        TextView tvName = view.findViewById(IdRes2.task_name);
        TextView tvReward = view.findViewById(IdRes2.task_reward);

        tvName.setText(String.format("完成%s任务", name));
        // The reward is prefixed with a space and a plus sign, so reward "5" shows as " +5".
        tvReward.setText(String.format(" +%s", reward));

        // Heights alternate across calls. The first toast sits 60dp from the top and sets the
        // toggle, the next sits at 20dp and clears it, and the third is back at 60dp.
        int gravity = Gravity.TOP;
        int yOffsetDp;
        if (offsetToggled) {
            yOffsetDp = 20;
            offsetToggled = false;
        } else {
            yOffsetDp = 60;
            offsetToggled = true;
        }
        toast.setGravity(gravity, 0, DisplayUtils.dpToPx(yOffsetDp));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    public void showLevelUpDialog(ImMessageMeta meta) {
        // Both text lines are built from meta.getLevel(), and the body also includes
        // meta.getCode() as the starting level.
        AlertDialog dialog = new AlertDialog.Builder(ActivityStack.getTopActivity(), StyleRes.style_dialog_member_level)
                .setContentView(LayoutRes2.dialog_member_level_up)
                .setText(IdRes2.level_up_title, "会员等级上升至Lv" + meta.getLevel())
                .setText(IdRes2.level_up_content, "恭喜您，你的会员等级由Lv" + meta.getCode() + "升至Lv" + meta.getLevel() + "\n可以享受更多会员权益啦!")
                .setCancelable(false)
                .setAnimations(StyleRes.dialog_from_bottom_anim)
                .fullWidth()
                .show();
        // Listeners are attached to the dialog returned by show(), and each lambda captures that
        // instance so it can dismiss it.
        dialog.setOnClickListener(IdRes2.level_up_close, view -> onCloseClick(dialog, view));
        dialog.setOnClickListener(IdRes2.level_up_member_center, view -> onMemberCenterClick(dialog, view));

        ImageView display = (ImageView) dialog.getView(IdRes2.level_up_badge);
        // Picks the badge by level band. Level 0 has its own image, 1 to 3 share one and 4 to 6
        // share another. Any other value, including negatives and 7 or more, gets the max badge.
        switch (meta.getLevel()) {
            case 1:
            case 2:
            case 3:
                display.setImageResource(DrawableIds.ic_member_level_1_3);
                break;
            case 4:
            case 5:
            case 6:
                display.setImageResource(DrawableIds.ic_member_level_4_6);
                break;
            case 0:
                display.setImageResource(DrawableIds.ic_member_level_0);
                break;
            default:
                display.setImageResource(DrawableIds.ic_member_level_max);
                break;

        }
    }

    private static void dismissDialog(AlertDialog dialog) {
        // Checks isShowing first, so a dialog that is already closed is not dismissed again.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static void onCloseClick(AlertDialog dialog, View view) {
        dismissDialog(dialog);
    }

    private static void onMemberCenterClick(AlertDialog dialog, View view) {
        Router.navigateToPath(ActivityStack.getTopActivity(), "/USER/MyMemberActivity");
        dismissDialog(dialog);
    }

    /**
     * Holder idiom: the class, and with it the instance, is initialized on first access from
     * getInstance. JVM class initialization ensures only one instance even across threads.
     */
    private static class SingletonHolder {

        private static final NoticeHelper instance = new NoticeHelper();
    }
}
