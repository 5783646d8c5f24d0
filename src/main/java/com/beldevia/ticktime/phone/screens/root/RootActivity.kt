/*
 * Hosts the fragment container that the injected navigator switches screens in, plus a side
 * navigation drawer and the app-wide dialogs. On a fresh launch onCreate stops the focus
 * notification sound and hands the requested page to the view model. It also binds view-model
 * flows (email, auth state, tariff banner, email verification, last update time) to drawer views
 * in lifecycleScope. Between onStart and onStop, date/time and connectivity broadcasts are
 * forwarded to the view model. Every touch is published through a StateFlow for touchEvents(), and
 * errors reach the user through handleError and a single reusable error dialog.
 */
package com.beldevia.ticktime.phone.screens.root

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.button.MaterialButton
import com.beldevia.datacore.errorhandling.UnknownException
import com.beldevia.datacore.errorhandling.toApiException
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.navigation.containers.ContainerActivity
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.navigation.navigator.holder.AppNavigatorHolder
import com.beldevia.navigation.screens.BaseAppScreen
import com.beldevia.ticktime.data.repository.subscriptions.AppFeatureTariff
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.extension.onClick
import com.beldevia.ticktime.phone.extension.slideBlock
import com.beldevia.ticktime.phone.feature_toggling.ForceUpdateFeatureToggle
import com.beldevia.ticktime.phone.model.subscription.BillingException
import com.beldevia.ticktime.phone.navigation.AboutScreen
import com.beldevia.ticktime.phone.navigation.AuthenticationScreen
import com.beldevia.ticktime.phone.navigation.FeedbackScreen
import com.beldevia.ticktime.phone.navigation.GeneralSettingsScreen
import com.beldevia.ticktime.phone.navigation.ProfileScreen
import com.beldevia.ticktime.phone.navigation.TimerSettingsScreen
import com.beldevia.ticktime.phone.screens.pagerscreen.PagerFragment
import com.beldevia.ticktime.phone.screens.pagerscreen.PagerFragment.MainScreenPage
import com.beldevia.ticktime.phone.screens.pagerscreen.PagerFragment.MainScreenPage.FOCUS
import com.beldevia.ticktime.phone.screens.pagerscreen.PagerFragment.MainScreenPage.MAIN
import com.beldevia.ticktime.phone.screens.root.adapter.NavMenuItem
import com.beldevia.ticktime.phone.service.FocusTimerPushService
import com.beldevia.ticktime.phone.util.GradientHelper
import com.beldevia.ticktime.phone.util.InAppUpdateHelper
import com.beldevia.uicore.ITouchContainer
import com.beldevia.uicore.ITouchContainer.EventWrapper
import com.beldevia.uicore.clickHooks
import com.beldevia.uicore.views.OverlapProgressBar
import java.util.Locale
import kotlinx.coroutines.flow.map
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import com.mikepenz.fastadapter.items.AbstractItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikepenz.fastadapter.adapters.ItemAdapter
import androidx.lifecycle.lifecycleScope
import com.mikepenz.fastadapter.FastAdapter
import androidx.core.content.ContextCompat

/**
 * Root активити всего приложения.
 * Путем внедрения изменения фрагментов путем замены корневого контейнера фрагментов:
 *
 * @see R.layout.activity_root
 */
class RootActivity : ContainerActivity(), ITouchContainer {

    /**
     * EXTRA_PAGE is the key shared by getIntent, onCreate and onNewIntent; the NAV_MENU_* strings
     * are the NavMenuItem ids that the drawer click handler switches on; the two alphas dim or
     * show the sync cloud icon.
     */
    companion object {
        private const val EXTRA_PAGE = "extra_page"
        private const val NAV_MENU_PROFILE = "profile"
        private const val NAV_MENU_ABOUT = "about"
        private const val NAV_MENU_FEEDBACK = "feedback"
        private const val NAV_MENU_TIMERS = "timers"
        private const val NAV_MENU_SETTINGS = "settings"
        private const val CLOUD_ALPHA_ON = 1f
        private const val CLOUD_ALPHA_OFF = 0.5f

        /**
         * The page is stored as a serializable extra. onCreate reads it only on a fresh start, and
         * onNewIntent acts only on FOCUS, so getIntent(ctx, FOCUS) delivered to a running instance
         * opens the focus page.
         */
        fun getIntent(
            context: Context,
            extraPage: MainScreenPage = MAIN,
        ): Intent = Intent(context, RootActivity::class.java)
            .putExtra(EXTRA_PAGE, extraPage)
    }

