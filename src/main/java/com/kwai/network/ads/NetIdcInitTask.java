/*
 * Start-up task, enabled for the MAX and SAFE init modes. It begins loading the network
 * configuration and registers network-related services with ServiceManager. The async load is
 * guarded by NetIdcManager's initializeCompleted and isInitializing flags. The three service
 * registrations run on every init call.
 */
package com.kwai.network.ads;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.sdk.api.InitMode;

import kotlin.jvm.internal.Intrinsics;

/**
 * @Description: 网络库初始化任务
 */

@InitModes({InitMode.MAX, InitMode.SAFE})
public class NetIdcInitTask extends BaseInitTask {

    @Override
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AdLogger.info("NetIdcManager", "initNetIdcConfig initializeCompleted = "
                + NetIdcManager.initializeCompleted + " isInitializing = " + NetIdcManager.isInitializing);
        // isInitializing is set before the runnable is queued, so another init call during loading
        // does not start a second load.
        if (!NetIdcManager.initializeCompleted && !NetIdcManager.isInitializing) {
            NetIdcManager.isInitializing = true;
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            NetIdcManager.appContext = applicationContext;
            AdUtils.executeAsync(new NetIdcInitRunnable(context));
        }
        ServiceManager.register(Http.class, new NetServiceImpl());
        ServiceManager.register(MainThreadExecutor.class, new MainThreadExecutor());
        ServiceManager.register(DataStorage.class, new DataStorage());
    }

    @Override
    public int getVersionCode() {
        return 1002004;
    }

    @Override
    public String getErrorMessage(Throwable t) {
        // A null throwable gives the message with nothing appended.
        return "网络库始化失败。t = " + (t == null ? "" : t.toString());
    }

    @Override
    public String getTaskName() {
        return "NetInitTask";
    }
}
