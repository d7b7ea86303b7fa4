/*
 * Stand-in for LitePal's org.litepal.LitePalApplication (LitePal is served by no registry here):
 * the Application that the manifest names, handing the LitePal replacement its Context.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
