/*
 * Built on SimpleResponse with kasko_form and the originating request, it keeps the damage
 * document categories. On creation it stores, under "text", the string getRemoteString returns for
 * the KASKO start label.
 */
package it.daltalor.app.axa.com.daltalor.clippy

import android.content.res.Resources

import it.daltalor.app.axa.com.daltalor.R
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.common.getRemoteString

import daltalor.graphql.api.AddClaimReportDamageMutation

class KASKOResponse(val categories: List<AddClaimReportDamageMutation.DocumentCategory>, req: Request, res:Resources): SimpleResponse("kasko_form", req) {
    init {
        attributes.put("text", res.getRemoteString(R.string.label_clippy_openclaim_step_kasko_start))
    }
}
