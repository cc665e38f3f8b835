/*
 * Checks that VersionComparator compares dot-separated segments as numbers: 10 beats 9, leading
 * zeros do not count, and an extra trailing segment makes a version greater.
 */
package com.kwai.network.ads;

import static org.junit.Assert.*;

import org.junit.Test;

public class VersionComparatorTest {
    @Test
    public void comparesNumericSegments() {
        VersionComparator v = VersionComparator.INSTANCE;
        assertTrue(v.compareVersions("1.10", "1.9") > 0);
        assertTrue(v.compareVersions("1.2", "1.2.0") < 0);
        assertEquals(0, v.compareVersions("1.02", "1.2"));
    }
}
