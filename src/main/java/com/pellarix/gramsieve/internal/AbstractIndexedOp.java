package com.pellarix.gramsieve.internal;

/**
 * One recorded change of an OpSequence. Each op owns intCount int slots and objectCount object
 * slots in the sequence, which the running OpContext points at while the op runs.
 */
public abstract class AbstractIndexedOp {
    public final int intCount;
    public final int objectCount;

    /**
     * The third argument says which counts were left at their default (bit 0 the int count, bit 1
     * the object count); a defaulted count is zero.
     */
    public AbstractIndexedOp(int intCount, int objectCount, int defaults) {
        this.intCount = (defaults & 1) != 0 ? 0 : intCount;
        this.objectCount = (defaults & 2) != 0 ? 0 : objectCount;
    }

    /** Runs the op against the output; by default this is execute. */
    public void writeZero(OpContext context, ListOutputSink output, ExecutionScope scope, CompletionCallback completion) {
        execute(context, output, scope, completion);
    }

    /** The op's work, for ops that do not replace writeZero itself. */
    public void execute(OpContext context, ListOutputSink output, ExecutionScope scope, CompletionCallback completion) {
        throw new UnsupportedOperationException(getClass().getName() + " defines no work");
    }
}
