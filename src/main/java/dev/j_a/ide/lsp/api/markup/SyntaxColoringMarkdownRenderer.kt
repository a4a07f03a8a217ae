/*
 * Turns Markdown code blocks into highlighted HTML: each provider extracts code and an optional
 * fence language from a node, passes both to a render callback, and emits its result.
 */
package dev.j_a.ide.lsp.api.markup

import com.intellij.lang.Language
import com.intellij.lang.documentation.QuickDocHighlightingHelper.appendStyledCodeBlock
import com.intellij.openapi.project.Project
import org.intellij.markdown.ast.*
import org.intellij.markdown.html.*

class SyntaxColoringMarkdownRenderer {
    // Keeps sourceLanguage only when the fence names no language or matches its id or the file
    // extension, ignoring case: with extension "kt", "KT" matches, while "js" gives null.
    fun renderCodeBlock(builder: StringBuilder, project: Project, sourceLanguage: Language, sourceFileExtension: String, language: String?, code: String) =
        builder.appendStyledCodeBlock(project, sourceLanguage.takeIf { language == null || language.equals(it.id, true) || language.equals(sourceFileExtension, true) }, code)

    class MarkdownCodeFenceGeneratingProvider(project: Project, private val render: (String, String?) -> CharSequence) : GeneratingProvider {
        override fun processNode(visitor: HtmlGenerator.HtmlGeneratingVisitor, text: String, node: ASTNode) {
            val lines = node.getTextInNode(text).lines()
            // Drops both fence lines; the opening line, stripped of backticks, tildes and spaces,
            // gives the language, and an empty result becomes null.
            visitor.consumeHtml(render(lines.drop(1).dropLast(1).joinToString("\n"), lines[0].trim('`', '~', ' ').ifEmpty { null }))
        }
    }

    class MarkdownCodeBlockGeneratingProvider(project: Project, private val render: (String, String?) -> CharSequence) : GeneratingProvider {
        /**
         * Indented blocks lose four columns of indent and carry no language.
         */
        override fun processNode(visitor: HtmlGenerator.HtmlGeneratingVisitor, text: String, node: ASTNode) =
            visitor.consumeHtml(render(HtmlGenerator.trimIndents(node.getTextInNode(text), 4).toString(), null))
    }
}
