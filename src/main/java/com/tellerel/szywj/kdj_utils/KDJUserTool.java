package com.tellerel.szywj.kdj_utils;

import com.tellerel.szywj.kdj_model.KDJUser;

import io.realm.Realm;

/**
 * Keeps the master KDJUser (the logged-in account) at hand. The cache belongs to the Realm default
 * instance it was read from, so a new instance (a new Realm.init) reads the user again.
 */
public class KDJUserTool {
    private static KDJUser master;
    private static Realm masterRealm;

    /**
     * The master user, or null while none is stored.
     */
    public static KDJUser getUser() {
        if (master == null || masterRealm != Realm.getDefaultInstance()) {
            updateMaster();
        }
        return master;
    }

    /**
     * Reads the master user from Realm again; call it after the stored users change.
     */
    public static void updateMaster() {
        masterRealm = Realm.getDefaultInstance();
        master = masterRealm.where(KDJUser.class).equalTo("master", true).findFirst();
    }
}
