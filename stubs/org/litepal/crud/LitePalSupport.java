/*
 * Replacement for LitePal's org.litepal.crud.LitePalSupport (LitePal is served by no registry here):
 * save() inserts a new model and writes its id into the model's id field, or updates a saved one;
 * delete() removes the model's row.
 */
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        try {
            String table = LitePal.table(getClass());
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field field : LitePal.columns(getClass())) {
                if (field.getName().equals("id")) {
                    idField = field;
                } else {
                    Object value = field.get(this);
                    // Every value is stored as its toString text, unlike LitePal, which keeps
                    // typed columns.
                    values.put(field.getName(), value == null ? null : value.toString());
                }
            }
            int id = idField.getInt(this);
            if (id > 0) {
                return LitePal.getDatabase().update(table, values, "id = ?", new String[]{id + ""}) > 0;
            }
            // insertOrThrow throws on failure, whereas LitePal's save returns false.
            idField.setInt(this, (int) LitePal.getDatabase().insertOrThrow(table, null, values));
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public int delete() {
        try {
            Field idField = getClass().getDeclaredField("id");
            idField.setAccessible(true);
            return LitePal.getDatabase().delete(LitePal.table(getClass()), "id = ?", new String[]{idField.getInt(this) + ""});
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
