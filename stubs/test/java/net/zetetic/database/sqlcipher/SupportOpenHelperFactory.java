// Stands in, on the test class path only, for SQLCipher's open-helper factory
// (net.zetetic:sqlcipher-android), whose native library cannot load on the JVM under Robolectric.
// It opens the database with the framework SQLite helper and does not encrypt it.
package net.zetetic.database.sqlcipher;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Drops the password, which SQLCipher's factory keys the database with, and delegates creation
 * unchanged.
 */
public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final FrameworkSQLiteOpenHelperFactory delegate = new FrameworkSQLiteOpenHelperFactory();

    public SupportOpenHelperFactory(byte[] password) {
    }

    @NonNull
    @Override
    public SupportSQLiteOpenHelper create(@NonNull SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
