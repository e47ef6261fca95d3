/*
 * Applies or removes the no-jump potion effect and records each affected player's UUID in Main's
 * shared hasnojump list. Array overloads wrap into lists, and list overloads loop over the
 * single-player methods. Only those single-player methods touch the effect and the list.
 */
package me.VelreVik.Nojump;

import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Nojump {
	public static boolean hasNojump(final Player p) {
		return Main.hasnojump.contains(p.getUniqueId());
	}
	
	public static void setupNoJump(final Player[] p, NojumpMode mode){
		setupNoJump(Arrays.asList(p), mode);
	}
	
	public static void disableNoJump(final Player[] p){
		disableNoJump(Arrays.asList(p));
	}
	
	public static void enableNoJump(final Player[] p){
		enableNoJump(Arrays.asList(p));
	}
	
	public static void toggleNoJump(final Player[] p){
		toggleNoJump(Arrays.asList(p));
	}
	
	/**
	 * A null mode matches none of the branches and changes nothing.
	 */
	public static void setupNoJump(final List<Player> list, NojumpMode mode){
		if(mode == NojumpMode.DISABLE){
			disableNoJump(list);
		} else if(mode == NojumpMode.ENABLE){
			enableNoJump(list);
		} else if(mode == NojumpMode.TOGGLE){
			toggleNoJump(list);
		}
	}
	
	/**
	 * Decides per player. For example, with A on and B off, toggling the list turns A off and B
	 * on.
	 */
	public static void toggleNoJump(final List<Player> list){
		for(final Player p : list){
			if(!Main.hasnojump.contains(p.getUniqueId())){
				enableNoJump(p);
			} else{
				disableNoJump(p);
			}
		}
	}
	
	public static void enableNoJump(final List<Player> list){
		for(final Player p : list){
			enableNoJump(p);
		}
	}
	
	public static void disableNoJump(final List<Player> list){
		for(final Player p : list){
			disableNoJump(p);
		}
	}
	
	public static void setupNoJump(final Player p, NojumpMode mode){
		if(mode == NojumpMode.TOGGLE){
			toggleNoJump(p);
		} else if(mode == NojumpMode.DISABLE){
			disableNoJump(p);
		} else if(mode == NojumpMode.ENABLE){
			enableNoJump(p);
		}
	}
	
	
	public static void toggleNoJump(final Player p) {
		if (!Main.hasnojump.contains(p.getUniqueId())) {
			enableNoJump(p);
		}
		else {
			disableNoJump(p);
		}
	}
	
	/**
	 * Reapplies the effect even when it is already on; the membership check keeps each UUID in the
	 * list at most once.
	 */
	public static void enableNoJump(final Player p) {
		// an amplifier of 128 wraps to a negative jump boost, which stops the player from jumping
		p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, Integer.MAX_VALUE, 128));
		if (!hasNojump(p))
			Main.hasnojump.add(p.getUniqueId());
	}
	
	public static void disableNoJump(final Player p){
		// Removes any jump effect the player has, whatever added it. Removing a UUID that is not
		// in the list leaves the list unchanged.
		p.removePotionEffect(PotionEffectType.JUMP);
		Main.hasnojump.remove(p.getUniqueId());
	}
}
