package org.elmeren.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's Cocos2d-x activity. It adds nothing to the engine's activity; selfActivity builds on
 * it.
 */
public class AppActivity extends Cocos2dxActivity {
}
