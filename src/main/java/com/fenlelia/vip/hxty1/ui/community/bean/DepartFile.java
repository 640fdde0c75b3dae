/*
 * Pairs a file with its part number for an upload made in parts.
 */
package com.fenlelia.vip.hxty1.ui.community.bean;

import java.io.Serializable;

/**
 * One part of a file uploaded in parts.
 */
public class DepartFile implements Serializable {
    private java.io.File file;
    /**
     * Stored as given: nothing checks that the number is positive, in range or unique among the
     * parts of one upload.
     */
    private int partNumber;

    public DepartFile(java.io.File file, int partNumber) {
        this.file = file;
        this.partNumber = partNumber;
    }

    public java.io.File getFile() {
        return file;
    }

    public void setFile(java.io.File file) {
        this.file = file;
    }

    public int getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

}
