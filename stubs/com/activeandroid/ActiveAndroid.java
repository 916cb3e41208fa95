/*
 * Stand-in for the ActiveAndroid library, which no registry reached here serves: a small working
 * replacement over Android's own SQLite, with only the members this project calls.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

/**
 * Opens the database and creates a table for each registered model.
 */
public final class ActiveAndroid {
    private static final String DATABASE_NAME = "Application.db";

    private static Context sApplication;
    private static SQLiteDatabase sDatabase;

    private ActiveAndroid() {
    }

    /**
     * Opens the database with the context's default configuration, unless it is already open for
     * this application.
     */
    public static void initialize(Context context) {
        initialize(new Configuration.Builder(context).create());
    }

    /**
     * Opens the database and creates the models' tables. A second call for the same application is
     * ignored; a new application gets a database of its own.
     */
    public static synchronized void initialize(Configuration configuration) {
        Context application = configuration.getContext().getApplicationContext();
        // Another application reopens the database here; the library ignores any initialize after
        // the first.
        if (application == sApplication) {
            return;
        }
        if (sDatabase != null) {
            sDatabase.close();
        }
        sApplication = application;
        sDatabase = application.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        for (Class<? extends Model> type : configuration.getModelClasses()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                    .append(Model.getTableName(type)).append("\" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : Model.getColumnFields(type)) {
                // All TEXT; the library types columns by field.
                sql.append(", \"").append(Model.getColumnName(field)).append("\" TEXT");
            }
            sDatabase.execSQL(sql.append(')').toString());
        }
    }

    /**
     * Returns the open database.
     */
    public static SQLiteDatabase getDatabase() {
        if (sDatabase == null) {
            throw new IllegalStateException("ActiveAndroid.initialize was not called");
        }
        return sDatabase;
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }
}
