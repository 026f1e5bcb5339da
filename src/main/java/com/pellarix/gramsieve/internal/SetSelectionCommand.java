/*
 * A text command that selects a range in a TextSelector, clamping both ends to the buffer and
 * putting them in order. Equality, hash and toString depend only on start and end.
 */
package com.pellarix.gramsieve.internal;

public final class SetSelectionCommand implements TextCommand {
    public final int start;
    public final int end;

    public SetSelectionCommand(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override // com.pellarix.gramsieve.internal.TextCommand
    public final void applyTo(TextSelector textSelector) {
        // Both ends are clamped to [0, length]; e.g. with length 5, start 8 and end -2 become 5
        // and 0, then swap to select (0, 5).
        int startIndex = StringUtil.clamp(this.start, 0, textSelector.buffer.length());
        int endIndex = StringUtil.clamp(this.end, 0, textSelector.buffer.length());
        // Equal ends take the else branch and give an empty selection at that index.
        if (startIndex < endIndex) {
            textSelector.setSelection(startIndex, endIndex);
        } else {
            textSelector.setSelection(endIndex, startIndex);
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand) obj;
        return this.start == setSelectionCommand.start && this.end == setSelectionCommand.end;
    }

    public final int hashCode() {
        // Consistent with equals; e.g. (2, 7) hashes to 2*31+7 = 69.
        return (this.start * 31) + this.end;
    }

    public final String toString() {
        return DataBase.buildWithInt(new StringBuilder("SetSelectionCommand(start=").append(this.start).append(", end="), this.end, ')');
    }
}
