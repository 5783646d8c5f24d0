/*
 * Drives the paywall end to end under Robolectric against the BackendServer that ServerTest
 * starts. Each test signs a user up, launches the app, opens the drawer's subscribe banner and
 * picks a region, and the region decides the route: "Russia" leaves the app for a browser intent
 * on the server's payment link, and "Belarus" opens SubscriptionsFragmentV2 with the store's
 * prices. FirebaseRemoteConfig.serverValues chooses the panel variant, and
 * BillingClient.paidPurchases holds the store's purchases. ServerTest's tearDown clears both, so a
 * test sets them before paywall() opens the screen. Purchase and restore outcomes are read from
 * the latest toast.
 */
package com.beldevia.ticktime.phone.paywall

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.beldevia.ticktime.data.model.TimerData
import com.beldevia.ticktime.data.repository.ITimerRepositoryK
import com.beldevia.ticktime.data.repository.subscriptions.AppFeatureTariff
import com.beldevia.ticktime.data.repository.subscriptions.AppProType
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.koin
import com.beldevia.ticktime.phone.launchRoot
import com.beldevia.ticktime.phone.screens.addtimer.TimerCreationFragment
import com.beldevia.ticktime.phone.screens.countrychange.CountryChangeFragment
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.beldevia.ticktime.phone.screens.subscription.PoliticsFragment
import com.beldevia.ticktime.phone.screens.subscription.SubscriptionsFragmentV2
import com.beldevia.ticktime.phone.screens.subscription.TermsFragment
import com.beldevia.ticktime.phone.screens.subscription.widget.PremiumPanelButtons
import com.beldevia.ticktime.phone.screens.subscription.widget.PremiumPanelSquares
import com.beldevia.ticktime.phone.screens.tarifs.TariffsCompareFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaywallTest : ServerTest() {
    /**
     * Set inside regionChoice, so panel and every use of root need regionChoice or paywall to run
     * first; otherwise the lateinit access throws.
     */
    private lateinit var root: RootActivity

    /** Signed in and free: the drawer's subscribe banner opens the region choice. */
    private fun regionChoice(): View {
        // signUp comes before launchRoot so the app starts signed in on a free tariff; signed out,
        // the same banner asks to sign in instead.
        signUp()
        root = launchRoot().get()
        root.openDrawer()
        root.screen.click(R.id.navBannerContainer)
        return root.await<CountryChangeFragment>()
    }

    /** A region that pays in the store: the paywall, once it shows the store's prices. */
    private fun paywall(): View {
        val region = regionChoice()
        region.clickText("Belarus")
        region.click(R.id.btnChange)
        // Polls until the first child of frameSubscription is VISIBLE. await alone returns as soon
        // as the fragment has a view, which can be before the panel is visible.
        idleUntil { root.shown<SubscriptionsFragmentV2>()?.view?.findViewById<ViewGroup>(R.id.frameSubscription)?.getChildAt(0)?.visibility == View.VISIBLE }
        return root.await<SubscriptionsFragmentV2>()
    }

    /**
     * Re-read from the resumed SubscriptionsFragmentV2 on each access. Its class names the
     * variant: PremiumPanelSquares with no config value, PremiumPanelButtons for "1".
     */
    private val panel get() = root.shown<SubscriptionsFragmentV2>()!!.requireView().findViewById<ViewGroup>(R.id.frameSubscription)!!.getChildAt(0)

    @Test
    fun theRegionThatPaysOnTheWebOpensTheServersPaymentLink() {
        val region = regionChoice()
        region.clickText("Russia")
        region.click(R.id.btnChange)
        // This route starts an ACTION_VIEW activity rather than a fragment, so the test polls the
        // activities Robolectric has recorded as started.
        idleUntil { shadowOf(root).peekNextStartedActivity() != null }
        val intent = shadowOf(root).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // dataString is passed as the failure message, so a failing run prints the link it
        // actually got.
        assertTrue(intent.dataString, intent.dataString!!.startsWith("${server.baseUrl}payment?user="))
    }

    @Test
    fun otherRegionsGetTheStoresPricesInTheDefaultVariant() {
        val paywall = paywall()
        assertTrue(panel is PremiumPanelSquares)
        assertEquals("149 RUB", paywall.findViewById<View>(R.id.cardMonthly)!!.text(R.id.tvSum))
        assertEquals("990 RUB", paywall.findViewById<View>(R.id.cardAnnually)!!.text(R.id.tvSum))
    }

    @Test
    fun theRemoteConfigNamesTheButtonsVariantAndItsTariffsComparison() {
        // Written before paywall() so the value is in place when the screen opens.
        FirebaseRemoteConfig.serverValues["subscriptions_screen_variant_android"] = "1"
        val paywall = paywall()
        assertTrue(panel is PremiumPanelButtons)
        assertTrue(paywall.text(R.id.btMonthly), paywall.text(R.id.btMonthly).contains("149 RUB"))
        assertTrue(paywall.text(R.id.btAnnually), paywall.text(R.id.btAnnually).contains("990 RUB"))
        paywall.click(R.id.btTariffs)
        // Waits until btPremiumMonth is actually shown, not merely until the comparison fragment
        // resumes, before the yearly price is read.
        idleUntil { root.shown<TariffsCompareFragment>()?.view?.findViewById<View>(R.id.btPremiumMonth)?.isShown == true }
        val compare = root.await<TariffsCompareFragment>()
        assertTrue(compare.text(R.id.btPremiumYear), compare.text(R.id.btPremiumYear).contains("990 RUB"))
    }

    @Test
    fun buyingAnswersUnpaidSoNothingIsGranted() {
        FirebaseRemoteConfig.serverValues["subscriptions_screen_variant_android"] = "1"
        val paywall = paywall()
        // The code keeps btPro hidden, and btFeatureSync too but for a pro tariff (who never reaches this screen):
        // a user cannot press them; clicked here for their purchase handlers.
        for (id in listOf(R.id.btMonthly, R.id.btAnnually, R.id.btPro, R.id.btFeatureSync)) {
            // Resetting before each click makes the wait below see this button's toast rather than
            // the one the previous button left behind.
            ShadowToast.reset()
            paywall.click(id)
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Something went wrong with the purchase", ShadowToast.getTextOfLatestToast())
        }
        // After all four attempts, the tariff is still Free and the paywall stays on screen.
        assertEquals(AppFeatureTariff.Free, tariff)
        assertTrue(root.shown<SubscriptionsFragmentV2>() != null)
    }

    @Test
    fun restoreFindsNoPurchase() {
        // paidPurchases is empty here, so restore has nothing to find.
        paywall().click(R.id.tvRestorePurchases)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No purchases yet", ShadowToast.getTextOfLatestToast())
        assertEquals(AppFeatureTariff.Free, tariff)
    }

    @Test
    fun termsAndPrivacyPolicyOpenFromThePaywall() {
        paywall().click(R.id.tvCondition)
        val terms = root.await<TermsFragment>().findViewById<android.webkit.WebView>(R.id.webView)!!
        // Only the file name at the end of the URL is checked.
        assertTrue(shadowOf(terms).lastLoadedUrl.endsWith("terms-of-use-google.pdf"))
        // Back returns from the terms screen to the paywall, whose view is awaited again before
        // the privacy link is clicked.
        root.onBackPressedDispatcher.onBackPressed()
        root.await<SubscriptionsFragmentV2>().click(R.id.tvConfidentiality)
        val policy = root.await<PoliticsFragment>().findViewById<android.webkit.WebView>(R.id.webView)!!
        assertTrue(shadowOf(policy).lastLoadedUrl.endsWith("user-agreement.pdf"))
    }

    @Test
    fun aPaidProPurchaseIsRestoredAndOpensTheTimerGate() {
        // Together with the five timers a fresh start seeds (see ShellTest), this makes six, so
        // the later add-timer click meets the timer gate.
        runIO { koin.get<ITimerRepositoryK>().createTimer(TimerData(name = "Sixth", iconColor = 0x3366FF, iconId = "book")) }
        // One paid purchase of the pro product, which restore then reads from the billing client.
        BillingClient.paidPurchases += Purchase("""{"productId":"com.beldevia.ticktime.pro","purchaseToken":"t1","orderId":"o1"}""", "")
        paywall().click(R.id.tvRestorePurchases)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Purchases restored", ShadowToast.getTextOfLatestToast())
        // The pro product maps to AppFeatureTariff.Pro with AppProType.BASIC.
        assertEquals(AppFeatureTariff.Pro(AppProType.BASIC), tariff)
        // The paywall closes itself after a successful restore; the test waits for that before
        // clicking the main screen's add button.
        idleUntil { root.shown<SubscriptionsFragmentV2>() == null }
        root.screen.click(R.id.addTimer)
        root.await<TimerCreationFragment>()
    }
}
