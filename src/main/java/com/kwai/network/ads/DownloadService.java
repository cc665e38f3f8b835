/*
 * A contract the caller implements. Request and Response declare nothing, so only the url and the
 * boolean result carry information.
 */
package com.kwai.network.ads;

/**
 * A download service supplied by the library's caller through ServiceLocator.downloadHolder.
 */
public interface DownloadService {

    /** Returns whether the download was accepted. */
    boolean download(String url, Request request, Response response);

    void close();

    /** What to download, beyond its url. */
    class Request {
    }

    /** Receives the download's outcome. */
    interface Response {
    }
}
