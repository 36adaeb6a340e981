/*
 * Checks ImageClassifier.classifyImage against a local ImageService: pointAt records the service
 * and puts its address into the rxhttp.origin system property, through which the code under test
 * reaches it. classify supplies a lifecycle that is always resumed and a callback, then blocks
 * until one of the callbacks arrives. The tests cover a success reply, credentials the service
 * refuses, and a service that is not listening. After each test the service is stopped and the
 * property is cleared, so every test must call pointAt first.
 */
package com.zenreria.zdzq.imagerecog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import imageservice.ImageService;

import org.junit.After;
import org.junit.Test;

import java.util.Base64;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ImageClassifierTest {
    /**
     * Set by pointAt; stop() after each test calls its stop.
     */
    private ImageService service;

    /** The caller's part: a screen that stays resumed, and a callback. */
    private String[] classify(String image) throws Exception {
        // Observers are ignored and the state is always RESUMED, so the classifier never sees the
        // screen go away.
        Lifecycle lifecycle = new Lifecycle() {
            @Override
            public void addObserver(LifecycleObserver observer) {
            }

            @Override
            public void removeObserver(LifecycleObserver observer) {
            }

            @Override
            public State getCurrentState() {
                return State.RESUMED;
            }
        };
        // Slot 0 receives a success result and slot 1 an error message; the other slot stays null.
        String[] outcome = new String[2];
        CountDownLatch done = new CountDownLatch(1);
        ImageClassifier.classifyImage(() -> lifecycle, image, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                outcome[0] = result;
                done.countDown();
            }

            @Override
            public void onError(String errorMessage) {
                outcome[1] = errorMessage;
                done.countDown();
            }
        });
        // Either callback counts the latch down. The await fails the test after 10 seconds with no
        // callback, and it also makes the callback thread's writes to outcome visible here.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return outcome;
    }

    private void pointAt(ImageService service) {
        this.service = service;
        System.setProperty("rxhttp.origin", "http://127.0.0.1:" + service.port());
    }

    @After
    public void stop() {
        service.stop();
        System.clearProperty("rxhttp.origin");
    }

    @Test
    public void theServiceAnswersForTheImageSent() throws Exception {
        // Port 0 is passed, and the port actually used is read back through port() rather than
        // assumed.
        pointAt(new ImageService(0, null, null));
        // Six bytes, base64-encoded; the reply's bytes count of 6 shows that the service received
        // exactly those bytes.
        String png = Base64.getEncoder().encodeToString(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10});
        assertEquals("{\"result\":[{\"label\":\"PNG图像\",\"score\":1.0}],\"bytes\":6}", classify(png)[0]);
    }

    @Test
    public void refusedKeysMakeNoClassificationRequest() throws Exception {
        // The service refuses these credentials, so the token step yields none. The error
        // 'accessToken is null' comes back, and no classify request is made.
        pointAt(new ImageService(0, "another key", "another secret"));
        assertEquals("accessToken is null", classify("aGk=")[1]);
        assertEquals(0, service.classifyRequests());
    }

    @Test
    public void anUnreachableServiceIsAnError() throws Exception {
        pointAt(new ImageService(0, null, null));
        // The service is stopped before the call, so the token request cannot connect; the @After
        // method then calls stop() a second time.
        service.stop();
        assertEquals("accessToken request error", classify("aGk=")[1]);
    }
}
