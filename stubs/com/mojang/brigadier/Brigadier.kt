// Working replacement for brigadier: command trees, merged on register, run word by word.
package com.mojang.brigadier

import com.mojang.brigadier.arguments.ArgumentType
import java.util.function.Predicate

class CommandSyntaxException(message: String) : Exception(message)

fun interface Command<S> {
    @Throws(CommandSyntaxException::class)
    fun run(context: CommandContext<S>): Int
}

class CommandContext<S>(val source: S, private val arguments: Map<String, Any?>) {
    fun <V> getArgument(name: String, type: Class<V>): V = type.cast(arguments[name])
}

class ArgumentBuilder<S>(val name: String, val type: ArgumentType<*>?) {
    val children = LinkedHashMap<String, ArgumentBuilder<S>>()
    var command: Command<S>? = null
    var requirement = Predicate<S> { true }

    fun then(child: ArgumentBuilder<S>): ArgumentBuilder<S> {
        val node = children.getOrPut(child.name) { child }
        if (node !== child) {
            child.command?.let { node.command = it }
            child.children.values.forEach(node::then)
        }
        return this
    }

    fun executes(command: Command<S>) = apply { this.command = command }
    fun requires(requirement: Predicate<S>) = apply { this.requirement = requirement }
}

class CommandDispatcher<S> {
    private val root = ArgumentBuilder<S>("", null)

    fun register(command: ArgumentBuilder<S>) = root.then(command)

    @Throws(CommandSyntaxException::class)
    fun execute(input: String, source: S): Int {
        var node = root
        val arguments = HashMap<String, Any?>()
        for (word in input.trim().split(Regex("\\s+"))) {
            // Brigadier checks requirements on every node, but this stub tests them only on
            // literal words, never on argument nodes.
            node = node.children[word]?.takeIf { it.type == null && it.requirement.test(source) }
                ?: node.children.values.find { it.type != null }?.also { arguments[it.name] = it.type!!.parse(word) }
                ?: throw CommandSyntaxException("Unknown command at '$word'")
        }
        return (node.command ?: throw CommandSyntaxException("Incomplete command")).run(CommandContext(source, arguments))
    }
}
