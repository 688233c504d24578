package network;

import com.solvalor.base.api.response.ApiResponse;
import com.solvalor.base.api.response.UserInfos;
import com.solvalor.base.api.response.VipInfo;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The maker's server: WeChat sign-in and the VIP state after a WeChat payment. */
public interface ApiService {
    /** Trades a WeChat auth code for the user's info. */
    @GET("wx/login")
    Observable<ApiResponse<UserInfos>> wxLogin(@Query("appid") String appid, @Query("code") String code);

    /** The VIP info that a paid order gave, or no data while the order is unpaid. */
    @GET("wx/pay/result")
    Observable<ApiResponse<VipInfo>> queryWxPayResult(@Query("appid") String appid, @Query("mchOrderNo") String mchOrderNo);
}
