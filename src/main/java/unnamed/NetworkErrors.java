/*
 * Converts low-level failures into Volley errors. toVolleyError maps an exception to a
 * YGServerError that carries a fixed negative code for each kind of failure. wrapError replaces
 * connectivity errors with localized messages from the application context. getSdkErrorText and
 * getSdkErrorHint each pick one of two texts, depending on whether the ApiSource cache is empty.
 * All members are static, and the class cannot be instantiated.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.content.base.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.concurrent.CancellationException;

import org.json.JSONException;

/**
 * 描述：网络错误转换类
 */
public final class NetworkErrors {
    /**
     * Throws unconditionally, so even a reflective call cannot create an instance.
     */
    private NetworkErrors() {
        throw new RuntimeException(NetworkErrors.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 将异常转换为Volley支持的error
     *
     * @param exception 异常
     * @return Volley支持的error
     */
    @Nullable
    public static VolleyError toVolleyError(Exception exception) {
        long startTime = System.currentTimeMillis();
        VolleyError error;
        // YGServerError values pass through unchanged; the assignments below require it to be a
        // VolleyError subtype. A null argument matches no branch and ends in the final else with
        // code -11110001.
        if (exception instanceof YGServerError) {
            error = (VolleyError) exception;
        } else if (exception instanceof JSONException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110002);
            serverError.setMessage(message);
            error = serverError;
        } else if (exception instanceof ConnectException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110003);
            serverError.setMessage(message);
            error = serverError;
        } else if (exception instanceof SocketTimeoutException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110004);
            serverError.setMessage(message);
            error = serverError;
        } else if (exception instanceof CancellationException) {
            error = null;
        } else if (exception instanceof UnknownHostException
                || exception instanceof UnknownServiceException
                || exception instanceof SocketException) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110005);
            serverError.setMessage(message);
            error = serverError;
        } else {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            YGServerError serverError = new YGServerError();
            serverError.setErrorCode(-11110001);
            serverError.setMessage(message);
            error = serverError;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683038716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return error;
    }

    /**
     * Returns the first text when ApiSource reports a cache size of 0 and the second text
     * otherwise. Each call looks up ApiSource again through ServiceLocator.
     */
    public static String getSdkErrorText() {
        long startTime = System.currentTimeMillis();
        String sdkErrorTipText;
        if (ServiceLocator.get(ApiSource.class).getCacheSize() == 0) {
            sdkErrorTipText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            sdkErrorTipText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683038716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkErrorTipText;
    }

    /**
     * Uses the same cache-size test as getSdkErrorText, but chooses between its own two hint
     * texts.
     */
    public static String getSdkErrorHint() {
        long startTime = System.currentTimeMillis();
        String sdkErrorTipText;
        if (ServiceLocator.get(ApiSource.class).getCacheSize() == 0) {
            sdkErrorTipText = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            sdkErrorTipText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683038716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkErrorTipText;
    }

    /**
     * Null becomes the generic SDK error message. NoConnectionError is tested before NetworkError
     * because Volley makes it a subclass, so this order decides between the no-network text and
     * the network-error text. Any other error is returned as the same instance.
     */
    @NonNull
    public static VolleyError wrapError(VolleyError exception) {
        long startTime = System.currentTimeMillis();
        // The context is fetched before branching, even when the original error is returned
        // unchanged, so AppContextService must be available on every call.
        Context context = ServiceLocator2.getModule(AppContextService.class).getApplicationContent();
        VolleyError result;
        if (exception == null) {
            result = new VolleyError(context.getString(R.string.content_sdk_error_message));
        } else if (exception instanceof NoConnectionError) {
            result = new VolleyError(context.getString(R.string.content_sdk_error_message_no_network));
        } else if (exception instanceof NetworkError) {
            result = new VolleyError(context.getString(R.string.content_sdk_error_message_network_error));
        } else {
            result = exception;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683038716L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
