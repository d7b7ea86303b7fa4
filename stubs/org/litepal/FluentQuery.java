/*
 * Replacement for LitePal's org.litepal.FluentQuery (LitePal is served by no registry here):
 * LitePal.where(condition, args...).find(modelClass) reads the matching rows into models.
 */
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String selection = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        List<T> models = new ArrayList<>();
        List<Field> columns = LitePal.columns(modelClass);
        try (Cursor cursor = LitePal.getDatabase().query(LitePal.table(modelClass), null, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                for (Field field : columns) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    // Only int fields are read as integers and every other field as a string,
                    // whereas LitePal maps more types, such as long, double, boolean and Date.
                    field.set(model, field.getType() == int.class ? (Object) cursor.getInt(column) : cursor.getString(column));
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }
}
