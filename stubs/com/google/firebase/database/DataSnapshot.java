// Stand-in for Firebase Realtime Database: the value found at a path, mapped onto a bean by field name.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        try {
            T bean = valueType.getDeclaredConstructor().newInstance();
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                try {
                    Field field = valueType.getDeclaredField(key);
                    field.setAccessible(true);
                    field.set(bean, field.getType() == String.class ? object.getString(key) : object.get(key));
                } catch (NoSuchFieldException e) {
                    // keys without a field are skipped, as Firebase does
                }
            }
            return bean;
        } catch (Exception e) {
            throw new RuntimeException("Could not map to " + valueType.getName(), e);
        }
    }
}
