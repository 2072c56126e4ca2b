/*
 * Result callback for the communication-creation mutation: when the response reports errors, they
 * are formatted into a local message string.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import com.apollographql.apollo.api.Response
import daltalor.graphql.api.CreateIpaCommunicationMutation

internal object SxClippyFragmentOpenNewContactFormFormHomePerson1_1 : (Response<CreateIpaCommunicationMutation.Data>) -> Unit {
  override fun invoke(response: Response<CreateIpaCommunicationMutation.Data>) {
            if (response.hasErrors()) {
                // The errors list is rendered through its toString.
                val msg = "ERROR ${response.errors}"
            }
        }
}
