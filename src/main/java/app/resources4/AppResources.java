/*
 * Keeps one static ResourceTable reference and returns it from getTable.
 */
package app.resources4;

public class AppResources {

    private static ResourceTable table;

    public static ResourceTable getTable() {
        return table;
    }

}
