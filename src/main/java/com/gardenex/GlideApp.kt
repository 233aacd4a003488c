package com.gardenex

/** The name Kotlin code gives ImageLoader. */
typealias GlideApp = ImageLoader
