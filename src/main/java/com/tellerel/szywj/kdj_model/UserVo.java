package com.tellerel.szywj.kdj_model;

import java.io.Serializable;

/**
 * One user as the backend sends it. Serializable, so screens can hand it to each other in an
 * Intent. sex is 1 for male and 2 for female; vip 0 means not paid, and vipEndTime is then unset.
 */
public class UserVo implements Serializable {
    private long userId;
    private String nick;
    private String face;
    private String city;
    private int cityCode;
    private int proCode;
    private int age;
    private Byte sex;
    private String sign;
    /**
     * Comma-separated hobby labels, e.g. "游戏,读书".
     */
    private String hobby;
    private String imId;
    private int vip;
    private Long vipEndTime;

    public long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getFace() {
        return face;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setProCode(int proCode) {
        this.proCode = proCode;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Byte getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getImId() {
        return imId;
    }

    public int getVip() {
        return vip;
    }

    public Long getVipEndTime() {
        return vipEndTime;
    }
}
