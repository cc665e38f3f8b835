/*
 * Base for handlers bound to a JsHostView; each subclass names its command and handles a call,
 * given a sequence id and a JSON parameter string.
 */
package com.kwai.network.ads;

import org.json.JSONException;

public abstract class JsCommandHandler extends BaseJsHandler<JsHostView, JsHostModel> {
    public JsCommandHandler(JsHostView h5Context) {
        super(h5Context);
    }

    public abstract String getCommandName();

    public abstract void handleCommand(int seqId, String jsonParams) throws JSONException;
}
