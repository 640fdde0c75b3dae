/*
 * A filter option holding an id, display text, sort order and a display int, all public and all
 * set together by the constructor.
 */
package com.fenlelia.vip.hxty.data;

public class FilterConfig {

    public int id;
    public String name;     //筛选文字
    public int sort;        //排序
    public int display;

    public FilterConfig(int id, String name, int sort, int display) {
        this.id = id;
        this.name = name;
        this.sort = sort;
        this.display = display;
    }
}
