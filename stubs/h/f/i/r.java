// Stand-in for RxHttp's form POST: l(url) and p(url) make one, f(name, value) adds a field, e() is an
// Observable of the response body. The request is made off the calling thread; an HTTP error status
// or an I/O failure arrives as onError. The system property "rxhttp.origin" (e.g.
// http://127.0.0.1:8443) replaces the scheme, host and port of every https URL.
package h.f.i;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class r {
    private final String url;
    private final StringBuilder form = new StringBuilder();

    r(String url) {
        this.url = url;
    }

    public static r l(String url) {
        return new r(url);
    }

    public static r p(String url) {
        return new r(url);
    }

    public r f(String name, Object value) {
        if (form.length() > 0) {
            form.append('&');
        }
        form.append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
        return this;
    }

    public Observable<String> e() {
        return Observable.fromCallable(this::post).subscribeOn(Schedulers.io());
    }

    private String post() throws IOException {
        URL target = new URL(url);
        String origin = System.getProperty("rxhttp.origin");
        if (origin != null && "https".equals(target.getProtocol())) {
            target = new URL(origin + target.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        if (status >= 400) {
            throw new IOException("HTTP " + status + " from " + target);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8);
        }
    }
}
