/*
 * Checks that fenced blocks tagged with the language id or the file extension, and indented
 * untagged blocks, get the source language's class, while a foreign-language fence gets an empty
 * one.
 */
package dev.j_a.ide.lsp.api.markup

import com.intellij.lang.Language
import com.intellij.openapi.project.Project
import org.intellij.markdown.html.HtmlGenerator
import org.intellij.markdown.parser.MarkdownParser
import org.junit.Assert.assertEquals
import org.junit.Test

class SyntaxColoringMarkdownFlavourTest {
    @Test
    fun codeBlocksInTheSourceLanguageAreColored() {
        val flavour = SyntaxColoringMarkdownFlavour(object : Project {}, SyntaxColoringMarkdownRenderer(), object : Language("Kotlin") {}, "kt")
        val md = "A\n```kotlin\nf\n```\n```kt\ng\n```\n```js\n<\n```\n\n    h\n"
        val kotlin = "<pre class=\"Kotlin\">"
        // The stub highlighter escapes "<", so the js block's code appears as &lt;.
        assertEquals("<body><p>A</p>${kotlin}f</pre>${kotlin}g</pre><pre class=\"\">&lt;</pre>${kotlin}h</pre></body>", HtmlGenerator(md, MarkdownParser(flavour).buildMarkdownTreeFromString(md), flavour).generateHtml())
    }
}
