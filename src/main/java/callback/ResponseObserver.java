package callback;

import com.solvalor.base.api.response.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Hands a server answer to a RequestCallback: onStart, then onSuccess with the data of an answer
 * that is OK or onError with its code and message, then onFinish.
 */
public class ResponseObserver<T> implements Observer<ApiResponse<T>> {
    private final RequestCallback<T> callback;

    public ResponseObserver(RequestCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        callback.onStart();
    }

    @Override
    public void onNext(ApiResponse<T> response) {
        if (response.isOK()) {
            callback.onSuccess(response.getData());
        } else {
            callback.onError(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e instanceof HttpException ? ((HttpException) e).code() : -1, e.getMessage());
        callback.onFinish();
    }

    @Override
    public void onComplete() {
        callback.onFinish();
    }
}
