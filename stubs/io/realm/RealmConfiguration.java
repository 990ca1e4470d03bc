// Stands in for Realm's io.realm.RealmConfiguration: the name picks the in-memory store; version,
// migration and key are kept (the store has no file to migrate or encrypt).
package io.realm;

public class RealmConfiguration {
    final String name;
    final long schemaVersion;
    final RealmMigration migration;
    final byte[] encryptionKey;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
        encryptionKey = builder.encryptionKey;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private byte[] encryptionKey;

        /**
         * Realm's no-argument Builder throws IllegalStateException unless Realm.init(context) ran
         * first; this stub's Builder needs nothing.
         */
        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            if (key == null) {
                throw new IllegalArgumentException("A non-null key must be provided");
            }
            if (key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes. Yours was: " + key.length);
            }
            encryptionKey = key.clone();
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
