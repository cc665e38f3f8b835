/*
 * Declares no members, and its private constructor blocks any instance.
 */
package com.syratia;

public final class R$color {
    private R$color() {}
}
