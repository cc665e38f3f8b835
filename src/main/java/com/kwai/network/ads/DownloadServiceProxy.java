/*
 * Passes download and close calls to whatever DownloadService ServiceLocator.downloadHolder holds
 * at the moment of each call. The real service can therefore be set or replaced after this proxy
 * exists.
 */
package com.kwai.network.ads;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadServiceProxy implements DownloadService {

    public DownloadServiceProxy() {
    }

    @Override
    public boolean download(String url,
            DownloadService.Request request,
            DownloadService.Response response) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(response, "response");
        DownloadService ds = ServiceLocator.downloadHolder.get();
        if (ds != null) {
            return ds.download(url, request, response);
        } else {

            AdLogger.error("IDownloadService", "download service is null");
            return false;
        }
    }

    @Override
    public void close() {
        DownloadService ds = ServiceLocator.downloadHolder.get();
        if (ds != null) {
            ds.close();
        }

    }
}
