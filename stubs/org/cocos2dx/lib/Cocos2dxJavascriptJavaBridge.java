// Stand-in for the Cocos2d-x script engine's Java bridge (org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge).
// There is no JavaScript engine here: evalString keeps each script it is given, in order, where a
// caller can read it (getScripts), and logs it with the name of the thread it came on.
package org.cocos2dx.lib;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Cocos2dxJavascriptJavaBridge {
    private static final String TAG = "Cocos2dxJsBridge";
    private static final List<String> scripts = new CopyOnWriteArrayList<>();

    public static void evalString(String script) {
        scripts.add(script);
        Log.i(TAG, "evalString on " + Thread.currentThread().getName() + ": " + script);
    }

    public static List<String> getScripts() {
        return scripts;
    }
}
