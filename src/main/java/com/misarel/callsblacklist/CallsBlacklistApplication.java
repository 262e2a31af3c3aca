/*
 * Keeps one AppInitializer per Application instance; initialize() hands it this application, and
 * getInitializer() returns that same instance.
 */
package com.misarel.callsblacklist;

import android.app.Application;

public class CallsBlacklistApplication extends Application {

    private AppInitializer initializer = new AppInitializer();

    public final void initialize() {
        initializer.initialize(this);
    }

    public final AppInitializer getInitializer() {
        return initializer;
    }
}
