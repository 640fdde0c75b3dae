package adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A row of a multi-type list: it names the row type its adapter shows it with. */
public interface ListItem extends MultiItemEntity {
}
