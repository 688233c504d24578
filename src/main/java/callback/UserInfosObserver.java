package callback;

import com.solvalor.base.api.response.UserInfos;

/** The answer to a WeChat sign-in. */
public class UserInfosObserver extends ResponseObserver<UserInfos> {
    public UserInfosObserver(RequestCallback<UserInfos> callback) {
        super(callback);
    }
}
