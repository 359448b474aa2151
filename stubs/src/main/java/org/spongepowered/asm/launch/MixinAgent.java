// Stand-in for SpongePowered Mixin's launch and weaving: a java agent that applies a mixin config's mixins to their targets at class load, with ASM.
package org.spongepowered.asm.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Handle;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.InvokeDynamicInsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.LocalVariableNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.MultiANewArrayInsnNode;
import org.objectweb.asm.tree.TryCatchBlockNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Usage: -javaagent:agent.jar=a.mixins.json[,b.mixins.json]. Reads each config and its refmap from the
 * class path, reads the mixins' class files (never loads them) and weaves them into their targets when those load.
 * Supports what the mod's mixins use: @Inject (HEAD, RETURN, TAIL, INVOKE with shift), @Redirect of an INVOKE, @Shadow,
 * @Unique, @Final, @Implements/@Interface prefixes, field initializers and static initializers. A failure is printed and
 * makes the target class throw from its static initializer, so it is never silently skipped.
 */
public final class MixinAgent implements ClassFileTransformer, Opcodes {
	private static final String PKG = "org/spongepowered/asm/mixin/";
	private static final String CI = PKG + "injection/callback/CallbackInfo";
	private static final String CIR = PKG + "injection/callback/CallbackInfoReturnable";

	private record MixinInfo(String name, ClassNode node, int priority, List<String> targets, Map<String, String> refmap) {
		String simpleName() { return name.substring(name.lastIndexOf('/') + 1); }
		String map(String s) { return refmap.getOrDefault(s, s); }
	}

	private final Map<String, List<MixinInfo>> byTarget = new HashMap<>();
	private final Map<String, String> mixinToTarget = new HashMap<>();

	/**
	 * Works as a java agent, whereas Forge starts Mixin from its mod launcher.
	 */
	public static void premain(String args, Instrumentation inst) {
		MixinAgent agent = new MixinAgent();
		for (String config : args.split(",")) agent.loadConfig(config.trim());
		// touch the weaving classes now, so they don't load in the middle of a transformation
		new ClassWriter(ClassWriter.COMPUTE_FRAMES).toByteArray();
		new MethodNode().accept(new ClassNode());
		inst.addTransformer(agent);
	}

	private void loadConfig(String config) {
		JsonObject cfg = readJson(config);
		String pkg = cfg.get("package").getAsString().replace('.', '/') + "/";
		JsonObject mappings = new JsonObject();
		if (cfg.has("refmap")) {
			JsonObject refmap = readJson(cfg.get("refmap").getAsString());
			if (refmap.has("mappings")) mappings = refmap.getAsJsonObject("mappings");
		}
		// The client and server lists are woven on every side, while Mixin applies each only on
		// its own side.
		for (String section : new String[] {"mixins", "client", "server"}) {
			if (!cfg.has(section)) continue;
			for (JsonElement e : cfg.getAsJsonArray(section)) {
				String name = pkg + e.getAsString().replace('.', '/');
				byte[] bytes = resource(ClassLoader.getSystemClassLoader(), name);
				if (bytes == null) throw new IllegalStateException("[Mixin] " + config + ": mixin class " + name + " not found on the class path");
				ClassNode node = new ClassNode();
				new ClassReader(bytes).accept(node, ClassReader.SKIP_FRAMES);
				AnnotationNode mixin = annotation(node.visibleAnnotations, node.invisibleAnnotations, "Mixin");
				if (mixin == null) throw new IllegalStateException("[Mixin] " + name + " has no @Mixin annotation");
				List<String> targets = new ArrayList<>();
				for (Object t : list(value(mixin, "value"))) targets.add(((Type) t).getInternalName());
				for (Object t : list(value(mixin, "targets"))) targets.add(((String) t).replace('.', '/'));
				Object priority = value(mixin, "priority");
				Map<String, String> refmap = new HashMap<>();
				if (mappings.has(name)) for (Map.Entry<String, JsonElement> m : mappings.getAsJsonObject(name).entrySet()) refmap.put(m.getKey(), m.getValue().getAsString());
				MixinInfo info = new MixinInfo(name, node, priority == null ? 1000 : (Integer) priority, targets, refmap);
				for (String target : targets) byTarget.computeIfAbsent(target, k -> new ArrayList<>()).add(info);
				if (targets.size() == 1) mixinToTarget.put(name, targets.get(0));
			}
		}
		// Only each mixin's own priority counts; a config-level priority, which Mixin takes as the
		// default, is ignored.
		byTarget.values().forEach(l -> l.sort(Comparator.comparingInt(MixinInfo::priority)));
	}

