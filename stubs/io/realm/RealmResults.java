package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the Realm library: the objects a query found, the stored objects themselves.
 */
public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> objects) {
        super(objects);
    }
}
