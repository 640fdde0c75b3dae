/*
 * Shows a flat list of title and content pairs, each with a copy control that puts the content on
 * the clipboard. setData replaces the whole list and clear empties it. Both refresh every row
 * through notifyDataSetChanged, and setData also shows a toast.
 */
package capture.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import res.Id;
import res.Layout;

import text.Messages;

import java.util.ArrayList;
import java.util.List;

public class CaptureContentAdapter extends RecyclerView.Adapter<CaptureContentAdapter.ContentViewHolder> {
    /**
     * Own list, filled by copying in setData, so later changes to the caller's list are not seen.
     */
    private List<ContentItem> items = new ArrayList<>();
    /**
     * Used only for the toast shown by setData.
     */
    private Context context;

    public CaptureContentAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        final ContentItem item = items.get(position);
        holder.titleView.setText(item.title);
        holder.contentView.setText(item.content);
        // A new listener is set on every bind, so a click copies the item now bound to this
        // holder, not one from an earlier bind of a recycled holder.
        holder.copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = holder.copyView.getContext();
                ClipboardManager clipboard =
                        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(Messages.clipLabel, item.content);
                // The toast appears only when a clipboard service was found and the copy happened.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, Messages.copied, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(Layout.captureContentItem, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * data must not be null, since addAll would throw on it.
     */
    public void setData(List<ContentItem> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
        Toast.makeText(context, Messages.dataLoaded, Toast.LENGTH_SHORT).show();
    }

    /**
     * Looks up its three views once at creation, so binding does not search the layout again.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView contentView;
        TextView copyView;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(Id.title);
            contentView = itemView.findViewById(Id.content);
            copyView = itemView.findViewById(Id.copy);
        }
    }

    /**
     * Plain title and content pair; the adapter reads the fields directly.
     */
    public static class ContentItem {
        String title;
        String content;

        public ContentItem(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }
}
