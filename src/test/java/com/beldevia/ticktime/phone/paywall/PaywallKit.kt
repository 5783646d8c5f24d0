package com.beldevia.ticktime.phone.paywall

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.beldevia.backend.BackendServer
import com.beldevia.ticktime.data.model.auth.UserDataRequest
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.subscriptions.ISubscriptionsRepository
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.idle
import com.beldevia.ticktime.phone.idleUntil
import com.beldevia.ticktime.phone.koin
import com.beldevia.ticktime.phone.screens.mainactivity.MainFragment
import com.beldevia.ticktime.phone.screens.root.RootActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import java.time.Duration
import org.junit.After
import org.robolectric.Shadows.shadowOf

/** The replacement server for the app; the billing and remote-config stand-ins back to their defaults after. */
abstract class ServerTest {
    val server = BackendServer(0).start().also { System.setProperty("ticktime.base_url", it.baseUrl) }

    @After
    fun tearDown() {
        server.stop()
        BillingClient.paidPurchases.clear()
        FirebaseRemoteConfig.serverValues.clear()
    }

    /** Signs a user up through the app's repository and opens the mailed verification link: signed in, tariff free. */
    fun signUp() = runIO {
        koin.get<IAuthorizationRepository>().signup(UserDataRequest(email = "ann@example.com", password = "secret123"))
        val link = Regex("http\\S+").find(server.mails("ann@example.com").first())!!.value
        OkHttpClient().newCall(Request.Builder().url(link).build()).execute().close()
    }
}

fun runIO(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { block() }

val tariff get() = koin.get<ISubscriptionsRepository>().getAppFeatureTariff()

private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

/** The resumed fragment of type [T] (screen or dialog), if one is on screen. */
inline fun <reified T : Fragment> RootActivity.shown(): T? = onScreen().filterIsInstance<T>().lastOrNull()

fun RootActivity.onScreen(): List<Fragment> = supportFragmentManager.all().filter { it.isResumed }

/** Idles until a fragment of type [T] is on screen; its view. */
inline fun <reified T : Fragment> RootActivity.await(): View {
    idleUntil { shown<T>()?.view != null }
    return shown<T>()!!.requireView()
}

val RootActivity.screen: View get() = window.decorView

/** The main screen's menu button: the drawer, with the subscribe banner for a free tariff. */
fun RootActivity.openDrawer() {
    await<MainFragment>().click(R.id.settings)
    settle()
}

/** Lets the clock run on for a second: animations (the drawer's) end. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

fun View.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

fun View.click(id: Int) {
    findViewById<View>(id)!!.performClick()
    idle()
}

/** Clicks the row that shows [text]. */
fun View.clickText(text: String) {
    idleUntil { all().any { it is TextView && it.text.toString() == text } }
    val found = all().first { it is TextView && it.text.toString() == text }
    generateSequence(found) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    idle()
}

private fun RecyclerView.rowOf(type: Int) = (0 until (adapter?.itemCount ?: 0)).firstOrNull { adapter!!.getItemViewType(it) == type }

private fun RecyclerView.holderOf(type: Int) = (0 until childCount).map { getChildViewHolder(getChildAt(it)) }.firstOrNull { it.itemViewType == type }

/** Clicks the first list row of view type [type] (the item's type id), scrolled into view. */
fun View.clickRow(type: Int) {
    idleUntil { all().any { it is RecyclerView && it.rowOf(type) != null } }
    val list = all().filterIsInstance<RecyclerView>().first { it.rowOf(type) != null }
    list.scrollToPosition(list.rowOf(type)!!)
    idleUntil { list.holderOf(type) != null }
    list.holderOf(type)!!.itemView.performClick()
    idle()
}
