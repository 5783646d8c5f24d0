/*
 * Runs the sign-in screen, which offers email login plus Google, Facebook and Apple sign-in, and
 * hands every credential to the view model. Each social flow gets a token or code and passes it to
 * viewModel.sendToken with its Provider. Progress is shown when a button is tapped and dismissed
 * on the failure paths. onActivityResult splits activity results: the Google request code goes to
 * handleSignInResultGoogle and all other codes go to the Facebook callback manager registered in
 * initButtons. Apple runs in a WebView dialog, and the dialog field is shared between
 * showAppleLoginDialog and appleClient.
 */
package com.beldevia.ticktime.phone.screens.settings.auth

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.WebDialog
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.beldevia.datacore.extensions.throttleFirst
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.extension.onClick
import com.beldevia.uicore.SoftInputModeHandler
import com.beldevia.uicore.addClickableSpanForWord
import com.beldevia.uicore.base.BaseFragment
import com.beldevia.uicore.hideKeyboard
import com.beldevia.uicore.views.OverlapProgressBar
import com.beldevia.uicore.withArgs
import kotlinx.android.synthetic.main.dialog_apple_signin.view.*
import kotlinx.android.synthetic.main.fragment_auth.view.*
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.android.view.clicks
import timber.log.Timber

class AuthenticationFragment : BaseFragment() {
    companion object {
        /**
         * Stores both flags as fragment arguments; onViewCreated reads IS_SUBS_NAVIGATE and the
         * toolbar listener reads IS_SIDE_MENU.
         */
        fun newInstance(isSubsNavigate: Boolean?, isSideMenu: Boolean): Fragment =
            AuthenticationFragment().withArgs(
                IS_SUBS_NAVIGATE to isSubsNavigate,
                IS_SIDE_MENU to isSideMenu
            )

        private const val IS_SUBS_NAVIGATE = "IS_SUBS_NAVIGATE"
        private const val IS_SIDE_MENU = "IS_SIDE_MENU"

    }

    private val viewModel: AuthViewModel by viewModel()
    /**
     * Background alpha on the 0–255 scale: 100 dims the email button while the field is empty, and
     * 255 is fully opaque.
     */
    private val ALPHA_100 = 100
    private val ALPHA_255 = 255
    /**
     * Created on first use, which is the registerCallback call in initButtons; onActivityResult
     * later forwards non-Google results to it.
     */
    private val callbackManagerFB: CallbackManager by lazy { CallbackManager.Factory.create() }
    /**
     * Holds the current Apple dialog; showAppleLoginDialog replaces it, and appleClient reads it
     * to toggle the progress bar and to dismiss.
     */
    private var dialog: Dialog? = null
    /**
     * Request code that onActivityResult compares against to tell a Google result apart from a
     * Facebook one.
     */
    private val RC_SIGN_IN_GOOGLE = 9001
    private val CLIENT_ID =
        "YOUR_APPLE_SERVICE_ID"
    private val REDIRECT_URI =
        "https://auth.example/api/v1/socialCallback?provider=apple"
    private val REDIRECT =
        "https://auth.example/?provider=apple"
    /**
     * Interpolated once during construction, so CLIENT_ID and REDIRECT_URI must stay declared
     * above it; Kotlin runs property initializers in declaration order.
     */
    private val AUTHURL =
        "https://appleid.apple.com/auth/authorize?client_id=$CLIENT_ID&redirect_uri=$REDIRECT_URI&response_type=code&scope=name%20email&response_mode=form_post&state=ticktime"

    private val GOOGLE_CLIENT_ID =
        "YOUR_GOOGLE_CLIENT_ID"

