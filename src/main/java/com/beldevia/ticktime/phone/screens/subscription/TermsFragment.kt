/*
 * Shows the terms of use document in a WebView by wrapping the PDF address in an embedded document
 * viewer URL. All setup runs in onStart, so each restart reloads the page. The toolbar navigation
 * button pops the screen through the navigator injected by Koin.
 */
package com.beldevia.ticktime.phone.screens.subscription

import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_terms.*
import org.koin.android.ext.android.inject

class TermsFragment : BaseFragment(), TermsView {

  private val url = "http://app.example/terms-of-use-google.pdf"
  private val navigator: ApplicationNavigator by inject()

  override fun getLayoutResource(): Int = R.layout.fragment_terms

  override fun onStart() {
    super.onStart()
    activityRoot.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sub_background))

    webView.settings.javaScriptEnabled = true
    webView.webViewClient = object : WebViewClient() {
      // Returning true while loading every non-null URL in the same view keeps all navigation
      // inside this WebView.
      override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) {
          view?.loadUrl(url)
        }
        return true
      }
    }

    webView.loadUrl("https://docs.google.com/gview?embedded=true&url=$url")

    toolbar.setNavigationIcon(R.drawable.ic_group)
    toolbar.setNavigationOnClickListener { navigator.popScreen() }
  }

  companion object {
    fun newInstance(): TermsFragment = TermsFragment()
  }
}
