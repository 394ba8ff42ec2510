/*
 * Realm record of one label text owned by userId, with its own id and a pick flag. Setters store
 * values unchecked, and nothing prevents duplicate labels for one user.
 */
package com.tellerel.szywj.kdj_model;

import io.realm.RealmObject;

public class LabelModel extends RealmObject {
    private long id;
    private long userId;
    private String label;
    /**
     * A new object starts unpicked, with false, until setPick is called.
     */
    private boolean pick;

    public boolean isPick() {
        return pick;
    }

    public void setPick(boolean pick) {
        this.pick = pick;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
