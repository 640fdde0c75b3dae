package com.fenlelia.vip.baselib.data;

/** One module of the tab configuration reply (TabConfigRes.beModule); no caller reads its fields yet. */
public class TabConfig {
}
