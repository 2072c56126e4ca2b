/*
 * Retrofit interface whose single call POSTs a ConversationRequest to api/conversation/sendMessage
 * and emits the parsed GetConversationResponse. Despite the get prefix, it is a POST that carries
 * a body.
 */
package it.daltalor.app.axa.com.daltalor.networking;

import io.reactivex.Observable;

import it.daltalor.app.axa.com.daltalor.networking.models.ConversationRequest;
import it.daltalor.app.axa.com.daltalor.networking.models.GetConversationResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ClippyService {
    @POST("api/conversation/sendMessage")
    @NotNull
    Observable<GetConversationResponse> getConversation(@Body @NotNull ConversationRequest conversationRequest);
}
