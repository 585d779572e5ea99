// Stand-in for the Paper storage library (io.paperdb), written for this project.
package io.paperdb;

import android.content.Context;
import android.content.SharedPreferences;

/** A small key-value store of Strings, kept in a private SharedPreferences file on the device. */
public class Paper {

    private static Book book;

    public static void init(Context context) {
        book = new Book(context.getSharedPreferences("paper", Context.MODE_PRIVATE));
    }

    public static Book book() {
        if (book == null) {
            throw new IllegalStateException("Paper.init was not called");
        }
        return book;
    }

    public static class Book {
        private final SharedPreferences preferences;

        Book(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        /** The String stored under key, or null when there is none. */
        @SuppressWarnings("unchecked")
        public <T> T read(String key) {
            return (T) preferences.getString(key, null);
        }

        /** Stores a String value under key. */
        public <T> void write(String key, T value) {
            preferences.edit().putString(key, (String) value).commit();
        }
    }
}
