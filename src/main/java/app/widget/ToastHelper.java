/*
 * Shows a short, centred toast with a custom view and bold text, and cancels the previous toast
 * first so only the latest is kept.
 */
package app.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class ToastHelper {

	public void showToast(Context context, String msg){
		if(toast!=null) {
			toast.cancel();
			toast.setView(null);
		}
		// The toast is built on the application context, and its empty text is replaced by the
		// custom view set below.
		toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
		View toastView = LayoutInflater.from(context).inflate(LayoutRes2.mc4, null);
		TextView tv = (TextView) toastView.findViewById(IdRes2.v4);
		tv.getPaint().setFakeBoldText(true);
		tv.setText(msg);
		toast.setView(toastView);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	Toast toast;
}
