package multiitem;

/** A list item that names its row type (a multi-type adapter's item); the same as n2.c_2 under the name its callers use. */
public interface MultiItem extends n2.c_2 {
}
