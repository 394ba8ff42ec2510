/*
 * Realm-persisted profile of a user: id, nickname, city, phone, signature, age, a master flag,
 * face, sex and a locally chosen attribute. Accessors store and return values with no checks.
 * KDJMessageFragment reads getId to select the MessageModel rows that belong to this user.
 */
package com.tellerel.szywj.kdj_model;

import io.realm.RealmObject;

public class KDJUser extends RealmObject {
    /**
     * Used by KDJMessageFragment, boxed as a Long, to match MessageModel.userId, and no field is
     * marked as a primary key.
     */
    private long id;
    private String nick;
    private String city;
    private String phone;
    private String sign;
    /**
     * Stays 0 until setAge is called, and no range is enforced.
     */
    private int age;
    private boolean master;
    private String face;
    /**
     * An int code whose meaning is not defined in this class.
     */
    private int sex;
    /**
     * The attribute picked on the edit screen; kept only here, not sent to the server.
     */
    private String attribute;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }
}
