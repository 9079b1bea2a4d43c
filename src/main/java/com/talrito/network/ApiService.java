/*
 * Declares the Retrofit endpoints as RxJava Observables that emit the full Response, so callers
 * can check the HTTP status and headers before reading the parsed body; both calls are POSTs
 * identified by request headers.
 */
package com.talrito.network;

import com.talrito.model.LiveUpcomingResponse;
import com.talrito.ui.model.TeamLogoResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiService {

    @POST("games.svc/live_teams")
    Observable<Response<TeamLogoResponse>> getTeamLogo(@Header("REGISTRATIONID")String registrationId);

    @POST("games.svc/live_upcoming")
    Observable<Response<LiveUpcomingResponse>> getLiveUpcoming(@Header("REGISTRATIONID") String registrationId,
                                                               @Header("Token") String token);

}
