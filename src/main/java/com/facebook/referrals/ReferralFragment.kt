/*
 * Runs a referral flow in a Chrome custom tab and hands its result back to the hosting activity.
 * When the fragment resumes, it builds request parameters that include a random state challenge,
 * stores the challenge in its ReferralClient and starts CustomTabMainActivity for result with
 * request code 1. onActivityResult checks that the redirect URL's state matches the stored
 * challenge before copying the query values into the result, then finishes the host activity
 * either way. onCreate must run before the other two, because it creates the lateinit
 * referralClient that both of them read.
 */
package com.facebook.referrals

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.facebook.CustomTabMainActivity
import com.facebook.FacebookSdk
import com.facebook.internal.CustomTab
import com.facebook.internal.CustomTabUtils
import com.facebook.internal.Utility
import com.facebook.login.CustomTabPrefetchHelper
import java.math.BigInteger
import java.security.SecureRandom

@Deprecated("ReferralFragment is deprecated")
open class ReferralFragment : Fragment() {
  /**
   * Created in onCreate, so reading it earlier throws UninitializedPropertyAccessException. It
   * keeps the chosen browser package and the pending challenge between onResume and
   * onActivityResult.
   */
  lateinit var referralClient: ReferralClient

  final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Shadowed as a var so that a failed challenge check can change the result to RESULT_CANCELED.
    var resultCode = resultCode
    // Only the custom tab started in onResume with request code 1 is handled here; other request
    // codes get nothing beyond the super call.
    if (requestCode == 1) {
      if (data != null) {
        val url = data.getStringExtra(CustomTabMainActivity.EXTRA_URL)
        // Query values are read only when the URL starts with this app's redirect URI. Any other
        // URL leaves data unchanged, but the activity still finishes with the incoming result
        // code.
        if (url != null &&
            url.startsWith(
                CustomTabUtils.getValidRedirectURI("fb" + FacebookSdk.getApplicationId() + "://authorize"))) {
          val values = Utility.parseUrlQueryString(Uri.parse(url).query)
          var challengeResponse = true
          // If expectedChallenge is null the response is accepted. Otherwise it must equal the
          // returned state, and expectedChallenge is cleared so one value can't match twice.
          referralClient.expectedChallenge?.let {
            val state = values.getString("state")
            challengeResponse = referralClient.expectedChallenge == state
            referralClient.expectedChallenge = null
          }
          if (challengeResponse) {
            data.putExtras(values)
          } else {
            data.putExtra(
                "error_message",
                "The referral response was missing a valid challenge string.")
            resultCode = Activity.RESULT_CANCELED
          }
        }
      }
      // If the fragment is detached or has no activity, nothing is delivered and the activity is
      // not finished.
      referralClient.fragment.let { fragment ->
        if (fragment.isAdded) {
          fragment.getActivity()?.let { activity ->
            activity.setResult(resultCode, data)
            activity.finish()
          }
        }
      }
    }
  }

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    referralClient = ReferralClient(this)
  }

  final override fun onResume() {
    super.onResume()
    var started = false
    referralClient.fragment.let { fragment ->
      fragment.getActivity()?.let { activity ->
        if (activity.checkCallingOrSelfPermission(Manifest.permission.INTERNET) ==
            PackageManager.PERMISSION_GRANTED) {
          // The package is looked up once and kept on the client, so later resumes reuse it.
          if (referralClient.currentPackage == null) {
            referralClient.currentPackage = CustomTabUtils.getChromePackage()
          }
          referralClient.currentPackage?.let { chromePackage ->
            val urlParams = Bundle()
            // Holds 100 random bits written in base 32, which is at most 20 characters. It is sent
            // as state and compared against the returned state in onActivityResult.
            referralClient.expectedChallenge = BigInteger(100, SecureRandom()).toString(32)
            val redirectUri = CustomTabUtils.getValidRedirectURI("fb" + FacebookSdk.getApplicationId() + "://authorize")
            urlParams.putString("redirect_uri", redirectUri)
            urlParams.putString("app_id", FacebookSdk.getApplicationId())
            urlParams.putString("state", referralClient.expectedChallenge)
            if (FacebookSdk.hasCustomTabsPrefetching) {
              CustomTabPrefetchHelper.a(CustomTab.a(
                  urlParams, "share_referral"))
            }
            val intent = Intent(fragment.activity, CustomTabMainActivity::class.java)
            intent.putExtra(CustomTabMainActivity.EXTRA_ACTION, "share_referral")
            intent.putExtra(CustomTabMainActivity.EXTRA_PARAMS, urlParams)
            intent.putExtra(CustomTabMainActivity.EXTRA_CHROME_PACKAGE, chromePackage)
            // Request code 1 must match the check in onActivityResult, or the result is ignored.
            fragment.startActivityForResult(intent, 1)
            started = true
          }
        }
      }
      // Reached when the permission is missing, there is no activity, or no Chrome package is found.
      // The host then finishes with RESULT_CANCELED and an error message.
      if (!started) {
        val data = Intent()
        data.putExtra(
            "error_message",
            "Failed to open Referral dialog: Chrome custom tab could not be started. Please make sure internet permission is granted and Chrome is installed")
        if (fragment.isAdded) {
          fragment.getActivity()?.let { activity ->
            activity.setResult(Activity.RESULT_CANCELED, data)
            activity.finish()
          }
        }
      }
    }
  }
}
