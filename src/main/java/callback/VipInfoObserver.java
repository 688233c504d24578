package callback;

import com.solvalor.base.api.response.VipInfo;

/** The answer to a payment query. */
public class VipInfoObserver extends ResponseObserver<VipInfo> {
    public VipInfoObserver(RequestCallback<VipInfo> callback) {
        super(callback);
    }
}
