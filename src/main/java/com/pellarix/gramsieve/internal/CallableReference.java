package com.pellarix.gramsieve.internal;

import java.io.Serializable;

/**
 * A reference to a function or constructor: its bound receiver, the class declaring it, its name
 * and JVM signature, and the reflected form once computed.
 */
public abstract class CallableReference implements Serializable {
    public transient ReflectedFunction reflected;
    public final Object receiver;
    public final Class ownerClass;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public CallableReference(Object receiver, Class ownerClass, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public abstract ReflectedFunction computeReflected();

    /** The class (or, for top-level functions, the file class) that declares the callable. */
    public Object getDeclaringContainer() {
        return ownerClass;
    }
}
