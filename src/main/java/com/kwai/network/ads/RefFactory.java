/*
 * Returning null from createRef passes the name on to the next factory in order.
 */
package com.kwai.network.ads;

/**
 * Gives a Ref for the names it knows and null for any other. OpcodeRegistry tries its factories
 * in ascending getPriority order.
 */
public interface RefFactory {
    Ref createRef(String name);

    int getPriority();
}