    /**
     * Requests an ID token for GOOGLE_CLIENT_ID; that idToken is what handleSignInResultGoogle
     * sends.
     */
    private val gso by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(GOOGLE_CLIENT_ID)
            .requestEmail()
            .build()
    }

    /**
     * Lazy because requireActivity only works once the fragment is attached; it is first touched
     * on a Google button tap.
     */
    private val googleSignInClient by lazy { GoogleSignIn.getClient(requireActivity(), gso) }

    override val layoutRes: Int get() {
        return R.layout.fragment_auth
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SoftInputModeHandler(
            SoftInputModeHandler.ResizeType.RESIZE
        ).attachToFragment(this)
    }

    /**
     * Listeners and spans need the inflated view, so they are set up here; the subs flag is null
     * only when there are no arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initButtons()
        setupPolicyText()
        viewModel.initSubsNavigate(arguments?.getBoolean(IS_SUBS_NAVIGATE))
    }

    private fun initButtons() {
        with(requireView()) {
            tvResetPassword.onClick { viewModel.navigateToResetPassword() }
            // Starts dimmed because the email field starts empty; the text watcher below raises
            // the alpha.
            btnAuthEmail.background.alpha = ALPHA_100

            // throttleFirst(300L) drops repeat taps within 300 ms, so a burst starts one sign-in;
            // collection is tied to viewLifecycleOwner and ends with the view.
            btnAuthGoogle.clicks()
                .throttleFirst(300L)
                .onEach {
                    viewModel.showProgress()
                    signInGoogle()
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            //disabled
            btnAuthFB.visibility = View.GONE
            // Both buttons are hidden, but their click flows below are still collected.
            btnAuthApple.visibility = View.GONE

            btnAuthFB.clicks()
                .throttleFirst(300L)
                .onEach {
                    viewModel.showProgress()
                    signInFB()
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            btnAuthApple.clicks()
                .throttleFirst(300L)
                .onEach {
                    showAppleLoginDialog()
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Facebook results reach this callback after onActivityResult forwards them. A
            // non-null result sends its access token; a null result, a cancel or an error
            // dismisses progress and shows the error toast.
            LoginManager.getInstance().registerCallback(callbackManagerFB,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult?) {
                        result?.let {
                            viewModel.sendToken(Provider.FACEBOOK, it.accessToken.token)
                        } ?: run {
                            viewModel.dismissProgress()
                            Toast.makeText(
                                requireContext(),
                                R.string.auth_login_error,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onCancel() {
                        viewModel.dismissProgress()
                        Toast.makeText(
                            requireContext(),
                            R.string.auth_login_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onError(error: FacebookException?) {
                        viewModel.dismissProgress()
                        Timber.e(error)
                        Toast.makeText(
                            requireContext(),
                            R.string.auth_login_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })

            toolbarAuth.setNavigationOnClickListener { _ ->
                this@AuthenticationFragment.hideKeyboard()
                // Calls back only when arguments exist; a missing IS_SIDE_MENU key reads as false
                // through getBoolean.
                arguments?.getBoolean(IS_SIDE_MENU)?.let { viewModel.onBackPressed(it) }
            }

            etEmail.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Enablement follows whether the field is empty: typing "a" enables the button at
                // alpha 255, and clearing it disables the button at 100.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    requireView().btnAuthEmail.isEnabled = s.toString().isNotEmpty()
                    requireView().btnAuthEmail.background.alpha =
                        if (s.toString().isNotEmpty()) ALPHA_255 else ALPHA_100
                }
            })

            btnAuthEmail.clicks()
                .throttleFirst(300L)
                .onEach {
                    // The trimmed email is what the view model receives.
                    viewModel.onLoginClicked(
                        etEmail.text.toString().trim()
                    )
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Formats auth_policy_label with the two terms, then makes each term a clickable span that
     * opens its matching DocType.
     */
    private fun setupPolicyText() {
        val policyTerm = getString(R.string.auth_policy)
        val agreementTerm = getString(R.string.auth_agreement)

        val action = getString(R.string.auth_policy_label, policyTerm, agreementTerm)
        val spannableString = SpannableString(action)

        spannableString.addClickableSpanForWord(
            policyTerm, -1, true
        ) { viewModel.runLegalDocScreen(DocType.POLICY) }
        spannableString.addClickableSpanForWord(
            agreementTerm, -1, true
        ) { viewModel.runLegalDocScreen(DocType.AGREEMENT) }

        with(requireView().tvPolicy) {
            text = spannableString
            // Without LinkMovementMethod, the ClickableSpans would never receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun showAppleLoginDialog() {
        // Dismisses any showing dialog before the reference is replaced, so no earlier dialog
        // stays on screen without a handle.
        if (dialog?.isShowing == true) dialog?.dismiss()
        dialog = Dialog(requireContext())
        val view = LayoutInflater.from(requireContext()).inflate(
            R.layout.dialog_apple_signin,
            null,
            false
        )

        with(view.wvApple) {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            // The client is attached before loadUrl so that appleClient sees the first page start.
            settings.javaScriptEnabled = true
            webViewClient = appleClient
            loadUrl(AUTHURL)
        }

        dialog?.setContentView(view)
        dialog?.show()

        // Sized after show so that the dialog fills the screen over a transparent background.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * Initialized during construction and shared by every Apple dialog; it shows the dialog's
     * pbApple progress bar while a page loads and hides it when the page finishes.
     */
    private val appleClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            dialog?.findViewById<OverlapProgressBar>(R.id.pbApple)?.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            dialog?.findViewById<OverlapProgressBar>(R.id.pbApple)?.visibility = View.VISIBLE

        }
        // Looks for a "code" query parameter on each requested URL. Only a URL that starts with
        // REDIRECT and carries a code counts: for example, ending "&code=xyz" stops loading, sends
        // "xyz" as Provider.APPLE and closes the dialog. Returning true for every URL means the
        // WebView itself loads none of the requests it intercepts.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url.toString()
            val code = Uri.parse(url).getQueryParameter("code")
            if (url.startsWith(REDIRECT) && code != null) {
                view?.stopLoading()
                viewModel.sendToken(Provider.APPLE, code = code)
                dialog?.dismiss()
            }
            return true
        }
    }

    /**
     * Logs out first so that an earlier Facebook session is not reused, then forces the web dialog
     * login; the result returns through onActivityResult to callbackManagerFB.
     */
    private fun signInFB() {
        val loginManager = LoginManager.getInstance()
        loginManager.setLoginBehavior(LoginBehavior.WEB_VIEW_ONLY)
        WebDialog.setWebDialogTheme(R.style.CustomDialog)
        loginManager.logOut()
        loginManager.logInWithReadPermissions(this, listOf("public_profile"))
    }

    /**
     * Signs out before launching so that the account picker appears again instead of reusing the
     * last account; the sign-out task is not awaited.
     */
    private fun signInGoogle() {
        googleSignInClient.signOut()
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN_GOOGLE)
    }

    /**
     * On success, the account's idToken goes to the view model as Provider.GOOGLE. An ApiException
     * is logged and shown as a toast, and the progress started on the click is dismissed.
     */
    private fun handleSignInResultGoogle(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)!!
            account.idToken?.let {
                viewModel.sendToken(Provider.GOOGLE, code = it)
            }
        } catch (e: ApiException) {
            Timber.e(e)
            Toast.makeText(
                requireContext(),
                R.string.auth_login_error,
                Toast.LENGTH_SHORT
            ).show()
            viewModel.dismissProgress()
        }
    }


    /**
     * Routes by request code: RC_SIGN_IN_GOOGLE goes to the Google handler, and every other code
     * is forwarded to the Facebook callback manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN_GOOGLE) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResultGoogle(task)
        } else
            callbackManagerFB.onActivityResult(requestCode, resultCode, data)
    }
}
