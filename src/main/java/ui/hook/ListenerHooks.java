/*
 * Installs touch-feedback wrappers on existing views through reflection: hookCheckedListener
 * replaces CompoundButton's private mOnCheckedChangeListener field, and hookClickListener replaces
 * the mOnClickListener held in the View's ListenerInfo object. Each hook returns early when the
 * field already holds its wrapper, so calling it twice does not stack vibrations. Any reflection
 * failure is caught and logged, leaving the view unchanged.
 */
package ui.hook;

import android.view.View;
import android.widget.CompoundButton;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.log.Logger;

public class ListenerHooks {

    public static void hookCheckedListener(CompoundButton v) {
        try {
            Class<?> mCompoundButtonClass = Class.forName("android.widget.CompoundButton");
            Field mOnCheckedChangeListenerField = mCompoundButtonClass.getDeclaredField("mOnCheckedChangeListener");
            mOnCheckedChangeListenerField.setAccessible(true);
            // The field may be null when no listener was set; the wrapper is still installed and
            // then only vibrates.
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (CompoundButton.OnCheckedChangeListener) mOnCheckedChangeListenerField.get(v);

            if (onCheckedChangeListener instanceof CheckedListenerWrapper) {
                return;
            }
            mOnCheckedChangeListenerField.set(v, new CheckedListenerWrapper(onCheckedChangeListener));
        } catch (Exception e) {
            Logger.error(" 反射错误  " + e.toString());
        }
    }

    public static void hookClickListener(View v) {
        try {
            Class<?> mViewClass = View.class;

            // 获取ListenerInfo对象
            Method getListenerInfoMethod = mViewClass.getDeclaredMethod("getListenerInfo");
            getListenerInfoMethod.setAccessible(true);
            Object listenerInfoObj = getListenerInfoMethod.invoke(v);

            // 获取原OnClickListener监听器
            Class<?> mListenerInfoClass = Class.forName("android.view.View$ListenerInfo");
            Field mOnClickListenerField = mListenerInfoClass.getDeclaredField("mOnClickListener");
            mOnClickListenerField.setAccessible(true);
            // Only the listener present now is wrapped; a later setOnClickListener call overwrites
            // this field and drops the wrapper, so hook after the view's own listener is
            // installed.
            View.OnClickListener originJustOnClickLisnter = (View.OnClickListener) mOnClickListenerField.get(listenerInfoObj);

            if (originJustOnClickLisnter instanceof ClickListenerWrapper) {
                return;
            }
            mOnClickListenerField.set(listenerInfoObj, new ClickListenerWrapper(originJustOnClickLisnter));
        } catch (Exception e) {
            Logger.error(" 反射错误  " + e.toString());
        }
    }
}
