package com.zenreria.zdzq.entity;

/**
 * One item of a recognition result; it carries nothing yet.
 */
public final class RecognitionResultItem {
}
