/*
 * Holds a list of RecognitionResultItem entries that starts empty; the setter stores whatever
 * reference it gets, so passing null makes getResult return null.
 */
package com.zenreria.zdzq.entity;

import java.util.ArrayList;

/** 识别结果
 *
 */
public final class RecognitionResult {

    private ArrayList<RecognitionResultItem> result = new ArrayList<>();

    public final ArrayList<RecognitionResultItem> getResult() {
        return result;
    }

    public final void setResult(ArrayList<RecognitionResultItem> result) {
        this.result = result;
    }
}
