/*
 * Receives the insured-benefit list, rebuilds clippy's benefits lookup, then emits a which-benefit
 * response on clippy.responses, tied to the loading id. If a benefit's policyId equals the
 * preSelectedBenefit value, that benefit's id and description are passed so that it is singled
 * out. Otherwise the plain variant is sent and a vehicle-plate analytics event is logged.
 */
package it.daltalor.app.axa.com.daltalor.clippy.conversation

import it.daltalor.app.axa.com.daltalor.clippy.SxClippy
import it.daltalor.app.axa.com.daltalor.clippy.model.Request
import it.daltalor.app.axa.com.daltalor.clippy.model.SimpleResponse
import it.daltalor.app.axa.com.daltalor.clippy.onlyFirst

import daltalor.graphql.api.InsuredBenefitQuery

internal class BenefitsHandler(private val clippy: AutoMotoSxClippy, private val req: Request, private val loading: SimpleResponse) : (List<InsuredBenefitQuery.InsuredBenefit>?) -> Unit {
  override fun invoke(list: List<InsuredBenefitQuery.InsuredBenefit>?) {
    clippy.buildBenefitsLookup(list)
    val map = SxClippy.WhatDoesClippyKnow
      .benefitsById
      .filterValues { it.policyId == SxClippy.WhatDoesClippyKnow.preSelectedBenefit }
    // elem is null when onlyFirst gives nothing, which routes control to the plain variant in the
    // else branch.
    val elem = map.entries.map { it.value }.onlyFirst()

    if (elem != null) {
      val key = elem.benefitDesc.toString()
      with(clippy) {
        val know = whatDoesClippyKnow()
        responses.onNext(know.createWhichBenefit(req, loading.id, know.benefitsById, context.resources, elem.benefitId, key))
      }
    } else {
      with(clippy) {
        val know = whatDoesClippyKnow()
        logEvent("clippy_select_vehicle_plate", "Selezione targa")
        responses.onNext(
          know.createWhichBenefit(
            req,
            loading.id,
            know.benefitsById,
            context.resources
          )
        )
      }
    }
  }
}
