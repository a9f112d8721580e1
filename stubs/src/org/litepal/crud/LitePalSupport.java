/* Stand-in for LitePal's LitePalSupport (org.litepal.crud), which no registry here serves: the base of models, kept in SQLite. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

/**
 * Table: the model's simple class name in lower case. Columns: its declared non-static,
 * non-transient int, long, boolean, float, double and String fields; {@code id} is the key.
 */
public abstract class LitePalSupport {
    /** The row this model was saved as or loaded from, or -1. Not a column. */
    private transient long savedId = -1;

    /** Inserts this model as a new row; its {@code id} field, if any, becomes the row id. */
    public boolean save() {
        ContentValues values = new ContentValues();
        Field id = null;
        try {
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                if (f.getName().equals("id")) {
                    id = f;
                } else {
                    values.put(f.getName(), v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v == null ? null : v.toString());
                }
            }
            // This always inserts a new row, while LitePal's save updates the row of a model that
            // was already saved.
            savedId = open(getClass()).insert(table(getClass()), null, values);
            if (id != null && savedId != -1) {
                id.set(this, id.getType() == int.class ? (Object) (int) savedId : (Object) savedId);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return savedId != -1;
    }

    /** Deletes the row this model was saved as or loaded from; an unsaved model deletes nothing. */
    public int delete() {
        int n = savedId < 0 ? 0 : open(getClass()).delete(table(getClass()), "id = ?", new String[] {"" + savedId});
        savedId = -1;
        return n;
    }

    /** Used by LitePal's queries: the rows matching where/args in the given order, as models. */
    public static <T> List<T> query(Class<T> type, String where, String[] args, String order) {
        List<T> result = new ArrayList<>();
        List<Field> columns = columns(type);
        try (Cursor c = open(type).query(table(type), null, where, args, null, null, order)) {
            Constructor<T> make = type.getDeclaredConstructor();
            make.setAccessible(true);
            while (c.moveToNext()) {
                T model = make.newInstance();
                for (Field f : columns) {
                    int i = c.getColumnIndexOrThrow(f.getName());
                    if (!c.isNull(i)) {
                        f.set(model, read(c, i, f.getType()));
                    }
                }
                ((LitePalSupport) model).savedId = c.getLong(c.getColumnIndexOrThrow("id"));
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == int.class) return c.getInt(i);
        if (t == long.class) return c.getLong(i);
        if (t == boolean.class) return c.getInt(i) != 0;
        if (t == float.class) return c.getFloat(i);
        if (t == double.class) return c.getDouble(i);
        return c.getString(i);
    }

    private static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            int m = f.getModifiers();
            if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && sqlType(f) != null) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String sqlType(Field f) {
        Class<?> t = f.getType();
        if (f.getName().equals("id")) return t == int.class || t == long.class ? "INTEGER PRIMARY KEY AUTOINCREMENT" : null;
        if (t == int.class || t == long.class || t == boolean.class) return "INTEGER";
        if (t == float.class || t == double.class) return "REAL";
        // Other field types, such as Date or boxed numbers, are silently not stored here, while
        // LitePal maps them to columns.
        return t == String.class ? "TEXT" : null;
    }

    /** The database, with the model's table created if it does not exist yet. */
    private static SQLiteDatabase open(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(type) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(type)) {
            if (!f.getName().equals("id")) {
                sql.append(", ").append(f.getName()).append(' ').append(sqlType(f));
            }
        }
        SQLiteDatabase db = LitePal.getDatabase();
        db.execSQL(sql + ")");
        return db;
    }
}
