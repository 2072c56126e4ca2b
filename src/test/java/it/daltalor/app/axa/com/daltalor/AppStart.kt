package it.daltalor.app.axa.com.daltalor

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (mvn -q test -Dtest=AppStart): the back-end stand-in in-process, the app
 * launched as from the launcher, its first screen's texts printed and drawn to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    @Test
    fun start() {
        println("Back-end stand-in at " + TestApp.startBackend().baseUrl())
        try {
            val screen = TestApp.launchMain().second!!
            val decor = screen.window.decorView
            println("First screen: " + screen.javaClass.simpleName)
            TestApp.texts(decor).forEach { println("  $it") }
            val png = File("target/start.png")
            Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
                .also { decor.draw(Canvas(it)) }
                .compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
            println("Drawn to " + png.absolutePath)
        } finally {
            TestApp.stopBackend()
        }
    }
}
