/*
 * Copies field values by reflection from one object into same-named fields of another; nothing
 * happens if either object is null.
 */
package app.common2;

import java.lang.reflect.Field;

public class FieldCopier {
    public static void copyFields(Object source, Object target) {
        if (source != null) {
            if (target != null) {
                Class sourceClass = source.getClass();
                Class targetClass = target.getClass();
                // Only fields declared directly on the source's class are read, and only fields
                // declared directly on the target's class are matched; a missing name or
                // incompatible type throws and that field is skipped while the rest still copy.
                for (Field sourceField : sourceClass.getDeclaredFields()) {
                    sourceField.setAccessible(true);
                    String fieldName = sourceField.getName();
                    try {
                        Object value = sourceField.get(source);
                        Field targetField = targetClass.getDeclaredField(fieldName);
                        targetField.setAccessible(true);
                        targetField.set(target, value);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
