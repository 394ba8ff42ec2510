/*
 * Serializable data holder for one circle post: author user id, text, resource type, an optional
 * level with its description, like and comment counts each paired with a display string, a display
 * time string and a raw creation time. Setters store values unchecked. Each count and its display
 * string are separate fields, so nothing keeps them in agreement. The same holds for timeStr and
 * createTime.
 */
package com.tellerel.szywj.kdj_model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing the
 * fields can stop older serialized copies from being read.
 */
public class CircleVo implements Serializable {
    private long id;
    private long userId;
    private String content;
    private int resourceType;
    /**
     * Unlike the other numbers this is a boxed Integer, so it can be null, and unboxing a null
     * result of getCircleLevel into an int throws NullPointerException.
     */
    private Integer circleLevel;
    private String circleLevelDesc;
    /**
     * Setting likes does not update likesStr, and the reverse is also true.
     */
    private long likes;
    private String likesStr;
    private long comments;
    private String commentsStr;
    /**
     * Independent of createTime, and neither setter derives one from the other.
     */
    private String timeStr;
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public Integer getCircleLevel() {
        return circleLevel;
    }

    public void setCircleLevel(Integer circleLevel) {
        this.circleLevel = circleLevel;
    }

    public String getCircleLevelDesc() {
        return circleLevelDesc;
    }

    public void setCircleLevelDesc(String circleLevelDesc) {
        this.circleLevelDesc = circleLevelDesc;
    }

    public long getLikes() {
        return likes;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public String getLikesStr() {
        return likesStr;
    }

    public void setLikesStr(String likesStr) {
        this.likesStr = likesStr;
    }

    public long getComments() {
        return comments;
    }

    public void setComments(long comments) {
        this.comments = comments;
    }

    public String getCommentsStr() {
        return commentsStr;
    }

    public void setCommentsStr(String commentsStr) {
        this.commentsStr = commentsStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
