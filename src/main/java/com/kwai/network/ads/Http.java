/*
 * The HTTP contract: execute takes a request and one callback whose onSuccess and onFailure each
 * receive the request and a Response status. JsonCallback only adds the class that the response
 * data should be parsed into, and leaves both callback methods abstract.
 */
package com.kwai.network.ads;

/**
 * The library's HTTP service, registered in ServiceManager under Http.class: execute sends the
 * request and hands the outcome to the callback.
 */
public interface Http {

    <T> void execute(Request request, Callback<T> callback);

    /** A request that the service can send. */
    interface Request {
    }

    interface Callback<T> {
        /** body is the raw response text, or the parsed data when passed on to a delegate. */
        void onSuccess(Request request, Object body, Response httpResponse);

        void onFailure(Request request, Exception e, Response httpResponse);

        /** The status of a response: an HTTP code and message, or those of the envelope. */
        class Response {
            public final int code;
            public final String message;

            public Response(int code, String message) {
                this.code = code;
                this.message = message;
            }
        }
    }

    /** A callback whose response data is parsed into the given type. */
    abstract class JsonCallback<T> implements Callback<T> {
        /**
         * Erasure removes T at run time, so this Class is what lets a parser build an object of
         * the target type.
         */
        private final Class<T> type;

        public JsonCallback(Class<T> type) {
            this.type = type;
        }

        public Class<T> getType() {
            return type;
        }
    }
}
