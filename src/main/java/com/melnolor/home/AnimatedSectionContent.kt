/*
 * Draws a section's notice inside its animated visibility block, handing SectionNotice the message
 * text plus two callbacks built from the view model and, for LaunchAction, the context.
 */
package com.melnolor.home

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import sections.ContentSectionModel
import home.model.HomeNotificationPermissionModel

/** Content of the section's AnimatedVisibility: its first message as a notice. */
class AnimatedSectionContent(
        val section: ContentSectionModel,
        val viewModel: HomeViewModel,
        val context: Context,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        p0 as AnimatedVisibilityScope
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Throws ClassCastException unless the section is a HomeNotificationPermissionModel; an
        // empty message list gives null, which is shown as an empty string.
        val message = (section as HomeNotificationPermissionModel).messages.firstOrNull() as String?
        val text = message ?: ""
        SectionNotice(
                text,
                LaunchAction(2, viewModel, context),
                `HomeSectionKt$HomeSection$1$11$2`(viewModel),
                composer,
                0,
        )
        return Unit
    }
}
