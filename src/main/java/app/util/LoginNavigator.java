/*
 * Opens the login page and posts task-integral events on the event bus. StringRes2 also holds
 * label strings read from app resources.
 */
package app.util;

import android.app.Activity;

import com.fenlelia.vip.baselib.entity.TaskIntegralEvent;
import com.fenlelia.vip.baselib.utils.ActivityStack;
import com.fenlelia.vip.common.baseapp.BaseApplication;
import com.jeremyliao.liveeventbus.LiveEventBus;

import com.alibaba.android.arouter.launcher.ARouter;
import app.res.R;

/**
 * 登录跳转工具类
 */
public class LoginNavigator {
    /**
     * 跳转到登录页
     */
    public static void navigateToLogin(Activity activity) {
        // Request code 3000 returns the login result to the calling activity's onActivityResult.
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(activity, 3000);
    }

    /** Why the login page is asked for. */
    public enum Reason { RELOGIN }

    /** The task events that postTaskIntegralEvent sends. */
    public interface TaskEvent {
        String UNREGISTER_ACCOUNT = "UNREGISTER_ACCOUNT";
    }

    /** Opens the login page from the screen on top, for the given reason. */
    public static void postEvent(Reason reason) {
        // The reason is not read. With no activity on the stack, nothing opens.
        Activity top = ActivityStack.getTopActivity();
        if (top != null) {
            navigateToLogin(top);
        }
    }

    /**
     * 发送任务积分事件
     */
    public static void postTaskIntegralEvent(String eventType) {
        // Observers of the "KEY_TASK_INTEGRAL_EVENT" key with type TaskIntegralEvent receive this
        // event.
        LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class)
                .post(new TaskIntegralEvent(eventType));
    }

    /**
     * 字符串资源常量
     */
    public interface StringRes2 {
        /**
         * Interface fields are static final and are read once, when StringRes2 is first used. The
         * application context must be ready by then, and a later language change is not reflected.
         */
        String label1 = BaseApplication.getAppContext().getResources().getString(R.string.label1);
        String label2 = BaseApplication.getAppContext().getResources().getString(R.string.label2);
        String label3 = BaseApplication.getAppContext().getResources().getString(R.string.label3);
        String label4 = BaseApplication.getAppContext().getResources().getString(R.string.label4);
        String label5 = BaseApplication.getAppContext().getResources().getString(R.string.label5);
        String label6 = BaseApplication.getAppContext().getResources().getString(R.string.label6);
        // The main page tabs that toMainPage names, in tab order.
        String TAB_FIRST = label1;
        String TAB_SECOND = label2;
        String TAB_THIRD = label3;
        String TAB_YOU_LIAO = label4;
        String TAB_FIFTH = label5;
    }
}
