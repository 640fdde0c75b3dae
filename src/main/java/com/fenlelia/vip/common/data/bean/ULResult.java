/*
 * Holds the result of an image upload as an integer code and the image URL. It is either built
 * empty and filled by setters or given both values at once.
 */
package com.fenlelia.vip.common.data.bean;

/**
 * 代理存储上传图片返回实体
 */
public class ULResult {

    private int code;
    private String imgUrl;

    /**
     * Leaves code at 0 and imgUrl null.
     */
    public ULResult() {
    }

    public ULResult(int code, String imgUrl) {
        this.code = code;
        this.imgUrl = imgUrl;
    }

    public int getCode() {
        return code;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        return "ULResult{" +
                "code=" + code +
                ", imgUrl='" + imgUrl + '\'' +
                '}';
    }
}
