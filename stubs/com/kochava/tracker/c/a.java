// Stand-in for Kochava's attribution listener (com.kochava.tracker.c.a), given to Tracker.b:
// it receives the retrieved install attribution on the main thread.
package com.kochava.tracker.c;

public interface a {
    void a(b attribution);
}
