package adapter;

import n2.c_2;

/** A row of a multi-type list: it names the row type its adapter shows it with. */
public interface ListItem extends c_2 {
}
