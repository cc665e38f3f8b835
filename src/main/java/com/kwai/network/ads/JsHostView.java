package com.kwai.network.ads;

/**
 * The view hosting the JS that calls commands.
 */
public class JsHostView {
}
