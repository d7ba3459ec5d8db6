package com.talratra.guang.base.net;

/** Base of the beans the app server's answers are read into. */
public class BaseModel {
}
