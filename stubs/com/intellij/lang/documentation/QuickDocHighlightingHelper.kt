// Stand-in for the IDE's QuickDocHighlightingHelper; names the language, colors nothing.
package com.intellij.lang.documentation

import com.intellij.lang.Language
import com.intellij.openapi.project.Project

object QuickDocHighlightingHelper {
    fun StringBuilder.appendStyledCodeBlock(project: Project, language: Language?, code: String): StringBuilder =
        append("<pre class=\"${language?.id ?: ""}\">${code.replace("&", "&amp;").replace("<", "&lt;")}</pre>")
}
