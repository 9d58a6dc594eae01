package unnamed;

import java.lang.reflect.Field;

public class ReflectionHelper {

    /**
     * Reads a field that the object's own class declares, whatever its access.
     */
    public static Object getFieldValue(Object obj, String name) throws ReflectiveOperationException {
        // Only the runtime class is searched: a field declared in a superclass throws
        // NoSuchFieldException.
        Field field = obj.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(obj);
    }
}
