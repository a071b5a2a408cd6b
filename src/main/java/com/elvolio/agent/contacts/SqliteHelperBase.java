package com.elvolio.agent.contacts;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a named database at version 3, the newest that ContactDatabase.onUpgrade handles.
 */
public abstract class SqliteHelperBase extends SQLiteOpenHelper {
    private static final int VERSION = 3;

    public SqliteHelperBase(Context context, String dbName) {
        super(context, dbName, null, VERSION);
    }
}
