/*
 * Wraps a ConsentInformation client in a process-wide singleton that refreshes consent info, can
 * show the consent form and reports whether ads may be requested. getConsentAtLaunchOrAdsCall
 * returns at once when ads can already be requested or the status is 1. Otherwise it starts one
 * update with the form enabled and calls the listener when the form is dismissed or the update
 * fails. isGatherConsentRunning stops a second flow from starting while one is in progress. Both
 * update callbacks set isConsentInfoUpdated and refresh the shared isEUUser flag from the
 * privacy-options status.
 */
package com.briletia.template

import A2.b_2.a_2 as OnConsentFormDismissedListener
import A2.c_2 as ConsentInformation
import A2.c_2.c_3 as PrivacyOptionsRequirementStatus
import A2.d_2 as ConsentRequestParameters
import A2.d_2.a_2 as ConsentRequestParametersBuilder
import A2.e_2 as FormError
import A2.f_2 as UserMessagingPlatform

import android.app.Activity
import android.content.Context

class GoogleConsentManager private constructor(context: Context) {
    /**
     * Obtained once in init from the first context, and every status query reads it.
     */
    private val consentInformation: ConsentInformation
    var isConsentInfoUpdated: Boolean = false
    /**
     * True while an update or form is pending, and cleared in each completion callback of
     * getConsentInfoUpdate.
     */
    private var isGatherConsentRunning: Boolean = false

    companion object {
        @Volatile
        private var instance: GoogleConsentManager? = null
        /**
         * Lives on the companion, so it is shared across the app and rewritten after every update
         * result.
         */
        var isEUUser: Boolean = false

        fun getInstance(context: Context): GoogleConsentManager {
            return instance
                ?: synchronized(this) {
                    instance
                        ?: GoogleConsentManager(context).also {
                            instance = it
                        }
                }
        }
    }

    init {
        consentInformation = UserMessagingPlatform.a(context)
    }

    private fun getParameters(): ConsentRequestParameters {
        return ConsentRequestParametersBuilder().a()
    }

    fun getConsentAtLaunchOrAdsCall(
        activity: Activity,
        listener: ConsentListener
    ) {
        // Status 1: consent is not required for this user.
        if (consentInformation.d() || consentInformation.a() == 1) {
            listener.onFinished(null)
            return
        }

        // While a flow is already running, this call returns and its listener is not called.
        if (isGatherConsentRunning)
            return

        isGatherConsentRunning = true
        getConsentInfoUpdate(activity, onFailure = {
            listener.onFinished(it)
        }, showForm = true, onFormDismissed = {
            listener.onFinished(it)
        })
    }

    /**
     * Refreshes consent info without showing a form, and all of its callbacks are empty.
     */
    fun getConsentInfoUpdate(activity: Activity) {
        getConsentInfoUpdate(activity, {}, {}, false, {})
    }

    private fun getConsentInfoUpdate(
        context: Activity,
        onInfoUpdate: () -> Unit = {},
        onFailure: (FormError?) -> Unit = {},
        showForm: Boolean = false,
        onFormDismissed: (FormError?) -> Unit = {}
    ) {
        isGatherConsentRunning = true
        consentInformation.b(
            context,
            getParameters(),
            {
                // The consent information state was updated. You are now ready to check if a form is available.
                isConsentInfoUpdated = true
                // It is recomputed here and also in the failure path, so isEUUser follows the
                // latest status even when the request errors.
                isEUUser = isPrivacyOptionsRequired()
                onInfoUpdate()

                // When the form is shown, the flag is cleared only on dismissal, so calls that
                // overlap it stay blocked until then.
                if (showForm) {
                    UserMessagingPlatform.b(
                        context
                    ) { formError ->
                        isGatherConsentRunning = false
                        onFormDismissed(formError)
                    }
                } else {
                    isGatherConsentRunning = false
                }
            },
            { requestConsentError ->
                isConsentInfoUpdated = true
                isEUUser = isPrivacyOptionsRequired()
                onFailure(requestConsentError)
                isGatherConsentRunning = false
            }
        )
    }

    fun canRequestAds(): Boolean {
        return consentInformation.d()
    }

    fun getConsentStatus(): Int {
        return consentInformation.a()
    }

    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: OnConsentFormDismissedListener
    ) {
        try {
            UserMessagingPlatform.c(activity, onConsentFormDismissedListener)
        } catch (e: Exception) {
            // If showing the form throws, the listener still runs with a null error, so callers
            // are not left waiting.
            onConsentFormDismissedListener.a(null)
            e.printStackTrace()
        }
    }

    fun isPrivacyOptionsRequired(): Boolean {
        return consentInformation.c() ==
                PrivacyOptionsRequirementStatus.REQUIRED
    }

    /**
     * Being a fun interface lets Kotlin callers pass a lambda, as loadLiveBannerAd does.
     */
    fun interface ConsentListener {
        fun onFinished(formError: FormError?)
    }
}
