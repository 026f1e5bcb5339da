/*
 * A function reference that compares, hashes and prints itself from its name, signature, arity and
 * declaring container. It also compares receiver and owner. Equality needs every one of these to
 * match. Hashing uses only container, name and signature, so equal references always hash alike.
 * It always serves as its own reflected form, so toString falls back to a plain text description.
 */
package com.pellarix.gramsieve.internal;

/** The base class for all function references types. */
public abstract class FunctionReference extends CallableReference implements KindedNode, ReflectedFunction, LogSink {
    public final int arity;
    public final int owner;

    /**
     * Builds an unbound reference, using EmptySerializable.instance as the receiver and 0 for the
     * last argument.
     */
    public FunctionReference(int arity, Class ownerClass, String name, String signature, int flags) {
        this(arity, EmptySerializable.instance, ownerClass, name, signature, flags, 0);
    }

    public FunctionReference(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int reserved) {
        // Only bit 1 of flags reaches the superclass, as a boolean; for example, flags 3 gives
        // true and flags 2 gives false.
        super(receiver, ownerClass, name, signature, (flags & 1) == 1);
        this.arity = arity;
        this.owner = 0;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final ReflectedFunction computeReflected() {
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FunctionReference)) {
            // Unreachable: obj is not a FunctionReference here.
            if (obj instanceof FunctionReference) {
                ReflectedFunction reflected = this.reflected;
                if (reflected == null) {
                    computeReflected();
                    this.reflected = this;
                    reflected = this;
                }
                return obj.equals(reflected);
            }
            return false;
        }
        FunctionReference functionReference = (FunctionReference) obj;
        // Cheap field checks come before the declaring-container lookup, so a mismatch on name or
        // arity returns before that call.
        return this.name.equals(functionReference.name) && this.signature.equals(functionReference.signature) && owner == functionReference.owner && this.arity == functionReference.arity && ObjectChecks.areEqual(this.receiver, functionReference.receiver) && getDeclaringContainer().equals(functionReference.getDeclaringContainer());
    }

    @Override
    public final int hashCode() {
        getDeclaringContainer();
        // For example, with container hash c, the result is (c*31 + name hash)*31 + signature
        // hash, with int overflow wrapping.
        return (((getDeclaringContainer().hashCode() * 31) + this.name.hashCode()) * 31) + this.signature.hashCode();
    }

    @Override
    public final String toString() {
        ReflectedFunction reflected = this.reflected;
        if (reflected == null) {
            computeReflected();
            this.reflected = this;
            reflected = this;
        }
        if (reflected != this) {
            return reflected.toString();
        }
        // "<init>" is the JVM's name for a constructor, so constructors get their own wording.
        if ("<init>".equals(name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return "function " + name + " (Kotlin reflection is not available)";
    }
}
