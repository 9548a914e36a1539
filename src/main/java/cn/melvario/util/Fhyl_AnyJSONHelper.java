/*
 * Converts between objects and JSON by reflection on declared fields. toJSON writes the non-static
 * fields of the object's own class only. parseObject goes the other way: it walks up the
 * superclass chain and fills String, int and nested-object fields.
 */
package cn.melvario.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.json.JSONException;
import org.json.JSONObject;

public class Fhyl_AnyJSONHelper {

	// the object's fields as JSON text
	public static String toJSON(Object object) {
		JSONObject json = new JSONObject();
		try {
			for (Field field : object.getClass().getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					// JSONObject.put with a null value removes the key, so null fields are left
					// out of the text.
					json.put(field.getName(), field.get(object));
				}
			}
		} catch (JSONException | IllegalAccessException e) {
			// After a failure, whatever was put so far is still returned as text.
			e.printStackTrace();
		}
		return json.toString();
	}

	// an instance of the class, its fields (and those of its superclasses) filled from the JSON
	public static <T> T parseObject(String text, Class<T> clazz) throws JSONException {
		if (text == null) {
			throw new JSONException("no text");
		}
		JSONObject json = new JSONObject(text);
		try {
			// The class needs a no-argument constructor; without one, the reflective exception
			// comes back as a JSONException.
			T object = clazz.getDeclaredConstructor().newInstance();
			for (Class<?> c = clazz; c != Object.class; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					String name = field.getName();
					// isNull is true both for a missing key and for JSON null, so such fields keep
					// their default.
					if (Modifier.isStatic(field.getModifiers()) || json.isNull(name)) {
						continue;
					}
					field.setAccessible(true);
					if (field.getType() == String.class) {
						field.set(object, json.getString(name));
					} else if (field.getType() == int.class) {
						field.setInt(object, json.getInt(name));
					} else {
						// Any other type is taken as a nested object and parsed recursively; a
						// non-object value under that key throws JSONException.
						field.set(object, parseObject(json.getJSONObject(name).toString(), field.getType()));
					}
				}
			}
			return object;
		} catch (ReflectiveOperationException e) {
			throw new JSONException(e.toString());
		}
	}
}
