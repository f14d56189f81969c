package com.umeng.message.entity;

/**
 * Stand-in for the Umeng push SDK's UMessage: one pushed message. custom is the body of a custom
 * message; title, text and ticker make a notification, laid out by the style builder_id names
 * (0 is the default style).
 */
public class UMessage {

    public String custom;
    public String title;
    public String text;
    public String ticker;
    public int builder_id;
}
