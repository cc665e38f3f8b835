/*
 * Orders dotted version strings like compareTo, returning a negative, zero or positive Int.
 */
package com.kwai.network.ads

object VersionComparator {
    fun compareVersions(a: String, b: String): Int {
        val segsA = a.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray<String>()
        val segsB = b.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray<String>()
        var i = 0
        // Skips segments equal as text or as integers, such as 01 and 1; then 1.2.10 beats 1.2.9
        // numerically, non-numeric segments compare as text, and 1.2 is less than 1.2.0 by length.
        while (i < segsA.size && i < segsB.size &&
            (segsA[i] == segsB[i] || segsA[i].toIntOrNull()?.equals(segsB[i].toIntOrNull()) == true)) i++
        return if (i < segsA.size && i < segsB.size) {
            try {
                val na = Integer.parseInt(segsA[i])
                val nb = Integer.parseInt(segsB[i])
                na.compareTo(nb)
            } catch (e: NumberFormatException) {
                segsA[i].compareTo(segsB[i])
            }
        } else {
            segsA.size.compareTo(segsB.size)
        }
    }
}
