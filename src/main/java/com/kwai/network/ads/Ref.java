package com.kwai.network.ads;

/**
 * What a RefFactory gives for a name: a literal, a builtin function or any other named value.
 */
public interface Ref {
}
