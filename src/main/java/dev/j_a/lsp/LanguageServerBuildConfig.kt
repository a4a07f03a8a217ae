/*
 * Holds compile-time constants describing this build.
 */
package dev.j_a.lsp

object LanguageServerBuildConfig {
    const val VERSION = "0.1.0.242"
    const val IDE_BASELINE = 242
    const val MARKDOWN_VERSION = "0.7.3"
}
