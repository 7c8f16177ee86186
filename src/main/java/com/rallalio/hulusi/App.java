/*
 * Keeps the running Application in a static field set in onCreate, then initialises the shared
 * library with it.
 */
package com.rallalio.hulusi;

import android.app.Application;

import com.rallalio.mylibrary.MyLibraryApp;

public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MyLibraryApp.init(this);
    }

    public static App getInstance() {
        return instance;
    }
}
