// Stands in for the io.realm library (Realm Java), whose native code loads only on Android.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
