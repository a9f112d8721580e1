/* Stand-in for RxHttpPlugins (rxhttp), which no registry here serves: the answer cache, as files in a folder. */
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;
import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static File cacheDir;
    private static long maxSize;
    private static CacheMode mode;
    private static List<String> excluded = Collections.emptyList();

    /** Keeps good answers (up to maxSize bytes each) in dir, for use as the mode says. */
    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        RxHttpPlugins.maxSize = maxSize;
        RxHttpPlugins.mode = mode;
    }

    /** Parameters left out of the cache key. */
    public static void setExcludeCacheKeys(String... keys) {
        excluded = Arrays.asList(keys);
    }

    /** Used by RxHttp: the answer kept for this url and these parameters, or null. */
    public static synchronized String readCache(String url, Map<String, ?> params) {
        File file = file(url, params);
        if (file == null || !file.isFile()) {
            return null;
        }
        try (BufferedSource in = Okio.buffer(Okio.source(file))) {
            return in.readUtf8();
        } catch (IOException e) {
            return null;
        }
    }

    /** Used by RxHttp: keeps a good answer for this url and these parameters. */
    public static synchronized void writeCache(String url, Map<String, ?> params, String body) {
        File file = file(url, params);
        ByteString bytes = ByteString.encodeUtf8(body);
        // Here maxSize caps each answer and nothing is evicted, while RxHttp treats it as the size
        // of the whole cache.
        if (file == null || bytes.size() > maxSize || !(cacheDir.isDirectory() || cacheDir.mkdirs())) {
            return;
        }
        try (BufferedSink out = Okio.buffer(Okio.sink(file))) {
            out.write(bytes);
        } catch (IOException e) {
            file.delete(); // a partly written answer must not be read back
        }
    }

    /** Named by a hash of the url and the parameters less the excluded ones; null without cache. */
    private static File file(String url, Map<String, ?> params) {
        if (cacheDir == null || mode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return null;
        }
        StringBuilder key = new StringBuilder(url);
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (!excluded.contains(e.getKey())) {
                key.append('&').append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return new File(cacheDir, ByteString.encodeUtf8(key.toString()).sha256().hex());
    }
}
