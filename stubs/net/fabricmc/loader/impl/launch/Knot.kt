// Stand-in for Fabric Loader (with the real Mixin) and for the game it starts (Host).
package net.fabricmc.loader.impl.launch

import com.google.gson.JsonParser
import com.mojang.brigadier.*
import net.fabricmc.api.*
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.*
import org.objectweb.asm.ClassReader
import org.objectweb.asm.tree.ClassNode
import org.spongepowered.asm.launch.MixinBootstrap
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual
import org.spongepowered.asm.mixin.*
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory
import org.spongepowered.asm.service.*
import org.spongepowered.asm.util.IConsumer

class Knot(parent: ClassLoader) : ClassLoader(parent) {
    private val transformer by lazy {
        knot = this
        System.setProperty("mixin.service", KnotService::class.java.name)
        MixinBootstrap.init()
        Mixins.addConfiguration("regresources.mixins.json")
        with(MixinService.getService() as KnotService) {
            phases.accept(MixinEnvironment.Phase.DEFAULT)
            transformers().createTransformer()
        }
    }

    override fun loadClass(name: String, resolve: Boolean): Class<*> = synchronized(getClassLoadingLock(name)) {
        val url = parent.getResource(name.replace('.', '/') + ".class")
        if (url?.protocol != "file" || name.startsWith(javaClass.name)) super.loadClass(name, resolve)
        else findLoadedClass(name) ?: transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name, url.readBytes())
            .let { defineClass(name, it, 0, it.size) }
    }

    companion object {
        lateinit var knot: Knot

        @JvmStatic fun main(args: Array<String>) {
            Class.forName("net.fabricmc.loader.impl.launch.Host", true, Knot(Knot::class.java.classLoader))
                .getMethod("main", Array<String>::class.java).invoke(null, args)
        }
    }
}

class KnotService : MixinServiceAbstract(), IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    lateinit var phases: IConsumer<MixinEnvironment.Phase>

    override fun wire(phase: MixinEnvironment.Phase, phaseConsumer: IConsumer<MixinEnvironment.Phase>) { phases = phaseConsumer }

    fun transformers(): IMixinTransformerFactory = getInternal(IMixinTransformerFactory::class.java)
    override fun getName() = "Knot"
    override fun isValid() = true
    override fun getClassProvider() = this
    override fun getBytecodeProvider() = this
    override fun getTransformerProvider() = null
    override fun getClassTracker() = null
    override fun getAuditTrail() = null
    override fun getPlatformAgents() = listOf<String>()
    override fun getPrimaryContainer() = ContainerHandleVirtual(name)
    override fun getResourceAsStream(name: String) = javaClass.classLoader.getResourceAsStream(name)
    override fun getClassPath() = null
    override fun findClass(name: String) = findClass(name, true)
    override fun findClass(name: String, initialize: Boolean): Class<*> = Class.forName(name, initialize, Knot.knot)
    override fun findAgentClass(name: String, initialize: Boolean) = findClass(name, initialize)
    override fun getClassNode(name: String) = getClassNode(name, true)
    override fun getClassNode(name: String, runTransformers: Boolean) = getClassNode(name, runTransformers, 0)
    override fun getClassNode(name: String, runTransformers: Boolean, readerFlags: Int) =
        ClassNode().also { ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(it, readerFlags) }

    private data class Key(val name: String) : IPropertyKey
    private val properties = HashMap<IPropertyKey, Any?>()
    override fun resolveKey(name: String): IPropertyKey = Key(name)
    override fun <T> getProperty(key: IPropertyKey): T? = getProperty(key, null)
    override fun setProperty(key: IPropertyKey, value: Any?) { properties[key] = value }
    override fun <T> getProperty(key: IPropertyKey, defaultValue: T): T = properties.getOrDefault(key, defaultValue) as T
    override fun getPropertyString(key: IPropertyKey, defaultValue: String?) = properties[key]?.toString() ?: defaultValue
}

object Host {
    // The main, then the client entrypoints (a client with its integrated server).
    fun start(): CommandDispatcher<class_2168> {
        val mod = JsonParser().parse(javaClass.classLoader.getResourceAsStream("fabric.mod.json")!!.reader()).asJsonObject
        for (kind in listOf("main", "client")) mod["entrypoints"].asJsonObject[kind].asJsonArray.forEach {
            when (val entrypoint = Class.forName(it.asString).getConstructor().newInstance()) {
                is ModInitializer -> entrypoint.onInitialize()
                is ClientModInitializer -> entrypoint.onInitializeClient()
            }
        }
        val dispatcher = CommandDispatcher<class_2168>()
        // Listeners get null for registry access and environment, where Fabric API passes the real
        // objects.
        CommandRegistrationCallback.EVENT.forEach { it.register(dispatcher, null, null) }
        // Vanilla /kill with no target kills the command's own entity, but this one kills every
        // entity in the source's world and returns how many.
        dispatcher.register(class_2170.method_9247("kill").executes { context ->
            context.source.method_9225().entities.toList().onEach { it.method_5768() }.size
        })
        return dispatcher
    }

    // "/bticks get Steve" runs as the console, "Steve /shadowclone" as player Steve; the first named hosts, an operator.
    @JvmStatic fun main(args: Array<String>) {
        val dispatcher = start()
        val world = class_3218()
        args.forEachIndexed { i, name -> class_3222(world, name, if (i == 0) 4 else 0) }
        generateSequence(::readLine).forEach { line ->
            val source = class_2168(world, world.players.find { it.name == line.substringBefore('/').trim() } as class_3222?)
            try {
                dispatcher.execute(line.substringAfter('/'), source)
            } catch (e: CommandSyntaxException) {
                println("Error: ${e.message}")
            }
            source.feedback.forEach { println(it.string) }
            world.players.forEach { player -> player.messages.onEach { println("[to ${player.name}] ${it.string}") }.clear() }
        }
    }
}
