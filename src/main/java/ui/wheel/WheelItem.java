/*
 * Supplies the text a wheel picker shows for one item.
 */
package ui.wheel;

public interface WheelItem {

    String getWheelText();

}
