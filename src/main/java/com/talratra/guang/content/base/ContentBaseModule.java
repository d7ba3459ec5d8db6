/*
 * Supplies a module code and name for its BaseAdInitializer and DefaultInterface contracts:
 * getCode returns a fixed value, and codeName returns a string from StringDecoder.
 */
package com.talratra.guang.content.base;

import unnamed.BaseAdInitializer;
import unnamed.DefaultInterface;
import unnamed.StringDecoder;

public final class ContentBaseModule extends BaseAdInitializer implements DefaultInterface {
    @Override
    public int getCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683038700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A constant, so every call returns 3001.
        return 3001;
    }

    @Override
    public String codeName() {
        long startTime = System.currentTimeMillis();
        // The name is decoded again on each call rather than stored.
        String name = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683038700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }
}
