// Working replacement for brigadier's argument types.
package com.mojang.brigadier.arguments

import com.mojang.brigadier.CommandSyntaxException

fun interface ArgumentType<T> {
    @Throws(CommandSyntaxException::class)
    fun parse(word: String): T
}

object IntegerArgumentType : ArgumentType<Int> {
    /**
     * Parses a whole String; brigadier reads from a StringReader.
     */
    override fun parse(word: String) = word.toIntOrNull() ?: throw CommandSyntaxException("Invalid integer '$word'")
    @JvmStatic fun integer() = this
}
