// Stands in for the io.realm library (Realm Java), whose native code loads only on Android.
package io.realm;

import java.util.ArrayList;

/** A to-many link field of an entity; stored as a list of links to other stored objects. */
public class RealmList<E> extends ArrayList<E> {
}
