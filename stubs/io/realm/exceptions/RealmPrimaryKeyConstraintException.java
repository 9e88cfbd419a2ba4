// Stands in for the io.realm library (Realm Java), whose native code loads only on Android.
package io.realm.exceptions;

/** Thrown by Realm.createObject when an object of that class already has the primary key value. */
public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
