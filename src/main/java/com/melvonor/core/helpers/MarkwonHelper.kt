package com.melvonor.core.helpers

import android.text.method.MovementMethod
import android.widget.TextView
import com.melvonor.core.utils.unit.Dp
import com.melvonor.core.utils.unit.roundToPx
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tasklist.TaskListPlugin
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.image.picasso.PicassoImagesPlugin
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.linkify.LinkifyPlugin
import io.noties.markwon.movement.MovementMethodPlugin
import me.saket.bettermovementmethod.BetterLinkMovementMethod

/**
 * Helper for Markdown management
 *
 * @param textView view that receives the movement method
 * @param movementMethod by default takes [BetterLinkMovementMethod]
 * @param markwonBuilder instance of [Markwon.builder]
 * @param markwonBaseBuilder instance of [Markwon.builder] with the default plugins
 * @param markwon by default built from [markwonBaseBuilder]
 */
class MarkwonHelper(
    textView: TextView,
    movementMethod: MovementMethod? = BetterLinkMovementMethod.getInstance(),
    markwonBuilder: Markwon.Builder = Markwon.builder(textView.context),
    markwonBaseBuilder: Markwon.Builder = markwonBuilder.apply {
        /**
         * apply returns markwonBuilder itself, so with the defaults both builder parameters hold
         * the same configured builder.
         */
        usePlugin(CorePlugin.create())
        usePlugin(StrikethroughPlugin.create())
        usePlugin(TablePlugin.create(textView.context))
        usePlugin(TaskListPlugin.create(textView.context))
        usePlugin(ImagesPlugin.create())
        usePlugin(PicassoImagesPlugin.create(textView.context))
        usePlugin(MarkwonInlineParserPlugin.create())
        usePlugin(LinkifyPlugin.create(true))
        usePlugin(MarkwonHelperBase.LinkResolverPlugin())
        /**
         * With a null movementMethod no MovementMethodPlugin is registered, and init clears the
         * view's movement method.
         */
        movementMethod?.let { usePlugin(MovementMethodPlugin.create(movementMethod)) }
        /**
         * Last-line spacing is 8 dp here and in the theme plugin, rounded to whole pixels.
         */
        usePlugin(baseHtmlPlugin(context = textView.context, lastLineSpacingSpan = Dp(8f).roundToPx()))
        usePlugin(themePlugin(lastLineSpacingSpan = Dp(8f).roundToPx()))
    },
    markwon: Markwon = markwonBaseBuilder.build()
) : MarkwonHelperBase(
    context = textView.context,
    movementMethod = movementMethod,
    markwonBuilder = markwonBuilder,
    markwonBaseBuilder = markwonBaseBuilder,
    markwon = markwon,
) {

    init {
        // Assigned even when null, which removes any movement method the view already had.
        textView.movementMethod = movementMethod
    }

}
