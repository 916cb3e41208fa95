/*
 * Stand-in for ActiveAndroid's Delete (see ActiveAndroid.java).
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {

    /**
     * Starts a query that deletes the records of the given model.
     */
    public From from(Class<? extends Model> type) {
        return new From(type, true);
    }
}
