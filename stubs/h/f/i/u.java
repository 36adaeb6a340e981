// Stand-in for one of RxHttp's form POST types (see r).
package h.f.i;

public class u extends r {
    u(String url) {
        super(url);
    }
}
