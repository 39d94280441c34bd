/*
 * Caches names of l6.b_2 types: getCachedName reads a shared map made by b_2.a.e() and, on a miss,
 * computeName derives the name with b_2.a.c and stores it.
 */
package app.lookup;

import O7.b_2;

import e6.s_2;

import java.util.Map;

public abstract class TypeNamesKt {
    private static final Map cache = b_2.a.e();

    public static final String getCachedName(l6.b_2 type) {
        s_2.g(type, "<this>");
        String name = (String)cache.get(type);
        return name == null ? computeName(type) : name;
    }

    public static final String computeName(l6.b_2 type) {
        s_2.g(type, "<this>");
        String name = b_2.a.c(type);
        cache.put(type, name);
        return name;
    }
}
