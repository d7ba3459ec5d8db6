// Stand-in for the Pangle content SDK's log formatting exception (not served).
package com.pangrowth.adclog;

public class j extends RuntimeException {
    public j(String message) {
        super(message);
    }

    public j(String message, Throwable cause) {
        super(message, cause);
    }
}
