// Stand-in for the Pangle content SDK's (com.bytedance.sdk.dp) IDPQuizHandler: takes the answer of a draw video's quiz.
package com.bytedance.sdk.dp;

public interface IDPQuizHandler {
    void reportResult(int code);
}
