// Stand-in for BRVAH entity.MultiItemEntity (minified n2.c_2): an item that names its row type.
// It extends x2.a_2 so that the same items fit the relocated 3.x adapters too.
package n2;

public interface c_2 extends x2.a_2 {
    int getItemType();
}
