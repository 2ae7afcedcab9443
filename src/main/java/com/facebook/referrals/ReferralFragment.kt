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
  lateinit var a: ReferralClient

  final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Shadowed so a failed challenge check can downgrade the result to RESULT_CANCELED.
    var resultCode = resultCode
    // 1 is the request code used by startActivityForResult in onResume.
    if (requestCode == 1) {
      if (data != null) {
        val url = data.getStringExtra(CustomTabMainActivity.g)
        // Only URLs on the fb<app id>://authorize redirect are parsed; any other result is passed
        // on unchanged.
        if (url != null &&
            url.startsWith(
                CustomTabUtils.c("fb" + FacebookSdk.c() + "://authorize"))) {
          val values = Utility.L(Uri.parse(url).query)
          var challengeResponse = true
          // If a.c is null the response is accepted. Otherwise it must equal the returned state,
          // and a.c is cleared so one value can't match twice.
          a.c?.let {
            val state = values.getString("state")
            challengeResponse = a.c == state
            a.c = null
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
      // The result is delivered and the activity finished only while the fragment is still added.
      a.a.let { fragment ->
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
    a = ReferralClient(this)
  }

  final override fun onResume() {
    super.onResume()
    var started = false
    a.a.let { fragment ->
      fragment.getActivity()?.let { activity ->
        if (activity.checkCallingOrSelfPermission(Manifest.permission.INTERNET) ==
            PackageManager.PERMISSION_GRANTED) {
          if (a.b == null) {
            a.b = CustomTabUtils.a()
          }
          a.b?.let { token ->
            val urlParams = Bundle()
            // 100 random bits written in base 32 give at most 20 characters. The same value is
            // sent as state and checked in onActivityResult.
            a.c = BigInteger(100, SecureRandom()).toString(32)
            val redirectUri = CustomTabUtils.c("fb" + FacebookSdk.c() + "://authorize")
            urlParams.putString("redirect_uri", redirectUri)
            urlParams.putString("app_id", FacebookSdk.c())
            urlParams.putString("state", a.c)
            if (FacebookSdk.m) {
              CustomTabPrefetchHelper.a(CustomTab.a(
                  urlParams, "share_referral"))
            }
            val intent = Intent(fragment.activity, CustomTabMainActivity::class.java)
            intent.putExtra(CustomTabMainActivity.c, "share_referral")
            intent.putExtra(CustomTabMainActivity.d, urlParams)
            intent.putExtra(CustomTabMainActivity.f, token)
            // The request code must stay 1 to match onActivityResult.
            fragment.startActivityForResult(intent, 1)
            started = true
          }
        }
      }
      // Reached when the permission is missing, there is no activity, or no token is available.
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
