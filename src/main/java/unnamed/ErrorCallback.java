package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/** The result of an Alipay login: the account, a cancel, or an error message. */
public interface ErrorCallback {
    void onSuccess(AlipayAuthBean result);

    void onCancel();

    void onError(String message);
}
