package com.pellarix.gramsieve;

import android.app.Application;

import com.pellarix.gramsieve.internal.ServiceHandle;

/**
 * The settings app's application. The framework service handle stays null until a libxposed host
 * binds one to this process.
 */
public class GramSieveApplication extends Application {
    public static volatile ServiceHandle serviceHandle;
}
