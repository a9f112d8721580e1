/* Stand-in for RxHttp's CookieStore (rxhttp.wrapper.cookie), which no registry here serves: an OkHttp CookieJar kept in a folder. */
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/** One file per host, one cookie (its Set-Cookie form) per line; expired cookies are dropped. */
public class CookieStore implements CookieJar {
    private final File dir;

    public CookieStore(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> kept = new LinkedHashMap<>(); // a new cookie replaces the old of its name, domain and path
        List<Cookie> all = read(url);
        all.addAll(cookies);
        for (Cookie c : all) {
            kept.put(c.name() + "; " + c.domain() + "; " + c.path(), c);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (BufferedSink out = Okio.buffer(Okio.sink(new File(dir, url.host())))) {
            for (Cookie c : kept.values()) {
                if (c.expiresAt() > System.currentTimeMillis()) {
                    out.writeUtf8(c.toString()).writeUtf8("\n");
                }
            }
        } catch (IOException ignored) {
            // cookies are a convenience: a failed write leaves the request itself unharmed
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie c : read(url)) {
            if (c.expiresAt() > System.currentTimeMillis() && c.matches(url)) {
                result.add(c);
            }
        }
        return result;
    }

    private List<Cookie> read(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        File file = new File(dir, url.host());
        if (!file.isFile()) {
            return cookies;
        }
        try (BufferedSource in = Okio.buffer(Okio.source(file))) {
            for (String line; (line = in.readUtf8Line()) != null; ) {
                Cookie c = Cookie.parse(url, line);
                if (c != null) {
                    cookies.add(c);
                }
            }
        } catch (IOException ignored) {
            // an unreadable file holds no cookies
        }
        return cookies;
    }
}
