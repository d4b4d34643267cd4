package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

/** Stand-in for Bukkit's EntityDeathEvent. */
public class EntityDeathEvent {

	private final LivingEntity entity;

	/**
	 * Carries no drops or experience, unlike Bukkit's event.
	 */
	public EntityDeathEvent(LivingEntity entity) {
		this.entity = entity;
	}

	public LivingEntity getEntity() {
		return entity;
	}
}
