// Stand-in for Minecraft's EntityRenderDispatcher: the renderer of an entity's type, made once from its registered provider.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import java.util.HashMap;
import java.util.Map;

public class EntityRenderDispatcher {
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
		EntityType<?> type = entity.getType();
		EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(type);
		if (provider == null) return null;
		return (EntityRenderer<? super T>) renderers.computeIfAbsent(type, t -> provider.create(new EntityRendererProvider.Context(this)));
	}
}
