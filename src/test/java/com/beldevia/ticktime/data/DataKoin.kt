package com.beldevia.ticktime.data

import androidx.work.ListenableWorker
import androidx.work.WorkRequest
import androidx.work.testing.TestListenableWorkerBuilder
import com.beldevia.backend.BackendServer
import com.beldevia.backend.markPaidForTest
import com.beldevia.ticktime.data.model.auth.UserDataRequest
import com.beldevia.ticktime.data.repository.auth.IAuthorizationRepository
import com.beldevia.ticktime.data.repository.user.IUserRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import com.beldevia.ticktime.phone.TickTimeApplication
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment

/**
 * The app's Koin as TickTimeApplication starts it (again, after a stopKoin), with its server setting
 * pointed at [baseUrl]: this machine.
 */
fun startDataKoin(baseUrl: String = "http://127.0.0.1:8080/"): KoinApplication {
    System.setProperty("ticktime.base_url", baseUrl)
    GlobalContext.getOrNull() ?: (RuntimeEnvironment.getApplication() as TickTimeApplication).onCreate()
    return GlobalContext.getKoinApplicationOrNull()!!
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
