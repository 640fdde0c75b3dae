/*
 * Static helpers keyed by an ItemViewProvider and an item position; as written, bindView does
 * nothing and findView returns null.
 */
package ui.view;

import android.view.View;

import androidx.annotation.NonNull;

public final class ViewHelper {

  public static void bindView(ItemViewProvider adapterI, @NonNull View intent, int position, View header) {
  }

  public static View findView(ItemViewProvider adapterI, int position) {
    return null;
  }
}
