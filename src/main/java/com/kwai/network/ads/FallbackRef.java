/*
 * The catch-all reference for names that no other factory claims. Its factory reports the largest
 * possible priority, so it is ordered after every other factory.
 */
package com.kwai.network.ads;

/**
 * A name that no other factory knows: a variable or a dotted path such as "a.b".
 */
public final class FallbackRef implements Ref {
    public static final RefFactory FACTORY = new RefFactory() {

        @Override
        public Ref createRef(String name) {
            // Any name is accepted, so this factory must come last.
            return new FallbackRef(name);
        }

        @Override
        public int getPriority() {
            return Integer.MAX_VALUE;
        }
    };
    /**
     * The name exactly as given, dots included.
     */
    public final String name;

    public FallbackRef(String name) {
        this.name = name;
    }
}
