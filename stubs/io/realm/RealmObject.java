package io.realm;

/**
 * Stand-in for the Realm library: base class of the objects Realm stores.
 */
public abstract class RealmObject {
}
