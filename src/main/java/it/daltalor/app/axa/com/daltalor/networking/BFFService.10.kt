package it.daltalor.app.axa.com.daltalor.networking

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Response
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import it.daltalor.app.axa.com.daltalor.common.capitalizeFirstLetter
import it.daltalor.app.axa.com.daltalor.viewmodels.PromoCodes
import it.daltalor.app.axa.com.daltalor.viewmodels.Promotion
import java.text.SimpleDateFormat
import java.util.Locale
import daltalor.graphql.api.MyUserQuery

// This file shows part 10 of 12 of the class BFFService. This part maps the user query
// response onto the stored profile: names, contacts, promotions, privacy, authorisations,
// NDGs and analytics properties.
// Members used here, declared in other parts:
//   fun getNdgs(user: MyUserQuery.User): Ndgs
// iso8601 is initialised in another part.
@StabilityInferred(parameters = 0)
class BFFService(private val context: Context) {
    private val iso8601: SimpleDateFormat


    /**
     * Transform the user query response onto the profile store and the KYC preferences.
     * @param response the BFF response.
     */
    fun transform(response: Response<MyUserQuery.Data>) {
        // Given name and surname are used only when both are present. Otherwise fullName is used,
        // and if that is also missing the result is null.
        ProfileStore.instance.fullName = response.data?.user?.givenName?.let { givenName ->
            response.data?.user?.surName?.let { surName ->
                capitalizeFirstLetter(givenName) + ' ' + capitalizeFirstLetter(surName)
            }
        } ?: response.data?.user?.fullName?.let { fullName ->
            capitalizeFirstLetter(fullName)
        }
        ProfileStore.instance.storeUserID(response.data?.user?.userId)

        ProfileStore.instance.cf = response.data?.user?.personId

        ProfileStore.instance.promotions = response.data?.user?.promotions?.map {
            val promoCodes = mutableListOf<PromoCodes>()
            // A promotion with no promocodes gets an empty list, never null.
            it.promocodes?.forEach { promoCode ->
                promoCodes.add(
                    PromoCodes(
                        promoCode.identifier,
                        promoCode.startDate?.let { strDate -> iso8601.parse(strDate) },
                        promoCode.endDate?.let { strDate -> iso8601.parse(strDate) },
                        promoCode.isValid,
                        promoCode.status,
                        promoCode.url
                    )
                )
            }
            Promotion(it.type, it.comingSoonPromo, promoCodes)
        }

        //save email status
        val sharedPref = ProfileStore.instance.application.getSharedPreferences(
            "KYC", Context.MODE_PRIVATE
        )

        // Preferences are written only for non-null values, so a missing status or source keeps
        // the previous saved value. The ProfileStore fields below are overwritten with null
        // instead.
        response.data?.user?.profile?.partyCore?.contacts?.email?.firstOrNull()?.status?.let { emailStatus ->
            sharedPref.edit().putString("emailStatus", emailStatus).apply()
        }
        response.data?.user?.profile?.partyCore?.contacts?.email?.firstOrNull()?.source?.let { emailSource ->
            sharedPref.edit().putString("emailSource", emailSource).apply()
        }

        response.data?.user?.profile?.partyCore?.contacts?.telephone?.firstOrNull()?.status?.let { telephoneStatus ->
            sharedPref.edit().putString("telephoneStatus", telephoneStatus).apply()
        }
        response.data?.user?.profile?.partyCore?.contacts?.telephone?.firstOrNull()?.source?.let { telephoneSource ->
            sharedPref.edit().putString("telephoneSource", telephoneSource).apply()
        }

        ProfileStore.instance.mail =
            response.data?.user?.profile?.partyCore?.contacts?.email?.firstOrNull()?.email?.lowercase(Locale.getDefault())
        ProfileStore.instance.emailStatus =
            response.data?.user?.profile?.partyCore?.contacts?.email?.firstOrNull()?.status
        ProfileStore.instance.emailSource =
            response.data?.user?.profile?.partyCore?.contacts?.email?.firstOrNull()?.source
        // The number is taken from the first MOBILE entry. The telephone status and source are
        // taken from the first entry of any type, so they may describe a different number.
        ProfileStore.instance.telephone =
            response.data?.user?.profile?.partyCore?.contacts?.telephone?.firstOrNull { it?.type.equals("MOBILE") }?.telephoneNumber
        ProfileStore.instance.telephoneStatus =
            response.data?.user?.profile?.partyCore?.contacts?.telephone?.firstOrNull()?.status
        ProfileStore.instance.telephoneSource =
            response.data?.user?.profile?.partyCore?.contacts?.telephone?.firstOrNull()?.source

        // The stored privacy is the first entry. onEach visits every entry, so privacyAAI ends up
        // as the last entry with legal entity "AAI", and it keeps its earlier value when no entry
        // matches.
        ProfileStore.instance.privacy =
            response.data?.user?.profile?.partyCore?.privacy?.map {
                ProfileStore.Privacy(
                    it?.legalEntity,
                    it?.lastUpdateDate,
                    it?.operativePrivacy,
                    it?.promotionalPrivacy,
                    it?.marketResearchPrivacy,
                    it?.thirdPartiesPrivacy,
                    it?.remoteCommunicationPrivacy,
                    it?.graphometricSignaturePrivacy,
                    it?.cookiePrivacy,
                    it?.mailDigitalPrivacy,
                    it?.operativeCertifiedPrivacy,
                    it?.promotionalCertifiedPrivacy,
                    it?.marketResearchCertifiedPrivacy,
                    it?.thirdPartiesCertifiedPrivacy,
                    it?.remoteCommunicationCertifiedPrivacy,
                    it?.graphometricSignatureCertifiedPrivacy,
                    it?.cookieCertifiedPrivacy,
                    it?.mailDigitalCertifiedPrivacy)
            }?.onEach {
                if (it.legalEntity == "AAI") {
                    ProfileStore.instance.privacyAAI = it
                }
            }?.firstOrNull()

        // String templates turn a missing field into the text "null", so valueOf succeeds only if
        // ModifyType has a constant with that exact name. Any unmatched text throws
        // IllegalArgumentException, and every field after this one stays unset.
        ProfileStore.instance.authorisations =
            ProfileStore.Authorisations(
                ProfileStore.ModifyType.valueOf("${response.data?.user?.profile?.authorisations?.telephone}"),
                ProfileStore.ModifyType.valueOf("${response.data?.user?.profile?.authorisations?.telemContact}"),
                ProfileStore.ModifyType.valueOf("${response.data?.user?.profile?.authorisations?.promotionalPrivacy}"),
                ProfileStore.ModifyType.valueOf("${response.data?.user?.profile?.authorisations?.thirdPartiesPrivacy}"),
                ProfileStore.ModifyType.valueOf("${response.data?.user?.profile?.authorisations?.marketResearchPrivacy}"),
                ProfileStore.ModifyType.valueOf("${response.data?.user?.profile?.authorisations?.graphometricSignaturePrivacy}"),
                ProfileStore.ModifyType.valueOf("${response.data?.user?.profile?.authorisations?.remoteCommunicationPrivacy}"),
                ProfileStore.ModifyType.valueOf("${response.data?.user?.profile?.authorisations?.cookiePrivacy}")
            )

        // The !! operators throw NullPointerException if an entry, its legal entity or its ndg is
        // null. The analytics block below then never runs.
        ProfileStore.instance.ndgsValue =
            response.data?.user?.profile?.ndgs?.map { ProfileStore.NdgsValue(it?.legalEntity!!, it.ndg!!) }

        ProfileStore.instance.dacDocuments = response.data?.user?.profile?.dacDocuments

        response.data?.user?.let { user ->
            FirebaseAnalytics.getInstance(context).setUserProperty("roles", Gson().toJson(user.roles))
            // The type is compared ignoring case. A null or unrecognised type is reported as "NA".
            FirebaseAnalytics.getInstance(context).setUserProperty("userType", when(user.type?.lowercase(Locale.getDefault())) {
                "organization" -> "legal"
                "person" -> "natural"
                else -> "NA"
            })
            // Without roles this stores null, not false.
            ProfileStore.instance.aai = user.roles?.contains("AAI");
            ProfileStore.instance.amps = user.roles?.contains("AMPS")
            ProfileStore.instance.ndgs = getNdgs(user);
        }
    }

}
