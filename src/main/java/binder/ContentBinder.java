package binder;

import android.widget.TextView;

import com.fenlelia.vip.R;

import capture.store.CaptureLoader;
import capture.ui.adapter.CaptureContentAdapter;

/** A captured request row: its record name; a click loads the record into the content list. */
public class ContentBinder extends ItemBinder<Object> {
    private final CaptureContentAdapter contentAdapter;
    private TextView nameView;

    public ContentBinder(CaptureContentAdapter contentAdapter) {
        this.contentAdapter = contentAdapter;
    }

    /** A row of the session list that is not a session. */
    public static class Item {
    }

    /** A record file of a session directory. */
    public static class FileItem extends Item {
        public final String name;
        public final String parent;

        public FileItem(String name, String parent) {
            this.name = name;
            this.parent = parent;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.capture_file_item;
    }

    @Override
    public void init() {
        nameView = itemView.findViewById(R.id.capture_file_name);
    }

    @Override
    public void bind(Object item, int position) {
        FileItem file = (FileItem) item;
        nameView.setText(file.name);
        itemView.setOnClickListener(v -> CaptureLoader.loadContent(v.getContext(), file.parent, file.name,
                contentAdapter::setData));
    }
}
