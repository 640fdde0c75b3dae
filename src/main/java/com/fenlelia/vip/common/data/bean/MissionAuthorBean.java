/*
 * Holds one author's mission entry: a name, a list of text lines, engagement counters, a goal
 * total, an author flag and a group number, all set and read through plain accessors. getValue is
 * the only derived result, and it picks the largest of four of the counters.
 */
package com.fenlelia.vip.common.data.bean;

import java.util.List;

/**
 * 任务内容
 */
public class MissionAuthorBean {
    private String          name;
    private List<String>    content;        //文本内容
    private int             likeCount;      //点赞
    private int             commendCount;   //评论数
    private int             shareCount;     //分享数
    private int             readPlayCount;  //阅读数
    private int             totalNumberOfGoals;    //总进球数
    /**
     * Boxed Boolean, so it is null until setAuthor is called; unboxing getAuthor() into a boolean
     * before then would throw.
     */
    private Boolean         isAuthor;       //是否为作者
    private int             groupType;      //组别


    public Boolean getAuthor() {
        return isAuthor;
    }

    public int getCommendCount() {
        return commendCount;
    }

    public List<String> getContent() {
        return content;
    }

    public int getGroupType() {
        return groupType;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getName() {
        return name;
    }

    public int getReadPlayCount() {
        return readPlayCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getTotalNumberOfGoals() {
        return totalNumberOfGoals;
    }

    /**
     * Returns the largest of readPlayCount, commendCount, likeCount and shareCount;
     * totalNumberOfGoals and groupType are not considered. Example: reads 120, comments 30, likes
     * 450, shares 9 gives 450. With all four at their default of 0 it returns 0.
     */
    public int getValue(){
        int[] numbers = new int[]{readPlayCount,commendCount,likeCount,shareCount};
        int result = readPlayCount;
        for (int t : numbers){
            if (t > result){
                result = t;
            }
        }
        return result;
    }

    public void setAuthor(Boolean author) {
        isAuthor = author;
    }

    public void setCommendCount(int commendCount) {
        this.commendCount = commendCount;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReadPlayCount(int readPlayCount) {
        this.readPlayCount = readPlayCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setTotalNumberOfGoals(int totalNumberOfGoals) {
        this.totalNumberOfGoals = totalNumberOfGoals;
    }
}
