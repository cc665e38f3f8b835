/*
 * Orders RefFactory objects by ascending getPriority(). OpcodeRegistry sorts its factory list with
 * the shared INSTANCE, so lower priorities are tried first.
 */
package com.kwai.network.ads;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class FactoryNameComparator implements Comparator<RefFactory> {
    public static final FactoryNameComparator INSTANCE = new FactoryNameComparator();

    @Override
    public int compare(RefFactory factoryA, RefFactory factoryB) {
        return Intrinsics.compare(factoryA.getPriority(), factoryB.getPriority());
    }
}
