package com.beldevia.ticktime.data

import androidx.work.ListenableWorker
import androidx.work.WorkRequest
import androidx.work.testing.TestListenableWorkerBuilder
import com.beldevia.backend.BackendServer
import com.beldevia.ticktime.data.di.BASE_URL_NAME
import com.beldevia.ticktime.data.di.CHUCKER_ENABLED_NAME
import com.beldevia.ticktime.data.di.DEBUG_BUILD_NAME
import com.beldevia.ticktime.data.di.dataModule
import com.beldevia.ticktime.data.di.httpModule
import com.beldevia.ticktime.data.model.auth.UserDataRequest
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.user.IUserRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/**
 * The settings the Application class gives Koin; the server address is this machine.
 */
fun testSettingsModule(baseUrl: String) = module {
    single(named(BASE_URL_NAME)) { baseUrl }
    single(named(DEBUG_BUILD_NAME)) { false }
    single(named(CHUCKER_ENABLED_NAME)) { false }
}

fun startDataKoin(baseUrl: String = "http://127.0.0.1:8080/"): KoinApplication = startKoin {
    androidContext(RuntimeEnvironment.getApplication())
    modules(dataModule, httpModule, testSettingsModule(baseUrl))
}

/** The replacement server on a free loopback port, and the data layer's Koin pointed at it. */
class ServerKoin {
    val server = BackendServer(0).start()
    val koin = startDataKoin(server.baseUrl).koin

    fun stop() {
        stopKoin()
        server.stop()
    }

    /** Signs [email] up through the app, opens the mailed verification link, marks it paid and reads the user back: sync is on. */
    fun signUpForSync(email: String) = runBlocking {
        koin.get<IAuthorizationRepository>().signup(UserDataRequest(email = email, password = "secret123"))
        val link = Regex("http\\S+").find(server.mails(email).first())!!.value
        koin.get<OkHttpClient>().newCall(Request.Builder().url(link).build()).execute().close()
        server.markPaidForTest(email)
        koin.get<IUserRepository>().getUser()
    }

    fun run(request: WorkRequest): ListenableWorker.Result =
        TestListenableWorkerBuilder.from(RuntimeEnvironment.getApplication(), request).build().startWork().get()
}
