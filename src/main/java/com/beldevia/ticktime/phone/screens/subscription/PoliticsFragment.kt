/*
 * Shows a PDF agreement inside a WebView, opened through the Google Docs embedded viewer, and pops
 * the screen when the toolbar navigation icon is tapped. All setup runs in onStart, so the page
 * reloads each time the fragment becomes visible again.
 */
package com.beldevia.ticktime.phone.screens.subscription

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.phone.R
import com.beldevia.uicore.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_politics.*
import kotlinx.android.synthetic.main.fragment_politics.view.*
import org.koin.android.ext.android.inject

class PoliticsFragment : BaseFragment(), PoliticsView {

    companion object {
        fun newInstance() = PoliticsFragment()
    }

    override val layoutRes: Int
        get() = R.layout.fragment_politics

    private val url = "http://docs-host.example/user-agreement.pdf"

    private val navigator: ApplicationNavigator by inject()

    override fun onStart() {
        super.onStart()
        view?.activityRoot?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.sub_background))
        with(webView) {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // Loading the URL in the same view and returning true keeps every link inside this
                // WebView, instead of passing it to another app.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (url != null) {
                        view?.loadUrl(url)
                    }
                    return true
                }
            }
            // The qualified this is needed because inside with(webView) a bare url would mean the
            // WebView's own url property.
            loadUrl("https://docs.google.com/gview?embedded=true&url=${this@PoliticsFragment.url}")
        }
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_group)
            setNavigationOnClickListener {
                navigator.popScreen()
            }
        }
    }
}
