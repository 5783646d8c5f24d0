package com.beldevia.ticktime.phone

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.navigation.screens.DialogFragmentScreen
import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.root.RootActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: launches RootActivity through the manifest and the Application,
 * optionally opens the Screen class named by -Dscreen through the app's navigator, prints what the
 * screen shows and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class StartApp {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        System.getProperty("screen")?.takeIf { it.isNotBlank() }?.let { name ->
            val type = Class.forName(name)
            // A Kotlin object's instance is its INSTANCE field (kotlin-reflect is not on the class path).
            val screen = runCatching { type.getField("INSTANCE").get(null) }.getOrNull() ?: type.getDeclaredConstructor().newInstance()
            val navigator = GlobalContext.get().get<ApplicationNavigator>()
            when (screen) {
                is FragmentScreen -> navigator.navigateTo(screen)
                is DialogFragmentScreen -> navigator.showDialogFragment(screen)
            }
        }
        // Room and the view models work on background threads: let them and the main looper run.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val root = activity.window.decorView
        print(root, 0)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/screen.png (${bitmap.width}x${bitmap.height})")
    }

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id ushr 24 in 1..0x7f) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
