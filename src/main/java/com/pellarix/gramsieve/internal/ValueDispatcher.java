/*
 * Routes one callback interface to many small updates of a shared MutableValue, with the kind
 * fixed at construction choosing the branch of invoke. A branch either runs a pending action held
 * in the value, returns a ValueEffectHandle bound to the value, or converts the argument and
 * stores it. The stored value may be a Boolean, a digits-only String, a normalised String, a raw
 * String or an Integer taken from a packed color. Every branch except the handle branches returns
 * Unit.INSTANCE.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.protection.NativeBridge;

public final class ValueDispatcher implements ComposeFunction {
    /**
     * Kinds 0 to 9 each select an explicit branch, and any other value falls through to the color
     * branch.
     */
    public final int kind;
    public final MutableValue target;

    public ValueDispatcher(int i, MutableValue mutableValue) {
        this.kind = i;
        this.target = mutableValue;
    }

    @Override
    public final Object invoke(Object obj) {
        String d0;
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                MutableValue mutableValue = this.target;
                // The action is read at call time, so whichever action was stored last runs. If
                // none is stored, the call only returns Unit.
                PendingAction pendingAction = (PendingAction) mutableValue.getValue();
                if (pendingAction != null) {
                    pendingAction.run();
                }
                return unit;
            case 1:
                mutableValue = this.target;
                // Kinds 1 and 2 ignore the argument and differ only in the first number passed to
                // the handle.
                return new ValueEffectHandle(0, mutableValue);
            case 2:
                mutableValue = this.target;
                return new ValueEffectHandle(1, mutableValue);
            case 3:
                // Unboxing makes a null or non-Boolean argument throw here, before the value is
                // changed.
                boolean isChecked = ((Boolean) obj).booleanValue();
                Unit unit2 = Unit.INSTANCE;
                MutableValue mutableValue2 = this.target;
                mutableValue2.setValue(Boolean.valueOf(isChecked));
                return unit2;
            case 4:
                String it = (String) obj;
                Unit unit3 = Unit.INSTANCE;
                MutableValue mutableValue3 = this.target;
                NativeBridge.text(-3151592922460078328L, 5719212246803747674L);
                StringBuilder sb3 = new StringBuilder();
                // Only characters that Character.isDigit accepts are kept, so "a1-2 b3" becomes
                // "123" and input without digits stores "". Kind 5 does the same.
                for (char charAt : it.toCharArray()) {
                    if (Character.isDigit(charAt)) {
                        sb3.append(charAt);
                    }
                }
                String sb4 = sb3.toString();
                mutableValue3.setValue(sb4);
                return unit3;
            case 5:
                String it2 = (String) obj;
                Unit unit4 = Unit.INSTANCE;
                MutableValue mutableValue4 = this.target;
                NativeBridge.text(-3151592922460078328L, 5719212246803747674L);
                StringBuilder sb5 = new StringBuilder();
                for (char charAt2 : it2.toCharArray()) {
                    if (Character.isDigit(charAt2)) {
                        sb5.append(charAt2);
                    }
                }
                String sb6 = sb5.toString();
                mutableValue4.setValue(sb6);
                return unit4;
            case 6:
                String it3 = (String) obj;
                Unit unit5 = Unit.INSTANCE;
                MutableValue mutableValue5 = this.target;
                NativeBridge.text(-3151592922460078328L, 5719212246803747674L);
                // The stored text is whatever TextTools.normalize returns for the argument; kind 7
                // does the same.
                d0 = TextTools.normalize(it3);
                mutableValue5.setValue(d0);
                return unit5;
            case 7:
                String it4 = (String) obj;
                Unit unit6 = Unit.INSTANCE;
                MutableValue mutableValue6 = this.target;
                NativeBridge.text(-3151592922460078328L, 5719212246803747674L);
                d0 = TextTools.normalize(it4);
                mutableValue6.setValue(d0);
                return unit6;
            case 8:
                String it5 = (String) obj;
                Unit unit7 = Unit.INSTANCE;
                MutableValue mutableValue7 = this.target;
                NativeBridge.text(-3151592922460078328L, 5719212246803747674L);
                // Kinds 8 and 9 store the argument string unchanged.
                mutableValue7.setValue(it5);
                return unit7;
            case 9:
                String it6 = (String) obj;
                Unit unit8 = Unit.INSTANCE;
                MutableValue mutableValue8 = this.target;
                NativeBridge.text(-3151592922460078328L, 5719212246803747674L);
                mutableValue8.setValue(it6);
                return unit8;
            default:
                ColorValue color = (ColorValue) obj;
                MutableValue mutableValue9 = this.target;
                long j = color.packedValue;
                // Only the low 32 bits of the packed value are stored
                mutableValue9.setValue(Integer.valueOf((int) (j & 4294967295L)));
                return Unit.INSTANCE;
        }
    }
}
