/*
 * Builds a CommonMark flavour whose HTML output sends fenced and indented code blocks through the
 * given SyntaxColoringMarkdownRenderer and keeps every other default provider. The project, source
 * language and file extension given at construction go into each render call, so one flavour
 * instance serves one source context.
 */
package dev.j_a.ide.lsp.api.markup

import com.intellij.lang.Language
import com.intellij.openapi.project.Project
import java.net.URI
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor
import org.intellij.markdown.html.GeneratingProvider
import org.intellij.markdown.parser.LinkMap

class SyntaxColoringMarkdownFlavour(
    private val project: Project,
    private val renderer: SyntaxColoringMarkdownRenderer,
    private val sourceLanguage: Language,
    private val sourceFileExtension: String,
) : CommonMarkFlavourDescriptor() {
    override fun createHtmlGeneratingProviders(linkMap: LinkMap, baseURI: URI?): Map<IElementType, GeneratingProvider> {
        // The default providers are extended in place with syntax-coloring code renderers
        @Suppress("UNCHECKED_CAST")
        val providers = super.createHtmlGeneratingProviders(linkMap, baseURI) as MutableMap<IElementType, GeneratingProvider>
        // Fenced blocks forward the language value the provider supplies, with a fresh
        // StringBuilder per rendered block.
        providers[MarkdownElementTypes.CODE_FENCE] = SyntaxColoringMarkdownRenderer.MarkdownCodeFenceGeneratingProvider(project) { code, language ->
            renderer.renderCodeBlock(StringBuilder(), project, sourceLanguage, sourceFileExtension, language, code)
        }
        // Indented blocks carry no language, so null is passed and the lambda's second argument is
        // ignored.
        providers[MarkdownElementTypes.CODE_BLOCK] = SyntaxColoringMarkdownRenderer.MarkdownCodeBlockGeneratingProvider(project) { code, _ ->
            renderer.renderCodeBlock(StringBuilder(), project, sourceLanguage, sourceFileExtension, null, code)
        }
        return providers
    }
}
