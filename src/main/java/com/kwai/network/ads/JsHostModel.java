package com.kwai.network.ads;

/**
 * The model behind a JsHostView.
 */
public class JsHostModel {
}
