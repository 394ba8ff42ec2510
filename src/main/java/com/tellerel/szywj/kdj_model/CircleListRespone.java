/*
 * Serializable bundle for one circle entry, made of its UserVo, CircleVo and TopicVo plus a list
 * of CircleResourceVo. Serializing it writes every referenced object, so each must be serializable
 * or Java serialization fails.
 */
package com.tellerel.szywj.kdj_model;

import java.io.Serializable;
import java.util.List;

public class CircleListRespone implements Serializable{
    /**
     * These three fields have package access, so classes in this package can set them without
     * going through the setters.
     */
    UserVo userVo;
    CircleVo circleVo;
    TopicVo topicVo;
    private List<CircleResourceVo> circleResourceVos;

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }

    public CircleVo getCircleVo() {
        return circleVo;
    }

    public void setCircleVo(CircleVo circleVo) {
        this.circleVo = circleVo;
    }

    public TopicVo getTopicVo() {
        return topicVo;
    }

    public void setTopicVo(TopicVo topicVo) {
        this.topicVo = topicVo;
    }

    public List<CircleResourceVo> getCircleResourceVos() {
        return circleResourceVos;
    }

    public void setCircleResourceVos(List<CircleResourceVo> circleResourceVos) {
        this.circleResourceVos = circleResourceVos;
    }
}
