// Stand-in for the IDE's Project.
package com.intellij.openapi.project

interface Project