	@Override
	public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		List<MixinInfo> mixins = className == null ? null : byTarget.get(className);
		if (mixins == null) return null;
		synchronized (this) {
			String current = "?";
			try {
				ClassNode target = new ClassNode();
				new ClassReader(bytes).accept(target, ClassReader.SKIP_FRAMES);
				for (MixinInfo mixin : mixins) {
					current = mixin.name;
					apply(target, mixin);
				}
				ClassWriter writer = new HierarchyWriter(loader == null ? ClassLoader.getSystemClassLoader() : loader);
				target.accept(writer);
				return writer.toByteArray();
			} catch (Throwable t) {
				String message = "Mixin " + current.replace('/', '.') + " could not be applied to " + className.replace('/', '.') + ": " + t.getMessage();
				System.err.println("[Mixin] ERROR " + message);
				t.printStackTrace();
				return poisoned(bytes, message);
			}
		}
	}

	// ---- applying one mixin ----

	private void apply(ClassNode target, MixinInfo mixin) {
		ClassNode m = mixin.node;
		if ((target.version & 0xFFFF) < (m.version & 0xFFFF)) target.version = m.version;
		Map<String, String> renames = new HashMap<>();   // name + desc -> new name, for this mixin's methods
		for (String iface : m.interfaces) addInterface(target, iface);
		AnnotationNode impl = annotation(m.visibleAnnotations, m.invisibleAnnotations, "Implements");
		if (impl != null) for (Object o : list(value(impl, "value"))) {
			AnnotationNode iface = (AnnotationNode) o;
			addInterface(target, ((Type) value(iface, "iface")).getInternalName());
			String prefix = (String) value(iface, "prefix");
			for (MethodNode mn : m.methods) if (mn.name.startsWith(prefix)) renames.put(mn.name + mn.desc, mn.name.substring(prefix.length()));
		}
		for (MethodNode mn : m.methods) {
			if (isInjector(mn)) renames.put(mn.name + mn.desc, "handler$" + mixin.simpleName() + "$" + mn.name);
			else if (!mn.name.startsWith("<") && !renames.containsKey(mn.name + mn.desc) && findMethod(target, mn.name, mn.desc) != null
					&& (has(mn, "Unique") || (mn.access & ACC_SYNTHETIC) != 0)) renames.put(mn.name + mn.desc, mn.name + "$" + mixin.simpleName());
		}

		// fields: shadows must exist, the others are added
		for (FieldNode f : m.fields) {
			boolean shadow = annotation(f.visibleAnnotations, f.invisibleAnnotations, "Shadow") != null;
			FieldNode existing = target.fields.stream().filter(x -> x.name.equals(f.name)).findFirst().orElse(null);
			if (shadow) {
				if (existing == null) throw new IllegalStateException("@Shadow field " + f.name + " not found in the target");
				continue;
			}
			// Fields are never renamed, so a private @Unique field whose name the target already
			// uses fails here, where Mixin would rename it.
			if (existing != null) throw new IllegalStateException("field " + f.name + " already exists in the target");
			FieldNode copy = new FieldNode(f.access, f.name, remapDesc(f.desc), remapDesc(f.signature), f.value);
			copy.visibleAnnotations = f.visibleAnnotations;
			target.fields.add(copy);
		}

		// methods: copied (handlers renamed and made private), constructors give their field initializers, <clinit> is appended
		Map<MethodNode, MethodNode> handlers = new LinkedHashMap<>();
		for (MethodNode mn : m.methods) {
			if (mn.name.equals("<init>")) continue;
			if (mn.name.equals("<clinit>")) {
				appendClinit(target, remapped(segment(mn, false), mixin, renames));
				continue;
			}
			if (has(mn, "Shadow") || (mn.access & ACC_ABSTRACT) != 0) continue;
			String name = renames.getOrDefault(mn.name + mn.desc, mn.name);
			int access = isInjector(mn) ? (mn.access & ~(ACC_PUBLIC | ACC_PROTECTED)) | ACC_PRIVATE : mn.access;
			MethodNode copy = new MethodNode(ASM9, access, name, remapDesc(mn.desc), remapDesc(mn.signature), mn.exceptions.toArray(new String[0]));
			mn.accept(copy);
			copy.access = access;
			copy.name = name;
			copy.desc = remapDesc(mn.desc);
			copy.invisibleAnnotations = strip(copy.invisibleAnnotations);
			copy.visibleAnnotations = strip(copy.visibleAnnotations);
			rewrite(copy.instructions, mixin, renames);
			if (copy.localVariables != null) for (LocalVariableNode lv : copy.localVariables) { lv.desc = remapDesc(lv.desc); lv.signature = remapDesc(lv.signature); }
			for (TryCatchBlockNode tc : copy.tryCatchBlocks) if (tc.type != null) tc.type = remapType(tc.type);
			MethodNode old = findMethod(target, copy.name, copy.desc);
			if (old != null) target.methods.remove(old);
			target.methods.add(copy);
			if (isInjector(mn)) handlers.put(mn, copy);
		}
		MethodNode ctor = m.methods.stream().filter(x -> x.name.equals("<init>")).findFirst().orElse(null);
		if (ctor != null) {
			InsnList init = remapped(segment(ctor, true), mixin, renames);
			if (init.size() > 0) mergeInitializers(target, init);
		}

		// injectors: find every point first on the untouched code, then inject
		List<Runnable> work = new ArrayList<>();
		for (Map.Entry<MethodNode, MethodNode> h : handlers.entrySet()) plan(target, mixin, h.getKey(), h.getValue(), work);
		work.forEach(Runnable::run);
	}

	private void plan(ClassNode target, MixinInfo mixin, MethodNode src, MethodNode handler, List<Runnable> work) {
		AnnotationNode inject = annotation(src.visibleAnnotations, src.invisibleAnnotations, "injection/Inject");
		AnnotationNode redirect = annotation(src.visibleAnnotations, src.invisibleAnnotations, "injection/Redirect");
		AnnotationNode a = inject != null ? inject : redirect;
		String where = mixin.name.replace('/', '.') + "." + src.name;
		List<AnnotationNode> ats = new ArrayList<>();
		for (Object o : list(value(a, "at"))) ats.add((AnnotationNode) o);
		boolean cancellable = Boolean.TRUE.equals(value(a, "cancellable"));
		for (Object sel : list(value(a, "method"))) {
			String mapped = mixin.map((String) sel);
			List<MethodNode> methods = selectMethods(target, mapped);
			if (methods.isEmpty()) throw new IllegalStateException("@" + (inject != null ? "Inject" : "Redirect") + " " + where + ": no method '" + sel + "' (mapped '" + mapped + "') in " + target.name);
			for (MethodNode tm : methods) for (AnnotationNode at : ats) {
				String kind = (String) value(at, "value");
				String atTarget = value(at, "target") == null ? "" : mixin.map((String) value(at, "target"));
				Object shiftValue = value(at, "shift");
				// Only shift AFTER moves the point; BY is treated like BEFORE, while Mixin moves
				// the point by the given count.
				boolean after = shiftValue != null && "AFTER".equals(((String[]) shiftValue)[1]);
				// Every match is used: ordinal and the other @At options besides value, target and
				// shift are not read, unlike Mixin.
				List<AbstractInsnNode> points = points(tm, kind, atTarget);
				String desc = "@At(\"" + kind + "\"" + (atTarget.isEmpty() ? "" : ", target=\"" + atTarget + "\"") + ")";
				// A missing point always fails here; Mixin fails only when require, or the
				// config's defaultRequire, asks for a count, and otherwise skips the injection.
				if (points.isEmpty()) throw new IllegalStateException(where + ": injection point " + desc + " not found in " + target.name + "." + tm.name + tm.desc);
				for (AbstractInsnNode p : points) {
					if (redirect != null) work.add(() -> redirect(target, tm, handler, (MethodInsnNode) p, where));
					else work.add(() -> inject(target, tm, handler, kind, p, after, cancellable, where));
				}
			}
		}
	}

	private static List<MethodNode> selectMethods(ClassNode target, String selector) {
		String s = selector;
		if (s.startsWith("L") && s.indexOf(';') > 0 && s.indexOf(';') < (s.indexOf('(') < 0 ? s.length() : s.indexOf('('))) s = s.substring(s.indexOf(';') + 1);
		int paren = s.indexOf('(');
		String name = paren < 0 ? s : s.substring(0, paren), desc = paren < 0 ? null : s.substring(paren);
		boolean wildcard = name.endsWith("*");
		if (wildcard) name = name.substring(0, name.length() - 1);
		List<MethodNode> out = new ArrayList<>();
		for (MethodNode mn : target.methods) {
			if (mn.name.startsWith("handler$")) continue;
			boolean nameOk = wildcard ? mn.name.startsWith(name) && !mn.name.equals("<clinit>") && (!name.isEmpty() || !mn.name.equals("<init>")) : mn.name.equals(name);
			if (nameOk && (desc == null || mn.desc.equals(desc))) out.add(mn);
		}
		return out;
	}

	private static List<AbstractInsnNode> points(MethodNode tm, String kind, String target) {
		List<AbstractInsnNode> out = new ArrayList<>();
		switch (kind) {
			case "HEAD" -> {
				if (tm.name.equals("<init>")) throw new IllegalStateException("@At(\"HEAD\") in a constructor is not supported by the stand-in");
				out.add(tm.instructions.getFirst());
			}
			case "RETURN", "TAIL" -> {
				for (AbstractInsnNode i : tm.instructions) if (i.getOpcode() >= IRETURN && i.getOpcode() <= RETURN) out.add(i);
				if (kind.equals("TAIL") && !out.isEmpty()) out = new ArrayList<>(List.of(out.get(out.size() - 1)));
			}
			case "INVOKE" -> {
				String owner = null, rest = target;
				if (rest.startsWith("L") && rest.indexOf(';') > 0) { owner = rest.substring(1, rest.indexOf(';')); rest = rest.substring(rest.indexOf(';') + 1); }
				int paren = rest.indexOf('(');
				String name = paren < 0 ? rest : rest.substring(0, paren), desc = paren < 0 ? null : rest.substring(paren);
				for (AbstractInsnNode i : tm.instructions)
					if (i instanceof MethodInsnNode mi && mi.name.equals(name) && (owner == null || mi.owner.equals(owner)) && (desc == null || mi.desc.equals(desc))) out.add(i);
			}
			default -> throw new IllegalStateException("@At(\"" + kind + "\") is not supported by the stand-in");
		}
		return out;
	}

	private static void inject(ClassNode target, MethodNode tm, MethodNode handler, String kind, AbstractInsnNode point, boolean after, boolean cancellable, String where) {
		Type[] targs = Type.getArgumentTypes(tm.desc), hargs = Type.getArgumentTypes(handler.desc);
		Type ret = Type.getReturnType(tm.desc);
		boolean isStatic = (tm.access & ACC_STATIC) != 0;
		if (hargs.length == 0 || !(hargs[hargs.length - 1].getInternalName().equals(CI) || hargs[hargs.length - 1].getInternalName().equals(CIR)))
			throw new IllegalStateException(where + ": the handler's last parameter must be a CallbackInfo or CallbackInfoReturnable");
		String ci = hargs[hargs.length - 1].getInternalName();
		boolean passArgs = hargs.length > 1;
		// Captured locals, which Mixin offers, are not supported: the handler takes either all of
		// the target's arguments or none.
		if (passArgs && (hargs.length - 1 != targs.length || !java.util.Arrays.equals(targs, java.util.Arrays.copyOf(hargs, targs.length))))
			throw new IllegalStateException(where + ": handler " + handler.desc + " does not match the arguments of " + tm.name + tm.desc);
		if (cancellable && ret.getSort() != Type.VOID && !ci.equals(CIR)) throw new IllegalStateException(where + ": a cancellable injection into a non-void method needs a CallbackInfoReturnable");
		boolean atReturn = kind.equals("RETURN") || kind.equals("TAIL");
		InsnList code = new InsnList();
		int retLocal = -1;
		if (atReturn && ret.getSort() != Type.VOID) {
			retLocal = newLocal(tm, ret);
			code.add(new VarInsnNode(ret.getOpcode(ISTORE), retLocal));
		}
		code.add(new TypeInsnNode(NEW, ci));
		code.add(new InsnNode(DUP));
		code.add(new LdcInsnNode(tm.name));
		code.add(new InsnNode(cancellable ? ICONST_1 : ICONST_0));
		if (retLocal >= 0 && ci.equals(CIR)) {
			code.add(new VarInsnNode(ret.getOpcode(ILOAD), retLocal));
			String valueDesc = ret.getSort() == Type.OBJECT || ret.getSort() == Type.ARRAY ? "Ljava/lang/Object;" : ret.getDescriptor();
			code.add(new MethodInsnNode(INVOKESPECIAL, ci, "<init>", "(Ljava/lang/String;Z" + valueDesc + ")V"));
		} else {
			code.add(new MethodInsnNode(INVOKESPECIAL, ci, "<init>", "(Ljava/lang/String;Z)V"));
		}
		int ciLocal = newLocal(tm, Type.getObjectType(ci));
		code.add(new VarInsnNode(ASTORE, ciLocal));
		boolean handlerStatic = (handler.access & ACC_STATIC) != 0;
		if (!handlerStatic) {
			if (isStatic) throw new IllegalStateException(where + ": an instance handler cannot be injected into the static method " + tm.name);
			code.add(new VarInsnNode(ALOAD, 0));
		}
		if (passArgs) {
			int slot = isStatic ? 0 : 1;
			for (Type t : targs) { code.add(new VarInsnNode(t.getOpcode(ILOAD), slot)); slot += t.getSize(); }
		}
		code.add(new VarInsnNode(ALOAD, ciLocal));
		code.add(new MethodInsnNode(handlerStatic ? INVOKESTATIC : INVOKESPECIAL, target.name, handler.name, handler.desc, (target.access & ACC_INTERFACE) != 0));
		if (cancellable) {
			LabelNode go = new LabelNode();
			code.add(new VarInsnNode(ALOAD, ciLocal));
			code.add(new MethodInsnNode(INVOKEVIRTUAL, CI, "isCancelled", "()Z"));
			code.add(new JumpInsnNode(IFEQ, go));
			if (ret.getSort() == Type.VOID) {
				code.add(new InsnNode(RETURN));
			} else {
				code.add(new VarInsnNode(ALOAD, ciLocal));
				if (ret.getSort() == Type.OBJECT || ret.getSort() == Type.ARRAY) {
					code.add(new MethodInsnNode(INVOKEVIRTUAL, CIR, "getReturnValue", "()Ljava/lang/Object;"));
					code.add(new TypeInsnNode(CHECKCAST, ret.getInternalName()));
				} else {
					code.add(new MethodInsnNode(INVOKEVIRTUAL, CIR, "getReturnValue" + ret.getDescriptor(), "()" + ret.getDescriptor()));
				}
				code.add(new InsnNode(ret.getOpcode(IRETURN)));
			}
			code.add(go);
		}
		if (retLocal >= 0) code.add(new VarInsnNode(ret.getOpcode(ILOAD), retLocal));
		if (after) tm.instructions.insert(point, code);
		else tm.instructions.insertBefore(point, code);
	}

	private static void redirect(ClassNode target, MethodNode tm, MethodNode handler, MethodInsnNode call, String where) {
		boolean hasReceiver = call.getOpcode() != INVOKESTATIC;
		Type[] args = Type.getArgumentTypes(call.desc);
		List<Type> expected = new ArrayList<>();
		if (hasReceiver) expected.add(Type.getObjectType(call.owner));
		expected.addAll(List.of(args));
		Type[] hargs = Type.getArgumentTypes(handler.desc);
		if (!expected.equals(List.of(hargs)) || !Type.getReturnType(handler.desc).equals(Type.getReturnType(call.desc)))
			throw new IllegalStateException(where + ": redirect handler " + handler.desc + " does not match " + call.owner + "." + call.name + call.desc + " (expected " + expected + ")");
		InsnList code = new InsnList();
		boolean handlerStatic = (handler.access & ACC_STATIC) != 0;
		if (!handlerStatic) {
			// spill receiver and arguments, push this, reload them
			int[] slots = new int[hargs.length];
			for (int i = 0; i < hargs.length; i++) slots[i] = newLocal(tm, hargs[i]);
			for (int i = hargs.length - 1; i >= 0; i--) code.add(new VarInsnNode(hargs[i].getOpcode(ISTORE), slots[i]));
			code.add(new VarInsnNode(ALOAD, 0));
			for (int i = 0; i < hargs.length; i++) code.add(new VarInsnNode(hargs[i].getOpcode(ILOAD), slots[i]));
		}
		code.add(new MethodInsnNode(handlerStatic ? INVOKESTATIC : INVOKESPECIAL, target.name, handler.name, handler.desc, (target.access & ACC_INTERFACE) != 0));
		tm.instructions.insertBefore(call, code);
		tm.instructions.remove(call);
	}

	private static int newLocal(MethodNode mn, Type t) {
		int slot = mn.maxLocals;
		mn.maxLocals += t.getSize();
		return slot;
	}

	// the code of a constructor after its super(...) call, or of <clinit>; returns become jumps to the end
	private static InsnList segment(MethodNode mn, boolean afterSuperCall) {
		AbstractInsnNode start = mn.instructions.getFirst();
		if (afterSuperCall) {
			start = null;
			int depth = 0;
			for (AbstractInsnNode i : mn.instructions) {
				if (i.getOpcode() == NEW) depth++;
				else if (i.getOpcode() == INVOKESPECIAL && ((MethodInsnNode) i).name.equals("<init>") && depth-- == 0) { start = i.getNext(); break; }
			}
		}
		Map<LabelNode, LabelNode> labels = new HashMap<>();
		for (AbstractInsnNode i : mn.instructions) if (i instanceof LabelNode l) labels.put(l, new LabelNode());
		InsnList out = new InsnList();
		LabelNode end = new LabelNode();
		AbstractInsnNode lastReturn = null;
		for (AbstractInsnNode i = start; i != null; i = i.getNext()) if (i.getOpcode() == RETURN) lastReturn = i;
		boolean code = false;
		for (AbstractInsnNode i = start; i != null; i = i.getNext()) {
			if (i instanceof FrameNode || i == lastReturn) continue;
			if (i.getOpcode() == RETURN) { out.add(new JumpInsnNode(GOTO, end)); continue; }
			if (i.getOpcode() >= 0) code = true;
			out.add(i.clone(labels));
		}
		out.add(end);
		return code ? out : new InsnList();
	}

	private InsnList remapped(InsnList insns, MixinInfo mixin, Map<String, String> renames) {
		rewrite(insns, mixin, renames);
		return insns;
	}

	private static void appendClinit(ClassNode target, InsnList code) {
		if (code.size() == 0) return;
		MethodNode clinit = findMethod(target, "<clinit>", "()V");
		if (clinit == null) {
			clinit = new MethodNode(ACC_STATIC, "<clinit>", "()V", null, null);
			clinit.instructions.add(new InsnNode(RETURN));
			target.methods.add(clinit);
		}
		AbstractInsnNode last = null;
		for (AbstractInsnNode i : clinit.instructions) if (i.getOpcode() == RETURN) last = i;
		clinit.instructions.insertBefore(last, code);
	}

	private static void mergeInitializers(ClassNode target, InsnList init) {
		boolean first = true;
		for (MethodNode mn : target.methods) {
			if (!mn.name.equals("<init>")) continue;
			int depth = 0;
			for (AbstractInsnNode i : mn.instructions) {
				if (i.getOpcode() == NEW) depth++;
				else if (i.getOpcode() == INVOKESPECIAL && ((MethodInsnNode) i).name.equals("<init>") && depth-- == 0) {
					if (!((MethodInsnNode) i).owner.equals(target.name)) {   // not a this(...) delegation
						InsnList copy = first ? init : cloneList(init);
						if (first) init = cloneList(init);
						first = false;
						mn.instructions.insert(i, copy);
					}
					break;
				}
			}
		}
	}

	private static InsnList cloneList(InsnList list) {
		Map<LabelNode, LabelNode> labels = new HashMap<>();
		for (AbstractInsnNode i : list) if (i instanceof LabelNode l) labels.put(l, new LabelNode());
		InsnList out = new InsnList();
		for (AbstractInsnNode i : list) out.add(i.clone(labels));
		return out;
	}

	// ---- rewriting references to mixin classes ----

	private void rewrite(InsnList insns, MixinInfo mixin, Map<String, String> renames) {
		for (AbstractInsnNode i : insns.toArray()) {
			if (i instanceof FrameNode) insns.remove(i);
			else if (i instanceof FieldInsnNode f) { f.owner = remapType(f.owner); f.desc = remapDesc(f.desc); }
			else if (i instanceof MethodInsnNode mi) {
				if (mi.owner.equals(mixin.name)) mi.name = renames.getOrDefault(mi.name + mi.desc, mi.name);
				mi.owner = remapType(mi.owner);
				mi.desc = remapDesc(mi.desc);
			} else if (i instanceof TypeInsnNode t) t.desc = remapType(t.desc);
			else if (i instanceof LdcInsnNode l) l.cst = remapConstant(l.cst, mixin, renames);
			else if (i instanceof MultiANewArrayInsnNode ma) ma.desc = remapDesc(ma.desc);
			else if (i instanceof InvokeDynamicInsnNode indy) {
				indy.desc = remapDesc(indy.desc);
				indy.bsm = (Handle) remapConstant(indy.bsm, mixin, renames);
				for (int k = 0; k < indy.bsmArgs.length; k++) indy.bsmArgs[k] = remapConstant(indy.bsmArgs[k], mixin, renames);
			}
		}
	}

	private Object remapConstant(Object c, MixinInfo mixin, Map<String, String> renames) {
		if (c instanceof Type t) return t.getSort() == Type.METHOD ? Type.getMethodType(remapDesc(t.getDescriptor())) : Type.getType(remapDesc(t.getDescriptor()));
		if (c instanceof Handle h) {
			String name = h.getOwner().equals(mixin.name) ? renames.getOrDefault(h.getName() + h.getDesc(), h.getName()) : h.getName();
			return new Handle(h.getTag(), remapType(h.getOwner()), name, remapDesc(h.getDesc()), h.isInterface());
		}
		return c;
	}

	private String remapType(String internalName) {
		if (internalName.startsWith("[")) return remapDesc(internalName);
		return mixinToTarget.getOrDefault(internalName, internalName);
	}

	private String remapDesc(String desc) {
		if (desc == null) return null;
		for (Map.Entry<String, String> e : mixinToTarget.entrySet())
			desc = desc.replace("L" + e.getKey() + ";", "L" + e.getValue() + ";").replace("L" + e.getKey() + "<", "L" + e.getValue() + "<");
		return desc;
	}

	// ---- helpers ----

	private static boolean isInjector(MethodNode mn) {
		return annotation(mn.visibleAnnotations, mn.invisibleAnnotations, "injection/Inject") != null
				|| annotation(mn.visibleAnnotations, mn.invisibleAnnotations, "injection/Redirect") != null;
	}

	private static boolean has(MethodNode mn, String ann) {
		return annotation(mn.visibleAnnotations, mn.invisibleAnnotations, ann) != null;
	}

	private static void addInterface(ClassNode target, String iface) {
		if (!target.interfaces.contains(iface)) target.interfaces.add(iface);
	}

	private static MethodNode findMethod(ClassNode cn, String name, String desc) {
		for (MethodNode mn : cn.methods) if (mn.name.equals(name) && mn.desc.equals(desc)) return mn;
		return null;
	}

	private static List<AnnotationNode> strip(List<AnnotationNode> anns) {
		if (anns == null) return null;
		List<AnnotationNode> out = new ArrayList<>(anns);
		out.removeIf(a -> a.desc.startsWith("L" + PKG));
		return out;
	}

	private static AnnotationNode annotation(List<AnnotationNode> visible, List<AnnotationNode> invisible, String name) {
		String desc = "L" + PKG + name + ";";
		for (List<AnnotationNode> l : java.util.Arrays.asList(visible, invisible))
			if (l != null) for (AnnotationNode a : l) if (a.desc.equals(desc)) return a;
		return null;
	}

	private static Object value(AnnotationNode a, String key) {
		if (a.values != null) for (int i = 0; i < a.values.size(); i += 2) if (a.values.get(i).equals(key)) return a.values.get(i + 1);
		return null;
	}

	private static List<?> list(Object o) {
		return o == null ? List.of() : o instanceof List<?> l ? l : List.of(o);
	}

	private static JsonObject readJson(String resource) {
		try (InputStream in = ClassLoader.getSystemResourceAsStream(resource)) {
			if (in == null) throw new IllegalStateException("[Mixin] resource " + resource + " not found on the class path");
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("[Mixin] cannot read " + resource, e);
		}
	}

	private static byte[] resource(ClassLoader loader, String internalName) {
		try (InputStream in = loader.getResourceAsStream(internalName + ".class")) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException e) {
			return null;
		}
	}

	// the original class, whose static initializer throws the weaving error
	private static byte[] poisoned(byte[] bytes, String message) {
		ClassNode cn = new ClassNode();
		new ClassReader(bytes).accept(cn, 0);
		MethodNode clinit = findMethod(cn, "<clinit>", "()V");
		if (clinit == null) cn.methods.add(clinit = new MethodNode(ACC_STATIC, "<clinit>", "()V", null, null));
		clinit.instructions.clear();
		clinit.tryCatchBlocks.clear();
		clinit.localVariables = null;
		clinit.instructions.add(new TypeInsnNode(NEW, "java/lang/IllegalStateException"));
		clinit.instructions.add(new InsnNode(DUP));
		clinit.instructions.add(new LdcInsnNode(message));
		clinit.instructions.add(new MethodInsnNode(INVOKESPECIAL, "java/lang/IllegalStateException", "<init>", "(Ljava/lang/String;)V"));
		clinit.instructions.add(new InsnNode(ATHROW));
		clinit.maxStack = 3;
		clinit.maxLocals = 0;
		ClassWriter writer = new ClassWriter(0);
		cn.accept(writer);
		return writer.toByteArray();
	}

	// computes frames from class files read as resources, never loading a class
	private static final class HierarchyWriter extends ClassWriter {
		private static final Map<String, String[]> INFO = new ConcurrentHashMap<>();   // name -> {super or null, "i" if interface}
		private final ClassLoader loader;

		HierarchyWriter(ClassLoader loader) {
			super(COMPUTE_FRAMES);
			this.loader = loader;
		}

		private String[] info(String name) {
			return INFO.computeIfAbsent(loader.hashCode() + ":" + name, k -> {
				byte[] b = resource(loader, name);
				if (b == null) return new String[] {null, ""};
				ClassReader r = new ClassReader(b);
				return new String[] {r.getSuperName(), (r.getAccess() & ACC_INTERFACE) != 0 ? "i" : ""};
			});
		}

		@Override
		protected String getCommonSuperClass(String a, String b) {
			if (a.equals(b)) return a;
			if (info(a)[1].equals("i") || info(b)[1].equals("i")) return "java/lang/Object";
			Set<String> chain = new HashSet<>();
			for (String s = a; s != null; s = info(s)[0]) chain.add(s);
			for (String s = b; s != null; s = info(s)[0]) if (chain.contains(s)) return s;
			return "java/lang/Object";
		}
	}
}
