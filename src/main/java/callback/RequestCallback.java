package callback;

/** What a screen does around one server call: before, with its answer, and after. */
public interface RequestCallback<T> {
    void onStart();

    void onSuccess(T response);

    void onError(Integer errorCode, String errorMsg);

    void onFinish();
}
