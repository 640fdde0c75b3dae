package app.config3;

import java.io.Serializable;

/**
 * One skin of the skin list (-support/v2/skin/info): its name, download url, type and order.
 */
public class SkinInfo implements Serializable {
    public int id;
    public String showName;
    public String skinName;
    public String skinUrl;
    public String skinType;
    public int sortOrder;
    public boolean open;
    public boolean defaultSkin;
    public boolean previewed;
}
