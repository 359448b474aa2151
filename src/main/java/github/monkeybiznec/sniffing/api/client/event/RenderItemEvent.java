/*
 * Client-only Forge events that let listeners watch or change item rendering. `Pre` and `Post`
 * wrap the render arguments before and after drawing. `Pre` is cancelable, so a listener can stop
 * the draw. `ReplaceModel`, `ReplaceRenderType` and `Tint` each carry the original input plus a
 * mutable slot that listeners overwrite. The poster reads that slot back after posting. Every
 * field is public and also has a getter returning the same reference.
 */
package github.monkeybiznec.sniffing.api.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract base with no members of its own; it only groups the five subclasses under one type.
 */
@OnlyIn(Dist.CLIENT)
public abstract class RenderItemEvent extends Event {
	@Cancelable
	@OnlyIn(Dist.CLIENT)
	public static final class Pre extends RenderItemEvent {
		public final ItemRenderer renderer;
		public final ItemStack stack;
		public final ItemDisplayContext context;
		public final PoseStack poseStack;
		public final MultiBufferSource buffer;
		public final BakedModel model;
		/**
		 * Stored exactly as passed in; the event never derives or checks it.
		 */
		public final boolean left;
		public final int light;
		public final int overlay;

		public Pre(ItemRenderer renderer, ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffer, BakedModel model, boolean left, int light, int overlay) {
			this.renderer = renderer;
			this.stack = stack;
			this.context = context;
			this.poseStack = poseStack;
			this.buffer = buffer;
			this.model = model;
			this.left = left;
			this.light = light;
			this.overlay = overlay;
		}

		public ItemRenderer getRenderer() {
			return renderer;
		}

		public ItemStack getStack() {
			return stack;
		}

		public ItemDisplayContext getContext() {
			return context;
		}

		public PoseStack getPoseStack() {
			return poseStack;
		}

		public MultiBufferSource getBuffer() {
			return buffer;
		}

		public BakedModel getModel() {
			return model;
		}

		public boolean isLeft() {
			return left;
		}

		public int getLight() {
			return light;
		}

		public int getOverlay() {
			return overlay;
		}
	}

	/**
	 * Same fields as `Pre`, but read-only and not cancelable, so it can only observe.
	 */
	@OnlyIn(Dist.CLIENT)
	public static final class Post extends RenderItemEvent {
		public final ItemRenderer renderer;
		public final ItemStack stack;
		public final ItemDisplayContext context;
		public final PoseStack poseStack;
		public final MultiBufferSource buffer;
		public final BakedModel model;
		public final boolean left;
		public final int light;
		public final int overlay;

		public Post(ItemRenderer renderer, ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffer, BakedModel model, boolean left, int light, int overlay) {
			this.renderer = renderer;
			this.stack = stack;
			this.context = context;
			this.poseStack = poseStack;
			this.buffer = buffer;
			this.model = model;
			this.left = left;
			this.light = light;
			this.overlay = overlay;
		}

		public ItemRenderer getRenderer() {
			return renderer;
		}

		public ItemStack getStack() {
			return stack;
		}

		public ItemDisplayContext getContext() {
			return context;
		}

		public PoseStack getPoseStack() {
			return poseStack;
		}

		public MultiBufferSource getBuffer() {
			return buffer;
		}

		public BakedModel getModel() {
			return model;
		}

		public boolean isLeft() {
			return left;
		}

		public int getLight() {
			return light;
		}

		public int getOverlay() {
			return overlay;
		}
	}

	@OnlyIn(Dist.CLIENT)
	public static final class ReplaceModel extends RenderItemEvent {
		public final ItemRenderer renderer;
		public final ItemStack stack;
		public final ItemDisplayContext ctx;
		public final BakedModel originalModel;
		public final Level level;
		public final LivingEntity entity;
		/**
		 * Unlike the other inputs this is not final, so a listener can change the seed in place.
		 */
		public int seed;

		/**
		 * Starts null and stays null unless a listener calls `setNewModel`, so readers must handle
		 * null and then fall back to `originalModel`.
		 */
		public BakedModel newModel;

		public ReplaceModel(@NotNull ItemRenderer renderer, @NotNull ItemStack stack, @NotNull ItemDisplayContext ctx, @NotNull BakedModel originalModel, @NotNull Level level, @NotNull LivingEntity entity, int seed) {
			this.renderer = renderer;
			this.stack = stack;
			this.ctx = ctx;
			this.originalModel = originalModel;
			this.level = level;
			this.entity = entity;
			this.seed = seed;

			this.newModel = null;
		}

		public ItemRenderer getRenderer() {
			return renderer;
		}

		public ItemStack getStack() {
			return stack;
		}

		public ItemDisplayContext getCtx() {
			return ctx;
		}

		public BakedModel getOriginalModel() {
			return originalModel;
		}

		public Level getLevel() {
			return level;
		}

		public LivingEntity getEntity() {
			return entity;
		}

		public int getSeed() {
			return seed;
		}

		public BakedModel getNewModel() {
			return newModel;
		}

		/**
		 * Each call overwrites the previous value, so the last listener to run wins.
		 */
		public void setNewModel(BakedModel model) {
			this.newModel = model;
		}
	}

	@OnlyIn(Dist.CLIENT)
	public static final class ReplaceRenderType extends RenderItemEvent {
		public final ItemStack stack;
		public final RenderType original;
		/**
		 * Kept separate from `context` so listeners can tell the two rendering cases apart; it is
		 * never changed.
		 */
		public final boolean isItem;
		public final ItemDisplayContext context;
		/**
		 * A fresh list is created for each event. `getExtraLayers` returns this same list, not a
		 * copy, so callers can change it directly.
		 */
		public final List<RenderType> extraLayers = new ArrayList<>();
		/**
		 * Null until `setReplacement` runs; a null value leaves `original` in effect for whoever
		 * reads it.
		 */
		public RenderType replacement;

		public ReplaceRenderType(@NotNull ItemStack stack, @NotNull RenderType original, boolean isItem, @NotNull ItemDisplayContext ctx) {
			this.stack = stack;
			this.original = original;
			this.isItem = isItem;
			this.context = ctx;
		}

		/**
		 * Appends in call order and allows duplicates; adding the same type twice stores it twice.
		 */
		public void addLayer(@NotNull RenderType type) {
			extraLayers.add(type);
		}

		public ItemStack getStack() {
			return stack;
		}

		public RenderType getOriginal() {
			return original;
		}

		public boolean isItem() {
			return isItem;
		}

		public ItemDisplayContext getContext() {
			return context;
		}

		public List<RenderType> getExtraLayers() {
			return extraLayers;
		}

		public RenderType getReplacement() {
			return replacement;
		}

		public void setReplacement(RenderType replacement) {
			this.replacement = replacement;
		}
	}

	@OnlyIn(Dist.CLIENT)
	public static final class Tint extends RenderItemEvent {
		public final ItemStack stack;
		public final int originalTint;

		/**
		 * Set to `originalTint` in the constructor. If no listener calls `setTint`, `getTint`
		 * returns the input unchanged, for example 5 in and 5 out.
		 */
		public int tint;

		public Tint(@NotNull ItemStack stack, int originalTint) {
			this.stack = stack;
			this.originalTint = originalTint;

			tint = originalTint;
		}

		public ItemStack getStack() {
			return stack;
		}

		public int getOriginalTint() {
			return originalTint;
		}

		public int getTint() {
			return tint;
		}

		/**
		 * Overwrites any earlier listener's value; `originalTint` still keeps the input for
		 * comparison.
		 */
		public void setTint(int tint) {
			this.tint = tint;
		}
	}
}
