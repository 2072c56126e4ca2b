/*
 * Handles a successful CAI data response by packing its url and token, plus the policy's full id,
 * into a webview_digital_cai response emitted on clippy.responses.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.networking.models.CaiDataResponse
import it.daltalor.app.axa.com.daltalor.viewmodels.Policy

internal class CaiResponseHandler(private val req: Request, private val policy: Policy, private val clippy: AutoMotoSxClippy) : (CaiDataResponse) -> Unit {
  override fun invoke(resp: CaiDataResponse) {
    val res = SimpleResponse("webview_digital_cai", req)
    res.attributes.put("cai_url", resp.url)
    res.attributes.put("cai_token", resp.token)
    // The policy id comes from the constructor, not from the server response.
    res.attributes.put("cai_policy", policy.fullPolicyId)
    clippy.responses.onNext(res)
  }
}
