// Stand-in for the TopOn ad SDK's com.anythink.splashad.api.ATSplashAdExtraInfo, the extra detail
// passed with a splash's dismiss. Callers read nothing from it.
package com.anythink.splashad.api;

/**
 * Empty here, unlike the real class, which reports how the splash was dismissed.
 */
public class ATSplashAdExtraInfo {
}
