/*
 * Carries either the result text or a short error message back to the caller.
 */
package com.zenreria.zdzq.imagerecog;

/**
 * 百度云 图片识别结果回调
 */
public interface ResultCallback {
    void onSuccess(String result);
    void onError(String errorMessage);
}
