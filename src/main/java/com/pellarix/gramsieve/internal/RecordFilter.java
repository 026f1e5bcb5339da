/*
 * Abstract LogRecord filter API: subclasses decide accepts, rejects and copy, and the children
 * list is left for subclasses to manage.
 */
package com.pellarix.gramsieve.internal;

import java.util.ArrayList;

public abstract class RecordFilter {
    public ArrayList children;

    public abstract boolean accepts(LogRecord logRecord);

    public abstract RecordFilter copy();

    public abstract boolean rejects(LogRecord logRecord);
}
