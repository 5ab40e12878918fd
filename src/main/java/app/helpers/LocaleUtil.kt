/*
 * Applies a language code to the activity's own resources by setting a Locale on their current
 * configuration and writing it back with updateConfiguration.
 */
package app.helpers

import com.obtatro.mall.obtatro.MainActivity
import java.util.Locale

object LocaleUtil {
    fun setLocale(context: MainActivity, lang: String) {
        val locale = Locale(lang)
        val config = context.resources.configuration
        config.setLocale(locale)
        context.createConfigurationContext(config)
        context.resources.updateConfiguration(config,
            context.resources.displayMetrics)
    }
}
