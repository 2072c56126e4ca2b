/*
 * Signs an agent in and then loads the agent's use cases, as two scenario steps that run one after
 * the other. Both turn Retrofit calls into a lambda of body and code through the shared enqueue
 * extension. A refused or failed request fails the scenario with that code. The fetched use cases
 * complete it.
 */
package com.lanmezo.universal.scenario.steps

import android.content.Context
import com.lanmezo.universal.Universal
import com.lanmezo.universal.agent.AgentApi
import com.lanmezo.universal.agent.registration.NewRegistration
import com.lanmezo.universal.agent.registration.OldRegistration
import com.lanmezo.universal.agent.registration.Registration
import com.lanmezo.universal.api.Apis
import com.lanmezo.universal.api.Headers
import com.lanmezo.universal.api.JsonApi
import com.lanmezo.universal.di.SDKInjectorI
import com.lanmezo.universal.model.Config
import com.lanmezo.universal.scenario.Step
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Answers a call with the body of a 2xx, or null. */
internal fun <T> Call<T>.enqueue(done: (T?, Int) -> Unit) = enqueue(object : Callback<T> {
    // The body is passed only on a 2xx, but the code is passed either way, so a 401 arrives as
    // (null, 401).
    override fun onResponse(call: Call<T>, response: Response<T>) = done(response.body()?.takeIf { response.isSuccessful }, response.code())

    // A transport error has no HTTP status, so -1 stands in for the code in the failure message.
    override fun onFailure(call: Call<T>, t: Throwable) = done(null, -1)
})

/**
 * Signs the agent in: a registration token (/register/) is exchanged for an authorization token,
 * an SSO token (/sso/) for a session with a refresh token. Then the agent's use cases are fetched.
 */
class AgentRegistrationStep private constructor(
    private val token: String,
    private val config: Config,
    private val isRegistration: Boolean
) : Step() {
    override fun execute(context: Context) {
        val api = Apis.get(AgentApi::class.java, config.environment())
        if (isRegistration) {
            // isRegistration picks the registration-token exchange; otherwise an SSO login opens a
            // session and sends the push token along.
            register(api.authorizationToken(JsonApi.wrap(OldRegistration.Builder(context).temporaryToken(token).build())))
        } else {
            register(api.session(JsonApi.wrap(NewRegistration.Builder(context)
                .authMethod(NewRegistration.AuthMethod.Sso)
                .ssoToken(token)
                .pushNotificationToken(Universal.fcm().token())
                .build())))
        }
    }

    private fun <T : Registration> register(call: Call<JsonApi.Wrapper<T>>) = call.enqueue { body, code ->
        val registration = body?.data?.takeIf { it.value() != null } ?: return@enqueue fail("Agent registration refused ($code)")
        // The agent is saved before the next step because AgentUsecaseStep reads it back through
        // Universal.agent().get().
        Universal.agent().save(registration, config.environment())
        next(AgentUsecaseStep())
    }

    companion object {
        @JvmStatic
        fun with(token: String, config: Config, isRegistration: Boolean): Step = AgentRegistrationStep(token, config, isRegistration)
    }
}

/** Fetches the use cases of the signed-in agent. */
class AgentUsecaseStep : Step() {
    override fun execute(context: Context) {
        SDKInjectorI.instance().inject(this)
        // Without a saved agent the step fails at once, and no request is sent.
        val agent = Universal.agent().get() ?: return fail("No agent signed in")
        Apis.get(AgentApi::class.java, agent.environment()).usecases(Headers.Authorization.Bearer.with(agent.token())).enqueue { body, code ->
            Universal.agent().usecases = body?.data ?: return@enqueue fail("Use cases not fetched ($code)")
            next(null)
        }
    }
}
