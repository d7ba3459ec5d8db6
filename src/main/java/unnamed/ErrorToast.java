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
import com.syvetor.basis.net.StarbabaServerError;

/**
 * 错误提示Toast
 */
public class ErrorToast {

    /**
     * @param context Context
     * @param error   Exception
     * @param message 消息
     * @return true表示已经是特殊Exception，属于自定义的接口请求Exception；
     * false表示是其他未知Exception
     */
    public static boolean showErrorMessage(final Context context, final Exception error, String message) {
        if (null == context) {
            return false;
        }
        boolean isPossible = false;
        if (null != error && error instanceof VolleyError) {
            isPossible = true;
            if (error instanceof StarbabaServerError) {
                message = ((StarbabaServerError) error).getMessage();
            } else if (error instanceof TimeoutError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof ServerError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof ParseError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof NetworkError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (error instanceof AuthFailureError) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            isPossible = false;
        }
        if (null == message || TextUtils.isEmpty(message.trim())) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        final String toastMessage = message;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastHelper.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
        } else {
            MainThreadPoster.post(new Runnable() {
                @Override
                public void run() {
                    if (null != context) {
                        ToastHelper.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return isPossible;
    }


    /**
     * @param context Context
     * @param content Object
     * @return true表示已经是特殊Exception，属于自定义的接口请求Exception；
     * false表示是其他未知Exception
     */
    public static boolean showErrorObject(Context context, Object content) {
        Exception error = null;
        if (null != content && content instanceof Exception) {
            error = (Exception) content;
        }
        return showErrorMessage(context, error, null);
    }

    /**
     * @param context Context
     * @param error   Exception
     * @return true表示已经是特殊Exception，属于自定义的接口请求Exception；
     * false表示是其他未知Exception
     */
    public static boolean showError(Context context, Exception error) {
        return showErrorMessage(context, error, null);
    }

}
