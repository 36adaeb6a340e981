package com.zenreria.zdzq.entity;

/**
 * The sticky event the home tab subscribes to; it carries nothing.
 */
public class MessageEvent {
}
