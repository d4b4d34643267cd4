package org.bukkit.entity;

/** Stand-in for Bukkit's LivingEntity: knows who killed it in its present death. */
public class LivingEntity {

	private Player killer;

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
