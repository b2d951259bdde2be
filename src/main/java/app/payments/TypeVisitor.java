/*
 * Abstract base class with two uses that share the mode and visited fields. As a type walker,
 * visit sends each reflected type to a hook for its kind and keeps a HashSet in visited, so a type
 * reached a second time, for example through a recursive bound, is handled only once. The other
 * members describe a template by tag, template name and description, write the template into a
 * Bundle, and take an address-binding result. In mode 0, visited holds a string that toString
 * returns.
 */
package app.payments;

import android.os.Bundle;

import app.binding.AddressBinding;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.HashSet;

public abstract class TypeVisitor {
    public final int mode;
    public Object visited;

    public TypeVisitor(Object visited, int mode) {
        this.mode = mode;
        this.visited = visited;
    }

    public abstract void handleResult(AddressBinding binding);

    public abstract String getTag();

    public abstract String getTemplate();

    public abstract String getDescription();

    public void writeTemplate(Bundle bundle) {
        bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", getTemplate());
    }

    // Visits each type once; a type is forgotten again if its handler throws.
    public void visit(Type... types) {
        int length = types.length;
        for (int i = 0; i < length; i++) {
            Type type = types[i];
            // Null types are skipped, and add returning false means the type was already seen, so
            // it is not visited again.
            if (!(type == null || !((HashSet) this.visited).add(type))) {
                try {
                    if (type instanceof TypeVariable) {
                        visitTypeVariable((TypeVariable) type);
                    } else if (type instanceof WildcardType) {
                        visitWildcardType((WildcardType) type);
                    } else if (type instanceof ParameterizedType) {
                        visitParameterizedType((ParameterizedType) type);
                    } else if (type instanceof Class) {
                        visitClass((Class) type);
                    } else if (type instanceof GenericArrayType) {
                        visitGenericArray((GenericArrayType) type);
                    } else {
                        throw new AssertionError("Unknown type: " + type);
                    }
                } catch (Throwable th) {
                    // Removing the type on failure lets a later visit try it again instead of
                    // treating it as done.
                    HashSet hashSet = (HashSet) this.visited;
                    hashSet.remove(type);
                    throw th;
                }
            }
        }
    }

    public void visitParameterizedType(ParameterizedType parameterizedType) {
    }

    public void visitClass(Class type) {
    }

    public void visitGenericArray(GenericArrayType genericArrayType) {
    }

    public abstract void visitTypeVariable(TypeVariable typeVariable);

    public abstract void visitWildcardType(WildcardType wildcardType);

    public TypeVisitor(int mode) {
        this.mode = mode;
        // Mode 2 leaves visited null; every other mode starts with an empty set.
        if (mode != 2) {
            this.visited = new HashSet();
        }
    }

    /**
     * The boolean is not read; it only selects mode 2, with no set.
     */
    public TypeVisitor(boolean marker) {
        this.mode = 2;
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                return (String) this.visited;
            default:
                return super.toString();
        }
    }
}
