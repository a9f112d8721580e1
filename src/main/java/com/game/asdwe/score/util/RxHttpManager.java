/*
 * Configures HTTP once at app start: init gives RxHttp an OkHttp client with file-backed cookies
 * and 10-second connect, read and write timeouts, turns on debug logging, and sets a disk cache
 * that serves stored responses when a request fails.
 */
package com.game.asdwe.score.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class RxHttpManager {

    /**
     * Default client with none of the cookie, timeout or cache settings that init applies.
     */
    public static OkHttpClient simpleClient = new OkHttpClient.Builder()
            .build();

    public static void init(Application application) {
        // getExternalCacheDir can return null when external storage is unavailable, and new
        // File(null, name) then resolves the name against the working directory.
        final File cookieDir = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // 使用系统默认的证书校验和主机名校验
        RxHttp.init(new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());
        RxHttp.setDebug(true, true);
        //是否开启缓存 path：存储缓存数据路径，maxSize: 最大缓存大小 ，mode: 缓存模式
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        //配置不参与缓存key的参数
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
