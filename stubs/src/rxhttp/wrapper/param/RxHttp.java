/* Stand-in for RxHttp (rxhttp.wrapper.param), which no registry here serves: a small working replacement on OkHttp, RxJava 3 and Gson. */
package rxhttp.wrapper.param;

import android.util.Log;

import com.game.asdwe.score.entity.ApiConfig;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

/** A form POST to the default domain: ApiConfig.baseUrl, or the system property "api.baseUrl". */
public class RxHttp {
    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug, segmentPrint;

    private final String path;
    private final Map<String, Object> params = new LinkedHashMap<>();

    private RxHttp(String path) {
        this.path = path;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** debug: log each request and answer; segmentPrint: in pieces short enough for logcat. */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    public static RxHttp postForm(String path) {
        return new RxHttp(path);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** Posts on Schedulers.io() and reads the JSON answer; a non-2xx answer is an error. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        String url = System.getProperty("api.baseUrl", ApiConfig.baseUrl).replaceAll("/+$", "") + "/"
                + path.replaceAll("^/+", "");
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
        }
        log("--> POST " + url + " " + params);
        String body;
        try (Response response = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            body = response.body().string();
            log("<-- " + response.code() + " " + url + " " + body);
            if (!response.isSuccessful()) {
                // A non-2xx answer fails here with IllegalStateException, where RxHttp throws its
                // own HttpStatusCodeException, so error handlers that test for that type do not
                // match in this stub.
                throw new IllegalStateException("HTTP " + response.code() + " from " + url);
            }
        } catch (IOException e) {
            body = RxHttpPlugins.readCache(url, params);
            if (body == null) {
                throw e;
            }
            log("<-- " + e + ", answered from the cache: " + body);
            return body;
        }
        RxHttpPlugins.writeCache(url, params, body);
        return body;
    }

    private static void log(String message) {
        if (!debug) {
            return;
        }
        for (int i = 0, step = segmentPrint ? 3000 : message.length(); i < message.length(); i += step) {
            Log.d("RxHttp", message.substring(i, Math.min(message.length(), i + step)));
        }
    }
}
