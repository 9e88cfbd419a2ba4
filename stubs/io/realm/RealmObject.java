// Stands in for the io.realm library (Realm Java), whose native code loads only on Android.
package io.realm;

/** Base class of the stored entities; the stored objects are the entity instances themselves. */
public abstract class RealmObject {
}
