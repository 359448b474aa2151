// Stand-in for Forge's mod loader: reads mods.toml, constructs @Mod classes, registers their subscribers, fires the loading events.
package net.minecraftforge.fml.loading;

import net.minecraft.client.Minecraft;
import net.minecraft.server.Bootstrap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientModLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.loading.DatagenModLoader;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.IModInfo;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.*;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.function.Consumer;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class ModLoader {
	private static boolean loaded;

	private ModLoader() {}

	private record Subscriber(String className, String modid, String bus, Set<String> dists) {}

	private record Info(String getModId, String getVersion, String getDisplayName) implements IModInfo {}

	/** Loads every mod on the classpath for the dist; a data run (dataOutput not null) gathers data instead of setup. */
	public static synchronized void load(Dist dist, Path dataOutput) {
		if (loaded) return;
		loaded = true;
		FMLLoader.dist = dist;
		Bootstrap.bootStrap();
		if (dist.isClient() && dataOutput == null && Minecraft.m_91087_() == null) new Minecraft();
		List<IEventBus> buses = new ArrayList<>();
		try {
			Enumeration<URL> tomls = ModLoader.class.getClassLoader().getResources("META-INF/mods.toml");
			while (tomls.hasMoreElements()) {
				URL toml = tomls.nextElement();
				// Production here only means a mods.toml was found inside a jar; Forge takes it
				// from the launch target instead.
				FMLLoader.production |= toml.getProtocol().equals("jar");
				Map<String, String> mods = new LinkedHashMap<>();
				List<Subscriber> subscribers = new ArrayList<>();
				scan(toml, mods, subscribers);
				for (Map<String, String> entry : readToml(toml)) {
					String modId = entry.get("modId");
					ModContainer container = new ModContainer(new Info(modId, entry.getOrDefault("version", "0.0.0"), entry.getOrDefault("displayName", modId)));
					ModList.get().getMods().add(container);
					buses.add(container.getEventBus());
					String modClass = mods.get(modId);
					if (modClass == null) throw new IllegalStateException("No @Mod class for " + modId);
					FMLJavaModLoadingContext.set(container);
					try {
						container.constructMod(modClass);
					} finally {
						FMLJavaModLoadingContext.set(null);
					}
					for (Subscriber s : subscribers) {
						if (!(s.modid.isEmpty() || s.modid.equals(modId)) || !s.dists.contains(dist.name())) continue;
						(s.bus.equals("MOD") ? container.getEventBus() : MinecraftForge.EVENT_BUS).register(Class.forName(s.className));
					}
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Failed to construct mods", e);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		for (ForgeRegistry<?> registry : ForgeRegistries.ALL) post(buses, () -> new RegisterEvent(registry));
		if (dataOutput != null) {
			DatagenModLoader.runDatagen(buses, dataOutput);
			return;
		}
		List<Runnable> work = new ArrayList<>();
		// Each mod bus gets the event in turn on this thread, and enqueued work runs right after;
		// Forge dispatches these setup events to mods in parallel.
		post(buses, () -> new FMLCommonSetupEvent(work));
		work.forEach(Runnable::run);
		if (dist.isClient()) {
			work.clear();
			post(buses, () -> new FMLClientSetupEvent(work));
			work.forEach(Runnable::run);
			ClientModLoader.finish(buses);
		}
	}

	private static void post(List<IEventBus> buses, java.util.function.Supplier<net.minecraftforge.eventbus.api.Event> event) {
		for (IEventBus bus : buses) bus.post(event.get());
	}

	/** The [[mods]] tables of a mods.toml: plain key = "value" lines. */
	static List<Map<String, String>> readToml(URL toml) throws IOException {
		// A line reader, not a TOML parser as in Forge: only [[mods]] keys are kept, a
		// double-quoted value ends at its next quote with no escapes undone, and ''' blocks are
		// skipped whole.
		List<Map<String, String>> mods = new ArrayList<>();
		Map<String, String> current = null;
		boolean inMultiline = false;
		try (InputStream in = toml.openStream()) {
			for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
				line = line.strip();
				if (inMultiline) {
					inMultiline = !line.contains("'''");
					continue;
				}
				if (line.startsWith("[")) {
					current = line.equals("[[mods]]") ? new LinkedHashMap<>() : null;
					if (current != null) mods.add(current);
				} else if (line.contains("=") && !line.startsWith("#")) {
					String key = line.substring(0, line.indexOf('=')).strip();
					String value = line.substring(line.indexOf('=') + 1).strip();
					if (value.startsWith("'''")) {
						inMultiline = value.length() < 6 || !value.substring(3).contains("'''");
						continue;
					}
					if (value.startsWith("\"")) value = value.substring(1, value.indexOf('"', 1));
					if (current != null) current.put(key, value);
				}
			}
		}
		return mods;
	}

	/** Reads the annotations of every class beside the mods.toml, without loading them. */
	private static void scan(URL toml, Map<String, String> mods, List<Subscriber> subscribers) throws IOException {
		Consumer<InputStream> read = in -> {
			try {
				new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
					String name;

					@Override
					public void visit(int version, int access, String name, String sig, String sup, String[] itf) {
						this.name = name.replace('/', '.');
					}

					@Override
					public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
						if (desc.equals("Lnet/minecraftforge/fml/common/Mod;")) return new AnnotationVisitor(Opcodes.ASM9) {
							@Override
							public void visit(String key, Object value) {
								mods.put((String) value, name);
							}
						};
						if (!desc.equals("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) return null;
						String[] modid = {""}, bus = {"FORGE"};
						Set<String> dists = new HashSet<>(Set.of("CLIENT", "DEDICATED_SERVER"));
						return new AnnotationVisitor(Opcodes.ASM9) {
							@Override
							public void visit(String key, Object value) {
								modid[0] = (String) value;
							}

							@Override
							public void visitEnum(String key, String desc, String value) {
								bus[0] = value;
							}

							@Override
							public AnnotationVisitor visitArray(String key) {
								dists.clear();
								return new AnnotationVisitor(Opcodes.ASM9) {
									@Override
									public void visitEnum(String k, String d, String value) {
										dists.add(value);
									}
								};
							}

							@Override
							public void visitEnd() {
								subscribers.add(new Subscriber(name, modid[0], bus[0], dists));
							}
						};
					}
				}, ClassReader.SKIP_CODE);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		};
		if (toml.getProtocol().equals("jar")) {
			try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
				for (var entries = jar.entries(); entries.hasMoreElements(); ) {
					var e = entries.nextElement();
					if (e.getName().endsWith(".class")) try (InputStream in = jar.getInputStream(e)) {
						read.accept(in);
					}
				}
			}
		} else {
			Path root;
			try {
				root = Paths.get(toml.toURI()).getParent().getParent();
			} catch (java.net.URISyntaxException e) {
				throw new IOException(e);
			}
			try (Stream<Path> files = Files.walk(root)) {
				for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class")).sorted()::iterator)
					try (InputStream in = Files.newInputStream(p)) {
						read.accept(in);
					}
			}
		}
	}
}
