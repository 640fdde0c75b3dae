/*
 * Holds one row whose layout and behavior come from an ItemBinder: the constructor inflates the
 * binder's layout, hands the view to the binder, then calls init.
 */
package capture.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import binder.ItemBinder;

public class BaseAdapterItem extends RecyclerView.ViewHolder {
    protected ItemBinder<Object> binder;

    public BaseAdapterItem(Context context, ViewGroup parent,
                           ItemBinder<Object> binder) {
        super(LayoutInflater.from(context).inflate(binder.layoutId(), parent, false));
        itemView.setClickable(true);
        this.binder = binder;
        // The binder gets its view before init runs.
        binder.bindView(itemView);
        this.binder.init();
    }

    public ItemBinder<Object> getBinder() {
        return binder;
    }
}
