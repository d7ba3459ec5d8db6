// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge, not served): how a native API answers a JavaScript call.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
