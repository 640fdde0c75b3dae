package entity;

import n2.c_2;

/** A row of a multi-type list: it names the row type its adapter shows it with. */
public interface MultiItem extends c_2 {
}
