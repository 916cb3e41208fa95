/*
 * Stand-in for ActiveAndroid's Select (see ActiveAndroid.java).
 */
package com.activeandroid.query;

import com.activeandroid.Model;

/**
 * Unlike ActiveAndroid's Select, this stub has no column, distinct or all options.
 */
public final class Select {

    /**
     * Starts a query that reads the records of the given model.
     */
    public From from(Class<? extends Model> type) {
        return new From(type, false);
    }
}
