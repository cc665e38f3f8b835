/*
 * Each outcome is a Runnable that captures the wrapper and whatever the delegate needs, so it can
 * be queued and run later. Every call goes through a null-safe delegate access, so with no
 * delegate a task does nothing. HeadEmptyTask and SuccessTask end in onSuccess and the rest in
 * onFailure. ReflectParseErrorTask differs from ParseErrorTask only in its type, which keeps the
 * two kinds of parse failure distinguishable.
 */
package com.kwai.network.ads

// The outcomes that JsonCallbackWrapper posts to the main thread, each handed to the wrapper's
// delegate.

/** An empty body answering a HEAD request: a success without data. */
class HeadEmptyTask(
    private val wrapper: JsonCallbackWrapper<*>,
    private val request: Http.Request?,
    private val httpResponse: Http.Callback.Response
) : Runnable {
    override fun run() {
        wrapper.delegate?.onSuccess(request, null, httpResponse)
    }
}

/** An empty body where the envelope was expected: a failure. */
class EmptyBodyTask(
    private val wrapper: JsonCallbackWrapper<*>,
    private val request: Http.Request?,
    private val httpResponse: Http.Callback.Response
) : Runnable {
    override fun run() {
        wrapper.delegate?.onFailure(request, IllegalStateException("empty response body"), httpResponse)
    }
}

/** The body could not be parsed into the callback's type. */
open class ParseErrorTask(
    private val wrapper: JsonCallbackWrapper<*>,
    private val e: Exception,
    private val request: Http.Request?,
    private val httpResponse: Http.Callback.Response
) : Runnable {
    override fun run() {
        wrapper.delegate?.onFailure(request, e, httpResponse)
    }
}

/** The body could not be parsed into the delegate's generic type argument. */
class ReflectParseErrorTask(
    wrapper: JsonCallbackWrapper<*>,
    e: Exception,
    request: Http.Request?,
    httpResponse: Http.Callback.Response
) : ParseErrorTask(wrapper, e, request, httpResponse)

/** The envelope's status is 200: the parsed data goes to onSuccess. */
class SuccessTask(
    private val wrapper: JsonCallbackWrapper<*>,
    private val request: Http.Request?,
    private val result: ApiResult<Any?>,
    private val httpResponse: Http.Callback.Response
) : Runnable {
    override fun run() {
        // Only the envelope's data reaches the delegate: its status and message are dropped, and
        // the HTTP Response passes through unchanged.
        wrapper.delegate?.onSuccess(request, result.data, httpResponse)
    }
}

/**
 * The envelope carries another status: onFailure gets the envelope's status and message in place
 * of the HTTP ones.
 */
class FailureTask(
    private val wrapper: JsonCallbackWrapper<*>,
    private val request: Http.Request?,
    private val result: ApiResult<Any?>,
    @Suppress("UNUSED_PARAMETER") httpResponse: Http.Callback.Response
) : Runnable {
    override fun run() {
        // For example, status 500 with message "busy" gives the exception "status 500: busy" and
        // Response(500, "busy"), so the delegate sees the envelope's numbers rather than the HTTP
        // ones.
        wrapper.delegate?.onFailure(request, IllegalStateException("status " + result.status + ": " + result.message),
            Http.Callback.Response(result.status, result.message))
    }
}
