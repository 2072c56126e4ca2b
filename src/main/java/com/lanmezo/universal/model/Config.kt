/*
 * Holds the settings a session is opened with. Each setter returns this Config through apply, so
 * calls chain, and the getter of the same name takes no argument.
 */
package com.lanmezo.universal.model

import android.net.Uri
import com.lanmezo.httpclient.AuthorizationToken
import com.lanmezo.universal.api.Environment

/**
 * How a session is opened: set from the link, then completed from the fetched reference (role,
 * hash, invitation, token).
 */
class Config {
    private var environment = Environment.PROD
    private var uri: Uri? = null
    private var reference: String? = null
    private var calleeId: String? = null
    private var callNotStartedUrl: String? = null
    /**
     * GUEST until changed; FetchReferenceStep keeps a role only if it is HOST and otherwise
     * replaces it from the fetched reference.
     */
    private var role = Session.Role.GUEST
    private var hash: String? = null
    private var invitation: String? = null
    /**
     * Reading it before it is set throws UninitializedPropertyAccessException; FetchReferenceStep
     * sets it from the fetched reference.
     */
    lateinit var authorizationToken: AuthorizationToken

    fun environment(environment: Environment) = apply { this.environment = environment }

    fun environment() = environment

    fun uri(uri: Uri) = apply { this.uri = uri }

    fun uri() = uri

    fun reference(reference: String?) = apply { this.reference = reference }

    fun reference() = reference

    fun calleeId(calleeId: String?) = apply { this.calleeId = calleeId }

    fun calleeId() = calleeId

    fun callNotStartedUrl(url: String?) = apply { callNotStartedUrl = url }

    fun callNotStartedUrl() = callNotStartedUrl

    fun role(role: Session.Role) = apply { this.role = role }

    fun role() = role

    fun hash(hash: String?) = apply { this.hash = hash }

    fun hash() = hash

    fun invitation(invitation: String?) = apply { this.invitation = invitation }

    fun invitation() = invitation
}
