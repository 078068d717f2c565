// Stand-in for the part of Forge's launcher that starts Mixin: a Java agent with Mixin's service and property service.
package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

public class MixinAgent {
    // Runs before main: applies the mixins of the named config to each class as it is loaded.
    public static void premain(String config, Instrumentation instrumentation) {
        MixinBootstrap.init();
        // The side is fixed to CLIENT here, whereas Forge's launcher sets it from the distribution
        // it is running.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Mixins.addConfiguration(config);
        IMixinTransformer transformer = ((Service) MixinService.getService()).createTransformer();
        // Every class the JVM loads, apart from unnamed ones and those under java/ or
        // org/spongepowered/, goes through the mixin transformer, whereas Forge's launcher
        // transforms only the classes its own transforming class loader loads.
        instrumentation.addTransformer((loader, name, redefined, domain, bytes) ->
                name == null || name.startsWith("java/") || name.startsWith("org/spongepowered/") ? null
                        : transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes));
    }

    // Classes, bytecode and resources come from the system class loader.
    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        IMixinTransformer createTransformer() {
            return getInternal(IMixinTransformerFactory.class).createTransformer();
        }

        public String getName() { return "stubs"; }
        public boolean isValid() { return true; }
        @Override public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return Collections.emptyList(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
        public URL[] getClassPath() { return new URL[0]; }

        public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }

        public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
            return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
        }

        public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }

        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }

        /**
         * The runTransformers flag is ignored, and the bytes are read raw from the system class
         * loader, though Mixin's bytecode provider contract asks for the other transformers to run
         * when it is true.
         */
        public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
            return getClassNode(name, runTransformers, 0);
        }

        public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
            InputStream in = getResourceAsStream(name.replace('.', '/') + ".class");
            if (in == null)
                throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, readerFlags);
            return node;
        }
    }

    // Mixin's global properties, held in a map by name.
    public static class Properties implements IGlobalPropertyService {
        private final Map<String, Object> values = new HashMap<>();

        public IPropertyKey resolveKey(String name) { return new IPropertyKey() { public String toString() { return name; } }; }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public void setProperty(IPropertyKey key, Object value) { values.put(key.toString(), value); }

        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) values.getOrDefault(key.toString(), defaultValue); }

        public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(getProperty(key, defaultValue), null); }
    }
}
