/*
 * Shows the legal document chosen by a DocType argument in a WebView, loading it through the docs
 * viewer prefix with the type's link appended. The WebViewClient shows the progress view while a
 * page loads and hides it when loading finishes, and the toolbar's navigation button pops the
 * screen through the navigator.
 */
package com.beldevia.ticktime.phone.screens.settings.auth

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.extension.withArgs
import com.beldevia.uicore.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_legal_docs.*
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LegalDocsFragment : BaseFragment(), KoinComponent {

    private val navigator by inject<ApplicationNavigator>()

    /**
     * Turns the ordinal saved by newInstance back into a DocType. With no arguments it falls back
     * to ordinal 0, the first constant, and an ordinal outside the enum's range throws.
     */
    private val type by lazy { DocType.values()[arguments?.getInt(EXTRA_TYPE) ?: 0] }

    private fun initViews() {
        webView.loadUrl(PREFIX_URL + type.link)
        webView.settings.javaScriptEnabled = true
        toolbar.setNavigationOnClickListener {
            navigator.popScreen()
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                progress.isVisible = false
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progress.isVisible = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override val layoutRes: Int = R.layout.fragment_legal_docs

    companion object {

        // Documents are displayed through the Google Docs viewer
        private const val PREFIX_URL = "https://docs.google.com/viewer?url="
        private const val EXTRA_TYPE = "extra_type"

        /**
         * Only the ordinal is stored, so reordering the DocType constants changes which document a
         * given argument opens.
         */
        fun newInstance(type: DocType): Fragment {
            return LegalDocsFragment().withArgs(
                EXTRA_TYPE to type.ordinal
            )
        }
    }
}
