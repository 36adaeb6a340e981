// Stand-in for one of RxHttp's form POST types (see r).
package h.f.i;

public class t extends r {
    t(String url) {
        super(url);
    }
}
