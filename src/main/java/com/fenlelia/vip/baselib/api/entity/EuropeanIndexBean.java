/*
 * Holds a name and two TextSpec lists filled from varargs; each list is created on first use and
 * then cleared and refilled in place, so a reference obtained earlier from getList1 or getList2
 * sees later replacements.
 */
package com.fenlelia.vip.baselib.api.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.widget.TextSpec;

public class EuropeanIndexBean {
    private String name;
    private List<TextSpec> list1;
    private List<TextSpec> list2;

    public List<TextSpec> getList1() {
        return list1;
    }

    public List<TextSpec> getList2() {
        return list2;
    }

    public String getName() {
        return name;
    }

    public void setList1(TextSpec... list1) {
        // A null or empty call leaves the current list untouched, so setList1() with no arguments
        // does not clear it; otherwise the old items are cleared before the new ones are added.
        if (list1 != null && list1.length != 0) {
            if (this.list1 == null) {
                this.list1 = new ArrayList<>();
            } else {
                this.list1.clear();
            }
            this.list1.addAll(Arrays.asList(list1));
        }
    }

    public void setList2(TextSpec... list2) {
        // Same rule as setList1, written as an early return.
        if (list2 == null || list2.length == 0) {
            return;
        }
        if (this.list2 == null) {
            this.list2 = new ArrayList<>();
        } else {
            this.list2.clear();
        }
        this.list2.addAll(Arrays.asList(list2));
    }

    public void setName(String name) {
        this.name = name;
    }
}
