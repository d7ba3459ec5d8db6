package unnamed;

import android.app.Activity;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/** Logs in with Alipay through the Alipay service and hands on the account's user id. */
public final class AlipayLoginHelper {
    private AlipayLoginHelper() {
    }

    public static void login(Activity activity, ErrorCallback callback) {
        UpdateActionHandler alipay = ModuleManager.get(UpdateActionHandler.class);
        if (alipay == null) {
            callback.onError(null);
            return;
        }
        alipay.showDialog(activity, true, new ResultListener3() {
            @Override
            public void onResult(IdHolder data) {
                AlipayAuthBean bean = new AlipayAuthBean();
                bean.aliUserId = data == null ? null : data.getValue();
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }
}
