/*
 * Function-reference object for SharedHelpers' isCtrlPressed. invoke takes a KeyEventWrapper,
 * reads the wrapped KeyEvent's ctrl state and returns it boxed as a Boolean. A non-wrapper
 * argument throws ClassCastException. The static block sets ARITY and builds one instance, which
 * it does not keep.
 */
package com.pellarix.gramsieve.internal;

public final class IsCtrlPressedFunction extends FunctionReferenceBase implements ComposeFunction {
    public static final int ARITY;

    static {
        ARITY = 0;
        new IsCtrlPressedFunction(EmptySerializable.instance, SharedHelpers.class, "isCtrlPressed",
                "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((KeyEventWrapper) obj).event.isCtrlPressed();
    }

    @Override
    public final CallableInfo asFunction() {
        // Returns this object unchanged; the factory is only dereferenced.
        KotlinReflection.factory.getClass();
        return this;
    }

    public IsCtrlPressedFunction(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
