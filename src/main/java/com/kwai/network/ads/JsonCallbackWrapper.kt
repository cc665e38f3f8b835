/*
 * Turns a raw HTTP response body into an ApiResult for a wrapped callback and hands each outcome
 * to the main thread instead of calling the delegate inline. onSuccess picks one of several task
 * runnables: one for an empty body, one for a parse error, and one for success or failure by
 * status. postToMainThread sends each task to the MainThreadExecutor obtained from ServiceManager.
 * The payload type comes from a JsonCallback's declared type, or otherwise from the first type
 * argument of the delegate's first generic interface.
 */
package com.kwai.network.ads

import android.text.TextUtils

import com.kuaishou.commercial.utility.ioc.ServiceManager

import java.lang.reflect.ParameterizedType

import org.json.JSONObject

class JsonCallbackWrapper<T>(@JvmField val delegate: Http.Callback<T>?) : Http.Callback<T> {
    override fun onSuccess(request: Http.Request?, body: Any?, httpResponse: Http.Callback.Response) {
        // The cast requires the body to be a String or null; any other type throws
        // ClassCastException before the success is tracked.
        body as String?
        NetworkTracker.trackSuccess(request)
        // True when the body is null or empty; a HEAD request gets its own task because HEAD
        // responses carry no body.
        if (body?.isEmpty() != false) {
            if (TextUtils.equals((request as HttpRequestImpl?)?.method, "HEAD")) {
                postToMainThread(HeadEmptyTask(this, request, httpResponse))
            } else {
                postToMainThread(EmptyBodyTask(this, request, httpResponse))
            }
        } else {
            var apiResult: ApiResult<Any?>? = null
            var parseSuccess = false
            if (delegate != null) {
                try {
                    if (delegate is Http.JsonCallback<*>) {
                        apiResult = ApiResult<Any?>()
                        // Port, host and timestamp are read and discarded; only status, message
                        // and data feed the result, and a missing status reads as 0, which later
                        // ends in FailureTask.
                        val root = JSONObject(body)
                        root.optInt("port")
                        root.optString("host")
                        apiResult.status = root.optInt("status")
                        apiResult.message = root.optString("message")
                        root.optString("timestamp")
                        val dataString = root.optString("data")
                        val callback = delegate as Http.JsonCallback<*>
                        // A String type takes the raw data text; any other type needs a
                        // no-argument constructor and must implement IJsonParse, or the
                        // instantiation or cast throws and ParseErrorTask is posted. Example: data
                        // {"id":1} with type Item yields a new Item filled by parseJson.
                        if (TextUtils.equals("class java.lang.String", callback.type.toString())) {
                            apiResult.data = dataString
                        } else if (!TextUtils.isEmpty(dataString)) {
                            val payloadObj = callback.type.newInstance()
                            val parsable = payloadObj as IJsonParse
                            parsable.parseJson(JSONObject(dataString))
                            apiResult.data = payloadObj
                        } else {
                            apiResult.data = null
                        }
                        parseSuccess = true
                    }
                } catch (e: Exception) {
                    // The error is the only outcome posted; the reflective path below is skipped.
                    postToMainThread(ParseErrorTask(this, e, request, httpResponse))
                    return
                }
            }
            // fall back to the callback's generic type argument
            if (!parseSuccess && delegate != null) {
                apiResult = null
                // For an anonymous Http.Callback<Item> this yields Item; an empty interface list
                // or a non-parameterized interface throws inside the try and posts
                // ReflectParseErrorTask.
                val interfaces = delegate.javaClass?.genericInterfaces
                if (interfaces != null) {
                    try {
                        val paramType = interfaces[0] as ParameterizedType
                        val typeArg = paramType.actualTypeArguments[0]
                        apiResult = ApiResult<Any?>()
                        val root = JSONObject(body)
                        root.optInt("port")
                        root.optString("host")
                        apiResult.status = root.optInt("status")
                        apiResult.message = root.optString("message")
                        root.optString("timestamp")
                        val dataString = root.optString("data")
                        if (TextUtils.equals("class java.lang.String", typeArg.toString())) {
                            apiResult.data = dataString
                        } else if (!TextUtils.isEmpty(dataString)) {
                            // A type argument that is itself generic is not a Class, so this cast
                            // throws and lands in the catch below.
                            val payloadObj = (typeArg as Class<*>).newInstance()
                            val parsable = payloadObj as IJsonParse
                            parsable.parseJson(JSONObject(dataString))
                            apiResult.data = parsable
                        } else {
                            apiResult.data = null
                        }
                    } catch (e: Exception) {
                        postToMainThread(ReflectParseErrorTask(this, e, request, httpResponse))
                        // Clearing the result stops the status check below from also posting a
                        // success or failure task after the error task.
                        apiResult = null
                    }
                }
            }
            // When delegate is null or the parse failed, no success or failure task is posted.
            if (apiResult != null) {
                // Only status 200 counts as success; for example {"status":404,"message":"x"}
                // posts FailureTask carrying message x.
                if (apiResult.status == 200) {
                    postToMainThread(SuccessTask(this, request, apiResult, httpResponse))
                    return
                }
                postToMainThread(FailureTask(this, request, apiResult, httpResponse))
            }
        }
    }

    fun postToMainThread(runnable: Runnable) {
        // If ServiceManager returns no executor, the runnable is dropped and the delegate never
        // hears of the outcome.
        ServiceManager.get(MainThreadExecutor::class.java)?.post(runnable)
    }

    /**
     * The delegate's onFailure runs later on the main thread, while trackFailure runs at once on
     * the calling thread without waiting for it.
     */
    override fun onFailure(request: Http.Request?, e: Exception, httpResponse: Http.Callback.Response) {
        postToMainThread(Runnable {
            delegate?.onFailure(request, e, httpResponse)
        })
        NetworkTracker.trackFailure(request)
    }
}
