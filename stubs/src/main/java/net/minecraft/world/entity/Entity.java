// Stand-in for Minecraft's Entity: position, rotation, synched data, save/load and team colour.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Entity {
	public Level f_19853_;
	public final SynchedEntityData f_19804_;
	private final EntityType<?> type;
	private double x, y, z;
	private float yRot, xRot;
	public double f_19790_, f_19791_, f_19792_;
	public float f_19859_, f_19860_;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.f_19853_ = level;
		this.f_19804_ = new SynchedEntityData(this);
		defineSynchedData();
	}

	protected abstract void defineSynchedData();

	protected abstract void m_7380_(CompoundTag tag);

	protected abstract void m_7378_(CompoundTag tag);

	public EntityType<?> getType() {
		return type;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setRot(float yRot, float xRot) {
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public BlockPos blockPosition() {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public void tick() {
		f_19790_ = x;
		f_19791_ = y;
		f_19792_ = z;
		f_19859_ = yRot;
		f_19860_ = xRot;
	}

	/** The block the entity stands in is told so (entityInside). */
	public void checkInsideBlocks() {
		// Only the block at the feet position is told; Minecraft's checkInsideBlocks visits every
		// block the bounding box overlaps.
		BlockPos pos = blockPosition();
		BlockState state = f_19853_.m_8055_(pos);
		state.m_60734_().m_7892_(state, f_19853_, pos, this);
	}

	public CompoundTag m_20240_(CompoundTag tag) {
		// Position is saved as one comma-joined string and rotation as two floats, unlike
		// Minecraft's Pos and Rotation list tags.
		tag.m_128359_("Pos", x + "," + y + "," + z);
		tag.m_128350_("YRot", yRot);
		tag.m_128350_("XRot", xRot);
		m_7380_(tag);
		return tag;
	}

	public void m_20258_(CompoundTag tag) {
		String[] pos = tag.m_128461_("Pos").split(",");
		if (pos.length == 3) setPos(Double.parseDouble(pos[0]), Double.parseDouble(pos[1]), Double.parseDouble(pos[2]));
		setRot(tag.m_128457_("YRot"), tag.m_128457_("XRot"));
		m_7378_(tag);
	}

	public int m_19876_() {
		return 0xFFFFFF;
	}
}
