/*
 * Lets an object report its ExpandState through getStatus and change it through setStatus.
 */
package richtext;

public interface StatusHolder {
    ExpandState getStatus();
    void setStatus(ExpandState status);
}