    /**
     * Registered only from onStart to onStop, so date or time changes made while the activity is
     * stopped never reach it; onStart calls notifyTimeIfRequired to cover that gap.
     */
    private val dateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.notifyTime()
        }
    }

    /**
     * Reports a connection only when the active network has Wi‑Fi, cellular or ethernet transport;
     * a null context, missing service, no active network or null capabilities all yield false.
     */
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val hasCon = cm?.run {
                val nw = activeNetwork
                val actNw = getNetworkCapabilities(nw)
                actNw?.run {
                    // Kotlin's infix `or` on Boolean does not short-circuit, so all three
                    // transports are queried; the result matches ||.
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        .or(hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        .or(hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                } ?: false
            } ?: false
            Timber.d("TEST = has connection = $hasCon")
            viewModel.changeNetworkState(hasCon)
        }
    }

    override val navigator by inject<ApplicationNavigator>()
    /**
     * Bound to the same fragmentContainer id as containerId, so navigator commands and the
     * container refer to one view.
     */
    override val navigatorHolder: AppNavigatorHolder = AppNavigatorHolder(this, this, R.id.fragmentContainer)
    override val containerId = R.id.fragmentContainer

    private val viewModel by viewModel<RootViewModel>()

    private val gradientHelper: GradientHelper by inject()

    /**
     * A StateFlow needs an initial value, so it starts with an empty wrapper that touchEvents()
     * drops.
     */
    private val touchEventsFlow: MutableStateFlow<EventWrapper> = MutableStateFlow(EventWrapper(null))

    private val menuAdapter = ItemAdapter<AbstractItem<*>>()
    /**
     * Wraps menuAdapter; it is attached to the drawer RecyclerView and is also the source of click
     * hooks in setupNavDrawer.
     */
    private var menuFastAdapter = FastAdapter.with(menuAdapter)

    /**
     * Receives only the activity results that onActivityResult filters for it.
     */
    private val inAppUpdateHelper = InAppUpdateHelper(this)

    private val forceUpdateFeatureToggle by inject<ForceUpdateFeatureToggle>()

    /**
     * Each dialog field keeps the last shown instance so the next show can dismiss it first,
     * leaving at most one dialog of each kind on screen.
     */
    private var shownErrorDialog: androidx.appcompat.app.AlertDialog? = null
    private var logoutWarningDialog: androidx.appcompat.app.AlertDialog? = null
    private var appDiscountedDialog: androidx.appcompat.app.AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MobileAds.initialize(this)
        // Init & bind timer player
        lifecycle.addObserver(TimerPlayerLifecycleHelper(this))
        // The instance is not stored; only its construction with this activity takes place here.
        TimerNotificationsHelper(this)

        // Must run before any findViewById below, which would otherwise return null.
        setContentView(R.layout.activity_root)

        // Skipped on recreation from saved state, so navigation is initialised and the
        // notification sound stopped only on a real launch.
        if (savedInstanceState == null) {
            FocusTimerPushService.stopNotificationSound()
            // A missing extra, or one that is not a MainScreenPage, falls back to MAIN.
            viewModel.initNavigation(intent?.extras?.get(EXTRA_PAGE) as? MainScreenPage ?: MAIN)
        }
        // The JVM default locale follows the string resource picked for the current configuration.
        Locale.setDefault(Locale(resources.getString(R.string.locale)))

        // Bind progressbar visibility
        viewModel.progressLD.observe(this) {
            // A true value shows the overlay progress bar; false removes it from layout with GONE.
            findViewById<OverlapProgressBar>(R.id.progressMainContainer).visibility = if (it) VISIBLE else GONE
        }

        // Only the text follows the email flow; bindNavAuth controls whether the view is visible.
        viewModel.email.onEach { findViewById<TextView>(R.id.tvUserLogin).text = it }.launchIn(lifecycleScope)

        // Init gradient engine
        gradientHelper.targetView = findViewById<CoordinatorLayout>(R.id.content)
        // targetView is assigned before the helper is added as an observer, so the view is already
        // set when lifecycle callbacks begin.
        lifecycle.addObserver(gradientHelper)

        // Draw content behind system bars
        findViewById<CoordinatorLayout>(R.id.content).systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Setup nav drawer
        setupNavDrawer()

        // Checked on every onCreate, recreations included; the non-cancelable dialog's button
        // opens the market through the view model.
        if (forceUpdateFeatureToggle.isEnabled()) {
            showAppDiscountedDialog(viewModel::openMarket)
        }
    }

    /**
     * The auth button and the logout/login views have opposite visibility, so exactly one group
     * shows. Listeners are set again on every state emission; setOnClickListener replaces the
     * previous one rather than stacking.
     */
    private  fun bindNavAuth(state: AccountState) {
        findViewById<MaterialButton>(R.id.navMenuItemAuthBtn).visibility = if (state.isAuth.not()) VISIBLE else GONE
        findViewById<LinearLayout>(R.id.navLogoutBtn).visibility = if (!state.isAuth) GONE else VISIBLE
        findViewById<TextView>(R.id.tvUserLogin).visibility = if (!state.isAuth) GONE else VISIBLE
        findViewById<MaterialButton>(R.id.navMenuItemAuthBtn).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()
            // The drawer is closed before navigating so it is not left open over the new screen.
            navigator.navigateTo(AuthenticationScreen(false, true))
        }
        findViewById<LinearLayout>(R.id.navLogoutBtn).setOnClickListener {
            viewModel.logout()
        }
    }

    /**
     * Premium and Pro get a label and the gradient background. Free hides the label and keeps the
     * plain header shape; textId is null then, so setText is skipped while the view is GONE
     * anyway.
     */
    private fun bindHeaderTariff(tariff: AppFeatureTariff) {
        val isSubscribe = tariff != AppFeatureTariff.Free
        val textId = when (tariff) {
            is AppFeatureTariff.Premium -> R.string.tariff_compare_header_premium
            is AppFeatureTariff.Pro -> R.string.tariff_compare_header_pro
            AppFeatureTariff.Free -> null // Для free лейбла нет
        }

        val drawableTariff = getIconOrBg(
            if (isSubscribe) R.drawable.gradient_premium else R.drawable.nav_header_shape
        )

        findViewById<TextView>(R.id.navHeaderPaidTariffTitle).visibility = if (isSubscribe) VISIBLE else GONE
        textId?.let { findViewById<TextView>(R.id.navHeaderPaidTariffTitle).setText(it) }
        findViewById<ConstraintLayout>(R.id.navHeaderContainer).background = drawableTariff
    }

    /**
     * Examples: authenticated Free user with sync on and no network shows the layout with a dimmed
     * no-subscribe cloud and no time. A paid user who is not authenticated shows it dimmed, since
     * needSync requires isAuth. A Free user who is not authenticated hides the container and
     * leaves its children untouched.
     */
    private fun bindHeaderSync(state: AccountState) {
        val showSyncLayout = state.isAuth || state.appFeatureTariff != AppFeatureTariff.Free
        findViewById<LinearLayout>(R.id.navHeaderSyncContainer).visibility = if (showSyncLayout) VISIBLE else GONE
        if (showSyncLayout) {
            val needSync = state.isSyncEnable && state.isNetworkEnable && state.isAuth
            val drawable = getIconOrBg(
                if (needSync) R.drawable.ic_cloud_24 else R.drawable.ic_cloud_no_subscribe
            )
            findViewById<TextView>(R.id.navHeaderSyncTime).visibility = if (needSync) VISIBLE else GONE
            findViewById<ImageView>(R.id.navHeaderSyncIcon).setAlpha(if (needSync) CLOUD_ALPHA_ON else CLOUD_ALPHA_OFF)
            findViewById<ImageView>(R.id.navHeaderSyncIcon).setImageDrawable(drawable)
        }
    }

    /**
     * Runs on every authUiState emission and reapplies all three header/auth bindings from that
     * one state.
     */
    private fun drawerUiStateAuthDone(state: AccountState) {
        bindNavAuth(state)
        bindHeaderSync(state)
        bindHeaderTariff(state.appFeatureTariff)
    }

    /**
     * Called once from onCreate; every collection started here lives in lifecycleScope until the
     * activity is destroyed.
     */
    private fun setupNavDrawer() {
        // Блокируем дровер от свайпов
        findViewById<DrawerLayout>(R.id.drawerLayout).slideBlock()

        // Array order is the display order in the drawer; each id is what the click handler
        // matches on.
        val menuItems = arrayOf(
            NavMenuItem(
                NAV_MENU_SETTINGS,
                getString(R.string.nav_settings_title),
                getIconOrBg(R.drawable.ic_settings_2_24)
            ),
            NavMenuItem(
                NAV_MENU_TIMERS,
                getString(R.string.nav_list_timers_title),
                getIconOrBg(R.drawable.ic_timer_24)
            ),
            NavMenuItem(
                NAV_MENU_FEEDBACK,
                getString(R.string.nav_feedback_title),
                getIconOrBg(R.drawable.ic_chat_24)
            ),
            NavMenuItem(
                NAV_MENU_ABOUT,
                getString(R.string.nav_about_app_title),
                getIconOrBg(R.drawable.ic_about_24)
            )
        )

        // Replaces any previous adapter contents with these four items.
        menuAdapter.set(menuItems.toList())
        findViewById<RecyclerView>(R.id.navBtnRecycler).apply {
            layoutManager = LinearLayoutManager(this@RootActivity)
            adapter = menuFastAdapter
        }

        // Last update time in nav header
        viewModel.lastUpdateTime.onEach {
            // The same text view is hidden or shown by bindHeaderSync, so text may update while
            // invisible.
            findViewById<TextView>(R.id.navHeaderSyncTime).text = it
        }.launchIn(lifecycleScope)

        // ПРИВЯЗКА UI ДЛЯ ВЬЮХИ НАВИГАЦИОННОГО МЕНЮ:

        viewModel.authUiState.onEach { drawerUiStateAuthDone(it) }.launchIn(lifecycleScope)

        // Emits click data for the navMenuItemContainer view of each bound row.
        val menuClicks = menuFastAdapter
            .clickHooks { viewHolder ->
                listOf(viewHolder.itemView.findViewById<LinearLayout>(R.id.navMenuItemContainer))
            }
        // Clicks without a view are ignored. Otherwise the drawer closes and the item id selects a
        // screen; an id with no branch does nothing. The cast holds because only NavMenuItem
        // instances were put into the adapter.
        menuClicks.onEach { data ->
            if (data.v != null) {
                findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()
                when ((data.item as NavMenuItem).id) {
                    NAV_MENU_TIMERS -> navigator.navigateTo(TimerSettingsScreen())
                    NAV_MENU_PROFILE -> navigator.navigateTo(ProfileScreen())
                    NAV_MENU_FEEDBACK -> navigator.navigateTo(FeedbackScreen())
                    NAV_MENU_ABOUT -> navigator.navigateTo(AboutScreen())
                    NAV_MENU_SETTINGS -> navigator.navigateTo(GeneralSettingsScreen())
                }
            }
        }.launchIn(lifecycleScope)

        viewModel.bannerSubscriptionState.onEach { bindNavBanner(it) }.launchIn(lifecycleScope)
        viewModel.emailVerified.onEach { bindNavBannerVerified(it) }.launchIn(lifecycleScope)
    }

    /**
     * Resolves a drawable resource through ContextCompat; the result is nullable and is passed on
     * as is.
     */
    private fun getIconOrBg(iconId: Int) = ContextCompat.getDrawable(this, iconId)

    /**
     * The banner shows only for the Free tariff; its texts and click listener are reapplied on
     * each emission.
     */
    private fun bindNavBanner(state: BannerSubscriptionState) {
        val isVisible = state.tariff == AppFeatureTariff.Free // Баннер только для бесплатного тарифа
        findViewById<ConstraintLayout>(R.id.navBannerContainer).visibility = if (isVisible) VISIBLE else View.GONE
        findViewById<TextView>(R.id.navBannerTitle).setText(getString(R.string.nav_banner_title))
        findViewById<TextView>(R.id.navBannerSubTitle).setText(getString(R.string.nav_banner_sub_title))
        findViewById<ConstraintLayout>(R.id.navBannerContainer).onClick { viewModel.openSubscribe() }
    }

    /**
     * The verification row is visible while the email is unverified, and tapping it asks the view
     * model to send verification.
     */
    private fun bindNavBannerVerified(isVerified: Boolean) {
        with(findViewById<View>(R.id.nav_verified)) {
            visibility = if (!isVerified) VISIBLE else View.GONE
            onClick { viewModel.sendEmailVerified() }
        }
    }

    /**
     * A still-visible previous error dialog is dismissed first, so a new error replaces the old
     * one instead of stacking; both texts are resolved against this activity.
     */
    private fun showErrorDialog(message: TextContainer, title: TextContainer) {
        shownErrorDialog?.takeIf { it.isShowing }?.dismiss()
        shownErrorDialog = MaterialAlertDialogBuilder(this)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setMessage(message.getTextValue(this))
            .setTitle(title.getTextValue(this))
            .show()
    }

    /**
     * BillingException is only logged. Every other throwable is converted with toApiException,
     * reported to analytics when it is UnknownException, logged and shown in the error dialog. The
     * method returns null in every branch.
     */
    override fun handleError(throwable: Throwable, skipIfForeground: Boolean): BaseAppScreen? {
        // BillingException только логируется, без диалога
        if (throwable is BillingException) {
            Timber.e(throwable)
        } else {
            val exception = throwable.toApiException()
            if (exception is UnknownException) {
                viewModel.sendAnalyticsError(exception)
            }
            Timber.e(throwable)
            showErrorDialog(exception.messageContainer, exception.titleContainer)
        }
        return null
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Each event is published before normal dispatch, and the dispatch result is returned
        // unchanged.
        touchEventsFlow.value = EventWrapper(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The `!!` throws if the content view is not in the layout, for example before setContentView.
     */
    override val snackBarContainer: CoordinatorLayout
        get() = findViewById<CoordinatorLayout>(R.id.content)!!

    override fun touchEvents(): Flow<MotionEvent> {
        // drop(1) skips whatever value is current when collection starts: the initial empty
        // wrapper, or, for a later collector, the last real event. filterNotNull removes any
        // remaining null events.
        return touchEventsFlow.map { it.motionEvent }.drop(1).filterNotNull()
    }

    /**
     * Every time the activity becomes visible, all of the app's posted notifications are
     * cancelled.
     */
    override fun onStart() {
        super.onStart()
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        registerReceiver(dateReceiver, IntentFilter().apply {
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
        })
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // Catches up on time changes that happened while the receivers were unregistered.
        viewModel.notifyTimeIfRequired()
    }

    override fun onStop() {
        super.onStop()
        // Mirrors the registrations in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so both methods must stay paired.
        unregisterReceiver(dateReceiver)
        unregisterReceiver(networkReceiver)
        viewModel.onStopped()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the last fragment is considered, and only if it is a PagerFragment. With another
        // fragment on top, FOCUS still stops the sound but opens nothing.
        val fragment = supportFragmentManager.fragments.lastOrNull() as? PagerFragment
        if (intent?.getSerializableExtra(EXTRA_PAGE) as? MainScreenPage == FOCUS) {
            FocusTimerPushService.stopNotificationSound()
            fragment?.openFocusIfRequired()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 1991 reach the update helper; all others go to super
        // alone.
        if (requestCode == 1991) {
            inAppUpdateHelper.onActivityResult(resultCode)
        }
    }

    /**
     * Each call refreshes user data and starts a sync, then toggles the start-edge drawer open or
     * closed.
     */
    override fun openDrawerView() {
        viewModel.getUserData()
        viewModel.syncAllData()
        with(findViewById<DrawerLayout>(R.id.drawerLayout)) {
            when (isDrawerOpen(GravityCompat.START)) {
                false -> openDrawer(GravityCompat.START)
                else -> closeDrawer(GravityCompat.START)
            }
        }
    }

    override fun showLogoutWarningDialog(positiveAction: (() -> Unit)?, negativeAction: (() -> Unit)?) {
        // Dismisses a still-visible previous instance so repeated calls don't stack dialogs.
        logoutWarningDialog?.takeIf { it.isShowing }?.dismiss()

        // Inflated with a null parent, so the root's layout params are ignored; the window size is
        // set explicitly below.
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_exit_alert_layout, null)
        // Both buttons dismiss the dialog before running their optional callback; a null callback
        // just closes it.
        dialogView.findViewById<View>(R.id.exitAlertCancelBtn).onClick {
            logoutWarningDialog?.dismiss()
            positiveAction?.invoke()
        }
        dialogView.findViewById<View>(R.id.exitAlertOkBtn).onClick {
            logoutWarningDialog?.dismiss()
            negativeAction?.invoke()
        }

        logoutWarningDialog = MaterialAlertDialogBuilder(this)
            .setView(dialogView)
            .setBackground(ContextCompat.getDrawable(this, R.drawable.dialog_exit_alert_shape))
            .show()

        val displayMetrics = DisplayMetrics()
        // Runs after show(), since the dialog and its window only exist once show() has built
        // them.
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Full screen width; the height follows the content.
        logoutWarningDialog?.window?.setLayout(displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * setCancelable(false) blocks back presses and outside taps, and the button runs
     * onUpdateClicked without dismissing, so the dialog stays on screen.
     */
    override fun showAppDiscountedDialog(onUpdateClicked: () -> Unit) {
        val dialogView: View = layoutInflater.inflate(R.layout.dialog_app_discounted, null)

        // Dismisses a visible earlier instance before the replacement is shown.
        appDiscountedDialog?.takeIf { it.isShowing }?.dismiss()
        dialogView.findViewById<View>(R.id.exitAlertOkBtn).onClick(onUpdateClicked)

        appDiscountedDialog = MaterialAlertDialogBuilder(this)
            .setView(dialogView)
            .setCancelable(false)
            .setBackground(ContextCompat.getDrawable(this, R.drawable.dialog_exit_alert_shape))
            .show()
    }
}
