/*
 * Picks a message for an exception and shows it as a short toast on the main thread, returning
 * whether the error came from the Volley network layer. The two convenience entry points pass a
 * null message, so their text comes only from the exception type or from the generic network error
 * string.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

/**
 * 错误 提示
 */
public class ErrorToaster {

    /**
     * 提示 ExceptionToast
     */
    public static boolean showErrorToast(Context ctx, Exception error, String errorMsg) {
        // A null context shows nothing and returns false, even for a network error.
        if (ctx == null) {
            return false;
        } else {
            boolean isNetWorkError = false;
            // Only VolleyError subclasses replace errorMsg, and YGServerError is tested first so
            // its own message is used. Any other exception keeps the caller's text.
            if (error != null && error instanceof VolleyError) {
                isNetWorkError = true;
                if (error instanceof YGServerError) {
                    errorMsg = ((YGServerError) error).getMessage();
                } else if (error instanceof TimeoutError) {
                    errorMsg = ctx.getString(R.string.yg_sdk_network_error_timeout_tips);
                } else if (error instanceof ServerError) {
                    errorMsg = ctx.getString(R.string.yg_sdk_network_error_server_error_tips);
                } else if (error instanceof ParseError) {
                    errorMsg = ctx.getString(R.string.yg_sdk_network_error_parse_error_tips);
                } else if (error instanceof NetworkError) {
                    errorMsg = ctx.getString(R.string.yg_sdk_net_work_error);
                } else if (error instanceof AuthFailureError) {
                    errorMsg = ctx.getString(R.string.yg_sdk_net_work_error);
                } else {
                    errorMsg = ctx.getString(R.string.yg_sdk_net_work_error);
                }
            }

            // Null, empty or whitespace-only text falls back to the generic network error string.
            // This covers, for example, a null caller message with a non-Volley exception, or a
            // YGServerError without a message.
            if (errorMsg == null || TextUtils.isEmpty(errorMsg.trim())) {
                errorMsg = ctx.getString(R.string.yg_sdk_net_work_error);
            }

            // isMain
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ToastUtils2.makeToast(ctx, errorMsg, Toast.LENGTH_SHORT).show();
            } else {
                final String finalErrorMsg = errorMsg;
                ThreadHelper.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (ctx != null) {
                            ToastUtils2.makeToast(ctx, finalErrorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            // True exactly when error is a VolleyError, whether or not the toast has been shown
            // yet.
            return isNetWorkError;
        }
    }

    public static boolean showObjectErrorToast(Context ctx, Object error) {
        Exception e = null;
        // Any object that is not an Exception becomes null, so the caller gets the generic network
        // error text and a false result.
        if (error != null && error instanceof Exception) {
            e = (Exception) error;
        }
        return showErrorToast(ctx, e, null);
    }

    public static boolean showExceptionToast(Context ctx, Exception error) {
        return showErrorToast(ctx, error, null);
    }
}
