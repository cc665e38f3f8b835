/*
 * A mutable holder filled by parsing. SuccessTask passes on data, and FailureTask passes on status
 * and message.
 */
package com.kwai.network.ads;

/**
 * The response envelope {status, message, data}, with data parsed.
 */
public class ApiResult<T> {
    public int status;
    public String message;
    public T data;
}
