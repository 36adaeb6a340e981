/*
 * Classifies an image through a remote service in two asynchronous steps. requestToken posts the
 * client id and secret and takes access_token from the JSON reply. Only if that succeeds does
 * classifyImage call requestClassify with the token and the image path. Both requests are passed
 * the given LifecycleOwner through h_2.c. On success the caller gets the raw text of the classify
 * response unchanged, and a failure in either step reaches the caller's onError as a short
 * message. A null callback is allowed, because every call to it is guarded.
 */
package com.zenreria.zdzq.imagerecog;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.h_2;

import h.f.i.r;

import io.reactivex.rxjava3.observers.DisposableObserver;

import org.json.JSONObject;

/**
 * 百度云 图片识别
 */
public class ImageClassifier {



    /**
     * The inner callbacks only pass results on to callback, so the caller never sees the token
     * itself.
     */
    public static void classifyImage(LifecycleOwner owner, String imagePath,final ResultCallback callback) {
        requestToken(owner, "YOUR_API_KEY", "YOUR_SECRET_KEY", new ResultCallback() {

            @Override
            public void onSuccess(String accessToken) {
                requestClassify(owner, new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        if(callback!=null){
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {

                        if(callback!=null){
                            callback.onError(errorMessage);
                        }
                    }
                }, accessToken, imagePath);
            }
            @Override
            public void onError(String errorMessage) {
                if(callback!=null){
                    callback.onError(errorMessage);
                }
            }
        });
    }

    /**
     * 请求授权获取token
     */
    private static void requestToken(LifecycleOwner owner,String appKey,String secertKey, final ResultCallback resultCallback){

        r post = r.l("https://aip.baidubce.com/oauth/2.0/token");
        post.f("grant_type", "client_credentials");
        post.f("client_id", appKey);
        post.f("client_secret", secertKey);

        post.e()
                .to(h_2.c(owner))
                .a(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // If the reply is not JSON or has no access_token, getString throws, and
                        // the caller gets "accessToken is null" instead of a token.
                        String accessToken = "" ;

                        try {
                            JSONObject jsonObject = new JSONObject(s) ;
                            accessToken = jsonObject.getString("access_token") ;
                            if(resultCallback!=null){
                                resultCallback.onSuccess(accessToken);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if(resultCallback!=null){
                                resultCallback.onError("accessToken is null");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failure of the request itself, as opposed to a bad reply body, is
                        // reported as "accessToken request error".
                        throwable.printStackTrace();
                        if(resultCallback!=null){
                            resultCallback.onError("accessToken request error");
                        }
                    }
                });

    }

    /**
     * 图片识别
     */
    private static void requestClassify(LifecycleOwner owner,final ResultCallback resultCallback,String accessToken,String imagePath){
        // The try covers only building and starting the request, and failures there are reported
        // as "异常错误". Errors that reach the observer later are reported as "请求错误".
        try {
            r post = r.p("https://aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general");
            post.f("access_token", accessToken);
            // imagePath is sent in the image field exactly as given; no file is read or encoded
            // here.
            post.f("image",imagePath);
            post.f("baike_num", 10);
            post.e()
                    .to(h_2.c(owner))
                    .a(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            // The response body is passed on without parsing, so the caller has to
                            // parse it.
                            if(resultCallback!=null){
                                resultCallback.onSuccess(s);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                            if(resultCallback!=null){
                                resultCallback.onError("请求错误");
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
            if(resultCallback!=null){
                resultCallback.onError("异常错误");
            }
        }

    }


}
