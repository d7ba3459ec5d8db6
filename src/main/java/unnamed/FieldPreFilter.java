/*
 * Filters fastjson output so that, for one target class, only properties named by @JSONField on
 * that class's own fields are written. The constructor collects those names once; apply then runs
 * per property, passing null objects and objects of other types, dropping excluded names, and
 * keeping included names, or every name when nothing was collected. Nothing in the class adds to
 * the exclude set; it changes only through the set its getter returns.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class FieldPreFilter implements PropertyPreFilter {

    private final Set<String> includes = new HashSet<String>();
    private final Set<String> excludes = new HashSet<String>();
    private final Class<?> clazz;

    /**
     * Reads only fields the class itself declares, so annotated fields of a superclass add
     * nothing; unannotated fields are skipped, and repeated names collapse into one set entry.
     */
    public FieldPreFilter(Class<? extends AdResponseBase> clazz) {
        super();
        this.clazz = clazz;
        for (Field field : clazz.getDeclaredFields()) {
            final JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                includes.add(annotation.name());
            }
        }
    }

    @Override
    public boolean apply(final JSONSerializer serializer, final Object object, final String name) {
        long startTime = System.currentTimeMillis();
        if (object == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715683030944L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Values of other types, such as nested objects, pass untouched, so the filter limits only
        // the properties of the target class.
        if ((this.clazz != null) && !this.clazz.isInstance(object)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715683030944L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Exclusion is checked before inclusion, so a name found in both sets is dropped.
        if (this.excludes.contains(name)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715683030944L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // An empty include set, as when the class has no annotated fields, lets every remaining
        // name through; otherwise any name not collected falls to the false below.
        if ((this.includes.size() == 0) || this.includes.contains(name)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715683030944L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030944L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
		return false;
    }

    /**
     * Returns the live set, not a copy, so names added to it take effect on the next apply call.
     */
    public Set<String> getExcludes() {
        long startTime = System.currentTimeMillis();
        Set<String> excludes = this.excludes;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030944L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return excludes;
    }

    public Set<String> getIncludes() {
        long startTime = System.currentTimeMillis();
        Set<String> includes = this.includes;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030944L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return includes;
    }

    public Class<?> getClazz() {
        long startTime = System.currentTimeMillis();
        Class<?> clazz = this.clazz;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030944L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clazz;
    }
}
