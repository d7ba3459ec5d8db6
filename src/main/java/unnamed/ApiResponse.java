package unnamed;

import com.android.volley.VolleyError;

/** A server answer turned into a bean, or the error that came instead. */
public class ApiResponse<T> {
    public final T data;
    public final VolleyError error;

    public ApiResponse(T data, VolleyError error) {
        this.data = data;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
