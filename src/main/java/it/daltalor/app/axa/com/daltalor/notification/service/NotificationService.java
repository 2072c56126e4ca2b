/*
 * Declares the Retrofit notification calls: a parameterless GET for the unread count and three
 * POSTs that each send a request model as the body. setReadNotification and setVisibleNotification
 * share the NotificationRequestResponse type, so callers can handle both results the same way.
 */
package it.daltalor.app.axa.com.daltalor.notification.service;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.networking.models.CountNotificationCountResponse;
import it.daltalor.app.axa.com.daltalor.networking.models.NotificationRequestResponse;
import it.daltalor.app.axa.com.daltalor.networking.models.ReadNotificationRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.UserMasterContactKeyRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.UserMasterContactKeyRequestResponse;
import it.daltalor.app.axa.com.daltalor.networking.models.VisibleNotificationRequest;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface NotificationService {

	@GET("api/customer-requests/unreadNotificationCount")
	@NotNull
	Observable<CountNotificationCountResponse> getUnreadNotificationCount();

	@POST("api/customer-requests/notification/setReadNotification")
	@NotNull
	Observable<NotificationRequestResponse> setReadNotification(@Body @NotNull ReadNotificationRequest request);

	@POST("api/customer-requests/notification/setVisibleNotification")
	@NotNull
	Observable<NotificationRequestResponse> setVisibleNotification(@Body @NotNull VisibleNotificationRequest request);

	/**
	 * Despite the get prefix this is a POST, because the lookup data travels in the request body
	 * rather than the URL.
	 */
	@POST("api/customer-requests/notification/userMasterContactKey")
	@NotNull
	Observable<UserMasterContactKeyRequestResponse> getUserMasterContactKey(@Body @NotNull UserMasterContactKeyRequest request);
}
