/*
 * Stand-in for ActiveAndroid's From (see ActiveAndroid.java): a select or delete on one model's
 * table, with an optional where clause whose values are bound as parameters.
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> mType;
    private final boolean mDelete;
    private String mWhere;
    private String[] mArgs;

    From(Class<? extends Model> type, boolean delete) {
        mType = type;
        mDelete = delete;
    }

    /**
     * Limits the query to the rows matching clause, whose "?" take args in order.
     */
    public From where(String clause, Object... args) {
        mWhere = clause;
        mArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            mArgs[i] = String.valueOf(args[i]);
        }
        return this;
    }

    /**
     * Runs the query: a select returns its records in the order they were saved, a delete
     * returns an empty list.
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        String table = Model.getTableName(mType);
        List<T> records = new ArrayList<>();
        if (mDelete) {
            db.delete(table, mWhere, mArgs);
            // Empty list here; the library's delete returns null.
            return records;
        }
        List<Field> fields = Model.getColumnFields(mType);
        // Sorted by Id here; the library sorts only on orderBy.
        try (Cursor cursor = db.query(table, null, mWhere, mArgs, null, null, "Id")) {
            while (cursor.moveToNext()) {
                T record = (T) mType.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    field.set(record, cursor.getString(cursor.getColumnIndexOrThrow(Model.getColumnName(field))));
                }
                records.add(record);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return records;
    }
}
