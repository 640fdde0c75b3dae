// Stand-in for BRVAH 3.x entity.MultiItemEntity (minified x2.a_2): an item that names its row type.
package x2;

public interface a_2 {
    int getItemType();
}
