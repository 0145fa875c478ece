package co.belrabex.hyperkyc.utils.extensions

import android.app.Application
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import co.belrabex.hypersnapsdk.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import java.util.regex.Pattern

/** The `$1`, `$lambda$2` ... suffixes of anonymous classes, dropped from log tags. */
val ANON_CLASS_PATTERN: Pattern = Pattern.compile("(\\$\\w+)+$")

/** Whether the host app is a debuggable build. */
fun isDebug(): Boolean = runCatching {
    val app = Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
        .invoke(null) as Application
    app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}.getOrDefault(false)

fun isRelease(): Boolean = !isDebug()

fun String?.nullIfBlank(): String? = if (isNullOrBlank()) null else this

fun LottieAnimationView.setLoadingAnim() {
    setAnimation(R.raw.hk_loading)
    repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
    playAnimation()
}

/** Tints every layer of the animation with color (#RRGGBB or #AARRGGBB). */
fun LottieAnimationView.updateColor(color: String) {
    val filter = PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP)
    addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) { filter }
}
