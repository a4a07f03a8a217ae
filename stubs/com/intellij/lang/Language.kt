// Stand-in for the IDE's Language.
package com.intellij.lang

abstract class Language(val id: String)
