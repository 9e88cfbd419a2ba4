// Stands in for the io.realm library (Realm Java), whose native code loads only on Android.
package io.realm;

import java.io.File;

/** Where a Realm file lives and how an unreadable file is treated. */
public class RealmConfiguration {
    final File directory; // null: Context.getFilesDir() of the Context given to Realm.init
    final String name;
    final long schemaVersion; // kept as given; the file stores fields by name, so there is nothing to migrate
    final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        directory = builder.directory;
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private File directory;
        private String name = "default.realm";
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
        }

        /** A file that cannot be read is replaced by an empty Realm instead of failing. */
        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder directory(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder name(String filename) {
            name = filename;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
