package network

import com.valsanor.photocompression.ProxyApplication
import com.valsanor.photocompression.R
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Calls the server at the address set as R.string.api_base_url, off the main thread. */
object RequestManager {
    private val service: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(ProxyApplication.appContext.getString(R.string.api_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    fun getService(): Any = service

    /** Runs the call on an I/O thread and reports to the observer on the main thread. */
    fun <T> request(call: Observable<T>, observer: Observer<T>) {
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
