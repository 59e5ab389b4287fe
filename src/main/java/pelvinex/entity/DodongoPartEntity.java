/*
 * Represents one named hitbox of a cave dodongo as a Forge part entity. It keeps the same fixed
 * size in every pose and saves no data of its own. It hands hits, along with itself, to the
 * parent's hurtFromPart, so the parent can tell which part was struck.
 */
package pelvinex.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.entity.PartEntity;

public class DodongoPartEntity extends PartEntity<CaveDodongoEntity> {

	public final CaveDodongoEntity parentMob;
	public final String name;
	private final EntityDimensions size;

	public DodongoPartEntity(CaveDodongoEntity parent, String name, float width, float height) {
		super(parent);
		this.parentMob = parent;
		this.name = name;
		this.size = EntityDimensions.m_20395_(width, height);
		// Called only after size is set, because the pose-size method below returns that field.
		this.m_6210_();
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
	}

	@Override
	public boolean m_6087_() {
		return true;
	}

	@Override
	public ItemStack m_142340_() {
		// Picking this part gives the parent's pick result.
		return this.parentMob.m_142340_();
	}

	@Override
	public boolean m_6469_(DamageSource source, float damage) {
		// A source this part is invulnerable to stops here and never reaches the parent.
		if (this.m_6673_(source))
			return false;
		return this.parentMob.hurtFromPart(this, source, damage);
	}

	@Override
	public boolean m_7306_(Entity entity) {
		// Treats the parent as the same entity as this part.
		return this == entity || this.parentMob == entity;
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return this.size;
	}

	@Override
	public boolean m_142391_() {
		return false;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Asking this part for a spawn packet throws.
		throw new UnsupportedOperationException();
	}
}
