/*
 * Typed view holder whose only constructor hands a null view to BaseViewHolder.
 */
package com.chad.library.adapternew.base.viewholder;

import androidx.databinding.ViewDataBinding;

public class BaseDataBindingHolder <BD extends ViewDataBinding> extends BaseViewHolder {

  protected BaseDataBindingHolder() {
    super(null);
  }
}
