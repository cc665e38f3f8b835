// Stand-in for the TopOn ad SDK's com.anythink.core.api.ATAdStatusInfo (checkAdStatus()'s answer).
package com.anythink.core.api;

public class ATAdStatusInfo {
    private final ATAdInfo topAdInfo;

    ATAdStatusInfo(ATAdInfo topAdInfo) {
        this.topAdInfo = topAdInfo;
    }

    /** The ad that would show next, or null when none is ready. */
    public ATAdInfo getATTopAdInfo() {
        return topAdInfo;
    }
}
