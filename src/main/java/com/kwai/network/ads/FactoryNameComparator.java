package com.kwai.network.ads;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Orders RefFactory instances by getPriority ascending. Names are never compared.
 */
public final class FactoryNameComparator<T> implements Comparator {
    public static final FactoryNameComparator INSTANCE = new FactoryNameComparator<>();

    @Override
    public int compare(Object a, Object b) {
        // Passing anything other than a RefFactory throws ClassCastException.
        RefFactory factoryA = (RefFactory) a;
        RefFactory factoryB = (RefFactory) b;
        return Intrinsics.compare(factoryA.getPriority(), factoryB.getPriority());
    }
}
