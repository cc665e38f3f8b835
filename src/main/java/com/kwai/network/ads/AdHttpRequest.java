/*
 * A BaseHttpRequest whose method is POST instead of the inherited GET.
 */
package com.kwai.network.ads;

/**
 * An ad request: its parameters are posted as a JSON object.
 */
public class AdHttpRequest extends BaseHttpRequest {
    public AdHttpRequest() {
        method = "POST";
    }
}
