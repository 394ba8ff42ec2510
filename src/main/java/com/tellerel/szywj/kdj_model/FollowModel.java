/*
 * Realm record of one follow relation from userId to toUserId with a boolean state. Nothing here
 * stops several records for the same pair.
 */
package com.tellerel.szywj.kdj_model;

import io.realm.RealmObject;

public class FollowModel extends RealmObject {
    private long userId;
    private long toUserId;
    /**
     * A new object starts at false until setFollow is called.
     */
    private boolean follow;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
