/*
 * Reads the script once, top to bottom: each kept line gets its ${...} filled, is split into words
 * with the JSON kept whole as the last one, and is played through DartPlayer as a view, an answer
 * or a platform call. Reply data gathered along the way feeds later substitutions, so a line can
 * only use values from replies above it.
 */
package app.start

import com.obtatro.mall.obtatro.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start command: MainActivity under Robolectric with the stand-ins, and the Dart side played
 * from the script named by -Dscript. A line a step:
 *   <channel> <method> [JSON arguments]   calls the platform and prints its reply
 *   view <type> <id> [JSON arguments]     creates a platform view
 *   answer <method> [JSON value]          Dart's answer when the platform calls that method
 * ${name} is replaced by the system property of that name, or by the entry of that name in the
 * data of the last reply that had one (a created group's groupId, say); # starts a comment.
 * Every call that reaches Dart is printed as it comes.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        val script = System.getProperty("script").orEmpty()
        require(script.isNotEmpty()) { "name the Dart-side script with -Dscript=<file>" }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dart = DartPlayer(activity) { channel, call ->
            println("to Dart: $channel ${call.method} ${DartPlayer.toJson(call.arguments)}")
        }
        val replyData = mutableMapOf<String, Any?>()
        File(script).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { raw ->
            val line = Regex("""\$\{([^}]+)}""").replace(raw) {
                // A system property wins over reply data; a name found in neither becomes empty
                // text.
                System.getProperty(it.groupValues[1]) ?: replyData[it.groupValues[1]]?.toString().orEmpty()
            }
            // The limit keeps the JSON whole even with spaces: g join {"a": 1} splits into g, join
            // and {"a": 1}.
            val words = line.split(Regex("\\s+"), limit = if (line.startsWith("view ")) 4 else 3)
            // No JSON word means null arguments, so answer m alone stores a null answer, which
            // DartPlayer replies with success(null).
            val arguments = words.getOrNull(if (words[0] == "view") 3 else 2)?.let { DartPlayer.fromJson(it) }
            println("> $line")
            when (words[0]) {
                "view" -> println("view ${words[2]}: ${dart.createView(words[1], words[2].toInt(), arguments).javaClass.simpleName} created")
                "answer" -> dart.answers[words[1]] = arguments
                else -> {
                    // The 3 s timeout matches the printed none within 3 s; error replies carry a
                    // string, so only a success value holding a data map feeds replyData, later
                    // keys overwriting earlier ones.
                    val reply = dart.invoke(words[0], words[1], arguments, timeoutMs = 3_000)
                    ((reply?.value as? Map<*, *>)?.get("data") as? Map<*, *>)?.let { data ->
                        data.forEach { (key, value) -> replyData[key.toString()] = value }
                    }
                    println("reply: ${reply?.let { "${it.kind} ${DartPlayer.toJson(it.value)}" } ?: "none within 3 s"}")
                }
            }
        }
    }
}
