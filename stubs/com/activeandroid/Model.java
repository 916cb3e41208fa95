/*
 * Stand-in for ActiveAndroid's Model (see ActiveAndroid.java): a record whose @Column fields are
 * stored as text in the table its @Table names.
 */
package com.activeandroid;

import android.content.ContentValues;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {

    /**
     * Inserts this record into its table.
     */
    public final void save() {
        ContentValues values = new ContentValues();
        for (Field field : getColumnFields(getClass())) {
            values.put(getColumnName(field), (String) getValue(field, this));
        }
        // Always inserts, where the library updates a record that already has an Id.
        ActiveAndroid.getDatabase().insertOrThrow(getTableName(getClass()), null, values);
    }

    /**
     * Returns the table name given by the model's {@link Table}.
     */
    public static String getTableName(Class<? extends Model> type) {
        return type.getAnnotation(Table.class).name();
    }

    /**
     * Returns the model's fields that carry a {@link Column}.
     */
    public static List<Field> getColumnFields(Class<? extends Model> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Returns the column name given by the field's {@link Column}.
     */
    public static String getColumnName(Field field) {
        return field.getAnnotation(Column.class).name();
    }

    private static Object getValue(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
